/*
 * Static helpers that hide a view with GONE, which frees its layout space, or show it with
 * VISIBLE.
 */
package unnamed;

import android.view.View;

public class ViewVisibility {

    public static void hide(final View v) {
        v.setVisibility(View.GONE);
    }

    public static void show(final View v) {
        v.setVisibility(View.VISIBLE);
    }
}
