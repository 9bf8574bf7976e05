package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.SnsCheckActivity;
import xyz.dalvidex.android.activity.SnsCheckActivity_ViewBinding;

public class SnsCheckResendListener extends DebouncingOnClickListener {
    final SnsCheckActivity_ViewBinding binding;
    final SnsCheckActivity activity;

    public SnsCheckResendListener(SnsCheckActivity_ViewBinding binding, SnsCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Only resend: the screen stays open for the new code. The debouncing base class stops a
        // double tap repeating it.
        activity.resend();
    }
}
