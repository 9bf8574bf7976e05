/*
 * Binds BirthSelectActivity's views and its back button by id, and undoes those bindings on
 * unbind. Every lookup is required, so a layout missing any of these ids fails at construction. A
 * click on back_btn goes to a BirthBackClickListener that holds this binding and the activity.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.BirthBackClickListener;

import xyz.dalvidex.android.R;

public class BirthSelectActivity_ViewBinding implements Unbinder {
    private BirthSelectActivity target;
    private View backView;

    @UiThread
    public BirthSelectActivity_ViewBinding(final BirthSelectActivity target, View source) {
        this.target = target;
        View view;
        target.genderMale = Utils.findRequiredViewAsType(source, R.id.gender_male, "field 'genderMale'", RadioButton.class);
        target.genderFemale = Utils.findRequiredViewAsType(source, R.id.gender_female, "field 'genderFemale'", RadioButton.class);
        target.genderGroup = Utils.findRequiredViewAsType(source, R.id.gender_group, "field 'genderGroup'", RadioGroup.class);
        target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backView = view;
        view.setOnClickListener(new BirthBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BirthSelectActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.genderMale = null;
        target.genderFemale = null;
        target.genderGroup = null;
        target.timepicker = null;

        // The listener is removed as well as the reference, so the view no longer points back
        // through it to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
