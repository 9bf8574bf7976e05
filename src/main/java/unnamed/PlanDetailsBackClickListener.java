/*
 * Sends a debounced click to PlanDetailsActivity.backBtn on the activity given at construction;
 * the base class runs doClick only when no earlier debounced click is still waiting, so repeated
 * taps trigger it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.PlanDetailsActivity;
import xyz.dalvidex.android.activity.PlanDetailsActivity_ViewBinding;

public class PlanDetailsBackClickListener extends DebouncingOnClickListener {
    final PlanDetailsActivity_ViewBinding binding;
    final PlanDetailsActivity activity;

    public PlanDetailsBackClickListener(PlanDetailsActivity_ViewBinding binding, PlanDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backBtn();
    }
}
