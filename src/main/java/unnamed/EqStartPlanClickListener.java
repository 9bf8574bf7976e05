/*
 * Forwards a debounced click to EQActivity.startPlan on the stored activity; the ButterKnife base
 * class invokes doClick only when no earlier debounced click is still waiting to be re-enabled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.EQActivity;
import xyz.dalvidex.android.activity.EQActivity_ViewBinding;

public class EqStartPlanClickListener extends DebouncingOnClickListener {
    final EQActivity_ViewBinding binding;
    final EQActivity activity;

    public EqStartPlanClickListener(EQActivity_ViewBinding binding, EQActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.startPlan();
    }
}
