/*
 * Drives an emotion-picker screen. onCreate starts an intro sound and sends an asynchronous
 * request for the video list, handing this activity to the callback; the four per-emotion lists
 * are public and are only read here. motionClick handles every tap: it first releases both media
 * players, then for an emotion button (only when the network is up) plays a click, logs an
 * analytics event with the emotion's tag and calls showEmotionList, which slides the title area
 * out and the video list in. A tap on the white background reverses that swap, and tapping a list
 * item records history and opens the video screen.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.RealizeEmotionCallback;
import unnamed.RealizeAnimationListener;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.NetworkUtil;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.EmotionItemsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.adapter.EmotionListAdapter;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;
import xyz.dalvidex.android.helper.OnClickBindHelper;

public class RealizeActivity extends BaseActivity{

    @BindView(R.id.back_to_login)
    ImageView btnBack;

    @BindView(R.id.btn_angry)
    ImageView btnAngry;

    @BindView(R.id.btn_sad)
    ImageView btnSad;

    @BindView(R.id.btn_nervous)
    ImageView btnNervous;

    @BindView(R.id.btn_scary)
    ImageView btnScary;

    @BindView(R.id.realize_title)
    TextView realizeTitle;

    @BindView(R.id.realize_content)
    TextView realizeContent;

    @BindView(R.id.background_white)
    ImageView backView;

    @BindView(R.id.real_content)
    ConstraintLayout realContent;

    @BindView(R.id.iv_category_hit)
    ImageView ivCategoryHit;

    @BindView(R.id.move_icon_angry)
    ImageView moveIconAngry;

    @BindView(R.id.move_icon_sad)
    ImageView moveIconSad;

    @BindView(R.id.move_icon_nervous)
    ImageView moveIconNervous;

    @BindView(R.id.move_icon_scary)
    ImageView moveIconScary;

    @BindView(R.id.video_emotion_items)
    RecyclerView emotionList;

    /**
     * Per-emotion lists are public and start empty. showEmotionList reads only the first entry's
     * video items; while a list is empty its button shows nothing.
     */
    public List<EmotionItemsModel.DataBean.EmotionItemsBean> sadList = new ArrayList<>();
    public List<EmotionItemsModel.DataBean.EmotionItemsBean> nervousList = new ArrayList<>();
    public List<EmotionItemsModel.DataBean.EmotionItemsBean> scaryList = new ArrayList<>();
    public List<EmotionItemsModel.DataBean.EmotionItemsBean> angryList = new ArrayList<>();

    /**
     * Holds whichever content animation ran last: the slide-out from startContentAnimation or the
     * slide-in from the background tap, each of which replaces it.
     */
    Animation contentAnimation;
    public Animation detailsAnimation;
    /** Runs the hit icon's delayed fade-in, which a tap on the white background cancels. */
    final Handler hitIconHandler = new Handler();

    /**
     * Created once in onCreate and released by releasePlayers on pause and on every tap.
     */
    MediaPlayer introPlayer;
    /**
     * Null until the first emotion tap, then replaced by a new player on each emotion tap.
     */
    MediaPlayer clickPlayer;
    LinearLayoutManager layoutManager;
    public List<EmotionItemsModel.DataBean.EmotionItemsBean> emotionItems;

    @BindView(R.id.ll_details_content)
    public LinearLayout llDetailsContent;

    @Override
    public int setView() {
        // Layout id handed to the base class; emotionList is used right after super.onCreate
        // returns, so the views must be bound by then.
        return R.layout.activity_realize;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        introPlayer = MediaPlayer.create(this, R.raw.intro);
        introPlayer.start();

        // Vertical list for the chosen emotion's videos; its adapter is set later, once per tap,
        // by showEmotionList.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        emotionList.setLayoutManager(layoutManager);

        // Asynchronous: until the response arrives the four lists stay empty, so an emotion tap
        // only plays the click and logs the event.
        ApiRequest.get(AppConfig.getBaseUrl() + "/api/videos/index/list").enqueue(new RealizeEmotionCallback(this));

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the intro or click sound whenever the screen leaves the foreground.
        releasePlayers();
    }

    @Override
    public void backKey() {
        // Clears the night mode flag before going to the main screen, as the on-screen back in
        // motionClick also does.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        ActivityNavigator.startActivityNoDoubleClick(RealizeActivity.this, MainActivity.class, true);
    }

    @OnClick({R.id.back_to_login, R.id.btn_angry, R.id.btn_sad, R.id.btn_nervous, R.id.btn_scary, R.id.background_white})
    public void motionClick(View v) {

        // Runs for every tapped view, so the intro stops on the first tap and a running click
        // sound is released before playClickSound makes a new one.
        releasePlayers();

        // Emotion code sent as the analytics parameter: angry 0, nervous 1, sad 2, scary 3; the
        // back and background branches never read it.
        String tag = "0";

        switch (v.getId()) {
            case R.id.back_to_login:

                // Unlike backKey, the on-screen back only finishes this activity and starts no
                // other screen.
                finish();

                SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);

                break;
            case R.id.background_white:

                // Cancels a hit icon fade-in still pending from fadeOutTitles; without this, a tap
                // within 1000 ms of choosing an emotion would show the icon again after it is
                // hidden here.
                hitIconHandler.removeCallbacksAndMessages(null);
                ivCategoryHit.setVisibility(View.GONE);

                backView.setVisibility(View.GONE);

                // Undoes fadeOutTitles: content and title fade back in over 700 ms while the hit
                // icon fades out.
                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .playOn(findViewById(R.id.realize_content));

                YoYo.with(Techniques.FadeIn)
                        .duration(700)
                        .playOn(findViewById(R.id.realize_title));

                YoYo.with(Techniques.FadeOut)
                        .duration(700)
                        .playOn(findViewById(R.id.iv_category_hit));

                // setAnimation only attaches the slide-out to the details panel; the panel itself
                // is hidden 400 ms later.
                detailsAnimation = AnimationUtils.loadAnimation(this, R.anim.out_to_left);

                llDetailsContent.setAnimation(detailsAnimation);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llDetailsContent.setVisibility(View.GONE);
                    }
                }, 400);

                // Same 400 ms delay as the one above, so the details vanish and the title area
                // reappears together, while the slide-in below starts at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        realContent.setVisibility(View.VISIBLE);
                    }
                }, 400);

                contentAnimation = AnimationUtils.loadAnimation(this, R.anim.in_from_right);

                realContent.startAnimation(contentAnimation);

                break;
            case R.id.btn_angry:

                // Each emotion branch checks the network first; offline, only the toast shows,
                // with no sound, event or list, even if that list is already loaded.
                if (!NetworkUtil.isNetworkAvailable(RealizeActivity.this)) {
                    Toast.makeText(this, getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();

                } else {
                    // Every emotion branch follows this order: click sound, that emotion's hit
                    // icon, analytics event, then the emotion's list.
                    tag = "0";
                    playClickSound();
                    ivCategoryHit.setBackgroundResource(R.drawable.icon_category_hit_angry);

                    Map<String, String> params = new HashMap<>();
                    params.put(AnalyticsHelper.emotionKey, tag);
                    AnalyticsHelper.logEventWithParams(this, "BB_CL_01", params);

                    showEmotionList(angryList);
                }

                break;
            case R.id.btn_sad:

                if (!NetworkUtil.isNetworkAvailable(RealizeActivity.this)) {
                    Toast.makeText(this, getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();

                } else {
                    tag = "2";
                    playClickSound();
                    ivCategoryHit.setBackgroundResource(R.drawable.icon_category_hit_sad);

                    Map<String, String> params = new HashMap<>();
                    params.put(AnalyticsHelper.emotionKey, tag);
                    AnalyticsHelper.logEventWithParams(this, "BB_CL_01", params);

                    showEmotionList(sadList);
                }

                break;
            case R.id.btn_nervous:

                if (!NetworkUtil.isNetworkAvailable(RealizeActivity.this)) {
                    Toast.makeText(this, getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();

                } else {
                    tag = "1";
                    playClickSound();
                    ivCategoryHit.setBackgroundResource(R.drawable.icon_category_hit_nervous);

                    Map<String, String> params = new HashMap<>();
                    params.put(AnalyticsHelper.emotionKey, tag);
                    AnalyticsHelper.logEventWithParams(this, "BB_CL_01", params);

                    showEmotionList(nervousList);
                }

                break;
            case R.id.btn_scary:

                if (!NetworkUtil.isNetworkAvailable(RealizeActivity.this)) {
                    Toast.makeText(this, getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();

                } else {
                    tag = "3";
                    playClickSound();
                    ivCategoryHit.setBackgroundResource(R.drawable.icon_category_hit_scary);

                    Map<String, String> params = new HashMap<>();
                    params.put(AnalyticsHelper.emotionKey, tag);
                    AnalyticsHelper.logEventWithParams(this, "BB_CL_01", params);

                    showEmotionList(scaryList);
                }

                break;

            default:
                break;
        }

    }


    /**
     * The null check covers clickPlayer, which stays null until the first emotion tap.
     */
    private void releasePlayers() {

        if (introPlayer != null) {
            introPlayer.release();
        }
        if (clickPlayer != null) {
            clickPlayer.release();
        }
    }

    private void playClickSound() {
        // A fresh player per tap; the previous one was already released at the top of motionClick.
        clickPlayer = MediaPlayer.create(this, R.raw.click);
        clickPlayer.start();
    }

    /**
     * Binds the first entry's video items and starts the transition, building a new adapter on
     * every call. An empty originList (the list not loaded yet, or no entry for the emotion)
     * leaves the screen as it is.
     */
    private void showEmotionList(final List<EmotionItemsModel.DataBean.EmotionItemsBean> originList) {
        if (originList.isEmpty()) {
            return;
        }

        // Only entry 0 is shown, even when the list holds more entries.
        EmotionListAdapter emotionAdapter = new EmotionListAdapter(RealizeActivity.this, originList.get(0).getVideoItems());
        emotionList.setAdapter(emotionAdapter);
        emotionAdapter.notifyDataSetChanged();

        // Shows the white background, whose tap in motionClick dismisses the video list.
        backView.setVisibility(View.VISIBLE);

        fadeOutTitles();

        startContentAnimation();

        // Position indexes the same video-item list the adapter was built from, so item positions
        // and data line up.
        emotionAdapter.setOnItemClickListener((view, position) -> {
            // A tap that antiDoubleClick rejects does nothing.
            if (OnClickBindHelper.antiDoubleClick()) {
                Intent videoIntent = new Intent(RealizeActivity.this, VideoReleaseActivity.class);

                // History is saved with the video's internal id, video URL and image URL before
                // the video screen starts.
                LitepalDBHelper.getInstance().savehistory(originList.get(0).getVideoItems().get(position).getVideoInternalId(), originList.get(0).getVideoItems().get(position).getVideoUrl(), originList.get(0).getVideoItems().get(position).getImageUrl());

                IntentExtras.putVideoExtras(videoIntent, null,"CL",originList.get(0).getVideoItems().get(position).getVideoInternalId());

                videoIntent.putExtra(IntentExtras.videoUrlExtra, originList.get(0).getVideoItems().get(position).getVideoUrl());
                // canAgainExtra is false for every launch from this list.
                videoIntent.putExtra(IntentExtras.canAgainExtra, false);

                startActivity(videoIntent);
                // Enter animation for the video screen; 0 gives this screen no exit animation.
                RealizeActivity.this.overridePendingTransition(R.anim.activity_enter, 0);
            }

        });

    }

    /**
     * Slides the title area out to the left with a repeat count of 1, so the animation runs twice,
     * yet the area is set GONE after 400 ms whatever the animation's length; the listener receives
     * this activity.
     */
    private void startContentAnimation() {
        contentAnimation = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
        contentAnimation.setRepeatCount(1);
        realContent.startAnimation(contentAnimation);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                realContent.setVisibility(View.GONE);
            }
        }, 400);

        contentAnimation.setAnimationListener(new RealizeAnimationListener(this));
    }


    /**
     * Fades content and title out over 700 ms, then queues the hit icon's fade-in at 1000 ms on
     * hitIconHandler, about 300 ms after the fade-out ends, so a background tap in between can
     * cancel it.
     */
    private void fadeOutTitles() {

        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(findViewById(R.id.realize_content));

        YoYo.with(Techniques.FadeOut)
                .duration(700)
                .playOn(findViewById(R.id.realize_title));

        hitIconHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fadeInHitIcon();
            }
        }, 1000);
    }

    private void fadeInHitIcon() {
        YoYo.with(Techniques.FadeIn)
                .duration(700)
                .playOn(findViewById(R.id.iv_category_hit));

        // The icon may be GONE from an earlier background tap, so it is made visible again here.
        ivCategoryHit.setVisibility(View.VISIBLE);
    }

}
