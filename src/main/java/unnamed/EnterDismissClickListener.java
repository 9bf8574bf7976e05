/*
 * Ties the survey entry's dismiss button to the home screen; Butter Knife's shared debounce flag
 * drops a repeat tap that arrives before the re-enable posted to the main thread.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.MainActivity_ViewBinding;

/**
 * Debounced tap on the survey entry's dismiss button, forwarded to MainActivity.enterDismiss.
 */
public class EnterDismissClickListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    public EnterDismissClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.enterDismiss();
    }
}
