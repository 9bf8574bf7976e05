/*
 * Tests the emotion screen. After loading, each of the four emotion buttons slides in a details
 * panel listing that emotion's videos, and tapping the white background slides it out. A tap on a
 * video records history and starts it with source code "CL". Two more cases cover an emotion with
 * no videos in the backend data and a tap while offline; both leave the list without an adapter.
 */
package xyz.dalvidex.android;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import unnamed.AnalyticsHelper;
import unnamed.IntentExtras;
import xyz.dalvidex.android.activity.RealizeActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RealizeActivityTest extends AppTest {

    private static RealizeActivity loaded() throws Exception {
        RealizeActivity realize = Robolectric.buildActivity(RealizeActivity.class).setup().get();
        // scaryList filling is taken as the end of the load.
        waitFor(() -> !realize.scaryList.isEmpty());
        return realize;
    }

    /** Lets the screen's slide (400 ms, twice) and its delayed steps play, frame by frame. */
    private static void playTransition() {
        // Thirty 50 ms steps, 1500 ms in all, cover two 400 ms slides and the steps delayed after
        // them. Idling in small steps lets each animation frame run in turn.
        for (int t = 0; t < 1500; t += 50) {
            idleFor(50);
        }
    }

    /** The title of the first video row (row 0 is the list's title). */
    private static String firstVideo(RecyclerView rows) throws Exception {
        // One video row plus the title row.
        waitFor(() -> rows.getChildCount() == 2);
        return ((TextView) rows.getChildAt(1).findViewById(R.id.emotionTitle)).getText().toString();
    }

    @Test
    public void theFourEmotionsShowTheirVideosAndATapSavesHistoryAndOpensTheVideo() throws Exception {
        RealizeActivity realize = loaded();
        RecyclerView rows = realize.findViewById(R.id.video_emotion_items);
        int[] buttons = {R.id.btn_angry, R.id.btn_sad, R.id.btn_nervous, R.id.btn_scary};
        String[] titles = {"生气了", "难过了", "紧张了", "害怕了"};
        for (int i = 0; i < 4; i++) {
            // From the second emotion on, the open panel is closed first by tapping the
            // background.
            if (i > 0) {
                realize.findViewById(R.id.background_white).performClick();
                playTransition();
                assertEquals(View.GONE, realize.findViewById(R.id.ll_details_content).getVisibility());
            }
            realize.findViewById(buttons[i]).performClick();
            playTransition();
            assertEquals(View.VISIBLE, realize.findViewById(R.id.ll_details_content).getVisibility());
            assertEquals(titles[i], firstVideo(rows));
        }

        // The last emotion shown is the fourth, and its first video is expected to be e401.
        rows.getChildAt(1).performClick();
        Intent video = nextStarted(realize, VideoReleaseActivity.class);
        assertEquals("e401", video.getStringExtra(AnalyticsHelper.videoIdKey));
        assertEquals("CL", video.getStringExtra(AnalyticsHelper.fromCodeKey));
        assertEquals("http://localhost:18090/files/videos/e401.mp4", video.getStringExtra(IntentExtras.videoUrlExtra));
        assertEquals("e401", LitepalDBHelper.getInstance().searchHistory().get(0).getVideoId());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anEmotionWithoutVideosShowsNothing() throws Exception {
        // The list is the one backendData returns, changed in place. Its first item is taken to be
        // the angry emotion, and the finally block puts it back so later tests see the full data.
        List<Object> items = (List<Object>) backendData().get("emotionItems");
        Object angry = items.remove(0);
        try {
            RealizeActivity realize = loaded();
            realize.findViewById(R.id.btn_angry).performClick();
            // With no angry videos, the list gets no adapter at all.
            assertNull(((RecyclerView) realize.findViewById(R.id.video_emotion_items)).getAdapter());
        } finally {
            items.add(0, angry);
        }
    }

    @Test
    public void offlineAnEmotionShowsTheToast() throws Exception {
        RealizeActivity realize = loaded();
        // No active network makes the device offline for the click below.
        shadowOf((ConnectivityManager) realize.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        realize.findViewById(R.id.btn_sad).performClick();
        assertEquals(realize.getString(R.string.error_network_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) realize.findViewById(R.id.video_emotion_items)).getAdapter());
    }
}
