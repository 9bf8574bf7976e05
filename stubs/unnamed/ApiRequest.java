// Stand-in for the OkGo client's request (the OkGo library is not served): one GET or POST sent
// on OkHttp with the client, common headers and retry count configured in HttpManager. Params go
// into the URL query, the JSON body is sent as application/json. Both callbacks run on the main
// thread: a 2xx answer goes to onSuccess, any other status or an IO failure to onError.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ApiRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final RequestHeaders headers = new RequestHeaders();
    private JSONObject body;

    private ApiRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static ApiRequest get(String url) {
        return new ApiRequest("GET", url);
    }

    public static ApiRequest post(String url) {
        return new ApiRequest("POST", url);
    }

    public ApiRequest addParam(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public ApiRequest setBody(JSONObject json) {
        body = json;
        return this;
    }

    /**
     * These headers replace common headers of the same name for this request.
     */
    public ApiRequest headers(RequestHeaders requestHeaders) {
        headers.putAll(requestHeaders);
        return this;
    }

    /**
     * Same as enqueue: the request is sent asynchronously.
     */
    public void execute(JsonResponseCallback callback) {
        enqueue(callback);
    }

    public void enqueue(final JsonResponseCallback callback) {
        final HttpManager manager = HttpManager.getInstance();
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        manager.getCommonHeaders().applyTo(builder);
        headers.applyTo(builder);
        if ("POST".equals(method)) {
            builder.post(RequestBody.create(JSON, body == null ? "{}" : body.toString()));
        }
        manager.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < manager.getRetryCount() && !call.isCanceled()) {
                    call.clone().enqueue(this);
                } else {
                    deliver(callback, new ApiResponse<String>(0, null, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    deliver(callback, new ApiResponse<>(response.code(), text, null));
                } catch (IOException e) {
                    deliver(callback, new ApiResponse<String>(response.code(), null, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final JsonResponseCallback callback, final ApiResponse<String> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
