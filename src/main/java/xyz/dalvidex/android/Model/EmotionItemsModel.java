/*
 * Gson target for an answer shaped data → emotionItems → videoItems: a list of emotions, each with
 * its own list of videos. There are only getters, so the objects are filled by parsing and then
 * read. Any missing level comes back as null, so callers walking the tree must check each step.
 */
package xyz.dalvidex.android.Model;

import java.util.List;

/**
 * Emotion video lists; each item names its emotion ("ANGRY", "SAD", "NERVOUS", "SCARED") and
 * carries its videos.
 */
public class EmotionItemsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null, not empty, when the answer has no emotionItems key.
         */
        private List<EmotionItemsBean> emotionItems;

        public List<EmotionItemsBean> getEmotionItems() {
            return emotionItems;
        }

        public static class EmotionItemsBean {

            /**
             * Kept as a plain string; nothing here checks it against the four names.
             */
            private String emotion;

            private List<VideoItemsBeanX> videoItems;

            public String getEmotion() {
                return emotion;
            }

            public List<VideoItemsBeanX> getVideoItems() {
                return videoItems;
            }

            public static class VideoItemsBeanX {

                private String title;

                private String description;

                private String videoInternalId;

                private String videoUrl;

                private String imageUrl;

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public String getVideoInternalId() {
                    return videoInternalId;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
