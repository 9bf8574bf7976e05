/*
 * Shows a settings screen. It reflects the stored night-mode switch and a fixed version label. It
 * also shows whether camera permission and notifications are currently allowed, each in gray with
 * the opened text or in tomato with the to_opened text. Toggling the switch stores its new state.
 * The other controls return to SettingActivity, log out to MainActivity, copy an account name to
 * the clipboard, or clear the app cache after a confirmation dialog.
 */
package xyz.dalvidex.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.CacheUtils;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.PermissionUtils;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.view.SwitchButton;

public class UserRomCheckActivity extends BaseActivity {

    @BindView(R.id.ivBackIcon)
    ImageView ivBackIcon;
    @BindView(R.id.tvBackIcon)
    TextView tvBackIcon;
    @BindView(R.id.btnBack)
    ConstraintLayout btnBack;
    @BindView(R.id.r1)
    RelativeLayout r1;
    @BindView(R.id.r2)
    RelativeLayout r2;
    @BindView(R.id.r3)
    RelativeLayout r3;
    @BindView(R.id.clearCache)
    TextView clearCache;
    @BindView(R.id.r4)
    RelativeLayout r4;
    @BindView(R.id.r5)
    RelativeLayout r5;
    @BindView(R.id.r6)
    RelativeLayout r6;
    @BindView(R.id.btnLogout)
    LinearLayout btnLogout;
    @BindView(R.id.postCheck)
    TextView postCheck;
    @BindView(R.id.cameraCheck)
    TextView cameraCheck;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.nightSwitch)
    SwitchButton nightSwitch;
    @BindView(R.id.copyWechatCode)
    TextView copyWechatCode;

    @Override
    public int setView() {
        return R.layout.activity_user_rom_check;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing preference counts as on, so a first visit shows the switch checked.
        if (SharedPrefs.getDefault().getBooleanOrDefault(UserModel.nightModeSwitchBtn, true)) {
            this.nightSwitch.setChecked(true);
        } else {
            this.nightSwitch.setChecked(false);
        }
        AnalyticsHelper.logEvent(this, "BB_P_08");
        versionName.setText("V1.0.0");
        // Attached after the initial setChecked, so restoring the saved state does not write it
        // back.
        nightSwitch.setOnCheckedChangeListener((view, isChecked) -> onNightModeChanged(view, isChecked));
        // Both statuses are read once per creation. A change made in system settings shows only
        // when the screen is created again.
        boolean cameraGranted = PermissionUtils.hasPermission(this, Manifest.permission.CAMERA);
        if (cameraGranted) {
            cameraCheck.setTextColor(getResources().getColor(R.color.colorGray));
            cameraCheck.setText(getString(R.string.opened));
        } else {
            cameraCheck.setTextColor(getResources().getColor(R.color.colorTomato));
            cameraCheck.setText(getString(R.string.to_opened));
        }
        // NotificationManagerCompat reports the app-wide notification setting, not any single
        // channel.
        boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (notificationsEnabled) {
            postCheck.setTextColor(getResources().getColor(R.color.colorGray));
            postCheck.setText(getString(R.string.opened));
        } else {
            postCheck.setTextColor(getResources().getColor(R.color.colorTomato));
            postCheck.setText(getString(R.string.to_opened));
        }

    }

    /**
     * Stores the checked state under nightModeSwitchBtn. This key is separate from the
     * nightModeSwitch flag that SplashActivity and SnsCheckActivity write.
     */
    private static void onNightModeChanged(SwitchButton button, boolean isChecked) {
        if (isChecked) {
            SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitchBtn, true);
        } else {
            SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitchBtn, false);
        }
    }

    /**
     * Bound to both the back icon and its label.
     */
    @OnClick({R.id.ivBackIcon, R.id.tvBackIcon})
    public void backBtn() {
        ActivityNavigator.startActivityNoDoubleClick(this, SettingActivity.class, true);
    }

    @OnClick(R.id.btnLogout)
    public void logout() {
        // Writes 0 under the logined key before navigating to MainActivity.
        SharedPrefs.getDefault().putInt(UserModel.logined, 0);
        ActivityNavigator.startActivityNoDoubleClick(this, MainActivity.class, true);

    }

    @OnClick(R.id.copyWechatCode)
    public void wechatPublicCode() {
        String wechatAccount = getString(R.string.wechatAccount);
        // Uses the plain-text setText of android.content.ClipboardManager. The copied name comes
        // from a string resource.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(wechatAccount);
        Toast.makeText(this, "已复制微信公众号", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.clearCache)
    public void clearCache() {
        // Nothing is cleared until the positive button is pressed. The negative button only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.clearCaches));
        builder.setMessage(getString(R.string.clearcache_done));

        builder.setPositiveButton(getString(R.string.clearcache_confirm), (DialogInterface dialog, int which) -> clearCacheConfirmed(dialog, which))
                .setNegativeButton(getString(R.string.cancel), (DialogInterface dialog, int which) -> dismissDialog(dialog, which)).show();
    }

    private void clearCacheConfirmed(DialogInterface dialog, int which) {
        // CacheUtils does the clearing for this activity's context, on the thread that delivers
        // the dialog click.
        CacheUtils.clearAppCache(this);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void backKey() {
        // The system back key takes the same route as the back icon and label.
        backBtn();
    }
}
