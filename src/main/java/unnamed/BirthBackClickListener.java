/*
 * Binds the birth screen's back view to its handler through Butter Knife's debouncing base. That
 * base has one enable flag for every debounced listener, so a second click that comes before the
 * re-enable posted to the main thread is dropped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.BirthSelectActivity;
import xyz.dalvidex.android.activity.BirthSelectActivity_ViewBinding;

/**
 * Debounced back click on the birth screen, forwarded to BirthSelectActivity.back.
 */
public class BirthBackClickListener extends DebouncingOnClickListener {
    final BirthSelectActivity_ViewBinding binding;
    final BirthSelectActivity activity;

    public BirthBackClickListener(BirthSelectActivity_ViewBinding binding, BirthSelectActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.back();
    }
}
