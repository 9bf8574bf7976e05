/*
 * Ties the hang-up button to the video page. Butter Knife's shared debounce flag drops a second
 * tap before its posted re-enable runs, so one quick double tap calls finishVideo once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.VideoReleaseActivity_ViewBinding;

/**
 * Debounced tap on the hang-up button, forwarded to VideoReleaseActivity.finishVideo.
 */
public class HangUpBtnClickListener extends DebouncingOnClickListener {
    final VideoReleaseActivity_ViewBinding binding;
    final VideoReleaseActivity activity;

    public HangUpBtnClickListener(VideoReleaseActivity_ViewBinding binding, VideoReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.finishVideo();
    }
}
