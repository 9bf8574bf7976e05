/*
 * Debounced click listener that calls the splash activity's cancel method on tap; it also keeps
 * that activity's view binding object.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.SplashActivity;
import xyz.dalvidex.android.activity.SplashActivity_ViewBinding;

public class SplashCancelListener extends DebouncingOnClickListener {
    final SplashActivity_ViewBinding binding;
    final SplashActivity activity;

    public SplashCancelListener(SplashActivity_ViewBinding binding, SplashActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.cancel();
    }
}
