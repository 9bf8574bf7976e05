/*
 * One of the feeling buttons on the feelings screen. Butter Knife's debounce flag is shared with
 * the other feeling listeners, so a quick tap on a second button is dropped as well.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.RealizeActivity;
import xyz.dalvidex.android.activity.RealizeActivity_ViewBinding;

/**
 * Debounced click whose view is handed unchanged to RealizeActivity.motionClick, where the choice
 * by view is made.
 */
public class RealizeNervousClickListener extends DebouncingOnClickListener {
    final RealizeActivity_ViewBinding binding;
    final RealizeActivity activity;

    public RealizeNervousClickListener(RealizeActivity_ViewBinding binding, RealizeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.motionClick(v);
    }
}
