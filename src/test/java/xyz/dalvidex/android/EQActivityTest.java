/*
 * Checks the EQ chart screen and plan start against the backend. One test sets a birthday, waits
 * for the chart labels and checks the plan days written to LitePal. The other runs the guide,
 * chart and start flow twice in one process. Stopping the backend after each test makes the next
 * @Before start a new one, so each test gets its own backend.
 */
package xyz.dalvidex.android;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

import unnamed.AppConfig;
import unnamed.SharedPrefs;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.EQActivity;
import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.PlanDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class EQActivityTest extends AppTest {

    /**
     * Reads a chart label by view id; the label is empty until the plan answer has been shown.
     */
    private static String label(EQActivity eq, int id) {
        return ((TextView) eq.findViewById(id)).getText().toString();
    }

    /** Each test counts plans from a fresh stand-in. */
    @After
    public void freshBackend() {
        stopBackend();
    }

    @Test
    public void theChartFillsFromTheGeneratedPlanAndStartPlanStoresSevenDays() throws Exception {
        // the stand-in scores a child of 1.5 years 安全意识 .29, 情绪控制 .21, 日常习惯 .33, 社交能力 .17
        SharedPrefs.getDefault().putLong(AppConfig.birthdayKey, System.currentTimeMillis() - (long) (1.5 * 365.25 * 86400000L));
        EQActivity eq = Robolectric.buildActivity(EQActivity.class).setup().get();
        waitFor(() -> !label(eq, R.id.chart_yel).isEmpty());
        // A score of .29 appears as "29.0" inside chartText1, followed by a percent sign.
        assertEquals(eq.getString(R.string.chartText1, "29.0") + "%", label(eq, R.id.chart_yel));
        assertEquals(eq.getString(R.string.chartText2, "33.0") + "%", label(eq, R.id.chart_org));
        assertEquals(eq.getString(R.string.chartText3, "17.0") + "%", label(eq, R.id.chart_gre));
        assertEquals(eq.getString(R.string.chartText4, "21.0") + "%", label(eq, R.id.chart_blue));

        eq.findViewById(R.id.btnStartPlan).performClick();
        nextStarted(eq, PlanDetailsActivity.class);
        assertTrue(eq.isFinishing());
        assertTrue(SharedPrefs.getDefault().getBooleanOrDefault(AppConfig.isStartPlanKey, false));
        // The time limit holds seconds since the epoch; a 5 s margin allows for the test's own run
        // time.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - SharedPrefs.getDefault().getInt(AppConfig.timeLimitKey)) < 5);
        assertEquals(2, SharedPrefs.getDefault().getInt(UserModel.planId));
        // 7 days with 3 quests each gives 21 rows.
        assertEquals(21, LitePal.findAll(DailyQuestsModel.class).size());
        for (int day = 1; day <= 7; day++) {
            List<DailyQuestsModel> quests = LitePal.where("planDay = ?", "" + day).find(DailyQuestsModel.class);
            assertEquals(3, quests.size());
            for (DailyQuestsModel q : quests) {
                assertNotNull(q.getVideoUrl());
                // The unique key is built with + from the quest id, the video internal id and the
                // day.
                assertEquals(q.getQuestId() + q.getVideoInternalId() + day, q.getVideoUniqueKey());
                // Every quest starts as not completed, which is 0.
                assertEquals(0, q.getVideoIsCompelete());
            }
        }
    }

    @Test
    public void aSecondPlanStartedInTheSameRunFinishesItsOwnChart() throws Exception {
        // one process: the plan helper made for the first chart is asked again by the second
        for (int pass = 0; pass < 2; pass++) {
            EQGuidePageActivity guide = Robolectric.buildActivity(EQGuidePageActivity.class).setup().get();
            ViewGroup birthContent = guide.findViewById(R.id.brithContent);
            guide.findViewById(R.id.btnStartPlan).performClick();
            // After the click the birth picker is added to this container, and one child means it
            // is ready to confirm.
            waitFor(() -> birthContent.getChildCount() == 1);
            birthContent.findViewById(R.id.top_confirm_btn).performClick();
            // Moves the clock 2 s ahead so that a delayed step after confirming can run before the
            // started screen is checked.
            idleFor(2000);
            EQActivity eq = Robolectric.buildActivity(EQActivity.class, nextStarted(guide, EQActivity.class)).setup().get();
            eq.findViewById(R.id.btnStartPlan).performClick();
            nextStarted(eq, PlanDetailsActivity.class);
            assertTrue(eq.isFinishing());
        }
    }
}
