/*
 * Gson target for the login answer. The DataBean holds the registration flag, user id, session
 * token and kids, reusing KidsModel.DataBean for each kid.
 */
package xyz.dalvidex.android.Model;

import java.util.List;

/**
 * Answer of the WeChat and mobile logins. An unregistered user comes back with registered false.
 */
public class LoginModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * false when the key is missing, so a missing flag reads the same as an unregistered user.
         */
        private boolean registered;

        private int userId;

        private String sessionToken;

        /**
         * Null, not empty, when the key is absent.
         */
        private List<KidsModel.DataBean> kids;

        public boolean isRegistered() {
            return registered;
        }

        public int getUserId() {
            return userId;
        }

        public String getSessionToken() {
            return sessionToken;
        }

        public List<KidsModel.DataBean> getKids() {
            return kids;
        }
    }
}
