/*
 * Connects WeChatLoginActivity's login Button and back ImageView to the inflated view. For each
 * one, the constructor finds the required view in source, casts it into the activity's field,
 * keeps the raw View, and installs a listener that holds both this binding and the target. unbind
 * reverses this one time; a second call throws IllegalStateException.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.WeChatLoginBackListener;
import unnamed.WeChatLoginListener;

import xyz.dalvidex.android.R;

public class WeChatLoginActivity_ViewBinding implements Unbinder {
  private WeChatLoginActivity target;

  private View wechatLoginView;

  private View backBtnView;

  @UiThread
  public WeChatLoginActivity_ViewBinding(final WeChatLoginActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, Utils raises an exception, and this description names
    // the field and the click method in it.
    view = Utils.findRequiredView(source, R.id.wechatLogin, "field 'wechatLogin' and method 'login'");
    target.wechatLogin = Utils.castView(view, R.id.wechatLogin, "field 'wechatLogin'", Button.class);
    // The raw View is kept here so unbind can still remove its listener after target.wechatLogin
    // has been nulled.
    wechatLoginView = view;
    view.setOnClickListener(new WeChatLoginListener(this, target));
    view = Utils.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'backBtn'");
    target.backBtn = Utils.castView(view, R.id.backBtn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new WeChatLoginBackListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WeChatLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind stops at the null check above.
    this.target = null;

    target.wechatLogin = null;
    target.backBtn = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
