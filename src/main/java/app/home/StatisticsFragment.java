/*
 * Shows alarm statistics for the group held by a parent MonitoringFragment, as a trend line chart
 * and a pie chart. On creation it wires the week, month and year buttons, observes
 * viewModel.resultStatistics and, when the parent fits, binds the group and queries statistics by
 * its id. Every emitted bean is bound to the layout, and both charts are redrawn from the view
 * model's current value. periodType is the shared state: onClick changes it and redraws only the
 * line chart, while drawLineChart and its axis formatter read it to pick the weekly, monthly or
 * yearly trend list.
 */
package app.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.base.BaseFragment;
import app.binding.StatisticsBaseBinding;
import app.viewmodel.ResultStatisticsViewModel;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.ai.aiaudiovideoeva.widget.LineMarkView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 *  统计分析
 */
public class StatisticsFragment extends BaseFragment<ResultStatisticsViewModel, StatisticsBaseBinding> implements View.OnClickListener{

    private static final String TAG = StatisticsFragment.class.getName();
    private int periodType = 0; //0表示周；1表示月；2表示年；

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equip_detail;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showContent();
        binding.week.setOnClickListener(this);
        binding.month.setOnClickListener(this);
        binding.year.setOnClickListener(this);

        viewModel.resultStatistics.observe(getViewLifecycleOwner(), new Observer<ResultStatisitcsBean>() {
            @Override
            public void onChanged(ResultStatisitcsBean resultStatisitcsBean) {
                StatisticsFragment.this.binding.setStatisticsBean(resultStatisitcsBean);
                // Both charts are drawn after the bean is bound, so the views and the charts
                // reflect the same value. The two draws share one try block, so if drawing the
                // line chart throws, the pie chart is not drawn for that value.
                try{
                    drawLineChart();
                    drawPieChart();
                }catch (Exception ex){
                    Log.i(TAG, "draw chart is fail:"+ex.getMessage());
                }
            }
        });

