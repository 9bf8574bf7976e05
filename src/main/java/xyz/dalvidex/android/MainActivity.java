/*
 * Runs the home screen: on creation it requests video tags from the server, registers a receiver
 * for system-dialog-close broadcasts, decides from stored preferences whether the survey panel and
 * its entry icon show, and fills the recent-videos strip from the local history database. Each
 * resume reloads the avatar, the history strip and a looping sound, and may redirect to night
 * mode. Each pause stops that sound and sets the night-mode flag that the next resume reads. Click
 * handlers log an analytics event and open the plan, lesson, web, parent-check or video screens,
 * with shared preferences carrying state between handlers and later launches.
 */
package xyz.dalvidex.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.TagListCallback;
import unnamed.TagCategoryAdapter;
import unnamed.TagMarketingAdapter;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.SharedPrefs;
import unnamed.TimeUtils;
import unnamed.OnItemClickListener;

import xyz.dalvidex.android.Model.TagListModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.Model.VideoHistoryModel;
import xyz.dalvidex.android.activity.EQGuidePageActivity;
import xyz.dalvidex.android.activity.LessonActivity;
import xyz.dalvidex.android.activity.NightModeActivity;
import xyz.dalvidex.android.activity.ParentCheckActivity;
import xyz.dalvidex.android.activity.PlanDetailsActivity;
import xyz.dalvidex.android.activity.RealizeActivity;
import xyz.dalvidex.android.activity.WebCommonActivity;
import xyz.dalvidex.android.adapter.HistoryRecyclerAdapter;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.base.BaseApplication;
import xyz.dalvidex.android.base.ClearActivty;
import xyz.dalvidex.android.helper.AliOssHelper;
import xyz.dalvidex.android.helper.LitepalDBHelper;
import xyz.dalvidex.android.helper.OnClickBindHelper;
import xyz.dalvidex.android.helper.PlanGeneraHelper;
import xyz.dalvidex.android.utils.HomeWatcherReceiver;
import xyz.dalvidex.android.utils.SpacesItemDecoration;
import xyz.dalvidex.android.view.TabGridView;

/**
 * Registers itself as the history adapter's item listener in loadHistory, so onItemClick receives
 * taps on the recent-videos strip with a position into historyList.
 */
