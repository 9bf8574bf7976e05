/*
 * Displays a web page. onCreate configures the WebView settings, attaches a WebCommonViewClient,
 * loads the URL from the intent extra IntentExtras.urlExtra, and shows the title extra in the back
 * label. The back button and the hardware back key both just finish the activity.
 */
package xyz.dalvidex.android.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.IntentExtras;
import unnamed.WebCommonViewClient;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;

public class WebCommonActivity extends BaseActivity {


    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.tvBackIcon)
    TextView tvBackIcon;
    @BindView(R.id.btnBack)
    ConstraintLayout btnBack;

    @Override
    public int setView() {
        return R.layout.activity_web_common;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // content.getSettings() returns this same settings object, so the calls made through it
        // below change the same state as calls on webSettings.
        WebSettings webSettings = content.getSettings();
        //是否允许DOM
        webSettings.setDomStorageEnabled(true);
        //是否允许打开本地存储url
        webSettings.setAllowFileAccessFromFileURLs(false);
        //是否允许使用file协议
        webSettings.setAllowFileAccess(true);
        //是否允许访问服务器资源
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //关闭表单数据保存
        webSettings.setSaveFormData(false);
        //关闭密码保存
        webSettings.setSavePassword(false);
        webSettings.setDatabaseEnabled(true);
        // JavaScript is on and file URLs may be opened. Pages loaded from file URLs are still kept
        // from reading other file URLs and other origins.
        webSettings.setJavaScriptEnabled(true);
        content.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
        content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        content.getSettings().setDomStorageEnabled(true); //开启本地DOM存储
        content.getSettings().setDatabaseEnabled(true); //开启本地数据库

        // The client is installed before loadUrl, so the first navigation already goes through it.
        content.setWebViewClient(new WebCommonViewClient(this));

        // Both the URL and the title come only from the launching intent; the activity has no
        // other source for them.
        content.loadUrl(getIntent().getStringExtra(IntentExtras.urlExtra));

        tvBackIcon.setText(getIntent().getStringExtra(IntentExtras.titleNameExtra));
    }

    @OnClick(R.id.btnBack)
    public void back(){
        // Finishing the activity is the whole back action; the page's own history is not stepped
        // through first.
        finish();
    }

    @Override
    public void backKey() {
        back();
    }
}
