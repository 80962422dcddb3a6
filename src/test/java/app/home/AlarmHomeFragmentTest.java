/*
 * Drives the alarm home fragment and compares each of its three panels with what the api returns
 * for the same department, alarm type and date range: the daily trend line, the per-type pie and
 * the top-five device list. Each Shown helper reads a chart or list back into strings, and each
 * Served helper builds the same strings from the api, so each assertEquals checks order as well as
 * values. Ranges start at the past week and change through the thirty-day button or a custom range
 * picked in that panel's date dialog. Department 101 is the default, and picking 东区一号楼 switches to
 * 103.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.DataProfilingBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmGroupBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmMonitoringDeviceBean;
import com.ai.aiaudiovideoeva.bean.home.AlarmTrendBean;

import com.github.mikephil.charting.charts.LineChart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The alarm dashboard, each result checked against the stand-in's answer. */
public class AlarmHomeFragmentTest extends ScreenTest {
    /**
     * Seven days back through today, both ends included, gives the eight trend points asserted
     * below.
     */
    static final String WEEK = LocalDate.now().minusDays(7).toString();
    static final String MONTH = LocalDate.now().minusDays(30).toString();
    static final String TODAY = LocalDate.now().toString();
    AlarmHomeFragment home;

    @Before
    public void open() {
        home = show(AlarmHomeFragment.class);
    }

    /**
     * Runs idle after the click so that work the click posts, such as requests and their results,
     * is done before the next assertion.
     */
    void click(View v) {
        v.performClick();
        idle();
    }

    @Test
    public void headerNamesTheUserAndCountsComeFromTheServer() {
        assertEquals("east先生,欢迎您", home.binding.welcomeText.getText().toString());
        assertEquals("东区", home.binding.trendLayout.homeDept.getText().toString());
        assertEquals("东区", home.binding.groupLayout.homeModeDept.getText().toString());
        assertEquals("东区", home.binding.topFiveLayout.homeFiveDept.getText().toString());
        // Expected order is device count, AI model count, then result count, matching the three
        // labels read below.
        DataProfilingBean counts = api.dataProfiling().blockingFirst().getData();
        assertEquals(List.of(counts.getPcMonitoringDeviceNumber(), counts.getPcAiModelNumber(),
                counts.getPcMonitoringDeviceResultNumber()), List.of(
                home.binding.trendLayout.deviceNumber.getText().toString(),
                home.binding.trendLayout.aiModelNumber.getText().toString(),
                home.binding.trendLayout.resultNumber.getText().toString()));
    }

    List<String> trendShown() {
        List<String> out = new ArrayList<>();
        // Each entry carries its date as data and its count as the y value, so a point reads as
        // date=count.
        for (Entry e : home.binding.trendLayout.lineChart.getData().getDataSetByIndex(0).getValues()) {
            out.add(e.getData() + "=" + (int) e.getY());
        }
        return out;
    }

    List<String> trendServed(int dept, int model, String from, String to) {
        List<String> out = new ArrayList<>();
        for (AlarmTrendBean t : api.queryDayAlarmNumber(dept, model, from, to).blockingFirst()
                .getData()) {
            out.add(t.getDate() + "=" + t.getNumber());
        }
        return out;
    }

