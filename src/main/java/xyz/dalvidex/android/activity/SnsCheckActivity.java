/*
 * Runs the SMS code step of sign-in. On creation it logs an analytics event, starts a resend
 * countdown and shows the phone number from the launching intent. When the code field reports a
 * complete entry, the stored user details, the typed code and the phone number are posted to the
 * mobile login endpoint, and SnsCheckLoginCallback handles the response. The register button
 * resends the code and restarts the countdown. Back returns to RegisterActivity.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jkb.vcedittext.VerificationCodeEditText;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import unnamed.VerificationCodeChangedListener;
import unnamed.ApiRequest;
import unnamed.SnsCheckCountDownTimer;
import unnamed.SnsCheckSendCallback;
import unnamed.SnsCheckLoginCallback;
import unnamed.AppConfig;
import unnamed.ApiHeaders;
import unnamed.IntentExtras;
import unnamed.AnalyticsHelper;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserDetailsModel;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class SnsCheckActivity extends BaseActivity implements VerificationCodeChangedListener {

    /**
     * Set once in onCreate from the intent extra. It stays null when the extra is missing, and
     * login then posts a null number, which HashMap accepts.
     */
    String phoneNumber;
    @BindView(R.id.numHint)
    TextView numHint;
    @BindView(R.id.vce)
    public VerificationCodeEditText verificationCodeEditText;
    @BindView(R.id.btn_reg)
    public Button btnReg;

    @Override
    public int setView() {
        return R.layout.activity_sns_check_msg;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.logEvent(this, "BB_P_04");
        startCountDown();
        this.phoneNumber = getIntent().getStringExtra(IntentExtras.msgPhoneNumExtra);
        // Null and empty numbers both leave the hint as the layout defines it. Only a non-empty
        // number is formatted into the numHint string resource.
        if (!(phoneNumber == null || phoneNumber.isEmpty())) {
            String num = String.format(getResources().getString(R.string.numHint), phoneNumber);
            this.numHint.setText(num);
        }
        // Registered last, so input events reach onInputCompleted only after phoneNumber is set.
        verificationCodeEditText.setOnVerificationCodeChangedListener(this);
    }

    @Override
    public void backKey() {
        backBtn();
    }

    /**
     * Returns the first stored UserDetailsModel row. With no rows stored, get(0) throws
     * IndexOutOfBoundsException, so login needs the details saved beforehand.
     */
    public UserDetailsModel getUserDetails() {
        List<UserDetailsModel> storedDetails = LitePal.findAll(UserDetailsModel.class);
        return storedDetails.get(0);
    }

    // 60 s resend countdown, ticking every second
    private void startCountDown() {
        SnsCheckCountDownTimer countDownTimer = new SnsCheckCountDownTimer(this, 60000, 1000);
        countDownTimer.start();
    }

    @OnClick(R.id.btn_reg)
    public void resend() {
        // Each tap builds and starts a new timer bound to this activity.
        startCountDown();
        Map<String, String> body = new HashMap<>();
        // Reads the extra again rather than the phoneNumber field. Both come from the same intent
        // key.
        body.put(UserModel.mobileNumber, getIntent().getStringExtra(IntentExtras.msgPhoneNumExtra));
        ApiRequest request = ApiRequest.post(AppConfig.getBaseUrl() + "/api/users/mobile/sms").setBody(ApiHeaders.toJsonObject(body));
        // The send result is handled by SnsCheckSendCallback, which is given this activity.
        request.enqueue(new SnsCheckSendCallback(this));
    }

    @Override
    public void onInputCompleted(CharSequence s) {
        try {
            UserDetailsModel userDetails = getUserDetails();
            Map<String, String> body = new HashMap<>();
            // Encodes the nickname to UTF-8 and decodes it back. Naming the charset is what can
            // raise the checked UnsupportedEncodingException caught below, and a null nickname
            // throws NullPointerException instead.
            body.put(UserModel.wechatNickname, new String(userDetails.getNickname().getBytes("UTF-8"), "UTF-8"));
            body.put(UserModel.wechatUnionId, userDetails.getUnionid());
            // The code is read from the edit text, not from the s argument.
            body.put(UserModel.smsCode, verificationCodeEditText.getText().toString());
            body.put(UserModel.mobileNumber, phoneNumber);
            ApiRequest request = ApiRequest.post(AppConfig.getBaseUrl() + "/api/users/mobile/login").setBody(ApiHeaders.toJsonObject(body));
            request.enqueue(new SnsCheckLoginCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void backBtn() {
        // Writes false under the nightModeSwitch key before returning to registration.
        // SplashActivity writes true under the same key at launch.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        Intent intent = new Intent(SnsCheckActivity.this, RegisterActivity.class);
        startActivity(intent);
        SnsCheckActivity.this.finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
