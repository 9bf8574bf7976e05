/*
 * Sets up process-wide services when the application starts: the shared HTTP client, screen-size
 * adaptation, the LitePal database, the WeChat API, the media player, Umeng analytics and an
 * activity lifecycle handler. appContext and wxApi are static fields filled in onCreate and read
 * by other classes, so they are null until it has run. appContext is set first because later steps
 * use it, such as initUmeng reading a string resource. Memory callbacks are passed on to a shared
 * trimmer, and on terminate a night-mode preference is set to true.
 */
package xyz.dalvidex.android.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.alivc.player.AliVcMediaPlayer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.litepal.LitePal;

import unnamed.ActivityLifecycleHandler;
import unnamed.ApiHeaders;
import unnamed.AppConfig;
import unnamed.AppCookieJar;
import unnamed.AutoSizeAdaptListener;
import unnamed.CacheMode;
import unnamed.DeviceUtils;
import unnamed.EncodeUtil;
import unnamed.HttpLogInterceptor;
import unnamed.HttpLogLevel;
import unnamed.HttpManager;
import unnamed.MemoryTrimmer;
import unnamed.PrefsCookieStore;
import unnamed.RequestHeaders;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;

public class BaseApplication extends Application {
    public static IWXAPI wxApi;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initHttpClient();
        initAutoSize();
        LitePal.initialize(this);
        registerToWeChat();
        AliVcMediaPlayer.init(getApplicationContext());
        initUmeng();
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler(this));
    }

    public void initUmeng() {
        // The channel is a string resource with "_release" appended. The device type is phone, and no
        // push secret is given.
        UMConfigure.init(this, AppConfig.umengAppKey, appContext.getResources().getString(R.string.umeng_channel) + "_release", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setEncryptEnabled(true);
        // In AUTO mode, page views are collected without explicit page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, not on real devices, so
        // this write may not take place.
        SharedPrefs.getDefault().putBoolean(UserModel.nightModeSwitch, true);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MemoryTrimmer.getInstance().onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryTrimmer.getInstance().onTrimMemory(this, level);
    }

    @SuppressLint("MissingPermission")
    private void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor("OkGo");
        // Bodies and headers, the session token and signature among them, are logged only in a
        // debuggable build.
        logInterceptor.setPrintLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? HttpLogLevel.BODY : HttpLogLevel.NONE);
        // Log records go to java.util.logging at INFO level.
        logInterceptor.setLevel(Level.INFO);
        builder.addInterceptor(logInterceptor);
        // The read, write and connect timeouts are each 60000 ms, one minute.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.cookieJar(new AppCookieJar(new PrefsCookieStore(this)));
        String secret = AppConfig.hmacKey;
        // Date, its signature and SessionToken are set again on each request as it is sent, so each
        // request is signed at its own time and carries the session token saved last.
        String date = new Date().toString();
        try {
            // the Authorization header carries an HMAC-SHA256 signature of the Date header
            Mac mac = Mac.getInstance("HmacSHA256");
            // String.getBytes with no charset uses the platform default for both the key and the
            // date, which is UTF-8 on Android.
            mac.init(new SecretKeySpec(secret.getBytes(), "HmacSHA256"));
            String signature = EncodeUtil.encode(mac.doFinal(date.getBytes()));
            RequestHeaders headers = new RequestHeaders();
            headers.put("DeviceUuid", DeviceUtils.getDeviceId(this));
            headers.put("Date", date);
            headers.put("SessionToken", SharedPrefs.getDefault().getString(UserModel.sessionToken));
            headers.put("Authorization", "Basic " + signature);
            // Ahead of the log interceptor, so the log shows the headers that are sent.
            builder.interceptors().add(0, chain -> {
                Request.Builder request = chain.request().newBuilder();
                ApiHeaders.buildHeaders(this).applyTo(request);
                return chain.proceed(request.build());
            });
            // Caching is turned off (no-cache mode, cache time -1) and the retry count is 3; the
            // common headers carry the values computed at startup.
            HttpManager.getInstance().init(this).setOkHttpClient(builder.build()).setCacheMode(CacheMode.NO_CACHE).setCacheTime(-1L).setRetryCount(3).addCommonHeaders(headers);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
    }

    public void initAutoSize() {
        AutoSize.initCompatMultiProcess(this);
        // Fragments are adapted as well, and adapt events go to an AutoSizeAdaptListener built on
        // this application.
        AutoSizeConfig.getInstance().setCustomFragment(true).setOnAdaptListener(new AutoSizeAdaptListener(this));
    }

    private void registerToWeChat() {
        // The false argument is createWXAPI's checkSignature flag; the same app id is then
        // registered.
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, false);
        wxApi.registerApp(AppConfig.wxAppId);
    }
}
