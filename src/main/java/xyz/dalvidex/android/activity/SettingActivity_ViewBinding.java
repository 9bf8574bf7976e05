/*
 * Binds SettingActivity's annotated views from its layout and attaches one click listener to each
 * of seven views: name, birthday, logout row, rom check row, help row, avatar and back button. The
 * back button has no field on the activity and is kept here only so its listener can be removed.
 * unbind clears the eleven fields and the seven listeners and may run only once; a second call
 * throws.
 */
package xyz.dalvidex.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.SettingSetUserDatesListener;
import unnamed.SettingSetUserDateListener;
import unnamed.SettingLogoutListener;
import unnamed.SettingToUserRomCheckListener;
import unnamed.SettingHelpListener;
import unnamed.SettingChangeHeadListener;
import unnamed.SettingBackListener;

import xyz.dalvidex.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private SettingActivity target;

  private View userNameView;
  private View monthView;
  private View logoutView;
  private View romCheckView;
  private View helpView;
  private View headIconView;
  private View backButtonView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from source, naming the field in the message.
    // Views bound with findRequiredViewAsType get no listener here; camTextView and cancelTextView
    // receive theirs from SettingActivity.logout.
    target.camTextView = Utils.findRequiredViewAsType(source, R.id.camTextView, "field 'camTextView'", TextView.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
    target.logoutPopDialog = Utils.findRequiredViewAsType(source, R.id.logoutPopDialog, "field 'logoutPopDialog'", LinearLayout.class);
    target.settingContent = Utils.findRequiredViewAsType(source, R.id.settingContent, "field 'settingContent'", ConstraintLayout.class);
    // Each clickable view is fetched once, cast into its field, saved for unbind and given a
    // listener built with this binding and the activity.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'setUserDates'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new SettingSetUserDatesListener(this,target));
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'setUserDate'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    monthView = view;
    view.setOnClickListener(new SettingSetUserDateListener(this,target));
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'logoutLayout' and method 'logout'");
    target.logoutLayout = Utils.castView(view, R.id.logout_layout, "field 'logoutLayout'", RelativeLayout.class);
    logoutView = view;
    view.setOnClickListener(new SettingLogoutListener(this,target));
    view = Utils.findRequiredView(source, R.id.rom_check_layout, "field 'romCheckLayout' and method 'toUserRomCheck'");
    target.romCheckLayout = Utils.castView(view, R.id.rom_check_layout, "field 'romCheckLayout'", LinearLayout.class);
    romCheckView = view;
    view.setOnClickListener(new SettingToUserRomCheckListener(this,target));
    view = Utils.findRequiredView(source, R.id.help_layout, "field 'helpLayout' and method 'help'");
    target.helpLayout = Utils.castView(view, R.id.help_layout, "field 'helpLayout'", LinearLayout.class);
    helpView = view;
    view.setOnClickListener(new SettingHelpListener(this,target));
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'changeHead'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", ImageView.class);
    headIconView = view;
    view.setOnClickListener(new SettingChangeHeadListener(this,target));
    target.parentsWechatHeadImg = Utils.findRequiredViewAsType(source, R.id.parents_wechat_head_img, "field 'parentsWechatHeadImg'", ImageView.class);
    // Located only to attach a listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backBtn'");
    backButtonView = view;
    view.setOnClickListener(new SettingBackListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.camTextView = null;
    target.cancelTextView = null;
    target.logoutPopDialog = null;
    target.settingContent = null;
    target.userName = null;
    target.month = null;
    target.logoutLayout = null;
    target.romCheckLayout = null;
    target.helpLayout = null;
    target.headIcon = null;
    target.parentsWechatHeadImg = null;

    // Listeners are detached from the saved views after the activity's fields are nulled, and the
    // saved references are then dropped as well.
    userNameView.setOnClickListener(null);
    userNameView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    romCheckView.setOnClickListener(null);
    romCheckView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
