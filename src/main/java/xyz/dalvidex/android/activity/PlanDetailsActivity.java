/*
 * Shows the quests for the current day of a plan and opens a video when one is tapped. onCreate
 * puts the month and day in the title and starts loadTodayQuests. That method derives a day index
 * from a stored time and now, then asks LitePal asynchronously for the DailyQuestsModel rows of
 * that plan day. The result arrives in showQuests, which logs an analytics event, fills the
 * RecyclerView and runs checkAllComplete. checkAllComplete shows a one-time celebration with a
 * rotating light and a sound once every quest's video is complete. Taps are throttled to one per
 * two seconds and save a history entry before VideoReleaseActivity opens.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.IntentExtras;
import unnamed.OnItemClickListener;
import unnamed.PlanDetailsScrollListener;
import unnamed.SharedPrefs;
import unnamed.TimeUtils;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.VideoReleaseActivity;
import xyz.dalvidex.android.adapter.PlanRecyclerAdapter;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.LitepalDBHelper;

public class PlanDetailsActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.titleDateTv)
    public TextView titleDateTv;
    @BindView(R.id.planRv)
    RecyclerView planRv;
    LinearLayoutManager layoutManager;
    @BindView(R.id.missionAllGreen)
    ConstraintLayout missionAllGreen;
    @BindView(R.id.light)
    ImageView light;
    Animation lightAnimation;
    List<DailyQuestsModel> quests;
    int dayIndex;
    MediaPlayer player;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // The pattern gives a two-digit month and day, which is inserted into the planDate string
      // for the title.
      SimpleDateFormat format=new SimpleDateFormat("MM月dd日");
      String date=format.format(new Date());
      String dateShow = String.format(getResources().getString(R.string.planDate), date);
        titleDateTv.setText(dateShow);
        loadTodayQuests();
        planRv.addOnScrollListener(new PlanDetailsScrollListener(this));
    }

    private void loadTodayQuests() {
        try {
            // The stored value is taken as seconds; multiplying by the long 1000L makes the
            // product long, so large second counts do not wrap.
            long time = SharedPrefs.getDefault().getInt(AppConfig.timeLimitKey) * 1000L;
            // The timestamp goes to a string and back to a Date through the pattern below; if the
            // string does not match that pattern, parse throws and no quests are loaded.
            String time2 = TimeUtils.formatTimestamp(time);
            SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = format.parse(time2);
            Date dt = new Date();
            dayIndex = TimeUtils.daysBetween(date, dt);
            // Values from 0 to 7 are kept and anything else falls back to 0, so planDay ranges
            // over 1 to 8: an index of 2 queries planDay "3", and 9 queries planDay "1".
            if (dayIndex<0 || dayIndex>7){
                dayIndex = 0;
            }

            LitePal.where("planDay = ?", ""+(dayIndex+1)).findAsync(DailyQuestsModel.class)
              .listen(list->showQuests(list));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showQuests(List dailyQuests) {
        quests = dailyQuests;
        Map<String,String> params=new HashMap<>();
        params.put(AnalyticsHelper.daysKey,String.valueOf(dayIndex+1));
        params.put(AnalyticsHelper.planIdKey,String.valueOf(SharedPrefs.getDefault().getInt(UserModel.planId)));
        params.put(AnalyticsHelper.fromCodeKey,"T");
        AnalyticsHelper.logEventWithParams(this, "BB_T_01",params);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        planRv.setLayoutManager(layoutManager);
        PlanRecyclerAdapter adapter = new PlanRecyclerAdapter(this,this.quests);
        planRv.setAdapter ( adapter);
        adapter.setOnItemClickListener(this);
        checkAllComplete();
    }

    private void checkAllComplete() {
        if (quests!=null) {
            // 列表为空时不算全部完成
            boolean allComplete = quests.size() > 0;
            for (int i = 0; i < quests.size(); i++) {
                // A quest counts as complete only when its flag equals exactly 1; the first
                // incomplete quest ends the scan.
                boolean videoIsComplete = quests.get(i).getVideoIsCompelete()==1;
                if (!videoIsComplete) {
                    allComplete = false;
                    break;
                }
            }
            // Flag key is the plan id, the day index and "all", for example "7-3all", so the
            // celebration shows at most once per day of each plan.
            String shownKey = SharedPrefs.getDefault().getInt(UserModel.planId)+"-"+dayIndex+"all";
            boolean shownAlready = SharedPrefs.getDefault().getBooleanOrDefault(shownKey, false);
            if (allComplete && !shownAlready) {
                missionAllGreen.setVisibility(View.VISIBLE);
                //set animation
                lightAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
                light.startAnimation(lightAnimation);
                player = MediaPlayer.create(this, R.raw.success);
                player.setLooping(false);//不循环播放
                player.start();
                // The flag is written as soon as the sound starts, so leaving the screen mid-sound
                // still counts as shown.
                SharedPrefs.getDefault().putBoolean(shownKey, true);
                // Hides the overlay once the non-looping sound finishes.
                player.setOnCompletionListener(mp -> hideAllGreen(mp));
            }
        }
    }

    private void hideAllGreen(MediaPlayer mp) {
        missionAllGreen.setVisibility(View.GONE);
    }

    @Override
    public int setView() {
        return R.layout.activity_plandetails;
    }


    @Override
    public void backKey() {
        backBtn();
    }


    @OnClick(R.id.backBtn)
    public void backBtn() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in this task, and finish
        // drops this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 为防止连点，两次点击间隔需超过2000ms
     * 下一次点击才起效
     */
    private long lastClickTime = 0;
    @Override
    public void onItemClick(View view, int position) {
        // For clicks at t, t+1500 and t+2100 ms, the second is ignored and the third accepted; an
        // ignored click does not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
     // History is saved with the quest's video id, video URL and image URL before the player
     // screen opens.
     LitepalDBHelper.getInstance().savehistory(quests.get(position).getVideoInternalId(),
             quests.get(position).getVideoUrl(),quests.get(position).getQuestImageUrl());
        Intent intent = new Intent(this, VideoReleaseActivity.class);
        intent.putExtra(IntentExtras.videoUniqueKeyExtra, quests.get(position).getVideoUniqueKey());
        IntentExtras.putVideoExtras(
          intent,
          String.valueOf(SharedPrefs.getDefault().getInt(UserModel.planId)), "T",
          quests.get(position).getVideoInternalId()
        );
        intent.putExtra(IntentExtras.canAgainExtra, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // act_in animates the incoming screen, and 0 gives this one no exit animation.
        overridePendingTransition(R.anim.act_in, 0);
    }
    /**
     * Estimates pixels scrolled as the rows above times the row height, plus how far the first
     * visible row sits above the top: position 3, height 200 and top -50 give 650. This is exact
     * only when all rows share the first visible row's height, and it needs layoutManager, which
     * showQuests sets.
     */
    public int getScrollOffset(){
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(firstVisibleItemPosition);
        return firstVisibleItemPosition*child.getHeight()-child.getTop();
    }
    @Override
    public void onPause() {
        super.onPause();
        // The player exists only if the celebration was shown. Released, it never completes, so
        // the celebration is hidden with it.
        if (player!=null){
            player.release();
            hideAllGreen(player);
        }
    }
}
