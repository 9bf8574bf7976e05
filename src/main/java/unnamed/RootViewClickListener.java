/*
 * Ties the video page's root view to its touch handler. Because a debounced tap is passed on only
 * once before the posted re-enable runs, a fast double tap toggles the hang-up button once and not
 * twice.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.VideoReleaseActivity_ViewBinding;

/**
 * Debounced tap on the video page's root view, which toggles the hang-up button.
 */
public class RootViewClickListener extends DebouncingOnClickListener {
    final VideoReleaseActivity_ViewBinding binding;
    final VideoReleaseActivity activity;

    public RootViewClickListener(VideoReleaseActivity_ViewBinding binding, VideoReleaseActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.touchVideo();
    }
}
