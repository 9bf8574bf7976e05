/*
 * Calls replay on the stored ReplayPageActivity for each debounced click; the ButterKnife base
 * class passes only one click to doClick until its re-enable runnable posted on the view has run.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.ReplayPageActivity;
import xyz.dalvidex.android.activity.ReplayPageActivity_ViewBinding;

public class ReplayClickListener extends DebouncingOnClickListener {
    final ReplayPageActivity_ViewBinding binding;
    final ReplayPageActivity activity;

    public ReplayClickListener(ReplayPageActivity_ViewBinding binding, ReplayPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.replay();
    }
}
