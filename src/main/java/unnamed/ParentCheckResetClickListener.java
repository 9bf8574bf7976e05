/*
 * Calls resetList on the stored ParentCheckActivity for each debounced click; the base class
 * suppresses clicks until its re-enable step posted on the view runs, so a rapid double tap calls
 * resetList only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.ParentCheckActivity;
import xyz.dalvidex.android.activity.ParentCheckActivity_ViewBinding;

public class ParentCheckResetClickListener extends DebouncingOnClickListener {
    final ParentCheckActivity_ViewBinding binding;
    final ParentCheckActivity activity;

    public ParentCheckResetClickListener(ParentCheckActivity_ViewBinding binding, ParentCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.resetList();
    }
}
