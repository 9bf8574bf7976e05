/*
 * Debounced click listener that forwards a tap to the settings activity's setUserDates method,
 * holding the settings view binding next to the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.SettingActivity;
import xyz.dalvidex.android.activity.SettingActivity_ViewBinding;

public class SettingSetUserDatesListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    public SettingSetUserDatesListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.setUserDates();
    }
}