        // Statistics are queried only when the fragment returned by getParentFragment() is a MonitoringFragment.
        // Otherwise this fragment starts no query.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MonitoringFragment){
            GroupBean groupBean = ((MonitoringFragment) fragment).getGroupBean();
            binding.setGroupBean(groupBean);
            // getGroupBean() is dereferenced without a null check, so the parent must already hold
            // its group when this fragment is created.
            viewModel.queryResultStatistics(groupBean.getId());
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the period that is already selected does nothing, which avoids restyling the
        // buttons and redrawing the same chart; periodType starts at 0, so week counts as selected
        // at first.
        if (periodType == 0 && view.getId() == R.id.week ||
                periodType == 1 && view.getId() == R.id.month ||
                periodType == 2 && view.getId() == R.id.year){
            return;
        }
        // All three buttons are first reset to a border background and dark text; week uses its
        // own border drawable while month and year share the right-border one. The switch then
        // highlights only the tapped button.
        binding.week.setBackgroundResource(R.drawable.rec_border_bg);
        binding.week.setTextColor(getResources().getColor(R.color.text_title_dack));
        binding.month.setBackgroundResource(R.drawable.rec_border_right_bg);
        binding.month.setTextColor(getResources().getColor(R.color.text_title_dack));
        binding.year.setBackgroundResource(R.drawable.rec_border_right_bg);
        binding.year.setTextColor(getResources().getColor(R.color.text_title_dack));
        switch (view.getId()){
            case R.id.week:
                periodType = 0;
                binding.week.setBackgroundColor(getResources().getColor(R.color.text_selected));
                binding.week.setTextColor(Color.WHITE);
                break;
            case R.id.month:
                periodType = 1;
                binding.month.setBackgroundColor(getResources().getColor(R.color.text_selected));
                binding.month.setTextColor(Color.WHITE);
                break;
            case R.id.year:
                periodType = 2;
                binding.year.setBackgroundColor(getResources().getColor(R.color.text_selected));
                binding.year.setTextColor(Color.WHITE);
                break;
        }
        // Only the line chart depends on periodType, so the pie chart is not redrawn. If no
        // statistics have arrived yet, getValue() is null, and the resulting exception is logged
        // here rather than escaping the click.
        try{
            drawLineChart();
        }catch (Exception ex){
            Log.i(TAG, "initLine is fail:"+ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * Builds one Entry per item of the trend list chosen by periodType: x is the item's index, y
     * its number, and its date is attached as the entry's data. A weekly list of seven items, for
     * example, yields points at x = 0 through 6. All three lists hold InfoAlarmTrendWeekBean
     * items, so each case can use the same loop body.
     */
    private void drawLineChart(){
        List<Entry> yVals = new ArrayList<>();
        switch (periodType){
            case 0:{
                for (int i = 0; i<viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendWeek().size(); i++){
                    ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean trend = viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendWeek().get(i);
                    yVals.add(new Entry(i, trend.getNumber(), trend.getDate()));
                }
                break;
            }
            case 1:{
                for (int i = 0; i<viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendMonth().size(); i++){
                    ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean trend = viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendMonth().get(i);
                    yVals.add(new Entry(i, trend.getNumber(), trend.getDate()));
                }
                break;
            }
            case 2:{
                for (int i = 0; i<viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendYear().size(); i++){
                    ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean trend = viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendYear().get(i);
                    yVals.add(new Entry(i, trend.getNumber(), trend.getDate()));
                }
                break;
            }
        }

        // The data set label is never shown, because the legend is hidden further down.
        LineDataSet mLineSet = new LineDataSet(yVals, "Label");
        mLineSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//将模式设置为圆滑显示
        mLineSet.setDrawCircles(false);//设置是否显示圆点
        mLineSet.setDrawCircleHole(false);
        mLineSet.setDrawValues(false);//设置折线图填充
        mLineSet.setLineWidth(2);//设置线宽
        mLineSet.setColor(Color.parseColor("#034CA9"));//设置线的颜色
        mLineSet.setValueTextColor(Color.DKGRAY);

        // 设置线
        final LineData lineData = new LineData(mLineSet);
        // 重置折线图
        binding.lineChart.setData(lineData);

        binding.lineChart.getAxisRight().setEnabled(false);  //右边y轴

        //设置x轴的数据
        XAxis xAxis = binding.lineChart.getXAxis();
        // A granularity of 1.5 keeps x labels at least 1.5 units apart, so with integer x
        // positions not every point gets its own label.
        xAxis.setGranularity(1.5f);  //设置 label 间隔 大一些
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // The formatter runs on every chart draw, so it reads periodType and the view model's
        // current value at that moment, not when it was created. It maps an axis value to a date
        // by index modulo the list size: with seven items, 9.0 gives index 2. A null or empty list
        // yields an empty label instead of an index error.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                switch (periodType){
                    case 0:{
                        List<ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean> trendList = viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendWeek();
                        if (trendList == null || trendList.size() == 0){
                            Log.i(TAG, "WeekBean data is null or data number is 0.");
                            return "";
                        }
                        return trendList.get((int) (value%trendList.size())).getDate();
                    }
                    case 1:{
                        List<ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean> trendList = viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendMonth();
                        if (trendList == null || trendList.size() == 0){
                            Log.i(TAG, "MonthBean data is null or data number is 0.");
                            return "";
                        }
                        return trendList.get((int) (value%trendList.size())).getDate();
                    }
                    case 2:{
                        List<ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean> trendList = viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmTrendYear();
                        if (trendList == null || trendList.size() == 0){
                            Log.i(TAG, "YearBean data is null or data number is 0.");
                            return "";
                        }
                        return trendList.get((int) (value%trendList.size())).getDate();
                    }
                }
                // Reached only when periodType is outside 0 to 2, which onClick never sets.
                return "";
            }
        });

        binding.lineChart.getDescription().setEnabled(false);//不显示标题
        binding.lineChart.getLegend().setEnabled(false);//隐藏原点标记和文字
        binding.lineChart.setMarker(new LineMarkView(getContext()));

        // invalidate forces a redraw with the new data and axis settings.
        binding.lineChart.invalidate();
    }

    /**
     * Each slice is one alarm group from the weekly group data. total ends up as the sum of all
     * counts.
     */
    private void drawPieChart(){
        List<PieEntry> yVals = new ArrayList<>();
        int total = 0;
        // Each entry uses the group's alarm count as its value and the alarm name as its label;
        // periodType plays no part here.
        for (ResultStatisitcsBean.Info1Bean.InfoAlarmGroupWeekBean group : viewModel.resultStatistics.getValue().getInfo1().getInfoAlarmGroupWeek()){
            yVals.add(new PieEntry(group.getAlarmNumber(), group.getAlarmName()));
            total += group.getAlarmNumber();
        }

        PieDataSet pieSet = new PieDataSet(yVals, "");
        pieSet.setSliceSpace(1);//设置线宽
        pieSet.setDrawValues(true);

        //设置标签值的显示格式
        final int finalTotal = total;
        // The total is copied into a final local so the anonymous formatter can capture it. Each
        // value shows as the whole count followed by its share of the total with one decimal, so a
        // slice of 3 out of 12 shows "3 25.0%".
        pieSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat mFormat;
                mFormat = new DecimalFormat("###,###,##0.0");
                return (int)(value) +" "+mFormat.format(value/ finalTotal *100f) + "%";
            }
        });

        PieData pieData = new PieData(pieSet);
        // 重置饼图
        binding.pieChart.setData(pieData);
        binding.pieChart.setBackgroundColor(Color.WHITE);

        //设置饼块的颜色
        pieSet.setColors(Color.parseColor("#034CA9"),Color.parseColor("#038BA9"),
                Color.parseColor("#A98403"),Color.parseColor("#74A903"), Color.parseColor("#03A96D"));

        // A hole of 40 percent of the radius with no transparent ring draws the pie as a ring on
        // white.
        binding.pieChart.setHoleRadius(40f);
        binding.pieChart.setTransparentCircleRadius(0f);
        binding.pieChart.setHoleColor(Color.WHITE);

        binding.pieChart.setEntryLabelTextSize(15f);//设置字体大小
        binding.pieChart.setEntryLabelColor(Color.BLACK);//设置字体颜色
        pieSet.setValueTextSize(12f);

        //设置value的显示位置
        pieSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Both the label and the value are placed outside their slice, joined to it by two black
        // line segments of length 0.4 each.
        pieSet.setValueLinePart1Length(0.4f);
        pieSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieSet.setValueLinePart2Length(0.4f);
        pieSet.setValueLineColor(Color.BLACK);//设置value的颜色

        binding.pieChart.getDescription().setEnabled(false);
        Legend legend = binding.pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        // Styling applied to pieSet after setData still reaches the chart, which holds that same
        // data set; notifyDataSetChanged recalculates from it before invalidate redraws.
        binding.pieChart.notifyDataSetChanged();

        binding.pieChart.invalidate();
    }
}
