/*
 * On a success code, shows the regSuccess toast, hides the keyboard from phoneNum and opens
 * SnsCheckActivity with the typed phone number; other bodies are ignored and errors go to the base
 * class.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.SnsCheckActivity;

public class RegisterSuccessCallback extends JsonResponseCallback {
    final RegisterActivity activity;

    public RegisterSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            Toast.makeText(activity, activity.getString(R.string.regSuccess), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(activity, SnsCheckActivity.class);
            // The spaces inserted while typing are stripped, so "138 1234 5678" is passed as
            // "13812345678".
            intent.putExtra(IntentExtras.msgPhoneNumExtra, activity.phoneNum.getText().toString().replaceAll(" ", ""));
            KeyboardUtils.hideKeyboard(activity.phoneNum);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
    }
}
