/*
 * Handles the plan response for EQActivity. A body that passes ApiResponseParser.isSuccessCode is
 * parsed with Gson into GeneratePlanModel. Its four plan-dimension strings become pie entries and
 * percentage labels, and EQActivity.updatePieData then draws the chart. Any other body changes
 * nothing, and errors go to the base class and are logged.
 */
package unnamed;

import android.util.Log;

import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

import xyz.dalvidex.android.Model.GeneratePlanModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.EQActivity;

public class EqPlanCallback extends JsonResponseCallback {
    final EQActivity activity;

    public EqPlanCallback(EQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<String> response) {
        // Each dimension string must parse as a float; a null or non-numeric value throws from
        // Float.parseFloat after the entry list is created but before any label is set.
        if (ApiResponseParser.isSuccessCode(response.getBody())) {
            GeneratePlanModel model = GsonUtils.fromJson(response.getBody(), GeneratePlanModel.class);
            List<PieEntry> entries = new ArrayList<>();
            // Entries are added in the order of these four getters, but the labels below use a
            // different order, so the entry at index 1 matches chartBlue rather than chartOrg.
            entries.add(new PieEntry(Float.parseFloat(model.getData().getPlanDimensions().get安全意识())));
            entries.add(new PieEntry(Float.parseFloat(model.getData().getPlanDimensions().get情绪控制())));
            entries.add(new PieEntry(Float.parseFloat(model.getData().getPlanDimensions().get日常习惯())));
            entries.add(new PieEntry(Float.parseFloat(model.getData().getPlanDimensions().get社交能力())));

            // A value of "0.25" scales to 25.0, so the label is chartText1 formatted with "25.0",
            // followed by "%".
            activity.chartYel.setText(String.format(activity.getResources().getString(R.string.chartText1), String.valueOf(Float.parseFloat(model.getData().getPlanDimensions().get安全意识()) * 100)) + "%");
            activity.chartOrg.setText(String.format(activity.getResources().getString(R.string.chartText2), String.valueOf(Float.parseFloat(model.getData().getPlanDimensions().get日常习惯()) * 100)) + "%");
            activity.chartGre.setText(String.format(activity.getResources().getString(R.string.chartText3), String.valueOf(Float.parseFloat(model.getData().getPlanDimensions().get社交能力()) * 100)) + "%");
            activity.chartBlue.setText(String.format(activity.getResources().getString(R.string.chartText4), String.valueOf(Float.parseFloat(model.getData().getPlanDimensions().get情绪控制()) * 100)) + "%");

            EQActivity.updatePieData(activity, entries);
        }
    }

    @Override
    public void onError(ApiResponse<String> response) {
        super.onError(response);
        Log.d(EQActivity.getTag(), response.toString());
    }
}
