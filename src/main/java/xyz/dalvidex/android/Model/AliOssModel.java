/*
 * Gson target with getters only; each field stays null when the answer lacks the key, since Gson
 * matches field names exactly, case included.
 */
package xyz.dalvidex.android.Model;

/**
 * Temporary OSS credentials from /api/aliyun/sts. The field names are capitalised as the STS
 * answer sends them, at the top level of the JSON (no "data" wrapper).
 */
public class AliOssModel {

    private String AccessKeyId;

    private String AccessKeySecret;

    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }
}
