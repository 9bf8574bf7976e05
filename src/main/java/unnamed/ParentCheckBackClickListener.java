/*
 * Forwards a debounced click to ParentCheckActivity.backBtn on the activity supplied at
 * construction; the ButterKnife base class calls doClick only when no earlier debounced click is
 * pending, so rapid taps act once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.ParentCheckActivity;
import xyz.dalvidex.android.activity.ParentCheckActivity_ViewBinding;

public class ParentCheckBackClickListener extends DebouncingOnClickListener {
    final ParentCheckActivity_ViewBinding binding;
    final ParentCheckActivity activity;

    public ParentCheckBackClickListener(ParentCheckActivity_ViewBinding binding, ParentCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backBtn();
    }
}
