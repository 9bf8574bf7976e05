/*
 * Debounced click listener that calls the common web activity's back method on tap, holding that
 * activity's view binding beside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import xyz.dalvidex.android.activity.WebCommonActivity;
import xyz.dalvidex.android.activity.WebCommonActivity_ViewBinding;

public class WebCommonBackListener extends DebouncingOnClickListener {
    final WebCommonActivity_ViewBinding binding;
    final WebCommonActivity activity;

    public WebCommonBackListener(WebCommonActivity_ViewBinding binding, WebCommonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
