/*
 * Debounced click listener that calls the WeChat login activity's login method on tap, holding
 * that activity's view binding beside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.WeChatLoginActivity;
import xyz.dalvidex.android.activity.WeChatLoginActivity_ViewBinding;

public class WeChatLoginListener extends DebouncingOnClickListener {
    final WeChatLoginActivity_ViewBinding binding;
    final WeChatLoginActivity activity;

    public WeChatLoginListener(WeChatLoginActivity_ViewBinding binding, WeChatLoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.login();
    }
}
