/*
 * Passes each debounced click on the bound view to NightModeActivity.backView; the base class
 * blocks repeat clicks until its posted re-enable runs, so a quick double tap calls backView once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.NightModeActivity;
import xyz.dalvidex.android.activity.NightModeActivity_ViewBinding;

public class NightModeBackClickListener extends DebouncingOnClickListener {
    final NightModeActivity_ViewBinding binding;
    final NightModeActivity activity;
    public NightModeBackClickListener(NightModeActivity_ViewBinding binding, NightModeActivity activity){
        this.binding=binding;
        this.activity=activity;
    }
    @Override
    public void doClick(View v) {
        activity.backView();
    }
}
