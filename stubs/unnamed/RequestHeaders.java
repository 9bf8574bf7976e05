// Stand-in for the OkGo client's header set: names and values in insertion order.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class RequestHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void put(String key, String value) {
        headers.put(key, value);
    }

    void putAll(RequestHeaders other) {
        headers.putAll(other.headers);
    }

    /**
     * Sets every header on the request, replacing one of the same name; a null value is skipped.
     */
    public void applyTo(Request.Builder builder) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            if (header.getValue() != null) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }
}
