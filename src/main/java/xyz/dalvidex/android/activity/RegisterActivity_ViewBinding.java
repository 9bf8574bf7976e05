/*
 * Binds RegisterActivity's four fields to views in the given layout and sets click listeners on
 * the register button and the back button, keeping those two views so unbind can remove the
 * listeners. unbind clears the fields and listeners once; a second call throws.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.RegisterSubmitClickListener;
import unnamed.RegisterBackToLoginClickListener;

import xyz.dalvidex.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the listeners.
   */
  private View viewRegister;
  private View viewBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.wechatNickname = Utils.findRequiredViewAsType(source, R.id.wechat_nickname, "field 'wechatNickname'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    // Required: a missing id fails binding with an error naming the field and method.
    view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'reg'");
    target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", Button.class);
    viewRegister = view;
    view.setOnClickListener(new RegisterSubmitClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.back_to_login, "field 'backBtn' and method 'backtoLogin'");
    target.backBtn = Utils.castView(view, R.id.back_to_login, "field 'backBtn'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new RegisterBackToLoginClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Target is nulled just below, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatNickname = null;
    target.phoneNum = null;
    target.btnReg = null;
    target.backBtn = null;

    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
