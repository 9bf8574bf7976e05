/*
 * Fills LessonActivity's lesson list from a response. The body is parsed with Gson into
 * LessonModel, and its data goes into a new LessonAdapter set on listContent. The list then plays
 * the lesson_content_anim animation, and errors go to the base class unchanged.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import xyz.dalvidex.android.Model.LessonModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.LessonActivity;

public class LessonLoadCallback extends JsonResponseCallback {
    final LessonActivity activity;

    public LessonLoadCallback(LessonActivity activity) {
        this.activity = activity;
    }

    /**
     * A non-success code leaves the list as it is; each other response replaces the adapter rather
     * than adding to it.
     */
    @Override
    public void onSuccess(ApiResponse<String> response) {
        if (!ApiResponseParser.isSuccessCode(response.getBody())) {
            return;
        }
        LessonModel model = GsonUtils.fromJson(response.getBody(), LessonModel.class);
        activity.adapter = new LessonAdapter(activity, model.getData());
        activity.listContent.setAdapter(activity.adapter);
        // The animation is loaded fresh for each response and stored in activity.animation,
        // replacing any earlier one.
        activity.animation = AnimationUtils.loadAnimation(activity, R.anim.lesson_content_anim);
        activity.listContent.startAnimation(activity.animation);
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
    }
}
