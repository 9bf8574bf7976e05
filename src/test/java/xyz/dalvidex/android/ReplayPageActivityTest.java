/*
 * Tests the page shown after a quest video: its list of the day's other quests, the replay and
 * close buttons, and the release of its success sound. storeDay saves quests for a plan day,
 * opening and open start the page for one quest's key, and listed reads the titles of the list
 * rows that are on screen. Data moves from the LitePal store into the page, and taps come back as
 * started intents and search history.
 */
package xyz.dalvidex.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import unnamed.AnalyticsHelper;
import unnamed.IntentExtras;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.activity.PlanDetailsActivity;
import xyz.dalvidex.android.activity.ReplayPageActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReplayPageActivityTest extends AppTest {

    /** Stores quests named by their keys, in this order, on the given plan day. */
    static void storeDay(int day, String... keys) {
        List<DailyQuestsModel> quests = new ArrayList<>();
        for (String key : keys) {
            // Each quest uses its key as its name, and "v" plus the key as its internal id, which
            // later shows up as the analytics video id.
            DailyQuestsModel q = new DailyQuestsModel();
            q.setVideoUniqueKey(key);
            q.setQuestName(key);
            q.setVideoInternalId("v" + key);
            q.setVideoUrl("http://localhost:18090/files/videos/v" + key + ".mp4");
            q.setPlanDay(day);
            quests.add(q);
        }
        // The quests are saved in argument order, and the page's list order is checked against
        // that order.
        LitePal.saveAll(quests);
    }

    /**
     * Returns the controller rather than the activity so a test can drive pause, stop and destroy
     * itself; the replay flag is always set to true.
     */
    static ActivityController<ReplayPageActivity> opening(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayPageActivity.class)
                .putExtra(IntentExtras.videoUniqueKeyExtra, key).putExtra(IntentExtras.canAgainExtra, true);
        IntentExtras.putVideoExtras(intent, "1", "T", "v" + key);
        return Robolectric.buildActivity(ReplayPageActivity.class, intent).setup();
    }

    static ReplayPageActivity open(String key) {
        return opening(key).get();
    }

    /** The titles in the list of other quests, in their order. */
    static List<String> listed(ReplayPageActivity page) {
        RecyclerView list = page.findViewById(R.id.listitem);
        List<String> titles = new ArrayList<>();
        // Counts only the child views the RecyclerView has laid out, so callers wait until the
        // expected number appears.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_lesson)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theOtherQuestsOfTheDayFollowInTurnAndATapPlaysOne() throws Exception {
        // Day 1 holds only "x", which must not appear because the list shows only quests from the
        // opened quest's own day.
        storeDay(1, "x");
        storeDay(2, "a", "b", "c", "d");
        ReplayPageActivity page = open("b");
        waitFor(() -> listed(page).size() == 3);
        // The list starts after "b" and wraps around the day's order: a, b, c, d gives c, d, a.
        assertEquals(Arrays.asList("c", "d", "a"), listed(page));

        ((RecyclerView) page.findViewById(R.id.listitem)).getChildAt(1).performClick();
        Intent next = nextStarted(page, VideoReleaseActivity.class);
        assertEquals("d", next.getStringExtra(IntentExtras.videoUniqueKeyExtra));
        assertEquals("vd", next.getStringExtra(AnalyticsHelper.videoIdKey));
        assertTrue(next.getBooleanExtra(IntentExtras.canAgainExtra, false));
        assertTrue(page.isFinishing());
        // Tapping also records the played video first in the search history, under its internal id
        // "vd".
        assertEquals("vd", LitepalDBHelper.getInstance().searchHistory().get(0).getVideoId());
    }

    @Test
    public void replayAndCloseWork() throws Exception {
        storeDay(1, "a", "b");
        ReplayPageActivity replayed = open("a");
        replayed.findViewById(R.id.btn_replay_again).performClick();
        Intent next = nextStarted(replayed, VideoReleaseActivity.class);
        assertEquals("a", next.getStringExtra(IntentExtras.videoUniqueKeyExtra));
        assertTrue(next.getBooleanExtra(IntentExtras.canAgainExtra, false));
        assertTrue(replayed.isFinishing());

        ReplayPageActivity closed = open("a");
        closed.findViewById(R.id.replay_close_btn).performClick();
        // Close returns to the plan details with only CLEAR_TOP set, so the existing plan screen
        // is reused rather than stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextStarted(closed, PlanDetailsActivity.class).getFlags());
        assertTrue(closed.isFinishing());

        // a quest that is not stored closes the page with a toast
        assertTrue(open("gone").isFinishing());
        assertEquals("无视频资源", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSuccessSoundIsFreedWithThePage() throws Exception {
        storeDay(1, "a");
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Records the shadow of every MediaPlayer created from here on, so the first entry is the
        // page's sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        ActivityController<ReplayPageActivity> page = opening("a");
        page.get().findViewById(R.id.replay_close_btn).performClick();
        // END is the state a MediaPlayer reaches after release, so the sound must be released by
        // the time the page is destroyed.
        page.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, sounds.get(0).getState());
    }
}
