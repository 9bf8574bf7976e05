/*
 * Marks a night-mode visit and plays a sound while the screen is in front. onCreate sets the
 * nightModeCheck flag to false and stores the current day under checkedByToday. Each resume
 * creates and starts a player for the success_night sound; pause and destroy release it. The back
 * button and the system back key both go through backView to MainActivity.
 */
package xyz.dalvidex.android.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ActivityNavigator;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class NightModeActivity extends BaseActivity{
    @BindView(R.id.backBtn)
    ImageView backBtn;
    MediaPlayer player;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重置成人关验证标记，并记录今天的日期
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeCheck,false);
        // Only year, month and day are kept, so every visit on one calendar day in the device's
        // default time zone stores the same string.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        String today=format.format(new Date());
        SharedPrefs.getDefault().putString(UserModel.checkedByToday,today);
    }

    @Override
    public int setView() {
        return R.layout.activity_nightmode;
    }

    @OnClick(R.id.backBtn)
    public void backView() {
        ActivityNavigator.startActivityNoDoubleClick(this, MainActivity.class, true);
    }


    @Override
    public void backKey() {
        backView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new player is made on each resume because the previous one was released in onPause.
        player=MediaPlayer.create(this, R.raw.success_night);
        player.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.release();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player!=null){
            player.release();
        }
    }
}
