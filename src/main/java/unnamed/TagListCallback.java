/*
 * Handles the tag list request's answer on the home screen. The body is checked for a success
 * code, parsed once into TagListModel, and the same model is handed to both display methods.
 */
package unnamed;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.TagListModel;

/**
 * Fills the home screen's suggested tags and tag grid from the tag list answer. A non-success
 * code leaves both as they are.
 */
public class TagListCallback extends JsonResponseCallback {
    final MainActivity activity;

    public TagListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        // The raw body is checked before parsing, so an error answer is never turned into a model.
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            TagListModel model = GsonUtils.fromJson(response.getBody(), TagListModel.class);
            activity.showPopSuggestTags(model);
            activity.showGridTags(model);
        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        // Errors get only the base class's handling; the tags on screen stay unchanged.
        super.onError(response);
    }
}
