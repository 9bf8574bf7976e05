package xyz.dalvidex.android;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.SharedPrefs;
import unnamed.TimeUtils;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.NightModeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static xyz.dalvidex.android.MainActivityTest.localTime;

/** The night window, 22:30 to 05:30 across midnight, at chosen times of day. */
public class NightWindowTest extends AppTest {
    private final MainActivityTest home = new MainActivityTest();

    @After
    public void restoreZone() {
        home.restoreZone();
    }

    @Test
    public void theWindowStartsAt2230AndEndsBefore0530() {
        int[][] times = {{22, 29}, {22, 30}, {23, 59}, {0, 0}, {5, 29}, {5, 30}, {12, 0}};
        boolean[] inside = {false, true, true, true, true, false, false};
        for (int i = 0; i < times.length; i++) {
            localTime(times[i][0], times[i][1]);
            assertEquals(times[i][0] + ":" + times[i][1], inside[i], TimeUtils.isNowBetween(22, 30, 5, 30));
        }
    }

    /** Home's check on a return: only inside the window, with the night switch on, once in 4 s. */
    @Test
    public void homeGoesToNightModeOnlyInTheWindowWithTheSwitchOnAndOnceIn4Seconds() throws Exception {
        localTime(5, 30);
        assertNull(returnHome());

        localTime(1, 0);
        assertEquals(NightModeActivity.class.getName(), returnHome());
        assertNull(returnHome());
        setStatic(MainActivity.class, "lastNightCheckTime", System.currentTimeMillis() - 4000);
        SharedPrefs.getDefault().putBoolean2(UserModel.nightModeSwitchBtn, false);
        assertNull(returnHome());
    }

    /** Home comes back to the front; the screen it then opens, if any. */
    private static String returnHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        if (next == null) {
            assertFalse(controller.get().isFinishing());
            return null;
        }
        return next.getComponent().getClassName();
    }
}
