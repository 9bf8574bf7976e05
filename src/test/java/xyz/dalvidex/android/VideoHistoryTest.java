package xyz.dalvidex.android;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import xyz.dalvidex.android.Model.VideoHistoryModel;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;

/** The watch history: one row per video, newest first, at most 30. */
public class VideoHistoryTest extends AppTest {

    @Test
    public void aVideoWatchedAgainMovesToTheFrontOnceAndTheOldestBeyond30Drop() {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i <= 30; i++) {
            VideoHistoryModel watched = new VideoHistoryModel();
            watched.setVideoId("v" + i);
            watched.setVideoWatchTime(now - 100 + i);
            watched.save();
        }
        LitepalDBHelper.getInstance().savehistory("v3", "http://localhost:18090/files/videos/v3.mp4", "http://localhost:18090/files/v3.png");

        List<String> expected = new ArrayList<>();
        expected.add("v3");
        for (int i = 30; i >= 1; i--) {
            if (i != 3) {
                expected.add("v" + i);
            }
        }
        List<VideoHistoryModel> history = LitepalDBHelper.getInstance().searchHistory();
        List<String> ids = new ArrayList<>();
        for (VideoHistoryModel row : history) {
            ids.add(row.getVideoId());
        }
        assertEquals(expected, ids);
        assertEquals("http://localhost:18090/files/videos/v3.mp4", history.get(0).getVideoUrl());
    }
}
