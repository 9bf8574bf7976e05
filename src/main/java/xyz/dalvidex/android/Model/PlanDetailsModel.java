/*
 * Gson target nested data → planDetails → data, ending in DaysBean with one field per day, day1 to
 * day7. The days are separate fields rather than a list, so code that reaches a day by its number
 * must pick the matching getter. A day missing from the answer is null.
 */
package xyz.dalvidex.android.Model;

/**
 * Answer of /api/plans/details: the quests of each of the plan's seven days.
 */
public class PlanDetailsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PlanDetailsBean planDetails;

        public PlanDetailsBean getPlanDetails() {
            return planDetails;
        }
    }

    public static class PlanDetailsBean {

        private DaysBean data;

        public DaysBean getData() {
            return data;
        }
    }

    /**
     * The field names must match the answer's keys day1 to day7 exactly for Gson to fill them.
     */
    public static class DaysBean {

        private DayDetailsModel day1;
        private DayDetailsModel day2;
        private DayDetailsModel day3;
        private DayDetailsModel day4;
        private DayDetailsModel day5;
        private DayDetailsModel day6;
        private DayDetailsModel day7;

        public DayDetailsModel getDay1() {
            return day1;
        }

        public DayDetailsModel getDay2() {
            return day2;
        }

        public DayDetailsModel getDay3() {
            return day3;
        }

        public DayDetailsModel getDay4() {
            return day4;
        }

        public DayDetailsModel getDay5() {
            return day5;
        }

        public DayDetailsModel getDay6() {
            return day6;
        }

        public DayDetailsModel getDay7() {
            return day7;
        }
    }
}
