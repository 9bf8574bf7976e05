/*
 * Calls backtoLogin on the stored RegisterActivity for each debounced click on the bound view; the
 * base class blocks further clicks until its posted re-enable runs, so a rapid double tap calls it
 * once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.RegisterActivity_ViewBinding;

public class RegisterBackToLoginClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    public RegisterBackToLoginClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.backtoLogin();
    }
}
