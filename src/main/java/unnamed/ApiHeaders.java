/*
 * Builds what each backend request carries: a JSON body from a parameter map, and headers holding
 * the device id, the current date, the stored session token and an HMAC-SHA256 signature. The
 * signature ties the Authorization value to the exact Date text sent next to it.
 */
package unnamed;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import xyz.dalvidex.android.Model.UserModel;

/**
 * Request bodies and headers for the backend.
 */
public class ApiHeaders {

    public static JSONObject toJsonObject(Map<String, ?> params) {
        return new JSONObject(params);
    }

    /**
     * The headers BaseApplication sets on each request as it is sent, computed now: the current
     * Date signed with the HMAC key, and the session token stored at the last login.
     */
    public static RequestHeaders buildHeaders(Context context) {
        // Computed once because the same text is both sent as Date and signed below; two separate
        // Date calls could differ.
        String date = new Date().toString();
        RequestHeaders headers = new RequestHeaders();
        headers.put("DeviceUuid", DeviceUtils.getDeviceId(context));
        headers.put("Date", date);
        headers.put("SessionToken", SharedPrefs.getDefault().getString(UserModel.sessionToken));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(AppConfig.hmacKey.getBytes(), "HmacSHA256"));
            headers.put("Authorization", "Basic " + EncodeUtil.encode(mac.doFinal(date.getBytes())));
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            // On failure the stack trace is printed and the headers are returned without
            // Authorization.
            e.printStackTrace();
        }
        return headers;
    }
}
