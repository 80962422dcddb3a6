/*
 * Drives an alarm dashboard with three panels: an alarm trend line chart, an alarm group pie chart
 * and a top-five monitoring-device list. Each panel has its own query object in AlarmViewModel
 * (trendQuery, groupQuery, topFiveQuery) holding a dept id and a date range. On activity creation
 * the fragment resolves the user, seeds all three queries with the user's dept and the seven-day
 * range, registers LiveData observers tied to the view lifecycle and fires the first queries.
 * After that, each button, date picker and list popup edits only its own panel's query and re-runs
 * it. Results come back through the observers, which redraw the chart or list.
 */
package app.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.AlarmDeviceAdapter;
import app.base.App;
import app.base.BaseFragment;
import app.binding.ProfilingBaseBinding;
import dialog.CalendarDialog;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.viewmodel.AlarmViewModel;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmGroupBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmMonitoringDeviceBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmTrendBean;
import com.ai.aiaudiovideoeva.widget.LineMarkView;
import com.ai.aiaudiovideoeva.widget.calenderview.CalendarView;
import com.example.module.bean.UserBean;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick method dispatches, by view id, the period
 * buttons, date rows and picker labels of all three panels.
 */
public class AlarmHomeFragment extends BaseFragment<AlarmViewModel, ProfilingBaseBinding> implements View.OnClickListener {
    /**
     * onActivityCreated keeps any value assigned before it runs and falls back to the app's
     * current user only when this is null. Its dept id seeds all three queries and the dept-list
     * and AI-model requests.
     */
    public UserBean.UserResponseBean user;
    public static final String TAG = AlarmHomeFragment.class.getName();
    /**
     * Set on the first aiModelList emission, whether that list is empty or not. Later emissions,
     * such as a reload from the alarm-type label, therefore never overwrite the label.
     */
    public boolean initialAlarmLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order below matters. The user must be resolved before bindUserInfo writes its dept
        // into the queries, and the queries must hold a dept and dates before loadAlarmTypes,
        // queryAlarmGroups and initDeviceList send them.
        super.onActivityCreated(savedInstanceState);
        // 初始化显示内容
        showContent();

        // Hands the view model to the data-binding layout so its binding expressions can read
        // view-model state.
        this.binding.setViewModel(viewModel);

        // A caller may set user before the fragment attaches; only a missing one is taken from the
        // application.
        if (user == null) {
            user = App.getCurrentUser().getUserResponse();
        }

        bindUserInfo();
        // 绑定各组件的点击事件
        setClickListeners();

        // Registered before the other queries, so the three counters update as soon as profiling
        // data arrives.
        observeProfiling();

        loadAlarmTypes();

        // 告警趋势曲线
        viewModel.trendList.observe(getViewLifecycleOwner(), new Observer<List<AlarmTrendBean>>() {
            @Override
            public void onChanged(List<AlarmTrendBean> data) {
                // Every emission rebuilds the line chart's data set from scratch rather than
                // appending to it.
                bindAlarmTrendChart(data);
            }
        });
        // 告警群体对比的数据
        viewModel.queryAlarmGroups();

        // 告警群体对比 不同类型的告警，数量，名称
        viewModel.groupList.observe(getViewLifecycleOwner(), new Observer<List<AlarmGroupBean>>() {
            @Override
            public void onChanged(List<AlarmGroupBean> data) {
                // Each new group list replaces the pie data and recomputes the percentage total.
                bindAlarmGroupChart(data);
            }
        });

