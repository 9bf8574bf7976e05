/*
 * Shows the launch screen and then moves on to MainActivity. onCreate writes true under the
 * nightModeSwitch key and asks for the permissions from getPermissions. Whether they are granted
 * or denied, the version config is then requested, and SplashVersionCallback handles the response.
 * Opening MainActivity is always scheduled two seconds ahead, through cancel, scheduleMain or a
 * resume after a pause. openMainActivity's finishing check keeps a second scheduled run from
 * starting it again.
 */
package xyz.dalvidex.android.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.ApiRequest;
import unnamed.SplashVersionCallback;
import unnamed.AppConfig;
import unnamed.PermissionRequester;
import unnamed.PermissionCallback;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class SplashActivity extends BaseActivity implements PermissionCallback {
    private PermissionRequester permissionHelper;

    /**
     * Set on any pause, such as the permission prompt or leaving for the update link; the next
     * resume then schedules MainActivity and clears it.
     */
    boolean wasPaused = false;


    /**
     * Dismissing the update dialog hides it and schedules MainActivity.
     */
    @OnClick(R.id.backBtn)
    public void cancel() {
        postDelayedMain();
        dialog.setVisibility(View.GONE);
    }

    /**
     * Opens the update address in another app with a new-task flag. Leaving pauses this screen, so
     * returning schedules MainActivity through onResume.
     */
    @OnClick(R.id.toUpdate)
    public void toUpdate() {
        Uri uri = Uri.parse("https://updates.example/app.apk");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        dialog.setVisibility(View.GONE);
    }

    @Override
    public int setView() {
        return R.layout.activity_splash;
    }

    @Override
    public void backKey() {
        this.finish();
    }

    @BindView(R.id.updateContent)
    TextView updateContent;
    @BindView(R.id.cs)
    ConstraintLayout constraintLayout;
    @BindView(R.id.backBtn)
    ImageView backBtn;
    @BindView(R.id.dialog)
    public ConstraintLayout dialog;
    @BindView(R.id.toUpdate)
    LinearLayout toUpdate;

    /**
     * Static entry point for callers outside the class, since postDelayedMain is private.
     */
    public static void scheduleMain(SplashActivity act) {
        act.postDelayedMain();
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, true);
        permissionHelper = new PermissionRequester(this, this);
        permissionHelper.requestPermissions();
    }

    /**
     * The request code this screen supplies through PermissionCallback.
     */
    @Override
    public int getRequestCode() {
        return 10000;
    }

    public void loadVersionConfig() {
        ApiRequest.get(AppConfig.getBaseUrl() + "/api/version/config").enqueue(new SplashVersionCallback(this));
    }

    /**
     * The Handler binds to the calling thread's looper, so this must run on a thread that has one,
     * such as the UI thread. Each call posts its own run after 2000 ms.
     */
    private void postDelayedMain() {
        new Handler().postDelayed(() -> {
            openMainActivity();
        }, 2000);
    }

    /**
     * Runs once: a later scheduled run finds this screen finishing and does nothing.
     */
    private void openMainActivity() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When the helper reports that it handled the result, the call stops here; otherwise the
        // base activity receives it.
        if (permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String[] getPermissions() {
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    }


    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a resume that follows a pause schedules MainActivity, so the first resume after
        // onCreate schedules nothing.
        if (wasPaused) {
            wasPaused = false;
            postDelayedMain();
        }
    }

    @Override
    public void onPermissionsGranted() {
        // Both permission outcomes lead to the same version request, so a denial does not stop the
        // launch.
        loadVersionConfig();
    }

    @Override
    public void onPermissionsDenied() {
        loadVersionConfig();
    }
}