    @Test
    public void trendFollowsRangeDepartmentAndType() {
        assertEquals(8, trendShown().size());
        // The default query is department 101, type 0 and the past week.
        assertEquals(trendServed(101, 0, WEEK, TODAY), trendShown());
        click(home.binding.trendLayout.homeThirtyDay);
        assertEquals(trendServed(101, 0, MONTH, TODAY), trendShown());
        click(home.binding.trendLayout.homeCustomDay);
        click(home.binding.trendLayout.homeCustomTime);
        // An incomplete pick (false) must bring the incomplete-selection toast.
        pickRange(home.homeDateDialog, 0, false);
        assertEquals("请选择完整", ShadowToast.getTextOfLatestToast());
        // range holds the picked start and end dates, used as from and to below.
        String[] range = pickRange(home.homeDateDialog, 0, true);
        assertEquals(range[0], home.binding.trendLayout.startDate.getText().toString());
        assertEquals(trendServed(101, 0, range[0], range[1]), trendShown());
        click(home.binding.trendLayout.homeDept);
        tap(home.getView(), "东区一号楼");
        // The department changes to 103 and the custom range stays.
        assertEquals(trendServed(103, 0, range[0], range[1]), trendShown());
        click(home.binding.trendLayout.homePid);
        tap(home.getView(), "区域入侵");
        assertEquals("区域入侵", home.binding.trendLayout.homePid.getText().toString());
        // Picking 区域入侵 queries type 2 and keeps the department and range.
        assertEquals(trendServed(103, 2, range[0], range[1]), trendShown());
        click(home.binding.trendLayout.homeCustomTime);
        // A ten-day span covers eleven dates, both ends included.
        String[] days = pickDays(home.homeDateDialog, 10); // 11 days, about six dates on the axis
        assertEquals(11, trendShown().size());
        assertEquals(trendServed(103, 2, days[0], days[1]), trendShown());
        List<String> dates = new ArrayList<>();
        List<Float> at = new ArrayList<>();
        List<Float> points = new ArrayList<>();
        LineChart chart = home.binding.trendLayout.lineChart;
        // Drawing onto this canvas records the chart instead of painting. drawText keeps only
        // labels shaped like yyyy-MM-dd, together with their x. drawLine keeps the first start x
        // and every end x, so consecutive segments of the data line give one x per point.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (text.matches("\\d{4}-\\d\\d-\\d\\d")) {
                    dates.add(text);
                    at.add(x);
                }
            }

            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                if (points.isEmpty()) points.add(x0);
                points.add(x1);
            }
        });
        List<String> under = new ArrayList<>(); // the date of the point nearest to each date drawn
        // For each drawn date, finds the index of the point with the nearest x. For example, with
        // a label at x=100 and points at 95 and 140, index 0 is chosen; that point's date must
        // equal the label.
        for (float x : at) {
            int nearest = 0;
            for (int p = 1; p < points.size(); p++) {
                if (Math.abs(points.get(p) - x) < Math.abs(points.get(nearest) - x)) nearest = p;
            }
            under.add(trendShown().get(nearest).split("=")[0]);
        }
        // Requiring at least three labels keeps the comparison from passing on an axis with one or
        // two labels.
        assertTrue(dates.size() > 2);
        assertEquals(dates, under);
    }

    /** A tap on a tab, its page scroll run to the end as a device draws it. */
    void tab(View tab) {
        tab.performClick();
        // Each of the ten rounds advances the pager's scroller and then waits 100 ms, about one
        // second in all, so the tab's page is in place before the checks.
        for (int i = 0; i < 10; i++) {
            host.get().contentBinding.viewPager.computeScroll();
            wait(100);
        }
    }

    @Test
    public void aPageBackFromTheFarTabObservesAgainOnceAndListsEachTypeOnce() {
        tab(host.get().contentBinding.mine);
        assertNull(home.getView()); // two tabs away, the pager let the page's view go
        // With the view gone, the trend data must have no observers left.
        assertFalse(home.viewModel.trendList.hasObservers());
        tab(host.get().contentBinding.main);
        // The popup must start with 全部告警类型 and then list each model from the api exactly once,
        // even after the page came back and observed again.
        List<String> types = new ArrayList<>(List.of("全部告警类型"));
        for (AIModelBean m : api.getAiModelList(List.of(101L)).blockingFirst().getData()) {
            types.add(m.getName());
        }
        click(home.binding.trendLayout.homePid);
        assertEquals(types, popup(home.getView()));
    }

    @Test
    public void departmentPickerWithNoDepartmentsAsksTheServerAgain() {
        // An empty department list makes the picker show a toast and fetch the departments again.
        home.viewModel.deptList.setValue(new ArrayList<>());
        click(home.binding.trendLayout.homeDept);
        assertEquals("正在获取部门消息", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("东区", "东区一号楼"), List.of(home.viewModel.getDeptNames()));
    }

    List<String> pieShown() {
        PieDataSet set = home.binding.pieChart.getData().getDataSet();
        List<String> out = new ArrayList<>();
        // Each slice reads as its label plus the text the chart's own formatter makes from its
        // value.
        for (PieEntry e : set.getValues()) out.add(e.getLabel() + " " + set.getValueFormatter().getFormattedValue(e.getValue()));
        return out;
    }

    List<String> pieServed(int dept, String from, String to) {
        List<AlarmGroupBean> groups = api.getAlarmGroupList(dept, from, to).blockingFirst().getData();
        int total = 0;
        // The total of all groups is the base for each slice's share.
        for (AlarmGroupBean g : groups) total += Integer.parseInt(g.getAlarmNumber());
        List<String> out = new ArrayList<>();
        for (AlarmGroupBean g : groups) {
            int n = Integer.parseInt(g.getAlarmNumber());
            out.add(g.getAlarmName() + " " + n + " "
                    + new DecimalFormat("0.0").format(n * 100.0 / total) + "%");
        }
        return out;
    }

    @Test
    public void pieHasASliceWithCountAndSharePerAlarmType() {
        assertEquals(pieServed(101, WEEK, TODAY), pieShown());
        click(home.binding.groupLayout.homeModeThirtyDay);
        assertEquals(pieServed(101, MONTH, TODAY), pieShown());
        click(home.binding.groupLayout.homeModeCustom);
        click(home.binding.groupLayout.homeModeCustomTime);
        String[] range = pickRange(home.modeDateDialog, 0, true);
        assertEquals(pieServed(101, range[0], range[1]), pieShown());
        click(home.binding.groupLayout.homeModeDept);
        tap(home.getView(), "东区一号楼");
        assertEquals(pieServed(103, range[0], range[1]), pieShown());
    }

    List<String> fiveShown() {
        // Idles first so the list reflects the latest response before its texts are read.
        idle();
        return texts(home.binding.deviceList);
    }

    List<String> fiveServed(int dept, String from, String to) {
        List<String> out = new ArrayList<>();
        for (AlarmMonitoringDeviceBean d : api.getTopFiveAlarm(dept, from, to).blockingFirst()
                .getData()) {
            // Each device adds three strings, name, count and percentage change, in the order the
            // list rows show them.
            out.addAll(List.of(d.getName(), "" + d.getAlarmNumber(), d.getPercentageChange()));
        }
        return out;
    }

    @Test
    public void topFiveListsTheDevicesWithMostAlarms() {
        assertEquals(fiveServed(101, WEEK, TODAY), fiveShown());
        click(home.binding.topFiveLayout.homeFiveThirty);
        assertEquals(fiveServed(101, MONTH, TODAY), fiveShown());
        click(home.binding.topFiveLayout.homeFiveCustom);
        click(home.binding.topFiveLayout.homeFiveCustomTime);
        String[] range = pickRange(home.fiveDateDialog, 0, true);
        assertEquals(fiveServed(101, range[0], range[1]), fiveShown());
        click(home.binding.topFiveLayout.homeFiveDept);
        tap(home.getView(), "东区一号楼");
        assertEquals(fiveServed(103, range[0], range[1]), fiveShown());
    }
}
