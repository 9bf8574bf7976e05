/*
 * Tests the save-feeling button on home when a plan is marked started. A start less than seven
 * days back keeps the stored plan and opens its details. An older one is replaced by a new plan
 * whose day 1 can be celebrated again, and a start in the future opens the guide. Each test runs
 * at a local noon set with MainActivityTest.localTime, and the zone is put back after it.
 */
package xyz.dalvidex.android;

import android.view.View;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AppConfig;
import unnamed.SharedPrefs;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.PlanDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xyz.dalvidex.android.MainActivityTest.localTime;
import static xyz.dalvidex.android.PlanDetailsActivityTest.daysAgo;
import static xyz.dalvidex.android.PlanDetailsActivityTest.markDone;
import static xyz.dalvidex.android.PlanDetailsActivityTest.openStartedAt;
import static xyz.dalvidex.android.PlanDetailsActivityTest.shown;
import static xyz.dalvidex.android.ReplayPageActivityTest.storeDay;

/** "Save feeling" with a stored plan: its seven days run out by time; a start after today sends to the guide. */
public class PlanExpiryTest extends AppTest {
    /**
     * Used only for its restoreZone, which resets the default time zone changed by localTime.
     */
    private final MainActivityTest home = new MainActivityTest();

    @Before
    public void noonWithAPlan() throws Exception {
        // At noon, shifting the start by a minute around seven days never changes its calendar
        // date.
        localTime(12, 0);
        SharedPrefs.getDefault().putBoolean(AppConfig.isStartPlanKey, true);
    }

    @After
    public void restoreZone() {
        home.restoreZone();
    }

    /** The plan start, in seconds as stored, the given days and minutes from now. */
    private static int startIn(int days, int minutes) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.add(Calendar.MINUTE, minutes);
        SharedPrefs.getDefault().putInt(AppConfig.timeLimitKey, (int) (c.getTimeInMillis() / 1000));
        // Returns the same value as stored, so a test can compare against it.
        return (int) (c.getTimeInMillis() / 1000);
    }

    private static MainActivity saveFeeling() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.save_feeling).performClick();
        return main;
    }

    @Test
    public void aPlanIsKeptForSevenDays() throws Exception {
        // Seven days minus a minute ago is still inside the plan, so the stored start is kept
        // unchanged.
        int start = startIn(-7, 1);
        MainActivity main = saveFeeling();
        nextStarted(main, PlanDetailsActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(start, SharedPrefs.getDefault().getInt(AppConfig.timeLimitKey));
    }

    @Test
    public void anExpiredPlanIsRegeneratedAndItsDaysCelebratedAnew() throws Exception {
        // the first plan's day 1 was celebrated
        storeDay(1, "a");
        markDone("a");
        shown(openStartedAt(daysAgo(0)));
        // Seven days and a minute ago is past the plan. Example: start = now − 604,860 s, so start
        // + 604,800 − 60 = now − 120 s; the new start must be later than that, set at about now.
        int start = startIn(-7, -1);
        MainActivity main = saveFeeling();
        nextStarted(main, PlanDetailsActivity.class);
        assertTrue(main.isFinishing());
        // The regenerated plan is expected to have planId 1.
        assertEquals(1, SharedPrefs.getDefault().getInt(UserModel.planId));
        assertTrue(SharedPrefs.getDefault().getInt(AppConfig.timeLimitKey) > start + 7 * 86400 - 60);

        // all of the new plan's day 1 watched: its celebration shows
        for (DailyQuestsModel quest : LitePal.where("planDay = 1").find(DailyQuestsModel.class)) {
            markDone(quest.getVideoUniqueKey());
        }
        // a success sound of 5 s, so that the overlay outlasts the first turn of its animation
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Built directly so the screen reads the regenerated start, which falls on today as day 1.
        PlanDetailsActivity plan = Robolectric.buildActivity(PlanDetailsActivity.class).setup().get();
        shown(plan);
        // The earlier plan's day-1 celebration does not carry over to the new plan.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.missionAllGreen).getVisibility());
    }

    @Test
    public void aPlanStartingAfterTodayOpensTheGuide() throws Exception {
        // A start tomorrow sends to the guide, and home keeps running.
        startIn(1, 0);
        MainActivity main = saveFeeling();
        nextStarted(main, EQGuidePageActivity.class);
        assertFalse(main.isFinishing());
    }
}
