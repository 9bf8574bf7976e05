/*
 * Fetches URLs with HTTP GET in two ways. httpURLConnectionGet blocks and returns the whole body
 * as bytes. sendWxAPIX runs that same call on a new thread and hands the decoded text to a
 * Handler, whose looper decides which thread handles the result.
 */
package xyz.dalvidex.android.wxapi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET requests for the WeChat OAuth chain and for image bytes.
 */
public class NetworkUtil {
    private static final String TAG = NetworkUtil.class.getSimpleName();

    /**
     * Fetches the URL on a new thread, then sends the handler a message with the given what and the
     * body, decoded as UTF-8 (WeChat's JSON), under the bundle key "result". A failed request sends
     * nothing.
     */
    public static void sendWxAPIX(final Handler handler, final String url, final int what) {
        // A new thread for every call, and nothing cancels it, so the message can arrive after the
        // caller has gone away.
        new Thread(() -> {
            try {
                Bundle data = new Bundle();
                // Invalid UTF-8 bytes still decode, becoming replacement characters rather than an
                // error.
                data.putString("result", new String(httpURLConnectionGet(url), "UTF-8"));
                Message msg = Message.obtain(handler, what);
                msg.setData(data);
                handler.sendMessage(msg);
            } catch (IOException e) {
                // Only IOException is caught, and the handler is never told about the failure, so
                // a screen waiting for the message stays as it is.
                Log.e(TAG, "request failed: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Blocking GET; returns the response body.
     */
    public static byte[] httpURLConnectionGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Each limit is 10 s: one for connecting and one for any single read to stall, so a slow
        // but steady body can take longer than that in total.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws an IOException for an error status such as 404, so only bodies of
        // successful responses are returned.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Runs after a failed read too, so the connection is always released.
            connection.disconnect();
        }
    }
}
