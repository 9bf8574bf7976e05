/*
 * Runs an ordering check before the settings or login screen. One of six word arrays is picked at
 * random: its first word goes to the hint grid, and the remaining words are shuffled into the tap
 * grid. Each tap hides the tapped cell and appends its word to the hints. When there are four
 * hints, they are compared in order with the array. A full match opens SettingActivity or
 * WeChatLoginActivity, depending on the stored login state. A mismatch rebuilds the puzzle through
 * setupQuiz and shakes the contents view. Going back clears nightModeSwitch and returns to
 * MainActivity.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.RandomPickAdapter;
import unnamed.SharedPrefs;
import unnamed.WordListAdapter;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class ParentCheckActivity extends BaseActivity {

    @BindView(R.id.hintList)
    GridView hintList;
    @BindView(R.id.tabList)
    GridView tabList;
    @BindView(R.id.reset)
    Button reset;
    String[] words;
    WordListAdapter hintAdapter;
    List<String> shuffled;
    /**
     * Starts true and turns false at the first mismatched position; only setupQuiz sets it back,
     * so each new attempt starts from true.
     */
    boolean passed =true;
    int randomIndex;
    /**
     * The full array in its original order is the answer key, while choices holds every word after
     * the first.
     */
    ArrayList<String> sequence;
    List<String> choices;
    RandomPickAdapter tabAdapter;
    @BindView(R.id.contents)
    LinearLayout contents;
    @BindView(R.id.verificationView)
    ConstraintLayout verificationView;


    //随机选取一组词，词组中的顺序就是正确的点击顺序
    int[] arrayResIds = new int[] {
            R.array.tetrad_57,
            R.array.tetrad_58,
            R.array.tetrad_59,
            R.array.tetrad_60,
            R.array.tetrad_61,
            R.array.tetrad_62
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.logEvent(this, "BB_PM_01");
         // nextInt gives 0 to 5 here, one index per entry of arrayResIds.
         randomIndex = new Random().nextInt(arrayResIds.length);
        words = this.getResources().getStringArray(arrayResIds[randomIndex]);
        sequence = new ArrayList<>();
        choices = new ArrayList<>();
        // For an array {A, B, C, D}, sequence becomes [A, B, C, D] and choices [B, C, D].
        for (int i=0;i<words.length;i++){
            sequence.add(words[i]);
            if (i>0){
                choices.add(words[i]);
            }
        }
        // The cast holds because choices was created as an ArrayList above.
        shuffled  = RandomPickAdapter.shuffle((ArrayList<String>) choices);
        tabAdapter = new RandomPickAdapter(this,shuffled);
        hintAdapter = new WordListAdapter(this,words[0]);
        tabList.setAdapter(tabAdapter);
        hintList.setAdapter(hintAdapter);
        tabList.setOnItemClickListener((adapterView, view, position, id) -> onTabItemClick(adapterView,view,position,id));
    }

    private void onTabItemClick(AdapterView adapterView, View view, int position, long id) {
        int hidePosition = tabAdapter.hidePosition(position);//input 被点击的索引，返回被删除的索引
        hintAdapter.addItem(tabAdapter.getData().get(hidePosition));//把选中的词加入提示列表
        tabAdapter.notifyDataSetChanged();//因为隐藏索引到了，notify后导致这个索引view不被绘制
        hintAdapter.notifyDataSetChanged();

        // With sequence [A, B, C, D], hints [A, C, B, D] fail at index 1 and set passed to false.
        if (hintAdapter.getItems().size()==4){
            for (int i=0;i<4;i++){
                if (!hintAdapter.getItems().get(i).equals(sequence.get(i))){
                    passed = false;
                    break;
                }
            }
        }
        if (hintAdapter.getItems().size()==4){
            if (passed){
                // A missing login value reads as 0, so only a stored 1 leads to settings.
                int loginState = SharedPrefs.getDefault().getIntOrDefault(UserModel.logined, 0);
                Intent intent=null;
                if (loginState==1){
                    intent=new Intent(this,SettingActivity.class);
                }else {
                    intent=new Intent(this,WeChatLoginActivity.class);
                }
                startActivity(intent);
                // finish removes the check from the back stack, so going back from the next screen
                // does not land here.
                finish();
            } else {
                setupQuiz();//当顺序不正确的时候调用
                YoYo.with(Techniques.Shake).duration(500).playOn(findViewById(R.id.contents));
            }

        }
    }

    @Override
    public int setView() {
        return R.layout.activity_parent_check;
    }
    @OnClick(R.id.backBtn)
    public void backBtn() {
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        ActivityNavigator.startActivityNoDoubleClick(this, MainActivity.class, true);
    }
    @Override
    public void backKey() {
        backBtn();
    }
    @OnClick(R.id.reset)
    public void resetList(){
        setupQuiz();
    }
    /**
     * Rebuilds the same state onCreate builds, with a newly chosen array and fresh adapters, then
     * sets passed back to true for the next attempt.
     */
    private void setupQuiz(){
        // reset hint list
        hintAdapter.reset();
        sequence.clear();
        randomIndex = new Random().nextInt(arrayResIds.length);
        words = this.getResources().getStringArray(arrayResIds[randomIndex]);
        for (int i=0;i<words.length;i++){
            sequence.add(words[i]);
            if (i>0){
                choices.add(words[i]);
            }
        }
        shuffled  = RandomPickAdapter.shuffle((ArrayList<String>) choices);
        tabAdapter = new RandomPickAdapter(this,shuffled);
        hintAdapter = new WordListAdapter(this,words[0]);
        tabList.setAdapter(tabAdapter);
        hintList.setAdapter(hintAdapter);
        passed=true;
        tabAdapter.notifyDataSetChanged();//因为隐藏索引到了，notify后导致这个索引view不被绘制
        hintAdapter.notifyDataSetChanged();
    }
}