public class MainActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.list_pop_suggest)
    TabGridView listPopSuggest;
    @BindView(R.id.grid_view)
    TabGridView gridView;
    @BindView(R.id.to_know_feel)
    ImageView toKonwFeel;
    @BindView(R.id.user_center)
    ImageView userCenter;
    @BindView(R.id.dismiss_btn)
    ImageView dismissBtn;
    @BindView(R.id.question_btn)
    ImageView questionBtn;
    @BindView(R.id.close_btn_question)
    ImageView closeBtnQuestion;
    @BindView(R.id.question)
    ConstraintLayout question;
    @BindView(R.id.question_enter)
    ImageView questionEnter;
    @BindView(R.id.recent_call)
    TextView recentCall;
    @BindView(R.id.list_recent_call)
    RecyclerView listRecentCall;
    @BindView(R.id.rl_phone_call)
    RelativeLayout rlPhoneCall;

    private static final String tag = MainActivity.class.getSimpleName();

    /**
     * Created in registerHomeWatcher and kept so onDestroy can unregister the same instance; stays
     * null if registration never ran.
     */
    private HomeWatcherReceiver homeWatcher = null;

    /**
     * Listens for Intent.ACTION_CLOSE_SYSTEM_DIALOGS, which the platform broadcasts among other
     * times when the home key is pressed; called once from onCreate.
     */
    private void registerHomeWatcher(Context context) {
        homeWatcher = new HomeWatcherReceiver();
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(homeWatcher, homeFilter);
    }

    /**
     * The null check skips unregistering when no receiver was registered, since unregistering an
     * unknown receiver throws IllegalArgumentException.
     */
    private void unregisterHomeWatcher(Context context) {
        if (homeWatcher != null) {
            context.unregisterReceiver(homeWatcher);
        }
    }

    /**
     * Replaced on every loadHistory call; onItemClick reads entries by adapter position, so it
     * must be the list the current adapter was given.
     */
    List<VideoHistoryModel> historyList;
    /**
     * Static, so the 4000 ms throttle in checkNightMode spans every instance of this activity, not
     * just the current one; the initial 0 lets the first check through.
     */
    private static long lastNightCheckTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.logEvent(this, "BB_H_01");
        loadVideoTags();

        registerHomeWatcher(this);
        // questionChecked2 is set to 1 only by enterDismiss, so once the entry icon is dismissed
        // it stays hidden on every later launch.
        int questionCheck2 = SharedPrefs.getDefault().getIntOrDefault(UserModel.questionChecked2, 0);
        if (questionCheck2 == 1) {
            questionEnter.setVisibility(View.GONE);

        }
        // Read before the date comparison below stores it, so the panel is hidden only on later
        // launches.
        int questionCheck = SharedPrefs.getDefault().getIntOrDefault(UserModel.questionChecked1, 0);
        // The comparison adds one day to now and subtracts the stored UserModel.today value: with
        // today stored two days ahead, dateC is about minus one day, so the panel shows and
        // questionChecked1 is set; with today stored earlier than this moment tomorrow, dateC is
        // positive and the panel hides.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        date = calendar.getTime();
        long dateC = date.getTime() - SharedPrefs.getDefault().getLong(UserModel.today);
        if (dateC > 0) {
            question.setVisibility(View.GONE);
        } else {
            question.setVisibility(View.VISIBLE);
            SharedPrefs.getDefault().putInt(UserModel.questionChecked1, 1);
        }
       // A questionChecked1 of 1 stored before this launch hides the panel whatever the date
       // comparison above decided.
        if (questionCheck == 1) {
            question.setVisibility(View.GONE);
        }
       // Added only here and not in loadHistory, because RecyclerView keeps every added decoration
       // and loadHistory runs again on each resume, which would stack the spacing.
       addRecentCallDecoration();
        loadHistory();

    }

    /**
     * Three gates in order: the time window, the 4000 ms throttle, then the user's switch; only
     * when all pass is this screen replaced by NightModeActivity.
     */
    private void checkNightMode() {
        // Night mode applies between 22:30 and 05:30
        boolean shouldGotoNightMode = TimeUtils.isNowBetween(22, 30, 5, 30);
        if (!shouldGotoNightMode) {
            return;
        }
        if (System.currentTimeMillis() - lastNightCheckTime < 4000) {
            // Throttle showing night mode activity
            return;
        }
        // Stored before the switch is read, so even a check that ends with the switch off starts a
        // new 4000 ms throttle window.
        lastNightCheckTime = System.currentTimeMillis();
        // Defaults to true, so a user who never set the switch is sent to night mode inside the
        // window.
        boolean isNightModeSwitchOn = SharedPrefs.getDefault().getBooleanOrDefault(UserModel.nightModeSwitchBtn, true);
        if (isNightModeSwitchOn) {
            Intent intent = new Intent(MainActivity.this, NightModeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish() removes this home screen instance, so leaving night mode does not return to
            // it.
            finish();
        }
    }

    /**
     * With an empty result nothing in the strip is changed; a non-empty result makes the container
     * visible and gets a fresh horizontal layout manager and adapter on each call.
     */
    private void loadHistory() {
        historyList = LitepalDBHelper.getInstance().searchHistory();
        if (historyList.size() > 0) {
            rlPhoneCall.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            listRecentCall.setLayoutManager(layoutManager);
            HistoryRecyclerAdapter historyRecyclerAdapter = new HistoryRecyclerAdapter(this, historyList);
            listRecentCall.setAdapter(historyRecyclerAdapter);
            historyRecyclerAdapter.setOnItemClickListener(
                    this
            );
        }
    }


    private void addRecentCallDecoration() {
        listRecentCall.addItemDecoration(new SpacesItemDecoration(8));
    }

    @Override
    public int setView() {
        return R.layout.activity_main;
    }


    @Override
    public void onResume() {
        super.onResume();
        int loginUserJudge = SharedPrefs.getDefault().getIntOrDefault(UserModel.logined, 0);
        if (loginUserJudge == 1) {
            showUserAvatar();
        } else {
            userCenter.setBackgroundResource(R.drawable.photo);
        }

        // A new player is created on every resume and stopped and released in onPause, so each
        // visible period owns one looping instance.
        mediaPlayer = MediaPlayer.create(this, R.raw.btn_alertsound_buyaos_sobell);
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        loadHistory();
        // nightModeSwitch is written true by onPause, so after this activity has paused once,
        // later resumes run the night-mode check; when the key has never been written, the default
        // false skips it.
        if (SharedPrefs.getDefault().getBooleanOrDefault(UserModel.nightModeSwitch, false)) {
            checkNightMode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, true);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    private void showUserAvatar() {
        AliOssHelper.getInstance(MainActivity.this).showBabyHeadView(userCenter, BaseApplication.appContext);
    }

    /**
     * The response is not handled here; TagListCallback receives this activity and handles the
     * result.
     */
    private void loadVideoTags() {
        ApiRequest.get(AppConfig.getBaseUrl() + "/api/videos/index/tags")
                .execute(new TagListCallback(this));
    }

    MediaPlayer mediaPlayer;

    /**
     * Guarded against double taps; a generated plan is checked first by isPlanExpiredByDays, then
     * by isPlanExpiredByTime, and only a plan that is neither opens PlanDetailsActivity and closes
     * this screen. Without a generated plan the guide screen opens with CLEAR_TOP and this screen
     * finishes.
     */
    @OnClick(R.id.save_feeling)
    public void saveFeeling() {
        if (OnClickBindHelper.antiDoubleClick()) {
            AnalyticsHelper.logEvent(this, "BB_H_03");
            Intent intent;
            boolean isPlanGenerated = SharedPrefs.getDefault().getBooleanOrDefault(AppConfig.isStartPlanKey, false);
            if (isPlanGenerated) {
                // Order matters: the days check runs first, so a plan meeting both conditions
                // opens the guide page rather than regenerating through PlanGeneraHelper; neither
                // of these two branches finishes this screen.
                if (isPlanExpiredByDays()) {
                    startActivity(new Intent(this, EQGuidePageActivity.class));
                } else if (isPlanExpiredByTime()) {
                    PlanGeneraHelper.getInstance(this).eqPlan();
                } else {
                    intent = new Intent(MainActivity.this, PlanDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else {
                intent = new Intent(MainActivity.this, EQGuidePageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void backKey() {
        // Confirming starts ClearActivty with CLEAR_TOP and finishes this screen; cancelling only
        // dismisses the dialog, so the back key never leaves directly.
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.back_key_alert_title)).setMessage(getResources().getString(R.string.back_key_alert_message)).setPositiveButton(getResources().getString(R.string.back_key_alert_confirm), (dialog, which) -> {
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, ClearActivty.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }).setNegativeButton(getResources().getString(R.string.back_key_alert_cancel), (dialog, which) -> dialog.dismiss()).show();


    }

    public static String getTag() {
        return tag;
    }

    /**
     * Sets the marketing-tag adapter only when the payload has data, then installs a click
     * listener that logs the tapped tag id and opens LessonActivity with it.
     */
    public void showPopSuggestTags(TagListModel listModel) {
        if (listModel.getData() != null) {
            listPopSuggest.setAdapter(new TagMarketingAdapter(this, listModel.getData()));
        }

        listPopSuggest.setOnItemClickListener((parent, view, position, viewid) -> {
            if (OnClickBindHelper.antiDoubleClick()) {
                Map<String, String> map = new HashMap<>();
                // The position indexes getMarketingTags(), so TagMarketingAdapter must list items
                // in that list's order for the logged and passed tag id to match the tapped cell.
                map.put(AnalyticsHelper.tagIdKey, String.valueOf(listModel.getData().getMarketingTags().get(position).getTagId()));
                AnalyticsHelper.logEventWithParams(this, "BB_H_06", map);
                Intent intent = new Intent(this, LessonActivity.class);
                intent.putExtra(IntentExtras.tagIdExtra, listModel.getData().getMarketingTags().get(position).getTagId());
                startActivity(intent);
            }
        });
    }

    /**
     * Same flow as showPopSuggestTags but for the category grid, indexing getCategoryTags() with
     * the tapped position.
     */
    public void showGridTags(TagListModel listModel) {
        if (listModel.getData() != null) {
            gridView.setAdapter(new TagCategoryAdapter(this, listModel.getData()));
        }
        gridView.setOnItemClickListener((parent, view, position, viewid) -> {
            if (OnClickBindHelper.antiDoubleClick()) {
                Map<String, String> map = new HashMap<>();
                map.put(AnalyticsHelper.tagIdKey, String.valueOf(listModel.getData().getCategoryTags().get(position).getTagId()));
                AnalyticsHelper.logEventWithParams(this, "BB_H_06", map);
                Intent intent = new Intent(this, LessonActivity.class);
                intent.putExtra(IntentExtras.tagIdExtra, listModel.getData().getCategoryTags().get(position).getTagId());
                startActivity(intent);
            }
        });

    }

    /**
     * Reads the stored limit in seconds, adds seven calendar days, and reports true once the
     * current time is past that moment; a ParseException falls through to false, which saveFeeling
     * treats as a still-valid plan.
     */
    private boolean isPlanExpiredByTime() {
        int timeLimit = SharedPrefs.getDefault().getInt(AppConfig.timeLimitKey);
        Calendar calendar = Calendar.getInstance();
        // Multiplying by 1000L widens to long first: a limit of 1,700,000,000 seconds becomes
        // 1,700,000,000,000 ms, which an int product would overflow.
        String timetemp = TimeUtils.formatTimestamp(timeLimit * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The round trip works only while TimeUtils.formatTimestamp writes exactly the
            // yyyy-MM-dd HH:mm:ss pattern; any other layout throws ParseException here, and
            // parsing uses the device's default time zone.
            calendar.setTime(sdf.parse(timetemp));
             /*
             * add() 有自动进位的功能
              */
            calendar.add(Calendar.DATE, 7);
            Date date = calendar.getTime();
            String timeAfter = sdf.format(date);
            Date currentTime = new Date();
            // Worked example: a limit of 1,000,000,000 seconds plus seven days is 1,000,604,800
            // seconds; any current time after that gives a positive difference and true.
            long dateTime = currentTime.getTime() - date.getTime();
            //判断是否超时
            if (dateTime > 0) {
                return true;

            } else {
                return false;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shares the limit-plus-seven-days computation with isPlanExpiredByTime, but compares the
     * TimeUtils.daysBetween count from now to that moment against 7 instead of the raw millisecond
     * difference; a ParseException again yields false.
     */
    private boolean isPlanExpiredByDays() {
        int timeLimit = SharedPrefs.getDefault().getInt(AppConfig.timeLimitKey);
        Calendar calendar = Calendar.getInstance();
        String timetemp = TimeUtils.formatTimestamp(timeLimit * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            calendar.setTime(sdf.parse(timetemp));
             /*
             * add() 有自动进位的功能
              */
            calendar.add(Calendar.DATE, 7);
            Date date = calendar.getTime();
            Date currentTime = new Date();
            long dateTime = TimeUtils.daysBetween(currentTime, date);
            //判断是否超时
            if (dateTime > 7) {
                return true;

            } else {
                return false;

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @OnClick(R.id.to_know_feel)
    public void realizeFeel() {
        AnalyticsHelper.logEvent(this, "BB_H_05");
        ActivityNavigator.startActivityNoDoubleClick(this, RealizeActivity.class, false);
    }

    @OnClick(R.id.user_center)
    public void userCenter() {
        Map<String, String> map = new HashMap<>();
        map.put(AnalyticsHelper.loginedKey,
                String.valueOf(SharedPrefs.getDefault().getIntOrDefault(UserModel.logined, 0)
                )
        );
        AnalyticsHelper.logEventWithParams(this, "BB_H_04", map);
        ActivityNavigator.startActivityNoDoubleClick(this, ParentCheckActivity.class, true);
    }

    @OnClick(R.id.dismiss_btn)
    public void enterDismiss() {
        questionEnter.setVisibility(View.GONE);
        // Persisting 1 makes onCreate hide the entry icon on every later launch, unlike
        // dismissQuesDialog, which stores nothing.
        SharedPrefs.getDefault().putInt(UserModel.questionChecked2, 1);

    }


    @OnClick(R.id.close_btn_question)
    public void dismissQuesDialog() {
       // Hides the survey panel for this screen instance only; the next onCreate decides again
       // from the stored date and questionChecked1.
       question.setVisibility(View.GONE);
    }

    @OnClick(R.id.question_btn)
    public void questionBtn() {
        openHomeWebPage();

    }

    @OnClick(R.id.question_enter)
    public void questionEnter() {
        openHomeWebPage();
    }

    /**
     * Used by both survey buttons: opens WebCommonActivity with the survey URL and a fixed title,
     * without calling finish() here.
     */
    private void openHomeWebPage() {
        Map<String, String> extras = new HashMap<>();
        extras.put(IntentExtras.urlExtra, AppConfig.surveyUrl);
        extras.put(IntentExtras.titleNameExtra, "首页");
        ActivityNavigator.startActivityWithExtras(MainActivity.this, WebCommonActivity.class, false, extras);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Marks nightModeSwitch false, records the tapped video in the history database again,
        // then opens VideoReleaseActivity with the video's id, URL and canAgainExtra false; the
        // position must be valid for the historyList the current adapter was built from.
        if (OnClickBindHelper.antiDoubleClick()) {
            SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
            LitepalDBHelper.getInstance().savehistory(historyList.get(position).getVideoId(), historyList.get(position).getVideoUrl(), historyList.get(position).getQuestImageUrl());
            Intent intent = new Intent(MainActivity.this, VideoReleaseActivity.class);
            IntentExtras.putVideoExtras(intent, null, "R", historyList.get(position).getVideoId());
            intent.putExtra(IntentExtras.videoUrlExtra, historyList.get(position).getVideoUrl());
            intent.putExtra(IntentExtras.canAgainExtra, false);

            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerHomeWatcher in onCreate; unregistering uses this activity as the
        // context, as registration did.
        unregisterHomeWatcher(this);
    }
}
