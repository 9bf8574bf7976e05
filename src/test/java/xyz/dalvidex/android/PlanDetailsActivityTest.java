/*
 * Tests the plan details screen. The quests stored for the current plan day are listed, and a tap
 * opens the video in replay mode and records history. The next quest's highlight follows its data,
 * not its recycled row. When every quest of the day is done, a celebration overlay shows once,
 * ending with its success sound or when the screen is left. The static helpers openStartedAt,
 * daysAgo, shown and markDone are shared with PlanDayIndexTest and PlanExpiryTest.
 */
package xyz.dalvidex.android;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.SharedPrefs;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.PlanDetailsActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static xyz.dalvidex.android.ReplayPageActivityTest.storeDay;

public class PlanDetailsActivityTest extends AppTest {

    /** Opens the plan details with the plan started at the given time (stored in seconds, as the plan answer gives it). */
    static PlanDetailsActivity openStartedAt(Calendar start) {
        // Milliseconds are divided by 1000 and cut to an int, dropping the sub-second part.
        SharedPrefs.getDefault().putInt(AppConfig.timeLimitKey, (int) (start.getTimeInMillis() / 1000));
        return Robolectric.buildActivity(PlanDetailsActivity.class).setup().get();
    }

    /**
     * Keeps the current time of day; a negative count moves into the future.
     */
    static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        return c;
    }

    /** The titles of the quest rows, once the quests have loaded. */
    static List<String> shown(PlanDetailsActivity plan) throws InterruptedException {
        RecyclerView rows = plan.findViewById(R.id.planRv);
        // Waits until the adapter is set and every item has a laid-out row, so that the list is
        // complete.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        // The first and last children are not quest rows and are skipped, so n quests make n + 2
        // children.
        for (int i = 1; i < rows.getChildCount() - 1; i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tvPlanTitle)).getText().toString());
        }
        return titles;
    }

    /**
     * Sets videoIsCompelete to 1 on every stored quest whose videoUniqueKey equals key.
     */
    static void markDone(String key) {
        DailyQuestsModel done = new DailyQuestsModel();
        done.setVideoIsCompelete(1);
        done.updateAll("videoUniqueKey = ?", key);
    }

    @Test
    public void todaysQuestsShowAndATapOpensTheVideoInReplayMode() throws Exception {
        storeDay(1, "a");
        storeDay(2, "b", "c");
        storeDay(3, "d");
        markDone("b");
        SharedPrefs.getDefault().putInt(UserModel.planId, 7);
        // Started yesterday, so today is day 2 and lists b and c. Quest b being done does not hide
        // it, and c being open keeps the overlay hidden.
        PlanDetailsActivity plan = openStartedAt(daysAgo(1));
        assertEquals(Arrays.asList("b", "c"), shown(plan));
        assertEquals(View.GONE, plan.findViewById(R.id.missionAllGreen).getVisibility());

        ((RecyclerView) plan.findViewById(R.id.planRv)).getChildAt(2).performClick();
        Intent video = nextStarted(plan, VideoReleaseActivity.class);
        assertEquals("c", video.getStringExtra(IntentExtras.videoUniqueKeyExtra));
        assertTrue(video.getBooleanExtra(IntentExtras.canAgainExtra, false));
        assertEquals("7", video.getStringExtra(AnalyticsHelper.planIdKey));
        // The saved history row is expected to carry the video id vc.
        assertEquals("vc", LitepalDBHelper.getInstance().searchHistory().get(0).getVideoId());
    }

    @Test
    public void theNextQuestsHighlightDoesNotFollowItsRecycledRow() throws Exception {
        storeDay(1, "a", "b");
        RecyclerView rows = openStartedAt(daysAgo(0)).findViewById(R.id.planRv);
        // Started today: day 1 lists a and b, four children in all.
        waitFor(() -> rows.getChildCount() == 4);
        // Child 1 is quest a, the next quest, whose background is shown.
        RecyclerView.ViewHolder first = rows.getChildViewHolder(rows.getChildAt(1));
        View highlight = first.itemView.findViewById(R.id.ivPlanBg);
        assertEquals(View.VISIBLE, highlight.getVisibility());
        // Rebinding that holder to position 2 must hide the highlight and drop its animation
        // instead of carrying them over.
        rows.getAdapter().bindViewHolder(first, 2); // the row's holder recycled for quest "b"
        assertNotEquals(View.VISIBLE, highlight.getVisibility());
        assertNull(highlight.getAnimation());
    }

    @Test
    public void allDoneShowsTheCelebrationOnce() throws Exception {
        storeDay(1, "a", "b");
        markDone("a");
        markDone("b");
        // a success sound of 5 s, so that the overlay outlasts the first turn of its animation
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlanDetailsActivity first = openStartedAt(daysAgo(0));
        shown(first);
        assertEquals(View.VISIBLE, first.findViewById(R.id.missionAllGreen).getVisibility());
        // After the 5 s sound the overlay is gone.
        idleFor(5000);
        assertEquals(View.GONE, first.findViewById(R.id.missionAllGreen).getVisibility());

        // The same day's celebration is recorded, so reopening does not show it again.
        PlanDetailsActivity again = openStartedAt(daysAgo(0));
        shown(again);
        assertEquals(View.GONE, again.findViewById(R.id.missionAllGreen).getVisibility());
    }

    @Test
    public void leavingDuringTheCelebrationEndsIt() throws Exception {
        storeDay(1, "a");
        markDone("a");
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // The same setup as openStartedAt, kept in a controller so that the screen can be paused.
        SharedPrefs.getDefault().putInt(AppConfig.timeLimitKey, (int) (daysAgo(0).getTimeInMillis() / 1000));
        ActivityController<PlanDetailsActivity> controller = Robolectric.buildActivity(PlanDetailsActivity.class).setup();
        shown(controller.get());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.missionAllGreen).getVisibility());
        // Pausing during the celebration hides the overlay.
        controller.pause().resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.missionAllGreen).getVisibility());
    }
}
