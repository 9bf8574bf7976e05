/*
 * Connects SplashActivity's five view fields through ButterKnife and wires two click targets. The
 * back icon calls cancel and the update row calls toUpdate. Each target has its own listener
 * class, which receives this binding and the activity. unbind clears the fields and both
 * listeners, and only the first call succeeds.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.SplashCancelListener;
import unnamed.SplashToUpdateListener;

import xyz.dalvidex.android.R;

public class SplashActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, so a second unbind throws instead of touching cleared views.
     */
    private SplashActivity target;
    /**
     * Click-target views are held only so unbind can detach their listeners.
     */
    private View backView;
    private View toUpdateView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;
        target.updateContent = Utils.findRequiredViewAsType(source, R.id.updateContent, "field 'updateContent'", TextView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.cs, "field 'constraintLayout'", ConstraintLayout.class);
        // The backBtn field and the cancel click share this one lookup.
        View view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'cancel'");
        target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new SplashCancelListener(this, target));
        // The dialog field is what cancel and toUpdate hide after a click.
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", ConstraintLayout.class);
        // The toUpdate view serves as both the LinearLayout field and the update click target.
        // castView throws if the id names a view of another type.
        View updateView = Utils.findRequiredView(source, R.id.toUpdate, "field 'toUpdate' and method 'toUpdate'");
        target.toUpdate = Utils.castView(updateView, R.id.toUpdate, "field 'toUpdate'", LinearLayout.class);
        this.toUpdateView = updateView;
        updateView.setOnClickListener(new SplashToUpdateListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any repeated unbind reaches the throw above.
        this.target = null;
        target.updateContent = null;
        target.constraintLayout = null;
        target.backBtn = null;
        target.dialog = null;
        target.toUpdate = null;
        // The kept views, not the now-null fields, are used to detach each listener.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.toUpdateView.setOnClickListener(null);
        this.toUpdateView = null;
    }
}
