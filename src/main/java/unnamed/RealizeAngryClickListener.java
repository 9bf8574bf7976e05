/*
 * One of the feeling buttons on the feelings screen. Passing the clicked view lets a single
 * handler tell the buttons apart, and the shared debounce flag drops a tap on any of them before
 * its posted re-enable.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.RealizeActivity;
import xyz.dalvidex.android.activity.RealizeActivity_ViewBinding;

/**
 * Same forwarding as the other motion listeners: the tapped view goes to
 * RealizeActivity.motionClick after debouncing.
 */
public class RealizeAngryClickListener extends DebouncingOnClickListener {
    final RealizeActivity_ViewBinding binding;
    final RealizeActivity activity;

    public RealizeAngryClickListener(RealizeActivity_ViewBinding binding, RealizeActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View v) {
        activity.motionClick(v);
    }
}
