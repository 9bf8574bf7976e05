/*
 * LitePal row built through its setters and read through its getters. Renaming a field renames its
 * column and breaks the queries that name it.
 */
package xyz.dalvidex.android.Model;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal-persisted watch history entry. The helper queries "videoId = ?" and orders by
 * videoWatchTime, so these field names are column names.
 */
public class VideoHistoryModel extends LitePalSupport {

    private String videoId;

    private String videoUrl;

    private String questImageUrl;

    /**
     * Seconds since the epoch.
     */
    private long videoWatchTime;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getQuestImageUrl() {
        return questImageUrl;
    }

    public void setQuestImageUrl(String questImageUrl) {
        this.questImageUrl = questImageUrl;
    }

    /**
     * Takes seconds; a millisecond value such as System.currentTimeMillis() must be divided by
     * 1000 first.
     */
    public void setVideoWatchTime(long videoWatchTime) {
        this.videoWatchTime = videoWatchTime;
    }
}
