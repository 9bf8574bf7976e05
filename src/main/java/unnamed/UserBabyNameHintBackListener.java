/*
 * Debounced click listener that calls the baby name hint activity's back method when tapped,
 * holding that activity's view binding beside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.UserBabyNameHintActivity;
import xyz.dalvidex.android.activity.UserBabyNameHintActivity_ViewBinding;

public class UserBabyNameHintBackListener extends DebouncingOnClickListener {
    final UserBabyNameHintActivity_ViewBinding binding;
    final UserBabyNameHintActivity activity;

    public UserBabyNameHintBackListener(UserBabyNameHintActivity_ViewBinding binding, UserBabyNameHintActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
