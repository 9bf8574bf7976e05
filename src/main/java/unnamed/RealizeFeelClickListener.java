/*
 * Ties the home screen's feelings entry to its handler. Butter Knife's shared debounce flag drops
 * a repeat tap that comes before the re-enable posted to the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.MainActivity_ViewBinding;

/**
 * Debounced tap on the home screen's feelings entry, forwarded to MainActivity.realizeFeel.
 */
public class RealizeFeelClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public RealizeFeelClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.realizeFeel();
    }
}
