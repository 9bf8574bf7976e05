/*
 * Runs a registration screen. onCreate logs a page event, focuses the phone field, reads the
 * WeChat open id and tokens from the launching intent and, when both the token and the open id are
 * present, sends an auth check to the WeChat API through a handler holding this activity. Tapping
 * register posts the phone number to the SMS endpoint; the system back key and the on-screen back
 * both return to the WeChat login screen.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiRequest;
import unnamed.RegisterPhoneTextWatcher;
import unnamed.RegisterSuccessCallback;
import unnamed.RegisterWechatHandler;
import unnamed.AppConfig;
import unnamed.ApiHeaders;
import unnamed.KeyboardUtils;
import unnamed.AnalyticsHelper;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.wxapi.NetworkUtil;

public class RegisterActivity extends BaseActivity {

    public static String LOG_TAG = RegisterActivity.class.getSimpleName();

    @BindView(R.id.wechat_nickname)
    public TextView wechatNickname;

    @BindView(R.id.phone_num)
    public EditText phoneNum;

    @BindView(R.id.btn_reg)
    public Button btnReg;

    @BindView(R.id.back_to_login)
    ImageView backBtn;

    /**
     * Each is null when the launching intent lacks that extra.
     */
    public String openId;
    public String accessToken;
    public String refreshToken;
    public String scopeInfo;

    public RegisterWechatHandler authCallback;

    @Override
    public int setView() {
        return R.layout.activity_register;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.logEvent(RegisterActivity.this, "BB_P_03");

        phoneNum.setFocusable(true);
        phoneNum.setFocusableInTouchMode(true);
        phoneNum.requestFocus();

        Intent intent = getIntent();
        openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
        refreshToken = intent.getStringExtra("refreshToken");
        // With no scope extra this becomes the text "scope: null".
        scopeInfo = "scope: " + intent.getStringExtra("scope");

        authCallback = new RegisterWechatHandler(this, RegisterActivity.this);
        // Skipped when either the token or the open id is missing.
        if (accessToken != null && openId != null)
            NetworkUtil.sendWxAPIX(authCallback, String.format(AppConfig.getWxApiBaseUrl() + "/sns/auth?access_token=%s&openid=%s", accessToken,
                    openId), 2);

        // The keyboard is shown or hidden to follow the field's focus.
        phoneNum.setOnFocusChangeListener((view, hasFocus) -> handleFocusChange(view, hasFocus));

        addPhoneWatcher();

    }

    private static void handleFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyboardUtils.showKeyboard(v);
        } else {
            KeyboardUtils.hideKeyboard(v);
        }
    }

    @Override
    public void backKey() {
        backtoLogin();
    }

    private void addPhoneWatcher() {
        phoneNum.addTextChangedListener(new RegisterPhoneTextWatcher(this));
    }


    /**
     * Clears the night mode flag, opens the WeChat login screen and finishes this one so it is not
     * left on the back stack.
     */
    @OnClick(R.id.back_to_login)
    public void backtoLogin() {

        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);

        Intent backIntent = new Intent(RegisterActivity.this, WeChatLoginActivity.class);
        startActivity(backIntent);
        finish();
    }

    public static String detectCharset(String text) {

        return findMatchingCharset(text);

    }

    // Returns the first charset whose encode/decode round trip leaves the text unchanged
    private static String findMatchingCharset(String data) {
        // Tried in this order, so for plain ASCII text GB2312 matches first and is returned.
        String[] charsets = new String[]{"GB2312", "ISO-8859-1", "UTF-8", "GBK", "Big5", "UTF-16LE",
                "Shift_JIS", "EUC-JP",};

        int index = 0;
        for (; index < charsets.length; index++) {
            try {
                // A charset the platform lacks, or null input, throws here and is skipped; null
                // input therefore falls through every charset to the empty result.
                if (data.equals(new String(data.getBytes(charsets[index]), charsets[index]))) {
                    return charsets[index];
                }
            } catch (Exception e) {
                // Ignore
            }
        }
        // Reached when no charset round-trips the text unchanged.
        return "";
    }

    @OnClick(R.id.btn_reg)
    public void reg() {

        Map<String, String> parameters = new HashMap<>();
        // Spaces are removed before sending, so "123 4567" is sent as "1234567".
        parameters.put(UserModel.mobileNumber, phoneNum.getText().toString().replaceAll(" ", ""));
        // The body is the map as a JSON object; the response goes to a callback holding this
        // activity.
        ApiRequest mobileSMS = ApiRequest.post(AppConfig.getBaseUrl() + "/api/users/mobile/sms").setBody(ApiHeaders.toJsonObject(parameters));
        mobileSMS.enqueue(new RegisterSuccessCallback(this));
    }


}
