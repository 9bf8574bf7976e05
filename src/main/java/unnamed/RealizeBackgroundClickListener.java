/*
 * Passes the clicked view on, so the single handler can tell this background view from the feeling
 * buttons. The debounce flag is shared, so a tap on any of them briefly blocks the others.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.RealizeActivity;
import xyz.dalvidex.android.activity.RealizeActivity_ViewBinding;

/**
 * Debounced click that passes the view to RealizeActivity.motionClick, like the other five motion
 * listeners.
 */
public class RealizeBackgroundClickListener extends DebouncingOnClickListener {
    final RealizeActivity_ViewBinding binding;
    final RealizeActivity activity;

    public RealizeBackgroundClickListener(RealizeActivity_ViewBinding binding, RealizeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.motionClick(v);
    }
}
