/*
 * Connects UserRomCheckActivity's sixteen view fields through ButterKnife and wires five click
 * targets: the back icon, the back label, cache clearing, logout and the copy control. Each target
 * has its own listener class, built with this binding and the activity. Views that only display
 * state, such as the rows, the status labels and the switch, are looked up without listeners.
 * unbind clears every field and listener once, and throws IllegalStateException if it is called a
 * second time.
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

import unnamed.UserRomCheckBackListener;
import unnamed.UserRomCheckBackBtnListener;
import unnamed.UserRomCheckClearCacheListener;
import unnamed.UserRomCheckLogoutListener;
import unnamed.UserRomCheckWechatListener;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.view.SwitchButton;

public class UserRomCheckActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated call is detected.
     */
    private UserRomCheckActivity target;
    /**
     * Each click-target view is held here only so unbind can detach its listener.
     */
    private View ivBackView;
    private View tvBackView;
    private View clearCacheView;
    private View logoutView;
    private View copyWechatView;

    @UiThread
    public UserRomCheckActivity_ViewBinding(UserRomCheckActivity target, View source) {
        this.target = target;
        // The icon and the label are separate views with separate listener classes, though both
        // are described as calling backBtn.
        View view = Utils.findRequiredView(source, R.id.ivBackIcon, "field 'ivBackIcon' and method 'backBtn'");
        target.ivBackIcon = Utils.castView(view, R.id.ivBackIcon, "field 'ivBackIcon'", ImageView.class);
        this.ivBackView = view;
        view.setOnClickListener(new UserRomCheckBackListener(this, target));
        View backText = Utils.findRequiredView(source, R.id.tvBackIcon, "field 'tvBackIcon' and method 'backBtn'");
        target.tvBackIcon = Utils.castView(backText, R.id.tvBackIcon, "field 'tvBackIcon'", TextView.class);
        this.tvBackView = backText;
        backText.setOnClickListener(new UserRomCheckBackBtnListener(this, target));
        // btnBack is bound as a plain field. The back clicks come from the icon and the label, not
        // from this container.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ConstraintLayout.class);
        // The rows r1 to r6 get no listeners here.
        target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", RelativeLayout.class);
        target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", RelativeLayout.class);
        target.r3 = Utils.findRequiredViewAsType(source, R.id.r3, "field 'r3'", RelativeLayout.class);
        // The clearCache text view is both a field and the click target that opens the
        // confirmation dialog.
        View clearCacheText = Utils.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'clearCache'");
        target.clearCache = Utils.castView(clearCacheText, R.id.clearCache, "field 'clearCache'", TextView.class);
        this.clearCacheView = clearCacheText;
        clearCacheText.setOnClickListener(new UserRomCheckClearCacheListener(this, target));
        target.r4 = Utils.findRequiredViewAsType(source, R.id.r4, "field 'r4'", RelativeLayout.class);
        target.r5 = Utils.findRequiredViewAsType(source, R.id.r5, "field 'r5'", RelativeLayout.class);
        target.r6 = Utils.findRequiredViewAsType(source, R.id.r6, "field 'r6'", RelativeLayout.class);
        // The logout control is a LinearLayout. castView throws if the id names a view of another
        // type.
        View logoutButton = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'logout'");
        target.btnLogout = Utils.castView(logoutButton, R.id.btnLogout, "field 'btnLogout'", LinearLayout.class);
        this.logoutView = logoutButton;
        logoutButton.setOnClickListener(new UserRomCheckLogoutListener(this, target));
        // Status labels that the activity's onCreate fills from the notification and camera
        // permission checks.
        target.postCheck = Utils.findRequiredViewAsType(source, R.id.postCheck, "field 'postCheck'", TextView.class);
        target.cameraCheck = Utils.findRequiredViewAsType(source, R.id.cameraCheck, "field 'cameraCheck'", TextView.class);
        // Filled with the fixed version text in the activity's onCreate.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
        // The switch's change listener is set in the activity's onCreate, not in this binding.
        target.nightSwitch = Utils.findRequiredViewAsType(source, R.id.nightSwitch, "field 'nightSwitch'", SwitchButton.class);
        // The copy control is looked up once for both its field and its wechatPublicCode click.
        View copyWechatText = Utils.findRequiredView(source, R.id.copyWechatCode, "field 'copyWechatCode' and method 'wechatPublicCode'");
        target.copyWechatCode = Utils.castView(copyWechatText, R.id.copyWechatCode, "field 'copyWechatCode'", TextView.class);
        this.copyWechatView = copyWechatText;
        copyWechatText.setOnClickListener(new UserRomCheckWechatListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRomCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a repeated unbind reaches the throw above.
        this.target = null;
        // All sixteen fields are reset, including those that never had a listener.
        target.ivBackIcon = null;
        target.tvBackIcon = null;
        target.btnBack = null;
        target.r1 = null;
        target.r2 = null;
        target.r3 = null;
        target.clearCache = null;
        target.r4 = null;
        target.r5 = null;
        target.r6 = null;
        target.btnLogout = null;
        target.postCheck = null;
        target.cameraCheck = null;
        target.versionName = null;
        target.nightSwitch = null;
        target.copyWechatCode = null;
        // The kept views, not the now-null fields, are used to detach each of the five listeners.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.tvBackView.setOnClickListener(null);
        this.tvBackView = null;
        this.clearCacheView.setOnClickListener(null);
        this.clearCacheView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
        this.copyWechatView.setOnClickListener(null);
        this.copyWechatView = null;
    }
}
