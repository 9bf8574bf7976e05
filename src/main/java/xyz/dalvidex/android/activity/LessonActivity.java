/*
 * Lists the lessons for one tag and opens the chosen one in VideoReleaseActivity. onCreate
 * requests the videos for the tag id passed in the intent, defaulting to 0, and logs the visit
 * with that id; LessonLoadCallback handles the reply. A tap looks up the lesson at its position in
 * adapter, logs it and records it in history. It then starts the player with the lesson's URL and
 * source code "S".
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.LessonAdapter;
import unnamed.LessonLoadCallback;
import unnamed.SharedPrefs;
import unnamed.ApiRequest;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;
import xyz.dalvidex.android.view.TabGridView;

public class LessonActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public Animation animation;
    public LessonAdapter adapter;

    @BindView(R.id.list_content)
    public TabGridView listContent;

    @Override
    public int setView() {
        return R.layout.app_activity_lesson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag id goes straight into the query string, e.g. an extra of 7 gives
        // findByTag?tagId=7.
        ApiRequest.get(AppConfig.getBaseUrl() + "/api/videos/findByTag?tagId=" + getIntent().
                getIntExtra(IntentExtras.tagIdExtra, 0))
                .enqueue(new LessonLoadCallback(this));
        listContent.setOnItemClickListener(this);
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsHelper.tagIdKey, String.valueOf(getIntent().getIntExtra(IntentExtras.tagIdExtra, 0)));
        AnalyticsHelper.logEventWithParams(this, "BB_S_01", params);
    }

    @Override
    public void backKey() {
        // Only the hardware back path resets nightModeSwitch; the on-screen back button just
        // finishes.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        backBtn();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adapter must be set before the first tap, since every lookup here goes through
        // adapter.getLessons() at the clicked position.
        Map<String, String> params = new HashMap<>();
        //videoId, videoFrom
        params.put(AnalyticsHelper.videoIdKey, adapter.getLessons().get(position).getVideoInternalId());
        params.put(AnalyticsHelper.fromCodeKey, "S");
        AnalyticsHelper.logEventWithParams(this, "BB_S_02", params);

        Intent intent = new Intent(this, VideoReleaseActivity.class);
        //videoUrl
        intent.putExtra(IntentExtras.videoUrlExtra, adapter.getLessons().get(position).getVideoUrl());
        //litepal
        LitepalDBHelper.getInstance().savehistory(adapter.getLessons().get(position).getVideoInternalId(),
                adapter.getLessons().get(position).getVideoUrl(),
                adapter.getLessons().get(position).getImageUrl());
        //bundle
        IntentExtras.putVideoExtras(
                intent, null, "S",
                adapter.getLessons().get(position).getVideoInternalId());

        // canAgainExtra is always false for lessons opened from this list.
        intent.putExtra(IntentExtras.canAgainExtra, false);
        startActivity(intent);
        // Slides the new screen in from the right, with no exit animation for this one.
        overridePendingTransition(R.anim.slide_right_in, 0);
    }

    @OnClick(R.id.back_btn)
    public void backBtn() {

        finish();
    }
}
