/*
 * Gson target for one kid's profile under data. The same DataBean type is reused by LoginModel, so
 * a field added here shows up in both parses.
 */
package xyz.dalvidex.android.Model;

/**
 * Answer of /api/users/kids. Its kid bean is also the element of LoginModel's kid list.
 */
public class KidsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * 0 when the key is missing, as Gson leaves int fields at their default.
         */
        private int kidId;

        private String kidNickname;

        /**
         * Kept as the raw string from the answer; no values are checked here.
         */
        private String kidGender;

        /**
         * yyyy-MM-dd; may be null.
         */
        private String kidDateOfBirth;

        /**
         * May be null.
         */
        private String kidAvatarImageUrl;

        public int getKidId() {
            return kidId;
        }

        public String getKidNickname() {
            return kidNickname;
        }

        public String getKidGender() {
            return kidGender;
        }

        public String getKidDateOfBirth() {
            return kidDateOfBirth;
        }

        public String getKidAvatarImageUrl() {
            return kidAvatarImageUrl;
        }
    }
}
