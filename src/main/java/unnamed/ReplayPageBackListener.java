/*
 * Debounced click listener that calls the replay page activity's backBtn when its view is tapped,
 * holding the activity's view binding beside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.ReplayPageActivity;
import xyz.dalvidex.android.activity.ReplayPageActivity_ViewBinding;

public class ReplayPageBackListener extends DebouncingOnClickListener {
    final ReplayPageActivity_ViewBinding binding;
    final ReplayPageActivity activity;

    public ReplayPageBackListener(ReplayPageActivity_ViewBinding binding, ReplayPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backBtn();
    }
}
