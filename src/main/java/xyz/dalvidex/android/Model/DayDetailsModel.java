/*
 * Wraps a list of DailyQuestsModel rows; it is not a LitePal row itself and only gets and sets
 * that list.
 */
package xyz.dalvidex.android.Model;

import java.util.List;

public class DayDetailsModel {

    private List<DailyQuestsModel> dailyQuests;

    public List<DailyQuestsModel> getDailyQuests() {
        return dailyQuests;
    }

    public void setDailyQuests(List<DailyQuestsModel> dailyQuests) {
        this.dailyQuests = dailyQuests;
    }
}
