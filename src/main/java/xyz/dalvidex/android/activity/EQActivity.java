package xyz.dalvidex.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiHeaders;
import unnamed.AppConfig;
import unnamed.DeviceUtils;
import unnamed.EqPlanCallback;
import unnamed.SharedPrefs;
import unnamed.aal;
import unnamed.abw;
import unnamed.acs;
import unnamed.afh;
import unnamed.vz;
import unnamed.xo;
import unnamed.xs;
import unnamed.xt;
import unnamed.xu;
import unnamed.yu;
import unnamed.yv;
import unnamed.zc;
import unnamed.zh;

import xyz.dalvidex.android.Model.UserModel;
import xyz.dalvidex.android.R;
import xyz.dalvidex.android.base.BaseActivity;
import xyz.dalvidex.android.helper.PlanGeneraHelper;

/*
 * EQ图表
 * */
public class EQActivity extends BaseActivity implements aal {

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
     * Gives code outside the class access to the private setPieData.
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
        // CLEAR_TOP finishes any screens above an existing guide page instance, and finish()
        // closes this one.
        Intent intent = new Intent(this, EQGuidePageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * Configures the chart and sends the plan request last. No data is set here.
     */
    public void initChart() {
        // Slices show percentages of the total rather than raw values.
        chart.setUsePercentValues(true);
        chart.getDescription().a(false);
        chart.b(0f, 0f, 0f, 0f);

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
        chart.setHighlightPerTapEnabled(false);

        // add a selection listener
        chart.setOnChartValueSelectedListener(this);
        // 设置显示名字
        chart.setDrawEntryLabels(false);
        //设置透明圈
        chart.setTransparentCircleRadius(0f);
        //设置动画
        chart.a(1400, vz.d);
        xo l = chart.getLegend();
        l.a(xu.TOP);
        l.a(xs.RIGHT);
        l.a(xt.VERTICAL);
        l.b(false);
        l.a(0f);
        l.b(0f);
        l.c(0f);
        l.a(false);
        // 设置显示文字颜色
        chart.setEntryLabelColor(Color.WHITE);
        // 设置显示文字大小
        chart.setEntryLabelTextSize(12f);
        // Called only after every chart and legend setting above is applied.
        requestPlan();
    }


    /**
     * Colours are listed in this order: orange, blue, yellow, green. Labels are hidden in favour
     * of the four chart_* text views.
     */
    private void setPieData(List<PieEntry> values) {
        yv dataSet = new yv(values, "");
        dataSet.a(false);
        dataSet.a(new abw(0f, 0f));
        dataSet.c(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(255, 106, 67));
        colors.add(Color.rgb(41, 81, 236));
        colors.add(Color.rgb(255, 183, 0));
        colors.add(Color.rgb(102, 220, 84));
        dataSet.a(colors);
        yu data = new yu(dataSet);
        data.a(new zc(chart));
        data.a(8f);
        data.b(Color.WHITE);
        chart.setData(data);
        // undo all highlights
        chart.a(null);
        chart.invalidate();
    }



    /**
     * The aal callbacks are empty, so selecting or clearing a slice has no effect.
     */
    @Override
    public void a(Entry e, zh h) {
    }

    @Override
    public void a() {
    }



    public void requestPlan() {
        Map<String, Object> param = new HashMap<>();
        // userId is always sent as 0; deviceId and the birth timestamp go with it.
        param.put(UserModel.userId, 0);
        param.put(UserModel.deviceId, DeviceUtils.getDeviceId(this));
        // This is milliseconds as saved by EQGuidePageActivity.saveBirthDate, or 0 if no date was
        // picked. BirthSelectActivity stores seconds instead.
        param.put(UserModel.dateOfBirthTimestamp, SharedPrefs.getDefault().getLongOrDefault(AppConfig.birthdayKey, 0L));
        ((afh) acs.b(AppConfig.getBaseUrl() + "/api/plans/generate")
                .a(ApiHeaders.toJsonObject(param)))
                .a(new EqPlanCallback(this));
    }
}
