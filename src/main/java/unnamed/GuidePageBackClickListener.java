/*
 * Calls backBtn on the EQGuidePageActivity given at construction whenever the bound view is
 * clicked; the debouncing base class lets through one click until its posted re-enable runs, so
 * rapid taps act once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.EQGuidePageActivity_ViewBinding;

public class GuidePageBackClickListener extends DebouncingOnClickListener {
    final EQGuidePageActivity_ViewBinding binding;
    final EQGuidePageActivity activity;

    public GuidePageBackClickListener(EQGuidePageActivity_ViewBinding binding, EQGuidePageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backBtn();
    }
}
