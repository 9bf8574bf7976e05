/*
 * Gson target with one string, data.androidVersion, which is null if the answer leaves it out.
 */
package xyz.dalvidex.android.Model;

/**
 * Latest Android app version, e.g. "1.0.0".
 */
public class VersionCheckModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String androidVersion;

        public String getAndroidVersion() {
            return androidVersion;
        }
    }
}
