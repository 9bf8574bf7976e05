/*
 * Forwards a debounced click to RegisterActivity.reg on the activity given at construction; the
 * ButterKnife base class calls doClick only while no earlier debounced click is pending, so taps
 * act once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.RegisterActivity;
import xyz.dalvidex.android.activity.RegisterActivity_ViewBinding;

public class RegisterSubmitClickListener extends DebouncingOnClickListener {
    final RegisterActivity_ViewBinding binding;
    final RegisterActivity activity;

    public RegisterSubmitClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.reg();
    }
}
