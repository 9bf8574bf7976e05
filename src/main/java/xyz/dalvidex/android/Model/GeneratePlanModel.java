/*
 * Gson target for the generate answer. Its inner DataBean extends LitePalSupport, so the parsed
 * data can be saved as a database row as it is. There are only getters.
 */
package xyz.dalvidex.android.Model;

import org.litepal.crud.LitePalSupport;

/**
 * Answer of /api/plans/generate. The plan itself is LitePal-persisted; its dimensions are saved
 * separately as their own row.
 */
public class GeneratePlanModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends LitePalSupport {

        private int planId;

        /**
         * Plan start in seconds since the epoch (it is read back as an int of seconds).
         */
        private int planStartDateTimestamp;

        private PlanDimensionsBean planDimensions;

        public int getPlanId() {
            return planId;
        }

        /**
         * Multiply by 1000L, not 1000, before building a Date, or the int product overflows.
         */
        public int getPlanStartDateTimestamp() {
            return planStartDateTimestamp;
        }

        public PlanDimensionsBean getPlanDimensions() {
            return planDimensions;
        }
    }
}
