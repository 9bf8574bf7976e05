/*
 * Reads and writes the app's LitePal tables for quests and video watch history through one lazily
 * created shared instance. Quests are looked up and deleted by videoUniqueKey. History keeps one
 * row per video, stamped with the watch time in seconds, and searchHistory returns the newest 30
 * rows.
 */
package xyz.dalvidex.android.helper;

import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.VideoHistoryModel;

public class LitepalDBHelper {
    private static volatile LitepalDBHelper instance;
    private String TAG = LitepalDBHelper.class.getSimpleName();

    public static LitepalDBHelper getInstance() {
        if (instance == null) {
            synchronized (LitepalDBHelper.class) {
                if (instance == null) {
                    instance = new LitepalDBHelper();
                }
            }
        }
        return instance;
    }

    public DailyQuestsModel checkVideoResourceFromId(String videoUniqueKey) {
        List<DailyQuestsModel> list = LitePal.where("videoUniqueKey = ?", videoUniqueKey).find(DailyQuestsModel.class);
        // Returns null when no row matches; when several rows match, only the first one found is
        // returned.
        if (list.size() == 0) {
            return null;
        }
        return list.get(0);
    }

    public void delete(String videoUniqueKey) {
        LitePal.deleteAll(DailyQuestsModel.class, "videoUniqueKey = ?", videoUniqueKey);
    }

    public void savehistory(String videoId, String videoUrl, String questImageUrl) {
        // keep a single history entry per video
        LitePal.deleteAll(VideoHistoryModel.class, "videoId = ?", videoId);
        VideoHistoryModel model = new VideoHistoryModel();
        model.setVideoId(videoId);
        model.setVideoUrl(videoUrl);
        model.setQuestImageUrl(questImageUrl);
        // Milliseconds divided by 1000 gives Unix seconds; for example, 1500 ms becomes 1.
        model.setVideoWatchTime(new Date().getTime() / 1000L);
        model.save();
    }

    public List<VideoHistoryModel> searchHistory() {
        // Because savehistory replaces a video's row, a video watched again moves to the top of
        // this newest-first list.
        return LitePal.order("videoWatchTime desc").limit(30).find(VideoHistoryModel.class);
    }
}
