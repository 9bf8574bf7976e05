/*
 * Starts a WeChat authorization from a single login screen. Tapping the login button first checks
 * that the WeChat client is installed. If it is, the screen sends a SendAuth request through an
 * IWXAPI built from AppConfig.wxAppId and finishes itself one second later. If it is not, it shows
 * a long toast. The on-screen back button and the hardware back key take the same path: they write
 * false to a stored flag and then navigate to MainActivity.
 */
package xyz.dalvidex.android.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.AnalyticsHelper;
import unnamed.AppConfig;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.MainActivity;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class WeChatLoginActivity extends BaseActivity {
    /**
     * Created again on every login tap; it stays null until the first tap made while WeChat is
     * installed.
     */
    private IWXAPI wxApi;

    @BindView(R.id.wechatLogin)
    Button wechatLogin;
    @BindView(R.id.backBtn)
    ImageView backBtn;

    @OnClick(R.id.wechatLogin)
    public void login() {

        if (isWeChatInstalled(WeChatLoginActivity.this)) {
            // The third argument false is passed as the SDK's signature-check flag when the API
            // object is created.
            wxApi = WXAPIFactory.createWXAPI(WeChatLoginActivity.this, AppConfig.wxAppId, false);
            final SendAuth.Req req = new SendAuth.Req();
            // The request asks for four comma-separated scopes at once, and the state string is
            // the fixed value "none".
            req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
            req.state = "none";
            wxApi.sendReq(req);
            // The Handler uses the looper of the thread running the click, which is the main
            // thread. The activity closes 1000 ms after sendReq returns, whether or not the user
            // has answered inside WeChat.
            new Handler().postDelayed( () -> { closeActivity(); }
                    , 1000);
        } else {
            Toast.makeText(WeChatLoginActivity.this, getString(R.string.not_app_weichat), Toast.LENGTH_LONG).show();
        }
    }

    private void closeActivity() {
        this.finish();
    }

    @Override
    public int setView() {
        return R.layout.activity_wechat_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.logEvent(this, "BB_P_02");
    }

    @OnClick(R.id.backBtn)
    public void backBtn() {
        // The flag is written before the navigation call, so it is already stored when
        // MainActivity is started.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, false);
        ActivityNavigator.startActivityNoDoubleClick(this, MainActivity.class, true);
    }

    @Override
    public void backKey() {
        // Sends the hardware back key through backBtn, so both exits write the same flag and go to
        // the same screen.
        backBtn();
    }

    //判断手机是否安装微信客户端
    public static boolean isWeChatInstalled(Context context) {
        // Walks every installed package (flags 0) and returns true at the first whose packageName
        // equals the WeChat client package. A null or empty list, or no match, gives false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
        if (packageInfoList == null || packageInfoList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);

            if (packageInfo.packageName.equals("com.tencent.mm")) {
                return true;
            }
        }
        return false;
    }
}
