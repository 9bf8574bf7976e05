/*
 * Connects UserBabyNameHintActivity's three view fields through ButterKnife and wires two click
 * targets: next, which is both a field and a click, and backBtn, which is a click only. Each click
 * view gets its own listener class, built with this binding and the activity. unbind clears the
 * fields and detaches both listeners, and throws IllegalStateException if it is called again.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.UserBabyNameHintNextListener;
import unnamed.UserBabyNameHintBackListener;

import xyz.dalvidex.android.R;

public class UserBabyNameHintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is what marks the bindings as cleared.
     */
    private UserBabyNameHintActivity target;
    /**
     * Both click views are kept only so unbind can detach their listeners.
     */
    private View nextView;
    private View backView;

    @UiThread
    public UserBabyNameHintActivity_ViewBinding(UserBabyNameHintActivity target, View source) {
        this.target = target;
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.inputBabyName = Utils.findRequiredViewAsType(source, R.id.inputBabyName, "field 'inputBabyName'", EditText.class);
        // The next field and its click come from one lookup of the same view.
        View view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'next'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        this.nextView = view;
        view.setOnClickListener(new UserBabyNameHintNextListener(this, target));
        // The activity has no field for the back button, so only its view is kept here, for
        // detaching the listener in unbind.
        View backButton = Utils.findRequiredView(source, R.id.backBtn, "method 'back'");
        this.backView = backButton;
        backButton.setOnClickListener(new UserBabyNameHintBackListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBabyNameHintActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a later unbind fails at the null check.
        this.target = null;
        target.textView = null;
        target.inputBabyName = null;
        // The back button needs no field reset because it was never assigned to the activity.
        target.next = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
