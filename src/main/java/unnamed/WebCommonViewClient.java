/*
 * WebView client for the common web screen that leaves URL loading to the default WebViewClient
 * handling, so followed links load inside the same WebView.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import xyz.dalvidex.android.activity.WebCommonActivity;

public class WebCommonViewClient extends WebViewClient {
    final WebCommonActivity activity;

    public WebCommonViewClient(WebCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return super.shouldOverrideUrlLoading(view, request);
    }
}
