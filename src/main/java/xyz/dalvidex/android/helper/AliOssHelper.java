/*
 * Builds OSS clients from temporary STS credentials, and loads the child's avatar from a URL kept
 * in preferences. A single instance is created lazily with double-checked locking. Each
 * getInstance call replaces the stored Activity, so the instance holds the most recent caller's
 * Activity. The endpoint is read from resources when the instance is built, which needs
 * BaseApplication.appContext to be set already.
 */
package xyz.dalvidex.android.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

import unnamed.AppConfig;
import unnamed.ImageLoader;
import unnamed.SharedPrefs;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseApplication;

/**
 * Process-wide singleton. Each getInstance call hands it the caller's Activity.
 */
public class AliOssHelper {
    /**
     * Marked volatile so the double-checked lock in getInstance does not publish a partly built
     * instance to another thread.
     */
    private static volatile AliOssHelper instance;
    String endpoint = BaseApplication.appContext.getString(R.string.oss_endpoint);
    private String TAG = PlanGeneraHelper.class.getSimpleName();
    Activity context;

    public AliOssHelper(Activity context) {
        this.context = context;
    }

    public static AliOssHelper getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AliOssHelper.class) {
                if (instance == null) {
                    instance = new AliOssHelper(activity);
                }
            }
        }
        instance.context = activity;
        return instance;
    }

    /**
     * Each call builds a new client rather than reusing one. Connection and socket timeouts are
     * 15000 ms, at most 5 requests run at once, and a failed request is retried up to 2 times.
     */
    public OSS ossClient(String accessKeyId, String secretKeyId, String securityToken) {
        OSSStsTokenCredentialProvider provider = new OSSStsTokenCredentialProvider(accessKeyId, secretKeyId, securityToken);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setConnectionTimeout(15000);
        configuration.setSocketTimeout(15000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        return new OSSClient(BaseApplication.appContext, endpoint, provider, configuration);
    }

    public void showBabyHeadView(ImageView view, Context context) {
        // When the stored URL is empty, nothing is loaded, so the view keeps the image it has.
        if (!SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl).isEmpty()) {
            // stored avatar may be a full URL or a path relative to the image host
            if (SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl).contains(AppConfig.avatarBaseUrl)) {
                ImageLoader.loadHeadImage(context, SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl), view);
            } else {
                // For example, a stored "kid/a.png" loads avatarBaseUrl + "kid/a.png".
                ImageLoader.loadHeadImage(context, AppConfig.avatarBaseUrl + SharedPrefs.getDefault().getString(UserModel.kidAvatarImageUrl), view);
            }
        }
    }
}
