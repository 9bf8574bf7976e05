/*
 * Gson target where data is a JSON array, so parsing yields a List of DataBean directly instead of
 * a wrapper object. An answer with no data key leaves the list null.
 */
package xyz.dalvidex.android.Model;

import java.util.List;

/**
 * The lessons of one tag; data is the list itself.
 */
public class LessonModel {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        private String imageUrl;

        private String videoInternalId;

        private String videoUrl;

        public String getTitle() {
            return title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoInternalId() {
            return videoInternalId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
