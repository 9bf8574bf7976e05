// Stand-in for WeChat's OAuth servers, a sign-in service that is not rebuilt: the four sns/ paths
// that the app calls (wx_api_base_url in settings.xml), served by BackendStandIn on its port. The
// WeChat accounts, each with the code that WeChat's app hands over for it, come from
// "wechatAccounts" in stubs/backend/data.json; the tokens it issues are kept in memory and
// checked. Unknown codes and tokens get WeChat's error JSON.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class WeChatStandIn implements HttpHandler {
    private static final long ACCESS_TOKEN_TTL_MS = 7200 * 1000L;
    private static final long REFRESH_TOKEN_TTL_MS = 30 * 86400 * 1000L;

    private final List<Map<String, Object>> accounts;
    /** Token to {account, expiry in ms}. */
    private final Map<String, Object[]> accessTokens = new LinkedHashMap<>();
    private final Map<String, Object[]> refreshTokens = new LinkedHashMap<>();

    WeChatStandIn(List<Map<String, Object>> accounts) {
        this.accounts = accounts;
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            BackendStandIn.log("WeChat " + ex.getRequestMethod() + " " + ex.getRequestURI());
            // WeChat answers errors with HTTP 200 too.
            BackendStandIn.send(ex, 200, "application/json; charset=utf-8",
                    BackendStandIn.GSON.toJson(answer(ex.getRequestURI().getPath(), BackendStandIn.input(ex))));
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> answer(String path, Map<String, Object> in) {
        long now = System.currentTimeMillis();
        switch (path) {
            case "/sns/oauth2/access_token":
                for (Map<String, Object> account : accounts) {
                    // Codes are matched against each account's fixed code and stay valid for any
                    // number of exchanges, while WeChat accepts a code only once and only for a
                    // short time. The appid, secret and grant_type parameters are not checked
                    // here, while WeChat rejects a wrong appid or secret.
                    if (account.get("code").equals(in.get("code"))) {
                        return tokens(account, null);
                    }
                }
                return error(40029, "invalid code");
            case "/sns/oauth2/refresh_token":
                Object[] granted = refreshTokens.get(in.get("refresh_token"));
                if (granted == null || (long) granted[1] < now) {
                    return error(40030, "invalid refresh_token");
                }
                return tokens((Map<String, Object>) granted[0], (String) in.get("refresh_token"));
            case "/sns/auth":
            case "/sns/userinfo":
                Object[] issued = accessTokens.get(in.get("access_token"));
                if (issued == null || !((Map<String, Object>) issued[0]).get("openid").equals(in.get("openid"))) {
                    return error(40001, "invalid credential, access_token is invalid or not latest");
                }
                if ((long) issued[1] < now) {
                    return error(42001, "access_token expired");
                }
                Map<String, Object> account = (Map<String, Object>) issued[0];
                // The user info carries only openid, nickname, headimgurl and unionid, while
                // WeChat's own answer also has fields such as sex, province, city, country and
                // privilege.
                return path.equals("/sns/auth") ? error(0, "ok") : BackendStandIn.map("openid", account.get("openid"),
                        "nickname", account.get("nickname"), "headimgurl", account.get("headimgurl"), "unionid", account.get("unionid"));
            default:
                return error(40066, "invalid url");
        }
    }

    /**
     * A new access token for the account; with the code exchange (refreshToken null) also a new
     * refresh token and the union id.
     */
    private Map<String, Object> tokens(Map<String, Object> account, String refreshToken) {
        long now = System.currentTimeMillis();
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(accessToken, new Object[]{account, now + ACCESS_TOKEN_TTL_MS});
        Map<String, Object> answer = BackendStandIn.map("access_token", accessToken, "expires_in", ACCESS_TOKEN_TTL_MS / 1000,
                "refresh_token", refreshToken, "openid", account.get("openid"), "scope", "snsapi_userinfo");
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refreshToken, new Object[]{account, now + REFRESH_TOKEN_TTL_MS});
            answer.put("refresh_token", refreshToken);
            answer.put("unionid", account.get("unionid"));
        }
        return answer;
    }

    private static Map<String, Object> error(int code, String message) {
        return BackendStandIn.map("errcode", code, "errmsg", message);
    }
}
