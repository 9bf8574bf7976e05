/*
 * Connects SnsCheckActivity's views through ButterKnife. The constructor looks up each required
 * view in the source, assigns it to the activity's field and wires the resend button's click
 * listener, and unbind reverses this once. Each lookup throws if the layout lacks the id, and the
 * quoted text names the field or method in that error.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jkb.vcedittext.VerificationCodeEditText;

import unnamed.SnsCheckResendListener;

import xyz.dalvidex.android.R;

public class SnsCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SnsCheckActivity target;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View btnRegView;

    @UiThread
    public SnsCheckActivity_ViewBinding(SnsCheckActivity target, View source) {
        this.target = target;
        target.verificationCodeEditText = Utils.findRequiredViewAsType(source, R.id.vce, "field 'verificationCodeEditText'", VerificationCodeEditText.class);
        // One lookup serves the field and the click method named in the description.
        View view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'resend'");
        target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", Button.class);
        this.btnRegView = view;
        // The listener is given both this binding and the activity.
        view.setOnClickListener(new SnsCheckResendListener(this, target));
        target.numHint = Utils.findRequiredViewAsType(source, R.id.numHint, "field 'numHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SnsCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind call fails fast with the exception
        // above.
        this.target = null;
        target.verificationCodeEditText = null;
        target.btnReg = null;
        target.numHint = null;
        // The kept view, not the now-null field, is used to detach the listener.
        this.btnRegView.setOnClickListener(null);
        this.btnRegView = null;
    }
}
