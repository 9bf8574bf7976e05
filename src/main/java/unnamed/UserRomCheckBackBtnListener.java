/*
 * Debounced click listener that calls the user ROM check activity's backBtn method on tap, holding
 * that activity's view binding beside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.UserRomCheckActivity;
import xyz.dalvidex.android.activity.UserRomCheckActivity_ViewBinding;

public class UserRomCheckBackBtnListener extends DebouncingOnClickListener {
    final UserRomCheckActivity_ViewBinding binding;
    final UserRomCheckActivity activity;

    public UserRomCheckBackBtnListener(UserRomCheckActivity_ViewBinding binding, UserRomCheckActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backBtn();
    }
}
