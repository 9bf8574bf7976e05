/*
 * Exercises the home screen: its tag grids, history rows and survey buttons each start their
 * target screen, and back asks before exiting. On each return to the front, a night check may open
 * NightModeActivity. Night tests move the device clock with localTime, which replaces the default
 * time zone, and restoreZone puts back the zone captured at class load after every test.
 * returnHome builds a fresh home, sends it to the back and front again, and reports which screen,
 * if any, it started.
 */
package xyz.dalvidex.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.SharedPrefs;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.LessonActivity;
import xyz.dalvidex.android.activity.NightModeActivity;
import xyz.dalvidex.android.activity.ParentCheckActivity;
import xyz.dalvidex.android.activity.WebCommonActivity;
import xyz.dalvidex.android.base.ClearActivty;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {
    /**
     * Read once when the class loads, before any test has shifted the zone.
     */
    private static final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Makes the device's local time of day hh:mm (and 30 s) by its time zone, the clock that the
     * app's Calendar and Date read.
     */
    static void localTime(int hour, int minute) {
        long day = 24 * 3600_000L;
        // Picks the zone offset that turns the current UTC time of day into hour:minute:30.
        // Example: at 10:00:00 UTC, asking for 22:30 gives 81,030,000 − 36,000,000 = 45,030,000
        // ms, which is 12 h 30 min 30 s.
        long offset = Math.floorMod(hour * 3600_000L + minute * 60_000L + 30_000L - System.currentTimeMillis(), day);
        // Offsets of 12 h or more are moved down by a day, so the zone stays between −12 h and +12
        // h and fits in an int. In the example above, −11 h 29 min 30 s gives 22:30:30 local. The
        // extra 30 s keeps the clock inside the requested minute while a test runs.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset >= day / 2 ? offset - day : offset), "GMT"));
    }

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tagGridsFillFromTheBackendAndATagOpensItsLessons() throws Exception {
        MainActivity main = home();
        GridView grid = main.findViewById(R.id.grid_view);
        GridView suggested = main.findViewById(R.id.list_pop_suggest);
        // The backend is expected to give four tags for the main grid and two suggestions.
        waitFor(() -> grid.getChildCount() == 4 && suggested.getChildCount() == 2);

        // Position 2 of the main grid and position 1 of the suggestions are expected to carry tag
        // ids 3 and 2.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(3, nextStarted(main, LessonActivity.class).getIntExtra(IntentExtras.tagIdExtra, 0));
        Thread.sleep(2000); // the 2 s click guard, waited out as a user would
        suggested.performItemClick(suggested.getChildAt(1), 1, 0);
        assertEquals(2, nextStarted(main, LessonActivity.class).getIntExtra(IntentExtras.tagIdExtra, 0));
    }

    @Test
    public void aHistoryRowOpensTheVideo() throws Exception {
        // The history row is saved before home is built, so home finds it while loading and shows
        // the history panel.
        LitepalDBHelper.getInstance().savehistory("v102", "http://localhost:18090/files/videos/v102.mp4", "http://localhost:18090/files/lessons/l2.png");
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_phone_call).getVisibility());
        RecyclerView rows = main.findViewById(R.id.list_recent_call);
        waitFor(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).performClick();
        Intent video = nextStarted(main, VideoReleaseActivity.class);
        assertEquals("v102", video.getStringExtra(AnalyticsHelper.videoIdKey));
        // Rows opened from history carry the source code "R" and must not allow another play.
        // canAgainExtra is read with a default of true here, so false proves the extra was set.
        assertEquals("R", video.getStringExtra(AnalyticsHelper.fromCodeKey));
        assertEquals("http://localhost:18090/files/videos/v102.mp4", video.getStringExtra(IntentExtras.videoUrlExtra));
        assertFalse(video.getBooleanExtra(IntentExtras.canAgainExtra, true));
    }

    @Test
    public void bothSurveyButtonsOpenTheSurveyPage() throws Exception {
        MainActivity main = home();
        for (int id : new int[]{R.id.question_enter, R.id.question_btn}) {
            main.findViewById(id).performClick();
            assertEquals(AppConfig.surveyUrl, nextStarted(main, WebCommonActivity.class).getStringExtra(IntentExtras.urlExtra));
            Thread.sleep(2000); // the 2 s click guard
        }
        // Opening the survey leaves home running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void theSurveyPanelShowsOnceWhenItsDateHasCome() {
        // With UserModel.today two days ahead, the first home shows the survey panel and the
        // second hides it, so the first showing is recorded in between.
        SharedPrefs.getDefault().putLong(UserModel.today, System.currentTimeMillis() + 2 * 86400_000L);
        assertEquals(View.VISIBLE, home().findViewById(R.id.question).getVisibility());
        assertEquals(View.GONE, home().findViewById(R.id.question).getVisibility());
    }

    @Test
    public void theUserIconOpensTheParentCheck() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.user_center).performClick();
        nextStarted(main, ParentCheckActivity.class);
        // Unlike the survey, the user icon finishes home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void saveFeelingOpensTheGuideWithoutAPlan() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.save_feeling).performClick();
        nextStarted(main, EQGuidePageActivity.class);
    }

    @Test
    public void backAsksAndExits() throws Exception {
        MainActivity main = home();
        // onKeyDown is called directly, so only home's own back handling runs.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.back_key_alert_message), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the dismissal queued on the main looper before the dialog's state is checked;
        // cancelling starts nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Accepting the second prompt starts ClearActivty and finishes home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        nextStarted(main, ClearActivty.class);
        assertTrue(main.isFinishing());
    }

    /**
     * Home's night check on a return: inside 22:30 to 05:30 only, once in 4 s (the test waits them
     * out as a user would).
     */
    @Test
    public void theNightWindowOpensNightModeOnReturn() throws Exception {
        // With the 30 s pad the clock reads 22:30:30, inside the window. Creating home checks
        // nothing; only coming back to the front does.
        localTime(22, 30);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().resume();
        Intent night = nextStarted(controller.get(), NightModeActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, night.getFlags());
        assertTrue(controller.get().isFinishing());

        // Window edges, each at :30 s. 05:29:30 is inside but comes within 4 s of the first
        // opening, so nothing starts. After the wait, 22:29:30 and 05:30:30 lie outside, and
        // 05:29:30 once more opens night mode.
        localTime(5, 29);
        assertNull(returnHome());
        Thread.sleep(4000);
        localTime(22, 29);
        assertNull(returnHome());
        localTime(5, 30);
        assertNull(returnHome());
        localTime(5, 29);
        assertEquals(NightModeActivity.class.getName(), returnHome());
    }

    @Test
    public void withTheNightSwitchOffHomeStaysInTheWindow() {
        // With the switch off, even midnight, inside the window, keeps home.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitchBtn, false);
        localTime(0, 0);
        assertNull(returnHome());
    }

    /** Home comes back to the front; the screen it then opens, if any. */
    private static String returnHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().resume();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // When nothing starts, home must also still be running; otherwise the started screen's
        // class name is returned.
        if (next == null) {
            assertFalse(controller.get().isFinishing());
            return null;
        }
        return next.getComponent().getClassName();
    }
}
