/*
 * Reads one integer field from a JSON answer and compares it with 200.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The backend's success conventions: every /api/ answer carries "code" (200 on success), except
 * /api/aliyun/sts whose answer carries "StatusCode".
 */
public class ApiResponseParser {

    public static boolean isSuccessCode(String body) {
        return intField(body, "code") == 200;
    }

    public static boolean isStatusOk(String body) {
        return intField(body, "StatusCode") == 200;
    }

    /**
     * Returns -1 for a null body, text that is not a JSON object, or a missing or non-numeric
     * field, so each of these counts as failure.
     */
    private static int intField(String body, String name) {
        if (body == null) {
            return -1;
        }
        try {
            return new JSONObject(body).optInt(name, -1);
        } catch (JSONException e) {
            return -1;
        }
    }
}
