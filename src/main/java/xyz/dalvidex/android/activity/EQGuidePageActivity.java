/*
 * Presents a vertical pager of guide pages and, when the plan button is pressed, a birth-date
 * picker. Confirming the picker stores the chosen date in milliseconds, reveals the blur layer and
 * closes the picker. Two seconds later it opens EQActivity and finishes this screen, and onDestroy
 * empties the handler that posts that delay. Tapping the root layout or the pager content
 * dismisses the picker. Back returns to MainActivity with the night mode switch turned off.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;

import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.GuidePageChangeListener;
import unnamed.SharedPrefs;
import unnamed.ViewVisibility;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.adapter.GuideContentAdapter;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.view.DefaultTransformer;
import xyz.dalvidex.android.view.VerticalViewPager;

/**
 * EQ引导页
 */
public class EQGuidePageActivity extends BaseActivity {
    boolean pageChanged = false;
    @BindView(R.id.preBackBtn)
    ImageView preBackBtn;

    @BindView(R.id.btnNextPage)
    public ImageView btnNextPage;
    @BindView(R.id.btnStartPlan)
    LinearLayout btnStartPlan;
    @BindView(R.id.brithContent)
    FrameLayout brithContent;
    @BindView(R.id.rootView)
    ConstraintLayout rootView;
    @BindView(R.id.bgBlur)
    ConstraintLayout bgBlur;
    @BindView(R.id.vpGuideContent)
    VerticalViewPager vpGuideContent;

    private static final String TAG = "EQGuidePageActivity";
    private TimePickerView picker;
    /** Runs the delayed opening of EQActivity, cancelled when this page is destroyed first. */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The blur layer stays hidden until the picker is confirmed.
        ViewVisibility.hide(bgBlur);
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        // 通过反射修改触发滑动的距离阈值
        try {
            // The field is looked up on ViewPager and set on vpGuideContent, so this relies on
            // VerticalViewPager being a ViewPager; if the field is not found, the exception is
            // printed and the default threshold stays.
            Field mTouchSlop = ViewPager.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            mTouchSlop.setInt(vpGuideContent, 15);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        vpGuideContent.setPageTransformer(false, new DefaultTransformer());
        vpGuideContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpGuideContent.setAdapter(new GuideContentAdapter(this));
        //initialize birth select picker
        initBirthPicker();
        AnalyticsHelper.logEvent(this, "BB_T_02");
        // Tapping the pager content calls picker.dismiss(), the same as tapping the root layout.
        vpGuideContent.setOnClickListener((v) ->  onContentClick(v));

        // Page changes are reported to a GuidePageChangeListener that holds this activity.
        vpGuideContent.addOnPageChangeListener(new GuidePageChangeListener(this));
    }

    private void onContentClick(View v) {
        picker.dismiss();
    }

    @Override
    public int setView() {
        return R.layout.app_page_noblur_egactivity;
    }

    @Override
    public void backKey() {
        backBtn();
    }

    @OnClick(R.id.btnNextPage)
    public void nextPage() {
        // Moves forward only while below index 3, and hides the next button once index 3 is
        // reached; e.g. from 2 it moves to 3 and hides, and at 3 it only hides.
        if (vpGuideContent.getCurrentItem() < 3) {
            vpGuideContent.setCurrentItem(vpGuideContent.getCurrentItem() + 1);
        }

        if (vpGuideContent.getCurrentItem() == 3) {
            btnNextPage.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.preBackBtn)
    public void backBtn() {
        // Reset again before leaving, as in onCreate.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btnStartPlan)
    public void startPlan() {
        // The picker is built once in onCreate, so this only shows it, keeping whatever date it
        // last held.
        picker.show();
    }

    public void initBirthPicker() {
        Calendar customDate = Calendar.getInstance();
        customDate.setTime(new Date());
        // The picker starts two years before the current date.
        customDate.add(Calendar.YEAR, -2);
        picker = new TimePickerBuilder(this, (date, view) -> saveBirthDate(date, view))
                .setLayoutRes(R.layout.app_timepicker_top, v -> setupPickerConfirm(v))
                .setType(new boolean[]{true, true, true, false, false, false}) //显示类型
                .setLabel("年", "月", "日",
                        "", "", "")
                .setTextColorCenter(Color.DKGRAY) //设置选中项文字颜色
                .setContentTextSize(20)
                .setDate(customDate)
                .setDecorView(brithContent)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(true)
                .build();
        // Unlike BirthSelectActivity's picker, this one can be closed by back or by an outside
        // tap, and then no date is stored.
        picker.setKeyBackCancelable(true);
    }

    private static void saveBirthDate(Date date, View view) {
        // Stored as epoch milliseconds, the long that EQActivity.requestPlan reads under the same
        // key.
        SharedPrefs.getDefault().putLong(AppConfig.birthdayKey, date.getTime());
    }

    private void setupPickerConfirm(View v) {
        v.findViewById(R.id.top_confirm_btn).setOnClickListener(v1 -> onPickerConfirmed(v1));
    }

    private void onPickerConfirmed(View v1) {
        // returnData runs saveBirthDate first, so the date is stored before the delayed switch to
        // EQActivity.
        picker.returnData();
        ViewVisibility.show(bgBlur);
        picker.dismiss();
        // The two-second wait keeps the blur layer on screen before the next activity opens.
        handler.postDelayed(() -> {
           openEQActivity();
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback on this handler, so openEQActivity cannot
        // run for a destroyed page.
        handler.removeCallbacksAndMessages(null);
    }

    private void openEQActivity() {
        AnalyticsHelper.logEvent(this, "BB_T_03");
        //跳转到EQActivity
        Intent intent = new Intent(this, EQActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.rootView)
    public void offBirth() {
        // Same effect as tapping the pager content; the view binding wires it to the root layout.
        picker.dismiss();

    }

}
