/*
 * Debounced click listener that calls the settings activity's backBtn when tapped; it also keeps
 * that activity's view binding object.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.SettingActivity_ViewBinding;

public class SettingBackListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public SettingBackListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backBtn();
    }
}
