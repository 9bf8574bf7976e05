/*
 * One of the feeling buttons on the feelings screen. The clicked view is the only thing the
 * handler receives, so it must be the view that carries this listener.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.RealizeActivity;
import xyz.dalvidex.android.activity.RealizeActivity_ViewBinding;

/**
 * Passes the tapped view to RealizeActivity.motionClick; taps repeated before the debounce resets
 * are dropped.
 */
public class RealizeSadClickListener extends DebouncingOnClickListener {
    final RealizeActivity_ViewBinding binding;
    final RealizeActivity activity;

    public RealizeSadClickListener(RealizeActivity_ViewBinding binding, RealizeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.motionClick(v);
    }
}
