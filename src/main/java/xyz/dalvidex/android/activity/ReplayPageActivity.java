/*
 * Shows the screen reached after a quest video finishes: it plays a success sound, shows the
 * child's avatar and the quest picture, and lists the other quests of the same plan day in a
 * horizontal row. onCreate loads the current quest by the unique key in the launching intent, then
 * reorderQuests builds relatedQuests, which backs the adapter and is indexed again by onItemClick.
 * Each way out starts another activity and finishes this one: replaying the same quest, opening a
 * tapped quest, or returning to plan details. Tapping the quest picture replays the leaf particle
 * burst that also runs on open.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.ImageLoader;
import unnamed.OnItemClickListener;
import unnamed.ParticleAnimator;
import unnamed.ParticleScaleModifier;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.adapter.TagCommonRecyclerAdapter;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;
import xyz.dalvidex.android.utils.SpacesItemDecoration;

public class ReplayPageActivity extends BaseActivity implements OnItemClickListener{

    /**
     * 1.重复播放
     * 2.相关视频列表
     * 3.返回计划
     */
    boolean isReplay = false;

    @BindView(R.id.listitem)
    RecyclerView listitem;

    @BindView(R.id.tv_video_img)
    ImageView tvVideoImg;

    @BindView(R.id.btn_replay_again)
    ImageView btnReplayAgain;

    @BindView(R.id.replay_close_btn)
    ImageView replayCloseBtn;

    @BindView(R.id.cover)
    ImageView cover;

    @BindView(R.id.head_icon)
    ImageView headIcon;

    /**
     * Copied from the launching intent and left null when an extra is absent; videoId and fromCode
     * are handed on to the next video screen.
     */
    String videoId = null;
    String fromCode = null;
    String planId = null;
    //当前播放的任务资源
    DailyQuestsModel currentQuest;
    // 相关视频
    List<DailyQuestsModel> relatedQuests;
    //计划对应时间分组中的所有任务
    List<DailyQuestsModel> planQuests;
    //重新排序后的任务列表
    List<DailyQuestsModel> sortedQuests;

    //当前视频在列表中的index
    int currentIndex = 0;
    /**
     * Created in onCreate only after a quest was found, so onDestroy must cope with it being null
     * when the screen closes early.
     */
    MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The night-mode flag is cleared on entry here and again in backBtn.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch,false);
        AnalyticsHelper.logEvent(this,"BB_C_01");
        Intent intent = getIntent();
        if (intent.getStringExtra(AnalyticsHelper.videoIdKey) != null) {
            videoId = intent.getStringExtra(AnalyticsHelper.videoIdKey);
        }
        if (intent.getStringExtra(AnalyticsHelper.planIdKey) != null) {
            planId = intent.getStringExtra(AnalyticsHelper.planIdKey);
        }
        if (intent.getStringExtra(AnalyticsHelper.fromCodeKey) != null) {
            fromCode = intent.getStringExtra(AnalyticsHelper.fromCodeKey);
        }
        // The quest is looked up by its unique key, not by videoId. With no match a toast is shown
        // and the screen closes before any view is filled, so the rest of onCreate may assume
        // currentQuest is non-null.
        currentQuest = LitepalDBHelper.getInstance().checkVideoResourceFromId(intent.getStringExtra(IntentExtras.videoUniqueKeyExtra));
        if(currentQuest ==null){
            Toast.makeText(this,"无视频资源",Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Marks the loaded quest model complete, then plays the success sound once.
        currentQuest.setVideoIsCompelete(1);
        mediaPlayer = MediaPlayer.create(this,R.raw.finish_success);
        mediaPlayer.start();
        // A logged-in user (flag 1) with a stored avatar path gets it cropped into headIcon; a
        // value already containing the avatar base URL is used as is, anything else is prefixed
        // with it. A logged-in user with an empty path gets nothing set, and everyone else gets
        // the default icon.
        if(SharedPrefs.getDefault().getIntOrDefault(UserModel.logined,0)==1) {
            if (!SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl).isEmpty()) {
                if(SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl).contains(AppConfig.avatarBaseUrl)){
                    ImageLoader.loadCroppedImage(this, SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl), headIcon);
                }else{
                    ImageLoader.loadCroppedImage(this, AppConfig.avatarBaseUrl+SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl), headIcon);
                }
            }
        } else {
            headIcon.setBackgroundResource(R.drawable.icon_default);
        }

        ImageLoader.loadRoundedImageWithRadius(this, currentQuest.getQuestImageUrl(), tvVideoImg, 13);

        isReplay = intent.getBooleanExtra(IntentExtras.canAgainExtra, false);
        // Every quest sharing the current quest's plan day, the current one included;
        // reorderQuests then removes it from this list.
        planQuests= LitePal.where("planDay = ?", String.valueOf(currentQuest.getPlanDay())).find(DailyQuestsModel.class);
        relatedQuests = reorderQuests(planQuests);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listitem.addItemDecoration(new SpacesItemDecoration(8));
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listitem.setLayoutManager(linearLayoutManager);
        // The adapter is given relatedQuests itself, so positions reported to onItemClick index
        // that same list.
        TagCommonRecyclerAdapter tagCommonRecyclerAdapter = new TagCommonRecyclerAdapter(this, relatedQuests, true);

        listitem.setAdapter(tagCommonRecyclerAdapter);
        tagCommonRecyclerAdapter.setOnItemClickListener(this);
        scheduleAnimation();
    }

    /**
     * Removes the current quest (matched by unique key) from planQuests in place and records its
     * position in currentIndex, then rotates the rest so quests after it come first and those
     * before it follow; the result is also kept in sortedQuests. Example: [A, B, C, D] with C
     * current removes C at index 2, leaving [A, B, D]; A and B sit below index 2 and go last, D
     * goes first, giving [D, A, B]. With no match currentIndex keeps its prior value, 0 on a fresh
     * screen, and the order is unchanged.
     */
    private List<DailyQuestsModel> reorderQuests(List<DailyQuestsModel> planQuests) {
        sortedQuests = new ArrayList<>();
        List<DailyQuestsModel> sortedQuestsLast = new ArrayList<>();
        for (int i = 0; i < planQuests.size(); i++) {
            if (currentQuest.getVideoUniqueKey().equals(planQuests.get(i).getVideoUniqueKey())) {
                planQuests.remove(i);
                currentIndex = i;
            }
        }
        for (int i = 0; i < planQuests.size(); i++) {
            if (currentIndex > i) {
                sortedQuestsLast.add(planQuests.get(i));
            } else {
                sortedQuests.add(planQuests.get(i));
            }
        }
        sortedQuests.addAll(sortedQuestsLast);
        return sortedQuests;
    }

    @Override
    public int setView() {
        return R.layout.acitivity_content_replay_page;
    }

    @OnClick(R.id.btn_replay_again)
    public void replay() {
        AnalyticsHelper.logEvent(this,"BB_C_03");
        Intent intent = new Intent(ReplayPageActivity.this,VideoReleaseActivity.class);
        // Relaunches the player on the same quest key with canAgain set to true; finishing removes
        // this screen from the back stack.
        intent.putExtra("videoUniqueKey",currentQuest.getVideoUniqueKey());
        IntentExtras.putVideoExtras(intent,null,fromCode,videoId);
        intent.putExtra("canAgain", true);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.replay_close_btn)
    public void backBtn() {
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch,false);
        Intent intent = new Intent(ReplayPageActivity.this, PlanDetailsActivity.class);
        // CLEAR_TOP removes the activities above an existing plan details screen in the task
        // instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void backKey() {
        // The back key takes the same path as the close button.
        backBtn();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The success sound is freed with the screen, whichever way it is left.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsHelper.videoIdKey, videoId);
        params.put(AnalyticsHelper.fromCodeKey, fromCode);
        // Stores the tapped quest in the history table before leaving.
        LitepalDBHelper.getInstance().savehistory(relatedQuests.get(position).getVideoInternalId(),relatedQuests.get(position).getVideoUrl(),relatedQuests.get(position).getQuestImageUrl());
        AnalyticsHelper.logEventWithParams(this,"BB_C_02",params);
        Intent intent = new Intent(this, VideoReleaseActivity.class);
        intent.putExtra("videoUniqueKey", relatedQuests.get(position).getVideoUniqueKey());
        intent.putExtra("canAgain", true);
        // The tapped quest's internal id is passed where replay() passes videoId.
        IntentExtras.putVideoExtras(intent,null,fromCode,relatedQuests.get(position).getVideoInternalId());
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.tv_video_img)
    public void videoImg() {
        scheduleAnimation();
    }
    /**
     * All four bursts are posted with the same 300 ms delay, so they fire together rather than one
     * after another; each Handler is created on the calling thread, the UI thread here.
     */
    private void scheduleAnimation() {
        for (int i = 0; i < 4; i++) {
            new Handler().postDelayed(() -> {
                playCoverAnimation();
            }, 300);
        }
    }

    private void playCoverAnimation() {
        // Each call builds a fresh one-shot leaf particle burst anchored on tvVideoImg, so
        // repeated taps stack bursts on top of each other.
        new ParticleAnimator(this, 10, R.mipmap.animal_leaf, 3000)
                .setSpeedRange(-0.3f, 0.3f, -0.3f, 0.3f)
                .setAcceleration( 0.000003f,90)
                .setRotationRange(0, 360)
                .setRotationSpeed(120)
                .setFadeOut(2000)
                .addModifier(new ParticleScaleModifier(0.0f, 1.5f, 0, 1000))
                .oneShot(tvVideoImg, 10);
    }
}
