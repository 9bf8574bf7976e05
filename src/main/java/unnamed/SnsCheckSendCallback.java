/*
 * Response handler for sending the SMS code; on success it only runs the body's success-code
 * check, and errors go to the base handler.
 */
package unnamed;

import xyz.dalvidex.android.activity.SnsCheckActivity;

public class SnsCheckSendCallback extends JsonResponseCallback {
    final SnsCheckActivity activity;

    public SnsCheckSendCallback(SnsCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        ApiResponseParser.isSuccessCode(response.getBody());
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
    }
}
