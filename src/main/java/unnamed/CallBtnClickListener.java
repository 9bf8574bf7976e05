/*
 * Connects the call button to the video page through Butter Knife's debounced click. Its shared
 * enable flag stays off until a re-enable posted to the main thread runs, so a quick double tap
 * calls startVideo once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.VideoReleaseActivity_ViewBinding;

/**
 * Debounced tap on the call button; VideoReleaseActivity.startVideo starts playback.
 */
public class CallBtnClickListener extends DebouncingOnClickListener {
    final VideoReleaseActivity_ViewBinding binding;
    final VideoReleaseActivity activity;

    public CallBtnClickListener(VideoReleaseActivity_ViewBinding binding, VideoReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.startVideo();
    }
}
