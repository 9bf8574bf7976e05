/*
 * Shows a call-style screen: a looping background sound plays while the call button pops in, and
 * tapping the button shows the draggable camera surface and plays a video through AliVcMediaPlayer
 * on the SurfaceView. The canAgain extra chooses the source, either a DailyQuestsModel row loaded
 * by unique key or a URL extra. The player is created and handed over through the static accessors
 * below. When the video finishes or the user hangs up, both players are released and the page
 * closes; in replay mode the replay page is opened first. Analytics events are logged on open,
 * play, hang-up and completion, with video id and source tag.
 */
package xyz.dalvidex.android;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer.VideoScalingMode;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsHelper;
import unnamed.CacheUtils;
import unnamed.IntentExtras;
import unnamed.SharedPrefs;
import unnamed.VideoSurfaceCallback;

import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.ReplayPageActivity;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;
import xyz.dalvidex.android.view.DragSurfaceView;

public class VideoReleaseActivity extends BaseActivity {
    private static final String TAG = "VideoReleaseActivity";
    @BindView(R.id.tv_call_hint)
    TextView tvCallHint;
    @BindView(R.id.video_view)
    SurfaceView videoView;
    @BindView(R.id.call_btn)
    ImageView callBtn;
    @BindView(R.id.hang_up_btn)
    ImageView hangUpBtn;
    @BindView(R.id.pop_view)
    RelativeLayout popView;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.video_camera)
    public DragSurfaceView dragCamera;
    SurfaceHolder surfaceHolder;
    Animation animation;
    Intent intent;
    boolean replay = false;
    /**
     * Null until createPlayer runs, and null again after releasePlayer; onResume and finishVideo
     * branch on that null.
     */
    private AliVcMediaPlayer player = null;
    MediaPlayer bgMusicPlayer;
    String videoId = null;
    String sourceTag = null;
    String planId = null;
    /**
     * Loaded only in replay mode by prepareVideo; finishAndReplay reads it in replay mode, so it
     * must already be loaded by then.
     */
    DailyQuestsModel dailyQuest;
    VideoSurfaceCallback surfaceCallback;
    /**
     * Set in onRestart; onResume uses it together with a null player to close the page instead of
     * showing it.
     */
    boolean restarted = false;

    // 供surface回调使用
    public static AliVcMediaPlayer setPlayer(VideoReleaseActivity activity, AliVcMediaPlayer player) {
        // Static, so an object holding the activity can set the private player; returns the same
        // player it was given.
        activity.player = player;
        return player;
    }

    public static void newPlayer(VideoReleaseActivity activity) {
        // Builds a new player through createPlayer and stores it in the field.
        activity.createPlayer();
    }

    public static AliVcMediaPlayer getPlayer(VideoReleaseActivity activity) {
        return activity.player;
    }

    @Override
    public int setView() {
        return R.layout.activity_video_release;
    }

    /**
     * 1、保持屏幕不锁屏
     * 2、获取intent对象
     * 3、初始化surfaceHolder,并创建添加callback
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Resets the saved video position to 0 each time the page is created.
        SharedPrefs.getDefault().putInt(UserModel.videoCurPos, 0);
        bgMusicPlayer = MediaPlayer.create(this, R.raw.mail);
        bgMusicPlayer.setLooping(true);
        // The sound loops until something releases it: restartPlayback, onPause, releasePlayer and
        // onDestroy all call release.
        bgMusicPlayer.start();

        intent = getIntent();
        // replay picks the source. True reads the row by videoUniqueKeyExtra from the database;
        // false plays videoUrlExtra directly.
        replay = intent.getBooleanExtra(IntentExtras.canAgainExtra, false);
        initSurface();
        animation = AnimationUtils.loadAnimation(this, R.anim.pop_in_slow);
        callBtn.startAnimation(animation);

        // Each extra is copied only when present, so a missing one leaves its field null and the
        // analytics maps carry a null value.
        if (intent.getStringExtra(AnalyticsHelper.videoIdKey) != null) {
            videoId = intent.getStringExtra(AnalyticsHelper.videoIdKey);
        }
        if (intent.getStringExtra(AnalyticsHelper.planIdKey) != null) {
            planId = intent.getStringExtra(AnalyticsHelper.planIdKey);
        }
        if (intent.getStringExtra(AnalyticsHelper.fromCodeKey) != null) {
            sourceTag = intent.getStringExtra(AnalyticsHelper.fromCodeKey);
        }

        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsHelper.videoIdKey, videoId);
        map.put(AnalyticsHelper.fromCodeKey, sourceTag);
        // Logs the page-open event with the video id and source tag read just above.
        AnalyticsHelper.logEventWithParams(this, "BB_A_01", map);

    }

    /**
     * 初始化
     */
    private void initSurface() {
        // 取得holder对象
        surfaceHolder = videoView.getHolder();
        // 初始化holder的回调函数
        surfaceCallback = new VideoSurfaceCallback(this, null);
        // 注册回调函数
        surfaceHolder.addCallback(surfaceCallback);
    }

    /**
     * 重立播放，释放播放器，播放视频
     */
    private void restartPlayback(boolean replay) {
        // The background sound stops for good here, since a released MediaPlayer cannot be started
        // again.
        bgMusicPlayer.release();
        // Requires player to be non-null at this point; it dereferences the player with no check.
        player.setDefaultDecoder(0);
        popView.setVisibility(View.GONE);
        prepareVideo(replay);

    }

    /**
     * 播放视频
     */
    private void prepareVideo(boolean replay) {
        if (replay) {
            // With no row for the key, the user sees a toast and the page closes before any player
            // call.
            dailyQuest = LitepalDBHelper.getInstance().checkVideoResourceFromId(intent.getStringExtra(IntentExtras.videoUniqueKeyExtra));
            if (dailyQuest == null) {
                Toast.makeText(this, "无视频资源", Toast.LENGTH_LONG).show();
                exitActivity();
                return;
            }
            player.prepareAndPlay(dailyQuest.getVideoUrl());
            dailyQuest.setVideoIsCompelete(1);
            dailyQuest.setVideoWatchTime(new Date().getTime() / 1000);
            // The row is marked complete and its watch time is stamped when playback is requested,
            // not when the video ends; it is then saved to every row with the same unique key.
            dailyQuest.updateAll("videoUniqueKey = ?", dailyQuest.getVideoUniqueKey());
        } else {
            // A missing URL extra ends the page the same way a missing row does.
            if (intent.getStringExtra(IntentExtras.videoUrlExtra) == null) {
                Toast.makeText(this, "无视频资源", Toast.LENGTH_LONG).show();
                exitActivity();
                return;
            }
            popView.setVisibility(View.GONE);
            player.prepareAndPlay(intent.getStringExtra(IntentExtras.videoUrlExtra));
            Map<String, String> map = new HashMap<>();
            map.put(AnalyticsHelper.videoIdKey, videoId);
            map.put(AnalyticsHelper.fromCodeKey, sourceTag);
            // Only the URL path logs the play-start event BB_V_01; the replay path logs none.
            AnalyticsHelper.logEventWithParams(this, "BB_V_01", map);
        }
    }

    /**
     * 释放播放器
     */
    private void stopPlayer() {
        // Acts only while the video is playing; a paused or prepared player is left alone and
        // player stays non-null. The later releasePlayer in finishAndReplay covers that case.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.destroy();
            player = null;
        }
    }

    /**
     * 创建新的播放器
     */
    private void createPlayer() {
        // 创建player
        player = new AliVcMediaPlayer(this, videoView);
        // Turns on playback caching in the directory returned by getCachePath.
        player.setPlayingCache(true, getCachePath(), 60, 300L);
        // Fills the surface while keeping the aspect ratio, and crops whatever overflows.
        player.setVideoScalingMode(VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // With no looping, reaching the end fires the completed listener, which closes the page.
        player.setCirclePlay(false);

        // 准备开始事件
        player.setPreparedListener(() -> onPrepared());

        // 第一帧事件
        player.setFrameInfoListener(() -> onFrameInfo());

        // 错误代理 PlayerErrorListener
        player.setErrorListener((id, msg) -> onError(id, msg));

        // 视频播放结束代理 PlayerCompletedListener
        player.setCompletedListener(() -> onCompleted());

        // Seek结束代理 PlayerSeekCompleteListener
        player.setSeekCompleteListener(() -> onSeekComplete());

        // 手动停止代理 PlayerStoppedListener
        player.setStoppedListener(() -> onStopped());

    }

    /**
     * 准备开始事件
     */
    private void onPrepared() {
        Log.i("mPlayer", "setPreparedListener");
        // Fires on the prepared event; calling play here is what starts the video after
        // prepareAndPlay.
        player.play();
    }

    /**
     * 播放器第一帧事件
     */
    private static void onFrameInfo() {
        Log.i("mPlayer", "onFrameInfoListener");

    }

    /**
     * 错误代理
     */
    private static void onError(int id, String msg) {
        // Errors are only logged: the page stays open and no other source is tried.
        Log.i("mPlayer", "setErrorListener");
    }

    /**
     * 播放器播放完成事件
     */
    private void onCompleted() {
        Log.i("mPlayer", "setCompletedListener");
        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsHelper.videoIdKey, videoId);
        map.put(AnalyticsHelper.fromCodeKey, sourceTag);
        AnalyticsHelper.logEventWithParams(this, "BB_V_03", map);
        // Logs the finish event BB_V_03, then releases the players and leaves, going through the
        // replay page in replay mode.
        finishAndReplay();
    }

    /**
     * seek结束
     */
    private static void onSeekComplete() {
        Log.i("mPlayer", "setSeekCompleteListener");
    }

    /**
     * 手动停止事件
     */
    private static void onStopped() {
        Log.i("mPlayer", "setStoppedListener");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The sound is released, not paused, so it does not resume when the page returns, even if
        // the call was never taken.
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }

    }

    /**
     * 有播放器时重新播放；重启后已无播放器则关闭页面
     */
    @Override
    public void onResume() {
        super.onResume();
        // With an existing player and the call already taken (popView hidden), the surface
        // callback is driven by hand and the video is prepared again from its source.
        if (player != null && surfaceHolder != null && popView.getVisibility() != View.VISIBLE) {
            surfaceCallback.surfaceCreated(videoView.getHolder());
            prepareVideo(replay);
        }

        // When the page comes back after onRestart and the player has already been released, the
        // page closes.
        if (restarted && player == null && surfaceHolder != null) {
            finish();

        }
    }

    /**
     * 按钮开始播放视频捕获
     */
    @OnClick(R.id.call_btn)
    public void startVideo() {
        // Puts the camera SurfaceView above the video SurfaceView so it draws on top of the video.
        dragCamera.setZOrderOnTop(true);

        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsHelper.videoIdKey, videoId);
        map.put(AnalyticsHelper.fromCodeKey, sourceTag);
        AnalyticsHelper.logEventWithParams(VideoReleaseActivity.this, "BB_A_02", map);

        dragCamera.setVisibility(View.VISIBLE);
        callBtn.setVisibility(View.GONE);
        tvCallHint.setVisibility(View.VISIBLE);
        // Stops the pop-in animation on the call button, which is now hidden.
        animation.cancel();
        // Starts the video from the source chosen by the replay flag read in onCreate.
        restartPlayback(replay);

    }

    /**
     * 按钮停用视频捕获
     */
    @OnClick(R.id.hang_up_btn)
    public void finishVideo() {
        // The call counts as taken only when a player exists and popView is hidden; in any other
        // case hanging up just leaves, with no analytics and no replay page.
        if (player != null && popView.getVisibility() != View.VISIBLE) {
            Map<String, String> map = new HashMap<>();
            map.put(AnalyticsHelper.videoIdKey, videoId);
            map.put(AnalyticsHelper.fromCodeKey, sourceTag);
            // The position is reported only while the video is playing; a paused or stopped video
            // reports 0.
            if (player.isPlaying()) {
                map.put(AnalyticsHelper.playPositionKey, String.valueOf(player.getCurrentPosition()));
            } else {
                map.put(AnalyticsHelper.playPositionKey, String.valueOf(0));
            }
            AnalyticsHelper.logEventWithParams(VideoReleaseActivity.this, "BB_V_02", map);
            stopPlayer();
            finishAndReplay();
        } else {
            exitActivity();

        }

    }

    /**
     * 按钮更改展示状态
     */
    @OnClick(R.id.rootView)
    public void touchVideo() {

        // Any tap on the root toggles the hang-up button; INVISIBLE keeps its layout space, unlike
        // GONE.
        boolean isHangUpVisible = hangUpBtn.getVisibility() == View.VISIBLE;
        if (isHangUpVisible) {
            hangUpBtn.setVisibility(View.INVISIBLE);
        } else {
            hangUpBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * activity destory，停止播放器 释放播放器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and destroys the video player and releases the sound before the surface callback
        // is told the surface is gone.
        releasePlayer();
        // activity 销毁时开启夜间模式
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, true);
        // Calls the callback by hand with the holder saved in initSurface, so this needs onCreate
        // to have run.
        surfaceCallback.surfaceDestroyed(surfaceHolder);
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }
    }

    /**
     * 当前页面关掉，启动流转页
     */
    private void finishAndReplay() {
        // The players are released before any navigation, so no playback continues under the next
        // page.
        releasePlayer();
        if (replay) {
            Intent intent = new Intent(this, ReplayPageActivity.class);
            // The replay page gets the same unique key and canAgain set to true, the extras this
            // page reads to take the database path.
            intent.putExtra(IntentExtras.videoUniqueKeyExtra, dailyQuest.getVideoUniqueKey());
            intent.putExtra(IntentExtras.canAgainExtra, true);
            // The plan id comes from the int stored in SharedPrefs, not from the planId extra read
            // in onCreate.
            IntentExtras.putVideoExtras(intent, String.valueOf(SharedPrefs.getDefault().getInt(UserModel.planId)), sourceTag, dailyQuest.getVideoInternalId());
            // If a ReplayPageActivity is already in the task, the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            exitActivity();
        } else {
            exitActivity();
        }
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        if (bgMusicPlayer != null) {
            bgMusicPlayer.release();
        }
        // Unlike stopPlayer, this stops and destroys the player whether or not it is playing, then
        // nulls it so later checks see no player.
        if (player != null) {
            player.stop();
            player.destroy();
            player = null;
        }
    }


    /**
     * 退出页面 动画退出
     */
    private void exitActivity() {
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        // No enter animation (0), and this page fades out.
        overridePendingTransition(0, R.anim.fade_out);
        finish();
    }

    private String getCachePath() {
        // The directory handed to setPlayingCache in createPlayer.
        return CacheUtils.getCacheDir(this).getAbsolutePath();
    }

    @Override
    public void backKey() {
        // Back acts exactly like the hang-up button, with the same analytics and the same
        // replay-page conditions.
        finishVideo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Read in onResume, which runs right after this method.
        restarted = true;
    }
}
