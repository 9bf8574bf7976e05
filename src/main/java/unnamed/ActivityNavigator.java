/*
 * Starts another activity by class, can attach string extras and can close the caller. Each call
 * must first pass the shared double-click guard; a rejected call starts nothing and leaves the
 * caller open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import xyz.dalvidex.android.helper.OnClickBindHelper;

/**
 * Screen changes guarded by OnClickBindHelper.antiDoubleClick: a call within its 2000 ms window
 * after an accepted click does nothing.
 */
public class ActivityNavigator {

    /** Opens the screen; finishCurrent also closes the calling one. */
    public static void startActivityNoDoubleClick(Activity from, Class<?> to, boolean finishCurrent) {
        startActivityWithExtras(from, to, finishCurrent, null);
    }

    /** Same, with each map entry put as a string extra. */
    public static void startActivityWithExtras(Activity from, Class<?> to, boolean finishCurrent, Map<String, String> extras) {
        // The guard is checked before the intent is built, so a rejected repeat tap has no effect
        // at all.
        if (!OnClickBindHelper.antiDoubleClick()) {
            return;
        }
        Intent intent = new Intent(from, to);
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        from.startActivity(intent);
        // finish runs only after startActivity, so the caller closes once the new screen has been
        // requested.
        if (finishCurrent) {
            from.finish();
        }
    }
}
