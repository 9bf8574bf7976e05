package xyz.dalvidex.android;

import android.os.Looper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import unnamed.ApiRequest;
import unnamed.ApiResponse;
import unnamed.AppConfig;
import unnamed.JsonResponseCallback;
import unnamed.RequestHeaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's HTTP client: failures reach onError, on the main thread, and never onSuccess. */
public class ApiClientErrorTest extends AppTest {

    @Test
    public void aRefusedSignatureAnUnreachableServerAndANon2xxStatusReachOnErrorOnTheMainThread() throws Exception {
        RequestHeaders forged = new RequestHeaders();
        forged.put("Authorization", "Basic forged");
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ApiRequest[] requests = {
                ApiRequest.get(AppConfig.getBaseUrl() + "/api/videos/index/tags").headers(forged),
                ApiRequest.get("http://127.0.0.1:" + closedPort + "/api/videos/index/tags"),
                ApiRequest.get(AppConfig.getBaseUrl() + "/files/none.png"),
        };
        List<String> bodies = new ArrayList<>();
        for (ApiRequest request : requests) {
            request.enqueue(new JsonResponseCallback() {
                @Override
                public void onSuccess(ApiResponse<String> response) {
                    bodies.add("success");
                }

                @Override
                public void onError(ApiResponse<String> response) {
                    assertTrue(Looper.getMainLooper().isCurrentThread());
                    bodies.add(String.valueOf(response.getBody()));
                }
            });
            int before = bodies.size();
            waitFor(() -> bodies.size() > before);
        }
        assertTrue(bodies.get(0), bodies.get(0).contains("401"));
        assertEquals("null", bodies.get(1));
        assertEquals("not found", bodies.get(2));
    }
}
