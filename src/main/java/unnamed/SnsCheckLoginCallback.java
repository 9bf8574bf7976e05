/*
 * Handles the login response on the SMS check screen. When the body's code marks success, it
 * stores a first-login flag, the user id, the first kid's id and the session token in the default
 * shared preferences. It then opens the baby name hint screen; failures go to the base error
 * handler.
 */
package unnamed;

import android.content.Intent;

import xyz.dalvidex.android.Model.LoginModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.SnsCheckActivity;
import xyz.dalvidex.android.activity.UserBabyNameHintActivity;

public class SnsCheckLoginCallback extends JsonResponseCallback {
    final SnsCheckActivity activity;

    public SnsCheckLoginCallback(SnsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            SharedPrefs.getDefault().putBoolean(UserModel.firstLogin, true);
            LoginModel loginData = GsonUtils.fromJson(response.getBody(), LoginModel.class);
            SharedPrefs.getDefault().putInt(UserModel.userId, loginData.getData().getUserId());
            // Only the first kid's id is stored, so the kids list must hold at least one entry.
            SharedPrefs.getDefault().putInt(UserModel.kidId, loginData.getData().getKids().get(0).getKidId());
            SharedPrefs.getDefault().putString(UserModel.sessionToken, loginData.getData().getSessionToken());

            Intent intent = new Intent(activity, UserBabyNameHintActivity.class);
            intent.putExtra(AppConfig.isSettingedKey, 1);
            // Hides the keyboard of the code field before the next screen opens.
            KeyboardUtils.hideKeyboard(activity.verificationCodeEditText);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
    }
}
