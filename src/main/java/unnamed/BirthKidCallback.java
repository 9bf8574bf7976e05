/*
 * Handles the server's reply after the birth screen submits the kid. It checks the code field,
 * maps the body to KidsModel, copies each non-null kid field into the default preferences, then
 * moves to the settings screen. Errors go to the base class handling.
 */
package unnamed;

import android.content.Intent;

import xyz.dalvidex.android.Model.KidsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.BirthSelectActivity;
import xyz.dalvidex.android.activity.SettingActivity;

/**
 * Answer to the kid record posted by the birth screen. On success the kid fields that the answer
 * carries are stored, as PlanGeneraHelper.updateKidData does, and the settings screen replaces the
 * birth screen. A non-success code leaves the screen open.
 */
public class BirthKidCallback extends JsonResponseCallback {
    final BirthSelectActivity activity;

    public BirthKidCallback(BirthSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            // Parsed only after the code check; a 200 answer must carry a data object, because
            // getData() is used without a null test.
            KidsModel model = GsonUtils.fromJson(response.getBody(), KidsModel.class);
            // A null field leaves the previously stored value in place instead of clearing it.
            if (model.getData().getKidGender() != null) {
                SharedPrefs.getDefault().putString(UserModel.gender, model.getData().getKidGender());
            }
            if (model.getData().getKidNickname() != null) {
                SharedPrefs.getDefault().putString(UserModel.babyName, model.getData().getKidNickname());
            }
            if (model.getData().getKidDateOfBirth() != null) {
                SharedPrefs.getDefault().putString(UserModel.customBirthday, model.getData().getKidDateOfBirth());
            }
            if (model.getData().getKidAvatarImageUrl() != null) {
                SharedPrefs.getDefault().putString(UserModel.kidAvatarImageUrl, model.getData().getKidAvatarImageUrl());
            }
            // Preferences are written before the settings screen starts, and finish closes the
            // birth screen so back does not return to it.
            activity.startActivity(new Intent(activity, SettingActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
    }
}
