/*
 * Routes a debounced click to EQActivity.backBtn on the activity passed in at construction; the
 * base class runs doClick only when no earlier debounced click is still pending.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.EQActivity;
import xyz.dalvidex.android.activity.EQActivity_ViewBinding;

public class EqBackClickListener extends DebouncingOnClickListener {
    final EQActivity_ViewBinding binding;
    final EQActivity activity;

    public EqBackClickListener(EQActivity_ViewBinding binding, EQActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        this.activity.backBtn();
    }

}
