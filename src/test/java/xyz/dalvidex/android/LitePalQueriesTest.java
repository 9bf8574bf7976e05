package xyz.dalvidex.android;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

import unnamed.SharedPrefs;
import xyz.dalvidex.android.Model.DailyQuestsModel;
import xyz.dalvidex.android.Model.GeneratePlanModel;
import xyz.dalvidex.android.Model.PlanDimensionsBean;
import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.activity.PlanDetailsActivity;
import xyz.dalvidex.android.helper.PlanGeneraHelper;

import static org.junit.Assert.assertEquals;

/**
 * The LitePal stand-in as the plan code uses it (where/find/updateAll are used by every plan screen's
 * test; order/limit by the history's): deleteAll, saveOrUpdate and saveOrUpdateAsync when a new plan
 * replaces the stored one.
 */
public class LitePalQueriesTest extends AppTest {

    @Test
    public void aNewPlanReplacesTheStoredPlanItsDimensionsAndItsQuests() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PlanGeneraHelper helper = new PlanGeneraHelper(screen);
        helper.eqPlan();
        nextStarted(screen, PlanDetailsActivity.class);
        helper.eqPlan();
        nextStarted(screen, PlanDetailsActivity.class);
        List<GeneratePlanModel.DataBean> plans = LitePal.findAll(GeneratePlanModel.DataBean.class);
        assertEquals(1, plans.size());
        assertEquals(2, plans.get(0).getPlanId());
        assertEquals(2, SharedPrefs.getDefault().getInt(UserModel.planId));
        assertEquals(1, LitePal.findAll(PlanDimensionsBean.class).size());
        assertEquals(21, LitePal.findAll(DailyQuestsModel.class).size());
    }
}
