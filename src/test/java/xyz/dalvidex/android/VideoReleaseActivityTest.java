package xyz.dalvidex.android;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.IntentExtras;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.activity.ReplayPageActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoReleaseActivityTest extends AppTest {
    private static final String URL = "http://localhost:18090/files/videos/v";
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordPlayedSources() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    private static DailyQuestsModel quest(String key) {
        DailyQuestsModel q = new DailyQuestsModel();
        q.setVideoUniqueKey(key);
        q.setVideoInternalId("v" + key);
        q.setVideoUrl(URL + key + ".mp4");
        q.setPlanDay(1);
        return q;
    }

    /** Lets the system create the page's surfaces, as the window would; the call then rings. */
    private static VideoReleaseActivity ringing(ActivityController<VideoReleaseActivity> controller) {
        VideoReleaseActivity page = controller.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) page.findViewById(R.id.video_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.pop_view).getVisibility());
        return page;
    }

    /** Opens the page and taps call. */
    private VideoReleaseActivity call(Intent intent) throws InterruptedException {
        VideoReleaseActivity page = ringing(Robolectric.buildActivity(VideoReleaseActivity.class, intent).setup());
        page.findViewById(R.id.call_btn).performClick();
        return page;
    }

    private static Intent replay(String key) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoReleaseActivity.class)
                .putExtra(IntentExtras.videoUniqueKeyExtra, key).putExtra(IntentExtras.canAgainExtra, true);
    }

    private void assertPlaysAndIsMarkedDone(VideoReleaseActivity page, String key) throws InterruptedException {
        waitFor(() -> VideoReleaseActivity.getPlayer(page).isPlaying());
        assertEquals(View.GONE, page.findViewById(R.id.pop_view).getVisibility());
        assertEquals(DataSource.toDataSource(URL + key + ".mp4"), played.get(played.size() - 1));
        DailyQuestsModel stored = LitepalDBHelper.getInstance().checkVideoResourceFromId(key);
        assertEquals(1, stored.getVideoIsCompelete());
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - stored.getVideoWatchTime()) < 5);
    }

    private static void assertOpensReplayPage(VideoReleaseActivity page, String key) throws InterruptedException {
        Intent next = nextStarted(page, ReplayPageActivity.class);
        assertEquals(key, next.getStringExtra(IntentExtras.videoUniqueKeyExtra));
        assertTrue(next.getBooleanExtra(IntentExtras.canAgainExtra, false));
        assertTrue(page.isFinishing());
        assertNull(VideoReleaseActivity.getPlayer(page));
    }

    @Test
    public void inReplayModeCompletionOrHangUpMarksTheQuestDoneAndOpensTheReplayPage() throws Exception {
        LitePal.saveAll(Arrays.asList(quest("a"), quest("b"), quest("c")));

        VideoReleaseActivity completed = call(replay("a"));
        assertPlaysAndIsMarkedDone(completed, "a");
        idleFor(1000);
        assertOpensReplayPage(completed, "a");

        VideoReleaseActivity hungUp = call(replay("b"));
        assertPlaysAndIsMarkedDone(hungUp, "b");
        hungUp.findViewById(R.id.hang_up_btn).performClick();
        assertOpensReplayPage(hungUp, "b");

        assertEquals(0, LitepalDBHelper.getInstance().checkVideoResourceFromId("c").getVideoIsCompelete());
    }

    @Test
    public void aPauseWhileItRingsPlaysNothingUntilTheCallIsTaken() throws Exception {
        LitePal.saveAll(Arrays.asList(quest("a")));
        ActivityController<VideoReleaseActivity> controller = Robolectric.buildActivity(VideoReleaseActivity.class, replay("a")).setup();
        VideoReleaseActivity page = ringing(controller);
        controller.pause().resume();
        idleFor(1000);
        assertEquals(View.VISIBLE, page.findViewById(R.id.pop_view).getVisibility());
        assertFalse(VideoReleaseActivity.getPlayer(page).isPlaying());
        assertEquals(0, LitepalDBHelper.getInstance().checkVideoResourceFromId("a").getVideoIsCompelete());

        page.findViewById(R.id.call_btn).performClick();
        assertPlaysAndIsMarkedDone(page, "a");
    }

    @Test
    public void outsideReplayModeItExits() throws Exception {
        VideoReleaseActivity page = call(new Intent(RuntimeEnvironment.getApplication(), VideoReleaseActivity.class)
                .putExtra(IntentExtras.videoUrlExtra, URL + "x.mp4"));
        waitFor(() -> VideoReleaseActivity.getPlayer(page).isPlaying());
        assertEquals(DataSource.toDataSource(URL + "x.mp4"), played.get(played.size() - 1));
        assertFalse(page.isFinishing());
        idleFor(1000);
        assertTrue(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        // a quest that is not stored: nothing plays and the page closes with a toast
        VideoReleaseActivity missing = call(replay("gone"));
        waitFor(missing::isFinishing);
        assertEquals("无视频资源", ShadowToast.getTextOfLatestToast());
        assertFalse(VideoReleaseActivity.getPlayer(missing).isPlaying());
    }
}
