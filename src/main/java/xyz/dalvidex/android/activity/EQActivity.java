/*
 * Shows a generated plan as a pie chart of percentages. onCreate configures the chart and then
 * posts a plan request built from the device id and the stored birth timestamp; EqPlanCallback
 * receives the reply. updatePieData lets code outside the class pass entries to the private
 * setPieData, which styles and draws them. Taps do not highlight slices, and the legend is hidden.
 * The start button hands off to PlanGeneraHelper, and back returns to EQGuidePageActivity.
 */
package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiHeaders;
import unnamed.AppConfig;
import unnamed.DeviceUtils;
import unnamed.EqPlanCallback;
import unnamed.SharedPrefs;
import unnamed.ApiRequest;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.PlanGeneraHelper;

/*
 * EQ图表
 * */
public class EQActivity extends BaseActivity implements OnChartValueSelectedListener {

    private static final String TAG = EQActivity.class.getSimpleName();
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.chart)
    PieChart chart;
    @BindView(R.id.chart_org)
    public TextView chartOrg;
    @BindView(R.id.chart_yel)
    public TextView chartYel;
    @BindView(R.id.chart_gre)
    public TextView chartGre;
    @BindView(R.id.chart_blue)
    public TextView chartBlue;

    /**
     * Static entry point so a callback holding this activity can replace the chart data; it
     * redraws the chart, so it belongs on the UI thread.
     */
    public static void updatePieData(EQActivity eqactivity, List<PieEntry> values) {
        eqactivity.setPieData(values);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public int setView() {
        return R.layout.app_activity_eq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initChart();
    }

    @Override
    public void backKey() {
        backBtn();
    }

    @OnClick(R.id.btnStartPlan)
    public void startPlan() {
        PlanGeneraHelper.getInstance(this).eqPlan();
    }

    @OnClick(R.id.back_btn)
    public void backBtn() {
        Intent intent = new Intent(this, EQGuidePageActivity.class);
        // CLEAR_TOP closes any activities above an EQGuidePageActivity already in the task before
        // that one is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    public void initChart() {
        // Percent mode makes each slice show its share of the total, e.g. values 1, 1 and 2
        // display as 25, 25 and 50 percent; the PercentFormatter in setPieData relies on this.
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0f, 0f, 0f, 0f);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(30f);
        chart.setDrawCenterText(false);

        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        // With per-tap highlighting off, touches rotate the chart but do not select slices.
        chart.setHighlightPerTapEnabled(false);

        // add a selection listener
        chart.setOnChartValueSelectedListener(this);
        // 设置显示名字
        chart.setDrawEntryLabels(false);
        //设置透明圈
        chart.setTransparentCircleRadius(0f);
        //设置动画
        chart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // The legend settings above have no visible effect, because the legend is disabled here.
        l.setEnabled(false);
        // 设置显示文字颜色
        chart.setEntryLabelColor(Color.WHITE);
        // 设置显示文字大小
        chart.setEntryLabelTextSize(12f);
        // Called last, so the request starts only after the chart is fully configured.
        requestPlan();
    }


    private void setPieData(List<PieEntry> values) {
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setDrawIcons(false);
        dataSet.setIconsOffset(new MPPointF(0f, 0f));
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The four colours cycle over the entries, so a fifth slice reuses the first colour.
        colors.add(Color.rgb(255, 106, 67));
        colors.add(Color.rgb(41, 81, 236));
        colors.add(Color.rgb(255, 183, 0));
        colors.add(Color.rgb(102, 220, 84));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(chart));
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.highlightValues(null);
        chart.invalidate();
    }



    /**
     * The chart listener callbacks are empty, so selecting or clearing a slice has no effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }



    public void requestPlan() {
        Map<String, Object> param = new HashMap<>();
        // userId is always sent as 0 here, and the birth timestamp falls back to 0 when none was
        // stored.
        param.put(UserModel.userId, 0);
        param.put(UserModel.deviceId, DeviceUtils.getDeviceId(this));
        // Reads the millisecond value that EQGuidePageActivity stores under the same key, unlike
        // the seconds string that BirthSelectActivity sends.
        param.put(UserModel.dateOfBirthTimestamp, SharedPrefs.getDefault().getLongOrDefault(AppConfig.birthdayKey, 0L));
        // No headers are added to this request; EqPlanCallback handles the reply.
        ApiRequest.post(AppConfig.getBaseUrl() + "/api/plans/generate")
                .setBody(ApiHeaders.toJsonObject(param))
                .enqueue(new EqPlanCallback(this));
    }
}
