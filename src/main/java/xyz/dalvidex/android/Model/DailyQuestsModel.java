/*
 * Holds one quest's video entry as a LitePal-backed row, with plain getters and setters and no
 * logic of its own. VideoReleaseActivity in this document loads a row by its unique key, plays its
 * video URL, then marks it watched and saves it back under that key.
 */
package xyz.dalvidex.android.Model;

import org.litepal.crud.LitePalSupport;

public class DailyQuestsModel extends LitePalSupport {

    private String questId;

    private String questInternalId;

    private String questName;


    private String questImageUrl;

    private String questCategory;

    private int questType;

    /**
     * The activity passes this id into the replay page's intent, along with the plan id and the
     * source tag.
     */
    private String videoInternalId;

    private int fileType;

    /**
     * In replay mode the activity passes this straight to AliVcMediaPlayer.prepareAndPlay.
     */
    private String videoUrl;

    /**
     * This is the row's match key: the activity looks the row up by it and saves with updateAll on
     * "videoUniqueKey = ?", so every row sharing the value is updated together.
     */
    private String videoUniqueKey;

    private int planDay;

    /**
     * The activity sets this to 1 once replay playback has been requested. As an int it holds 0 on
     * a new object until it is set.
     */
    private int videoIsCompelete;

    /**
     * Holds seconds, not milliseconds: the activity stores new Date().getTime() / 1000, so
     * 1700000000123 ms is saved as 1700000000.
     */
    private long videoWatchTime;

    public long getVideoWatchTime() {
        return videoWatchTime;
    }

    public void setVideoWatchTime(long videoWatchTime) {
        this.videoWatchTime = videoWatchTime;
    }

    public int getVideoIsCompelete() {
        return videoIsCompelete;
    }

    public void setVideoIsCompelete(int videoIsCompelete) {
        this.videoIsCompelete = videoIsCompelete;
    }

    public int getPlanDay() {
        return planDay;
    }

    public void setPlanDay(int planDay) {
        this.planDay = planDay;
    }

    public String getVideoUniqueKey() {
        return videoUniqueKey;
    }

    public void setVideoUniqueKey(String videoUniqueKey) {
        this.videoUniqueKey = videoUniqueKey;
    }

    public String getQuestId() {
        return questId;
    }

    public void setQuestId(String questId) {
        this.questId = questId;
    }

    public String getQuestInternalId() {
        return questInternalId;
    }

    public void setQuestInternalId(String questInternalId) {
        this.questInternalId = questInternalId;
    }

    public String getQuestName() {
        return questName;
    }

    public void setQuestName(String questName) {
        this.questName = questName;
    }

    public String getQuestImageUrl() {
        return questImageUrl;
    }

    public void setQuestImageUrl(String questImageUrl) {
        this.questImageUrl = questImageUrl;
    }

    public String getQuestCategory() {
        return questCategory;
    }

    public void setQuestCategory(String questCategory) {
        this.questCategory = questCategory;
    }

    public int getQuestType() {
        return questType;
    }

    public void setQuestType(int questType) {
        this.questType = questType;
    }

    public String getVideoInternalId() {
        return videoInternalId;
    }

    public void setVideoInternalId(String videoInternalId) {
        this.videoInternalId = videoInternalId;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
