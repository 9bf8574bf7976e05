// Stand-in for the OkGo client's global configuration, set once by BaseApplication.initHttpClient
// and read by every ApiRequest. Only NO_CACHE exists, so the cache settings do nothing.
package unnamed;

import android.app.Application;

import okhttp3.OkHttpClient;

public class HttpManager {
    private static HttpManager instance;

    private OkHttpClient okHttpClient;
    private int retryCount;
    private final RequestHeaders commonHeaders = new RequestHeaders();

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public HttpManager init(Application app) {
        // The Application is ignored here, whereas OkGo's init keeps it as the library's context.
        return this;
    }

    public HttpManager setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    /** No response cache is kept: NO_CACHE, the only mode the app asks for, is what OkHttp does. */
    public HttpManager setCacheMode(CacheMode mode) {
        return this;
    }

    public HttpManager setCacheTime(long time) {
        return this;
    }

    public HttpManager setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public HttpManager addCommonHeaders(RequestHeaders headers) {
        commonHeaders.putAll(headers);
        return this;
    }

    /**
     * A plain client when none was set (as when the HMAC setup failed in BaseApplication).
     */
    synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    int getRetryCount() {
        return retryCount;
    }

    RequestHeaders getCommonHeaders() {
        return commonHeaders;
    }
}
