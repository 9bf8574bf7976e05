/*
 * Lets the user enter a baby name, prefilled from stored preferences, and then hands off to
 * BirthSelectActivity. next saves the trimmed text under the babyNameTemp key rather than
 * babyName. back and the system back key choose the destination from an intent extra.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.AppConfig;
import unnamed.AnalyticsHelper;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class UserBabyNameHintActivity extends BaseActivity {

    @BindView(R.id.next)
    Button next;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.inputBabyName)
    EditText inputBabyName;

    @Override
    public int setView() {
        return R.layout.activity_user_baby_name_hint;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.logEvent(this, "BB_P_05");
        // The stored babyName value, with the same key's plain read as fallback, prefills the
        // field. An empty result shows the default baby string instead.
        String babyName = SharedPrefs.getDefault().getStringOrDefault(UserModel.babyName, SharedPrefs.getDefault().getString(UserModel.babyName));
        if (babyName.isEmpty()) {
            inputBabyName.setText(getString(R.string.baby));
        } else {
            inputBabyName.setText(babyName);
        }
    }

    @OnClick(R.id.next)
    public void next() {
        // Trimmed before saving, so "  ab  " is stored as "ab" and an all-space entry is stored as
        // an empty string.
        SharedPrefs.getDefault().putString(UserModel.babyNameTemp, inputBabyName.getText().toString().trim());
        Intent i = new Intent(UserBabyNameHintActivity.this, BirthSelectActivity.class);
        startActivity(i);
        UserBabyNameHintActivity.this.finish();
    }

    @OnClick(R.id.backBtn)
    public void back() {
        // The extra defaults to 0 when absent. Only 1 returns to SnsCheckActivity; 0 or any other
        // value goes to SettingActivity.
        int type = getIntent().getIntExtra(AppConfig.isSettingedKey, 0);
        Intent i = type == 1 ? (new Intent(UserBabyNameHintActivity.this, SnsCheckActivity.class)) : (new Intent(UserBabyNameHintActivity.this, SettingActivity.class));
        startActivity(i);
        UserBabyNameHintActivity.this.finish();
    }

    @Override
    public void backKey() {
        // The system back key takes the same path as the back button.
        back();
    }
}
