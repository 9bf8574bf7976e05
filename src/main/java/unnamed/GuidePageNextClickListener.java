/*
 * Sends each debounced click on the bound view to EQGuidePageActivity.nextPage; the base class
 * skips further clicks until its re-enable step posted on the view has run, so a double tap calls
 * nextPage once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.EQGuidePageActivity_ViewBinding;

public class GuidePageNextClickListener extends DebouncingOnClickListener {
    final EQGuidePageActivity_ViewBinding binding;
    final EQGuidePageActivity activity;

    public GuidePageNextClickListener(EQGuidePageActivity_ViewBinding binding, EQGuidePageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.nextPage();
    }
}
