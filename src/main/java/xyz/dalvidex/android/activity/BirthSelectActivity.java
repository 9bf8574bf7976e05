/*
 * Collects a child's gender and birth date and posts them as a kid record. On creation it stores
 * MALE as the gender, then keeps that preference in step with the radio group. It also shows a
 * year-month-day picker inside the timepicker frame, and that picker cannot be closed by tapping
 * outside it or by pressing back. The picker's confirm button first stores the chosen date as
 * epoch seconds, then builds the request body from stored preferences and posts it, so every value
 * the server gets is read back from SharedPrefs rather than from the views. Back goes to
 * UserBabyNameHintActivity.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiHeaders;
import unnamed.AppConfig;
import unnamed.BirthKidCallback;
import unnamed.DeviceUtils;
import unnamed.SharedPrefs;
import unnamed.ApiRequest;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class BirthSelectActivity extends BaseActivity {
    /**
     * Holds the first ten characters of a stored custom birthday, or stays null when none is
     * stored; only initTimePicker reads it.
     */
    String birthday = null;
    @BindView(R.id.gender_male)
    RadioButton genderMale;
    @BindView(R.id.gender_female)
    RadioButton genderFemale;
    @BindView(R.id.gender_group)
    RadioGroup genderGroup;
    @BindView(R.id.timepicker)
    FrameLayout timepicker;
    private TimePickerView timePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTimePicker();
        // This is written before any radio change, so the stored gender is MALE until the user
        // picks female, whichever button the layout shows checked.
        SharedPrefs.getDefault().putString(UserModel.gender, "MALE");
        genderGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onGenderChanged(radioGroup, checkedId));
    }

    /**
     * Static because it only touches SharedPrefs; a checked id other than the two buttons leaves
     * the stored gender unchanged.
     */
    private static void onGenderChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.gender_female:
                SharedPrefs.getDefault().putString(UserModel.gender, "FEMALE");
                break;
            case R.id.gender_male:
                SharedPrefs.getDefault().putString(UserModel.gender, "MALE");
                break;
        }
    }

    @Override
    public int setView() {
        return R.layout.app_activity_birth;
    }

    @Override
    public void backKey() {
        back();
    }

    /**
     * 时间选择器(年月日)
     */
    public void initTimePicker() {
        // An empty or absent value keeps birthday null. A non-empty value must be at least ten
        // characters long and begin with a yyyy-MM-dd date, because substring(0, 10) keeps just
        // that part.
        if (!SharedPrefs.getDefault().getStringOrDefault(UserModel.customBirthday, "").equals("")) {
            birthday = SharedPrefs.getDefault().getStringOrDefault(UserModel.customBirthday, "").substring(0, 10);
        }
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        if (birthday == null) {
            // With no stored birthday the picker opens three years before the current date.
            selectedDate.add(Calendar.YEAR, -3);
        } else {
            try {
                selectedDate.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        timePicker = new TimePickerBuilder(this,
                (date, v) -> saveBirthday(date, v))
                .setLayoutRes(R.layout.app_birthday_pickerview_custom_time, v -> customView(v))
                .setType(new boolean[]{true, true, true, false, false, false}) //显示类型
                .setLabel("年", "月", "日", "", "", "")
                .setTextColorCenter(Color.DKGRAY) //设置选中项文字颜色
                .setContentTextSize(20)
                .setDate(selectedDate)//设置起始时间
                .setDecorView(timepicker)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build();
        timePicker.setKeyBackCancelable(false);
        timePicker.show();
    }


    private static void saveBirthday(Date date, View view) {
        // Milliseconds are divided by 1000 and stored as a decimal string, e.g. 1500000000999
        // becomes "1500000000"; submitKidInfo sends this string as dateOfBirth.
        SharedPrefs.getDefault().putString(UserModel.customBirthdayParam, (date.getTime() / 1000) + "");
    }

    private void customView(View v) {
        v.findViewById(R.id.button_confirm).setOnClickListener((v1) -> onConfirm(v1));
    }

    private void onConfirm(View v1) {
        // returnData hands the selected date to saveBirthday, so it must run before submitKidInfo
        // reads customBirthdayParam.
        timePicker.returnData();
        submitKidInfo();
    }

    private void submitKidInfo() {
        // A null or empty device id stops here with a toast, and nothing is stored or sent.
        if (DeviceUtils.getDeviceId(this) == null || DeviceUtils.getDeviceId(this).isEmpty()) {
            Toast.makeText(this, "请检查权限后，重新登录后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // The logged flag is written only when the kid record is posted.
        SharedPrefs.getDefault().putInt(UserModel.logined, 1);
        Map<String, Object> kidData = new HashMap<>();
        kidData.put(UserModel.babyName, SharedPrefs.getDefault().getString(UserModel.babyNameTemp));
        kidData.put(UserModel.gender, SharedPrefs.getDefault().getString(UserModel.gender));
        kidData.put(UserModel.kidId, SharedPrefs.getDefault().getInt(UserModel.kidId));
        kidData.put(UserModel.dateOfBirth, SharedPrefs.getDefault().getString(UserModel.customBirthdayParam));
        kidData.put(UserModel.userId,SharedPrefs.getDefault().getInt(UserModel.userId));
        // Sent with headers from ApiHeaders.buildHeaders; BirthKidCallback receives the response,
        // and this method returns without waiting for it.
        ApiRequest.post(AppConfig.getBaseUrl() + "/api/users/kids")
                .setBody(ApiHeaders.toJsonObject(kidData))
                .headers(ApiHeaders.buildHeaders(this))
                .enqueue(new BirthKidCallback(this));
    }

    @OnClick(R.id.back_btn)
    public void back() {
        // Also reached from the hardware back key through backKey; calling finish keeps this
        // screen off the back stack.
        Intent intent = new Intent(this, UserBabyNameHintActivity.class);
        startActivity(intent);
        finish();
    }
}
