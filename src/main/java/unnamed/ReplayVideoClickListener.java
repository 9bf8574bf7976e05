/*
 * Routes a debounced click to ReplayPageActivity.videoImg on the activity given at construction;
 * the base class ignores further clicks until its posted re-enable step runs, so a quick double
 * tap calls videoImg once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.ReplayPageActivity;
import xyz.dalvidex.android.activity.ReplayPageActivity_ViewBinding;

public class ReplayVideoClickListener extends DebouncingOnClickListener {

    final ReplayPageActivity_ViewBinding binding;
    final ReplayPageActivity activity;

    public ReplayVideoClickListener(ReplayPageActivity_ViewBinding binding, ReplayPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.videoImg();
    }
}