        // top5 设备监测
        initDeviceList();

    }

    /**
     * 绑定用户信息
     */
    @SuppressLint("SetTextI18n")
    public final void bindUserInfo() {
        // Copies the user's dept id into all three queries, then gives each the seven-day start
        // and end dates, so the three panels start on the same dept and range.
        viewModel.trendQuery.setDeptId(user.getDeptId());
        viewModel.groupQuery.setDeptId(user.getDeptId());
        viewModel.topFiveQuery.setDeptId(user.getDeptId());
        viewModel.trendQuery.setsDate(viewModel.getSevenDayQuery().sDate);
        viewModel.trendQuery.seteDate(viewModel.getSevenDayQuery().eDate);
        viewModel.groupQuery.setsDate(viewModel.getSevenDayQuery().sDate);
        viewModel.groupQuery.seteDate(viewModel.getSevenDayQuery().eDate);
        viewModel.topFiveQuery.setsDate(viewModel.getSevenDayQuery().sDate);
        viewModel.topFiveQuery.seteDate(viewModel.getSevenDayQuery().eDate);
        // The welcome line is the user name followed by a fixed suffix.
        binding.welcomeText.setText(user.getUserName() + "先生,欢迎您");
        binding.trendLayout.homeDept.setText(user.getDeptName());
        binding.groupLayout.homeModeDept.setText(user.getDeptName());
        binding.topFiveLayout.homeFiveDept.setText(user.getDeptName());
        // Date labels are read back from each panel's query, so the dates shown match what that
        // panel's next request will send.
        binding.trendLayout.startDate.setText(viewModel.trendQuery.getsDate());
        binding.trendLayout.endDate.setText(viewModel.trendQuery.geteDate());
        binding.groupLayout.startDate.setText(viewModel.groupQuery.getsDate());
        binding.groupLayout.endDate.setText(viewModel.groupQuery.geteDate());
        binding.topFiveLayout.startDate.setText(viewModel.topFiveQuery.getsDate());
        binding.topFiveLayout.endDate.setText(viewModel.topFiveQuery.geteDate());
    }

    /**
     * 加载告警类型
     */
    public final void loadAlarmTypes() {
        // Starts both lookups the pickers depend on: the dept list feeds showDeptPicker and the
        // AI-model list feeds showAlarmTypeDialog. onClick checks that these have arrived before
        // opening a popup.
        viewModel.queryDeptList(user.getDeptId());
        viewModel.loadAiModels(user.getDeptId());
        viewModel.aiModelList.observe(getViewLifecycleOwner(), new Observer<List<AIModelBean>>() {
            @Override
            public void onChanged(List<AIModelBean> aiModelList) {
                Log.i(TAG, "初始告警趋势，告警列表");
                // Only the first emission sets the default label; see initialAlarmLoaded.
                if (initialAlarmLoaded) {
                    return;
                }
                if (aiModelList != null && aiModelList.size() > 0) {
                    // The first model's name becomes the default label, and an empty or null list
                    // leaves it blank. Only the text changes here; trendQuery's aiModelId is set
                    // only in showAlarmTypeDialog.
                    binding.trendLayout.homePid.setText(aiModelList.get(0).getName());
                } else {
                    binding.trendLayout.homePid.setText("");
                }
                initialAlarmLoaded = true;
            }
        });
        // The result reaches the trend chart through the trendList observer registered in onActivityCreated after
        // this method returns.
        viewModel.queryDayAlarmNumber();
    }

    public final void observeProfiling() {
        // queryDataProfiling returns the LiveData to observe. The observer is bound to the view
        // lifecycle, so it stops receiving data once the view is destroyed.
        viewModel.queryDataProfiling().observe(getViewLifecycleOwner(), data -> {
            bindProfiling(data);
        });
    }

    /**
     * 绑定工作台的三个统计数量
     */
    private void bindProfiling(DataProfilingBean dataProfiling) {
        // Writes the three profiling values into the trend panel's counters; this private method
        // is reached only through observeProfiling.
        binding.trendLayout.deviceNumber.setText(dataProfiling.getPcMonitoringDeviceNumber());
        binding.trendLayout.aiModelNumber.setText(dataProfiling.getPcAiModelNumber());
        binding.trendLayout.resultNumber.setText(dataProfiling.getPcMonitoringDeviceResultNumber());
    }

    /**
     * 绑定告警趋势曲线图
     *
     * @param trends
     */
    public final void bindAlarmTrendChart(List<AlarmTrendBean> trends) {
        // Builds one entry per trend item: x is the item's index, y is its number truncated to an
        // int by intValue, and the item's date is attached as the entry's data. For three items
        // numbered 4, 7 and 2, the points are (0,4), (1,7) and (2,2).
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < trends.size(); i++) {
            entries.add(new Entry(i, trends.get(i).getNumber().intValue(), trends.get(i).getDate()));
        }
        // The data set label is never displayed because the legend is disabled further down.
        LineDataSet lineDataSet = new LineDataSet(entries, "Label");
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);//贝塞尔曲线
        lineDataSet.setDrawCircles(false);//取消交互点
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawValues(false);//取消数值
        lineDataSet.setLineWidth(2f);//曲线粗细
        lineDataSet.setColor(Color.parseColor("#034CA9"));// 设置曲线的颜色
        lineDataSet.setValueTextColor(Color.DKGRAY);

        LineData lineData = new LineData(lineDataSet);
        binding.trendLayout.lineChart.setData(lineData);

        binding.trendLayout.lineChart.getAxisRight().setEnabled(false);// 不启用右侧的y轴
        XAxis xAxis = binding.trendLayout.lineChart.getXAxis();//X轴
        // A granularity of 1.5 keeps at least 1.5 x units between axis labels, so over a long
        // range not every index gets a label.
        xAxis.setGranularity(1.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴位置，默认是在上边，可以修改成在下边
        // Turns an x value back into the date of the matching trend item, so the axis shows dates
        // instead of indexes.
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Guards the lookup below, which would fail on an empty list.
                if (trends == null || trends.size() == 0) {
                    return "";
                }
                // The float value is reduced modulo the list size and then truncated. With 7
                // items, 3.0 and 3.6 both give index 3, and 9.0 wraps to index 2.
                return trends.get((int) (value % trends.size())).getDate();
            }
        });
        binding.trendLayout.lineChart.getDescription().setEnabled(false);
        binding.trendLayout.lineChart.getLegend().setEnabled(false);
        // LineMarkView is installed as the chart marker, which MPAndroidChart draws at a
        // highlighted entry.
        binding.trendLayout.lineChart.setMarker(new LineMarkView(getContext()));
        // Forces a redraw so the new data and axis settings take effect.
        binding.trendLayout.lineChart.invalidate();
    }

    // 本周 本月 自定义时间 部门选择框
    public final void setClickListeners() {
        binding.trendLayout.homeCustomDay.setOnClickListener(this);
        binding.trendLayout.homeSevenDay.setOnClickListener(this);
        binding.trendLayout.homeThirtyDay.setOnClickListener(this);
        binding.trendLayout.homeCustomTime.setOnClickListener(this);
        binding.trendLayout.homeDept.setOnClickListener(this);
        binding.trendLayout.homePid.setOnClickListener(this);
        binding.groupLayout.homeModeSevenDay.setOnClickListener(this);
        binding.groupLayout.homeModeThirtyDay.setOnClickListener(this);
        binding.groupLayout.homeModeCustom.setOnClickListener(this);
        binding.groupLayout.homeModeDept.setOnClickListener(this);
        binding.groupLayout.homeModeCustomTime.setOnClickListener(this);
        binding.topFiveLayout.homeFiveSeven.setOnClickListener(this);
        binding.topFiveLayout.homeFiveThirty.setOnClickListener(this);
        binding.topFiveLayout.homeFiveCustom.setOnClickListener(this);
        binding.topFiveLayout.homeFiveDept.setOnClickListener(this);
        binding.topFiveLayout.homeFiveCustomTime.setOnClickListener(this);
    }

    /**
     * 告警群体对比
     *
     * @param alarmGroupBeans
     */
    public final void bindAlarmGroupChart(List<AlarmGroupBean> alarmGroupBeans) {
        // Turns each group into a pie slice sized by its alarm count and named by its alarm name,
        // while summing the counts for the percentage labels.
        List<PieEntry> entries = new ArrayList<>();
        int total = 0;

        for (int i = 0; i < alarmGroupBeans.size(); i++) {
            AlarmGroupBean bean = alarmGroupBeans.get(i);
            // getAlarmNumber returns a string parsed with Integer.parseInt. That throws
            // NumberFormatException on null, empty or non-numeric text, so one bad item stops the
            // whole chart from being built.
            entries.add(new PieEntry(Integer.parseInt(bean.getAlarmNumber()), bean.getAlarmName()));
            total += Integer.parseInt(bean.getAlarmNumber());
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "");
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setDrawValues(true);
        // Copied into a separate local because the anonymous formatter can only capture
        // effectively final variables, and total changes inside the loop.
        int finalTotal = total;
        pieDataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat format = new DecimalFormat("###,###,##0.0");
                // Each slice label is its count followed by its share of the total to one decimal
                // place. For counts 3 and 1 the total is 4, giving "3 75.0%" and "1 25.0%". A zero
                // total gives 0.0% instead of dividing by zero.
                float percent = finalTotal == 0 ? 0 : value / finalTotal * 100;
                return ((int) (value) + " " + format.format(percent) + "%");
            }
        });

        PieData pieData = new PieData(pieDataSet);
        binding.pieChart.setData(pieData);
        binding.pieChart.setBackgroundColor(Color.WHITE);//背景色
        // Five colors are set, and MPAndroidChart cycles through the list, so a sixth group gets
        // the first color again. They are set after setData but before the redraw below, so they
        // still apply.
        pieDataSet.setColors(Color.parseColor("#034CA9"), Color.parseColor("#038BA9"), Color.parseColor("#A98403"), Color.parseColor("#74A903"), Color.parseColor("#03A96D"));
        // 设置饼图样式
        binding.pieChart.setHoleRadius(40);//中间圆半径的大小,设置为0或者比PieChart小则显示为饼图
        binding.pieChart.setTransparentCircleRadius(0f);//设置中间圈的大小
        binding.pieChart.setHoleColor(Color.WHITE);//中间圆的颜色

        binding.pieChart.setEntryLabelTextSize(15);//扇形上文本的大小
        binding.pieChart.setEntryLabelColor(Color.BLACK);//扇形上文本的颜色

        pieDataSet.setValueTextSize(12f);
        // Both the slice name and its value are drawn outside the slice, joined to it by the value
        // lines configured next.
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLinePart1Length(0.4f);// 外侧连线的长短
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setValueLinePart2Length(0.4f);// 内测连线的长短
        pieDataSet.setValueLineColor(Color.BLACK);//连接线的颜色


        binding.pieChart.getDescription().setEnabled(false);
        Legend legend = binding.pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);//下方显示
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//居中显示
        // The data set changed after setData, so the chart must recompute from it before
        // invalidate redraws.
        binding.pieChart.notifyDataSetChanged();//显示
        binding.pieChart.invalidate();//刷新
    }

    public final void initDeviceList() {
        // The query is sent before the observer is attached. LiveData delivers its latest value on
        // registration, so the result is not lost.
        viewModel.queryTopFiveAlarms();
        // The adapter is kept in a field and created only once per fragment instance. Later calls
        // reuse it, and its rows stay until the next emission replaces them.
        if (deviceAdapter == null) {
            deviceAdapter = new AlarmDeviceAdapter(getActivity());
        }

        binding.deviceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.deviceList.setAdapter(deviceAdapter);
        // Each emission replaces the whole list: the adapter is cleared, refilled and told to
        // redraw.
        viewModel.topFiveList.observe(getViewLifecycleOwner(), new Observer<List<AlarmMonitoringDeviceBean>>() {
            @Override
            public void onChanged(List<AlarmMonitoringDeviceBean> data) {
                deviceAdapter.clearData();
                deviceAdapter.addData(data);
                deviceAdapter.notifyDataSetChanged();
                // Then ends whatever pull state the list is in. A refresh is simply stopped. A
                // load-more ends for good when fewer than five rows come back and otherwise
                // completes normally, so three rows mark the end while five leave more loading
                // possible.
                if (binding.deviceList.isRefreshing()) {
                    binding.deviceList.setRefreshing(false);
                } else if (binding.deviceList.isLoadingMore()) {
                    if (data.size() < 5) {
                        binding.deviceList.loadMoreEnd();
                    } else {
                        binding.deviceList.loadMoreComplete();
                    }
                }
            }
        });
    }

    /**
     * Created by initDeviceList and refilled by the topFiveList observer.
     */
    public AlarmDeviceAdapter deviceAdapter;

    /**
     * Created lazily on the first custom-date click for the trend panel and reused on later
     * clicks.
     */
    public CalendarDialog homeDateDialog;

    /**
     * Shows the trend panel's calendar dialog and sets a new listener on it each time it opens.
     */
    public final void showHomeDatePicker() {
        if (homeDateDialog == null) {
            homeDateDialog = new CalendarDialog(getContext());
        }
        homeDateDialog.show();
        homeDateDialog.setCalendarListener(new CalendarView.CalendarListener() {
            @Override
            public void onStartDateChanged(Date startDate) {

            }

            @Override
            public void onEndDateChanged(Date endDate) {

            }

            @Override
            public void onCommit(boolean isComplete, Date startDate, Date endDate) {
                // Only a complete range is applied. Both dates are formatted with
                // Constant.TFORMATE_YMD, written to the trend labels and trendQuery, the trend
                // query is re-run and the dialog closes. An incomplete selection shows a centered
                // toast and leaves the dialog open.
                if (isComplete) {
                    String sDate = DateUtils.formatDate(startDate, Constant.TFORMATE_YMD);
                    String eDate = DateUtils.formatDate(endDate, Constant.TFORMATE_YMD);
                    binding.trendLayout.startDate.setText(sDate);
                    binding.trendLayout.endDate.setText(eDate);
                    viewModel.trendQuery.setsDate(sDate);
                    viewModel.trendQuery.seteDate(eDate);
                    // The new trend data reaches the chart through the trendList observer.
                    viewModel.queryDayAlarmNumber();
                    homeDateDialog.dismiss();
                } else {
                    ToastUtils.showCentered("请选择完整");
                }
            }

            @Override
            public void onRangeCompleted(boolean isCompleted) {

            }

            @Override
            public void onCancel() {
                // Cancelling closes the dialog without touching trendQuery or the labels.
                homeDateDialog.dismiss();
            }
        });
    }

    /**
     * The group panel's calendar dialog, created lazily and reused like homeDateDialog.
     */
    public CalendarDialog modeDateDialog;

    /**
     * Mirrors showHomeDatePicker but applies the committed range to groupQuery and the group
     * labels, then re-runs queryAlarmGroups.
     */
    public final void showModeDatePicker() {
        if (modeDateDialog == null) {
            modeDateDialog = new CalendarDialog(getContext());
        }
        modeDateDialog.show();
        modeDateDialog.setCalendarListener(new CalendarView.CalendarListener() {
            @Override
            public void onStartDateChanged(Date startDate) {

            }

            @Override
            public void onEndDateChanged(Date endDate) {

            }

            @Override
            public void onCommit(boolean isComplete, Date startDate, Date endDate) {
                // An incomplete range keeps the dialog open with a toast. A complete one updates
                // groupQuery, and the pie chart is redrawn through groupList.
                if (isComplete) {
                    String sDate = DateUtils.formatDate(startDate, Constant.TFORMATE_YMD);
                    String eDate = DateUtils.formatDate(endDate, Constant.TFORMATE_YMD);
                    binding.groupLayout.startDate.setText(sDate);
                    binding.groupLayout.endDate.setText(eDate);
                    viewModel.groupQuery.setsDate(sDate);
                    viewModel.groupQuery.seteDate(eDate);
                    viewModel.queryAlarmGroups();
                    modeDateDialog.dismiss();
                } else {
                    ToastUtils.showCentered("请选择完整");
                }
            }

            @Override
            public void onRangeCompleted(boolean isCompleted) {

            }

            @Override
            public void onCancel() {
                modeDateDialog.dismiss();
            }
        });
    }

    /**
     * The top-five panel's calendar dialog, created lazily and reused.
     */
    public CalendarDialog fiveDateDialog;

    /**
     * Mirrors showHomeDatePicker for topFiveQuery and the top-five labels.
     */
    public final void showFiveDatePicker() {
        if (fiveDateDialog == null) {
            fiveDateDialog = new CalendarDialog(getContext());
        }
        fiveDateDialog.show();
        fiveDateDialog.setCalendarListener(new CalendarView.CalendarListener() {
            @Override
            public void onStartDateChanged(Date startDate) {

            }

            @Override
            public void onEndDateChanged(Date endDate) {

            }

            @Override
            public void onCommit(boolean isComplete, Date startDate, Date endDate) {
                if (isComplete) {
                    String sDate = DateUtils.formatDate(startDate, Constant.TFORMATE_YMD);
                    String eDate = DateUtils.formatDate(endDate, Constant.TFORMATE_YMD);
                    binding.topFiveLayout.startDate.setText(sDate);
                    binding.topFiveLayout.endDate.setText(eDate);
                    viewModel.topFiveQuery.setsDate(sDate);
                    viewModel.topFiveQuery.seteDate(eDate);
                    // The refreshed rows reach the list through the topFiveList observer, which
                    // replaces the adapter's contents.
                    viewModel.queryTopFiveAlarms();
                    fiveDateDialog.dismiss();
                } else {
                    ToastUtils.showCentered("请选择完整");
                }
            }

            @Override
            public void onRangeCompleted(boolean isCompleted) {

            }

            @Override
            public void onCancel() {
                fiveDateDialog.dismiss();
            }
        });
    }

    /**
     * 弹出部门选择
     */
    public final void showDeptPicker(int type) {
        // Shows the dept names in a centered list popup. The type picks the panel: 1 for trend, 2
        // for group, 3 for top-five; any other value updates nothing. The popup height is capped
        // at two thirds of the root view using integer division, so a 1000-pixel root gives 1000 /
        // 3 = 333, times 2 = 666.
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.FALSE)
                .maxHeight(binding.getRoot().getHeight() / 3 * 2)
                .isCenterHorizontal(Boolean.TRUE)
                .asCenterList("", viewModel.getDeptNames(), new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (type) {
                            case 1:
                                binding.trendLayout.homeDept.setText(text);
                                // The position indexes deptList's current value, so getDeptNames
                                // must list depts in the same order as deptList. The chosen dept's
                                // id replaces the user's dept in this panel's query only.
                                viewModel.trendQuery.setDeptId(viewModel.deptList.getValue().get(position).getId());
                                viewModel.queryDayAlarmNumber();
                                break;
                            case 2:
                                binding.groupLayout.homeModeDept.setText(text);
                                viewModel.groupQuery.setDeptId(viewModel.deptList.getValue().get(position).getId());
                                viewModel.queryAlarmGroups();
                                break;
                            case 3:
                                binding.topFiveLayout.homeFiveDept.setText(text);
                                viewModel.topFiveQuery.setDeptId(viewModel.deptList.getValue().get(position).getId());
                                // The last case needs no break because nothing follows it.
                                viewModel.queryTopFiveAlarms();
                        }
                    }
                })
                .show();
    }

    /**
     * 告警类型 Alarm types
     */
    public final void showAlarmTypeDialog() {
        // Same popup as showDeptPicker but listing AI model names, and it affects only the trend
        // panel.
        new XPopup.Builder(getContext())
                .hasShadowBg(Boolean.FALSE)
                .maxHeight(binding.getRoot().getHeight() / 3 * 2)
                .isCenterHorizontal(Boolean.TRUE)
                .asCenterList("", viewModel.getAiModelNames(), new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        binding.trendLayout.homePid.setText(text);
                        // The position indexes aiModelList's value, so getAiModelNames must follow
                        // the same order. The chosen model id goes into trendQuery and the trend
                        // query is re-run.
                        viewModel.trendQuery.setAiModelId(viewModel.aiModelList.getValue().get(position).getId());
                        viewModel.queryDayAlarmNumber();
                    }
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        // Each case ends with return or break, and both leave the method because no code follows
        // the switch.
        switch (v.getId()) {
            case R.id.home_custom_time:
                showHomeDatePicker();
                return;
            case R.id.home_mode_custom_time:
                showModeDatePicker();
                return;
            case R.id.home_five_custom_time:
                showFiveDatePicker();
                return;
            // A panel's three period buttons act as one tab group. The chosen button gets white
            // text and the login_button_bg background, the others get text_99 text and no
            // background (resource 0 clears it), and the custom date row is hidden.
            case R.id.home_seven_day:
                binding.trendLayout.homeThirtyDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.trendLayout.homeSevenDay.setTextColor(getResources().getColor(R.color.white));
                binding.trendLayout.homeCustomDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.trendLayout.homeSevenDay.setBackgroundResource(R.drawable.login_button_bg);
                binding.trendLayout.homeThirtyDay.setBackgroundResource(0);
                binding.trendLayout.homeCustomDay.setBackgroundResource(0);
                binding.trendLayout.homeCustomTime.setVisibility(View.GONE);
                // The seven-day range comes from the view model, and the trend query is re-run at
                // once.
                viewModel.trendQuery.setsDate(viewModel.getSevenDayQuery().getsDate());
                viewModel.trendQuery.seteDate(viewModel.getSevenDayQuery().geteDate());
                viewModel.queryDayAlarmNumber();
                break;
            // Same as the seven-day case, but the range comes from getThirtyDayQuery.
            case R.id.home_thirty_day:
                binding.trendLayout.homeThirtyDay.setTextColor(getResources().getColor(R.color.white));
                binding.trendLayout.homeSevenDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.trendLayout.homeCustomDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.trendLayout.homeSevenDay.setBackgroundResource(0);
                binding.trendLayout.homeThirtyDay.setBackgroundResource(R.drawable.login_button_bg);
                binding.trendLayout.homeCustomDay.setBackgroundResource(0);
                binding.trendLayout.homeCustomTime.setVisibility(View.GONE);
                viewModel.trendQuery.setsDate(viewModel.getThirtyDayQuery().getsDate());
                viewModel.trendQuery.seteDate(viewModel.getThirtyDayQuery().geteDate());
                viewModel.queryDayAlarmNumber();
                break;
            // Custom mode shows the date row and copies the dates on the labels into trendQuery,
            // but sends no request. A new query runs only after the date picker commits a range.
            case R.id.home_custom_day:
                binding.trendLayout.homeSevenDay.setBackgroundResource(0);
                binding.trendLayout.homeThirtyDay.setBackgroundResource(0);
                binding.trendLayout.homeThirtyDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.trendLayout.homeSevenDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.trendLayout.homeCustomDay.setTextColor(getResources().getColor(R.color.white));
                binding.trendLayout.homeCustomDay.setBackgroundResource(R.drawable.login_button_bg);
                binding.trendLayout.homeCustomTime.setVisibility(View.VISIBLE);
                // Appending "" turns the label's CharSequence into a String.
                viewModel.trendQuery.setsDate(binding.trendLayout.startDate.getText() + "");
                viewModel.trendQuery.seteDate(binding.trendLayout.endDate.getText() + "");
                break;
            case R.id.home_dept:
                // If no dept names are loaded yet, the list is requested again with the user's
                // dept and a toast is shown. The user must tap again once the list arrives.
                if (viewModel.getDeptNames().length == 0) {
                    viewModel.queryDeptList(user.getDeptId());
                    Toast.makeText(getActivity(), "正在获取部门消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDeptPicker(1);
                return;
            case R.id.home_pid:
                // When no AI models are loaded, they are requested again for the dept in
                // trendQuery, which may be one chosen in the dept picker rather than the user's
                // own. If initialAlarmLoaded is already set, the reload leaves the label
                // unchanged.
                if (viewModel.getAiModelNames().length == 0) {
                    Log.i(TAG, "告警趋势 告警列表为空，重新获取");
                    Toast.makeText(getActivity(), "告警类型暂无数据", Toast.LENGTH_SHORT).show();
                    viewModel.loadAiModels(viewModel.trendQuery.getDeptId());
                    return;
                }
                Log.i(TAG, "告警趋势 show dialog.");
                showAlarmTypeDialog();

                break;
            // The group panel's seven-day tab uses the same styling rules; groupQuery gets the
            // seven-day range and the pie chart is re-queried.
            case R.id.home_mode_seven_day:
                binding.groupLayout.homeModeSevenDay.setTextColor(getResources().getColor(R.color.white));
                binding.groupLayout.homeModeThirtyDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.groupLayout.homeModeCustom.setTextColor(getResources().getColor(R.color.text_99));
                binding.groupLayout.homeModeSevenDay.setBackgroundResource(R.drawable.login_button_bg);
                binding.groupLayout.homeModeThirtyDay.setBackgroundResource(0);
                binding.groupLayout.homeModeCustom.setBackgroundResource(0);
                binding.groupLayout.homeModeCustomTime.setVisibility(View.GONE);
                viewModel.groupQuery.setsDate(viewModel.getSevenDayQuery().getsDate());
                viewModel.groupQuery.seteDate(viewModel.getSevenDayQuery().geteDate());
                viewModel.queryAlarmGroups();
                break;
            case R.id.home_mode_thirty_day:
                binding.groupLayout.homeModeSevenDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.groupLayout.homeModeThirtyDay.setTextColor(getResources().getColor(R.color.white));
                binding.groupLayout.homeModeCustom.setTextColor(getResources().getColor(R.color.text_99));
                binding.groupLayout.homeModeSevenDay.setBackgroundResource(0);
                binding.groupLayout.homeModeThirtyDay.setBackgroundResource(R.drawable.login_button_bg);
                binding.groupLayout.homeModeCustom.setBackgroundResource(0);
                binding.groupLayout.homeModeCustomTime.setVisibility(View.GONE);
                viewModel.groupQuery.setsDate(viewModel.getThirtyDayQuery().getsDate());
                viewModel.groupQuery.seteDate(viewModel.getThirtyDayQuery().geteDate());
                viewModel.queryAlarmGroups();
                break;
            // As in the trend panel, custom mode copies the displayed dates into groupQuery
            // without a request; showModeDatePicker sends one after a committed range.
            case R.id.home_mode_custom:
                binding.groupLayout.homeModeSevenDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.groupLayout.homeModeThirtyDay.setTextColor(getResources().getColor(R.color.text_99));
                binding.groupLayout.homeModeCustom.setTextColor(getResources().getColor(R.color.white));
                binding.groupLayout.homeModeSevenDay.setBackgroundResource(0);
                binding.groupLayout.homeModeThirtyDay.setBackgroundResource(0);
                binding.groupLayout.homeModeCustom.setBackgroundResource(R.drawable.login_button_bg);
                binding.groupLayout.homeModeCustomTime.setVisibility(View.VISIBLE);
                viewModel.groupQuery.setsDate(binding.groupLayout.startDate.getText() + "");
                viewModel.groupQuery.seteDate(binding.groupLayout.endDate.getText() + "");
                break;
            // Same dept check as the trend panel, opening the picker for the group panel.
            case R.id.home_mode_dept:
                if (viewModel.getDeptNames().length == 0) {
                    viewModel.queryDeptList(user.getDeptId());
                    Toast.makeText(getActivity(), "正在获取部门消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDeptPicker(2);
                return;
            // The top-five panel's version of the tab styling; topFiveQuery gets the seven-day
            // range and the device list is re-queried.
            case R.id.home_five_seven:
                binding.topFiveLayout.homeFiveThirty.setTextColor(getResources().getColor(R.color.text_99));
                binding.topFiveLayout.homeFiveCustom.setTextColor(getResources().getColor(R.color.text_99));
                binding.topFiveLayout.homeFiveSeven.setTextColor(getResources().getColor(R.color.white));
                binding.topFiveLayout.homeFiveCustom.setBackgroundResource(0);
                binding.topFiveLayout.homeFiveThirty.setBackgroundResource(0);
                binding.topFiveLayout.homeFiveSeven.setBackgroundResource(R.drawable.login_button_bg);
                binding.topFiveLayout.homeFiveCustomTime.setVisibility(View.GONE);
                viewModel.topFiveQuery.setsDate(viewModel.getSevenDayQuery().getsDate());
                viewModel.topFiveQuery.seteDate(viewModel.getSevenDayQuery().geteDate());
                viewModel.queryTopFiveAlarms();
                break;
            // Same as the top-five seven-day case, but with the thirty-day range.
            case R.id.home_five_thirty:
                binding.topFiveLayout.homeFiveSeven.setTextColor(getResources().getColor(R.color.text_99));
                binding.topFiveLayout.homeFiveCustom.setTextColor(getResources().getColor(R.color.text_99));
                binding.topFiveLayout.homeFiveThirty.setTextColor(getResources().getColor(R.color.white));
                binding.topFiveLayout.homeFiveCustom.setBackgroundResource(0);
                binding.topFiveLayout.homeFiveSeven.setBackgroundResource(0);
                binding.topFiveLayout.homeFiveThirty.setBackgroundResource(R.drawable.login_button_bg);
                binding.topFiveLayout.homeFiveCustomTime.setVisibility(View.GONE);
                viewModel.topFiveQuery.setsDate(viewModel.getThirtyDayQuery().getsDate());
                viewModel.topFiveQuery.seteDate(viewModel.getThirtyDayQuery().geteDate());
                viewModel.queryTopFiveAlarms();
                break;
            // Copies the displayed dates into topFiveQuery without a request; showFiveDatePicker
            // sends one once a range is committed.
            case R.id.home_five_custom:
                binding.topFiveLayout.homeFiveSeven.setTextColor(getResources().getColor(R.color.text_99));
                binding.topFiveLayout.homeFiveThirty.setTextColor(getResources().getColor(R.color.text_99));
                binding.topFiveLayout.homeFiveCustom.setTextColor(getResources().getColor(R.color.white));
                binding.topFiveLayout.homeFiveThirty.setBackgroundResource(0);
                binding.topFiveLayout.homeFiveSeven.setBackgroundResource(0);
                binding.topFiveLayout.homeFiveCustom.setBackgroundResource(R.drawable.login_button_bg);
                binding.topFiveLayout.homeFiveCustomTime.setVisibility(View.VISIBLE);
                viewModel.topFiveQuery.setsDate(binding.topFiveLayout.startDate.getText() + "");
                viewModel.topFiveQuery.seteDate(binding.topFiveLayout.endDate.getText() + "");
                break;
            // Same dept check, opening the picker for the top-five panel.
            case R.id.home_five_dept:
                if (viewModel.getDeptNames().length == 0) {
                    viewModel.queryDeptList(user.getDeptId());
                    Toast.makeText(getActivity(), "正在获取部门消息", Toast.LENGTH_SHORT).show();
                    return;
                }
                showDeptPicker(3);
                return;
        }
    }
}
