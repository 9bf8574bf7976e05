/*
 * Checks the lesson list for one tag. LessonActivity is started with a tag id and fills its grid
 * from the test backend. A tap on a lesson records a history row in the LitePal database and
 * starts VideoReleaseActivity with the video's id, the source code "S" and its URL.
 */
package xyz.dalvidex.android;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AnalyticsHelper;
import unnamed.IntentExtras;
import xyz.dalvidex.android.Model.VideoHistoryModel;
import xyz.dalvidex.android.activity.LessonActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;

import static org.junit.Assert.assertEquals;

public class LessonActivityTest extends AppTest {

    @Test
    public void lessonsLoadForTheTagAndATapSavesHistoryAndOpensTheVideo() throws Exception {
        Intent start = new Intent().putExtra(IntentExtras.tagIdExtra, 1);
        LessonActivity lessons = Robolectric.buildActivity(LessonActivity.class, start).setup().get();
        GridView list = lessons.findViewById(R.id.list_content);
        // Tag 1 is expected to have two lessons, so the grid lays out two children; the second is
        // the one tapped below.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("按时睡觉", ((TextView) list.getChildAt(1).findViewById(R.id.item_lesson_text)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent video = nextStarted(lessons, VideoReleaseActivity.class);
        assertEquals("v102", video.getStringExtra(AnalyticsHelper.videoIdKey));
        assertEquals("S", video.getStringExtra(AnalyticsHelper.fromCodeKey));
        assertEquals("http://localhost:18090/files/videos/v102.mp4", video.getStringExtra(IntentExtras.videoUrlExtra));
        // The tapped lesson becomes the first history entry, keeping its video id and its lesson
        // image URL.
        VideoHistoryModel saved = LitepalDBHelper.getInstance().searchHistory().get(0);
        assertEquals("v102", saved.getVideoId());
        assertEquals("http://localhost:18090/files/lessons/l2.png", saved.getQuestImageUrl());
    }
}
