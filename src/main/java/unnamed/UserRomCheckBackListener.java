/*
 * Debounced click listener that forwards a tap to the user ROM check activity's backBtn, keeping
 * the activity's view binding object as well.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.UserRomCheckActivity;
import xyz.dalvidex.android.activity.UserRomCheckActivity_ViewBinding;

public class UserRomCheckBackListener extends DebouncingOnClickListener {
    final UserRomCheckActivity_ViewBinding binding;
    final UserRomCheckActivity activity;

    public UserRomCheckBackListener(UserRomCheckActivity_ViewBinding binding, UserRomCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backBtn();
    }
}
