/*
 * Gson target whose DataBean holds two lists of the same TagBean type, so both kinds of tag carry
 * the same id and image fields. TagListCallback hands the whole model to both the pop-up and the
 * grid display.
 */
package xyz.dalvidex.android.Model;

import java.util.List;

/**
 * The marketing tags (pop-up suggestions) and the category tags (grid).
 */
public class TagListModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<TagBean> marketingTags;

        private List<TagBean> categoryTags;

        public List<TagBean> getMarketingTags() {
            return marketingTags;
        }

        public List<TagBean> getCategoryTags() {
            return categoryTags;
        }
    }

    public static class TagBean {

        /**
         * 0 when the key is missing.
         */
        private int tagId;

        private String tagImageUrl;

        public int getTagId() {
            return tagId;
        }

        public String getTagImageUrl() {
            return tagImageUrl;
        }
    }
}
