/*
 * Turns a debounced click into a call to offBirth on the stored EQGuidePageActivity; the
 * ButterKnife base class forwards to doClick only while no prior debounced click is pending, so
 * repeated taps call it once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.EQGuidePageActivity_ViewBinding;

public class GuidePageOffBirthClickListener extends DebouncingOnClickListener{
    final EQGuidePageActivity_ViewBinding binding;
    final EQGuidePageActivity activity;

    public GuidePageOffBirthClickListener(EQGuidePageActivity_ViewBinding binding, EQGuidePageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.offBirth();
    }
}
