/*
 * Decides after the version check whether the splash screen shows its update dialog or moves on. A
 * successful body whose Android version is not 1.0.0 shows the dialog. An unsuccessful body hides
 * it and schedules the main screen, and a request error only schedules.
 */
package unnamed;

import android.view.View;

import xyz.dalvidex.android.Model.VersionCheckModel;
import xyz.dalvidex.android.activity.SplashActivity;

public class SplashVersionCallback extends JsonResponseCallback {
    final SplashActivity activity;

    public SplashVersionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            VersionCheckModel versionCheck = GsonUtils.fromJson(response.getBody(), VersionCheckModel.class);

            // The V prefix matches the literal, so version 1.2.0 becomes V1.2.0, differs, and
            // shows the dialog.
            if (!("V" + versionCheck.getData().getAndroidVersion()).equals("V1.0.0")) {
                activity.dialog.setVisibility(View.VISIBLE);
            } else {
                SplashActivity.scheduleMain(activity);
                activity.dialog.setVisibility(View.GONE);
            }
        } else {
            SplashActivity.scheduleMain(activity);
            activity.dialog.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
        // Scheduling the main screen here keeps a failed check from stopping start-up.
        SplashActivity.scheduleMain(activity);
    }
}
