/*
 * Drives the monitoring tab, signed in as east, through the child pages it hosts in R.id.content:
 * device search, the live stream and its status hint, per-device statistics, per-device warnings
 * with paging and refresh, the talk dialog with its permission request, and the full-screen
 * camera. devices, fetched with an empty search in @Before, is the expected device list, and its
 * first entry is the device selected at start. Helpers turn lists, charts and views into strings,
 * so each assertion compares the screen with the api's answer in order.
 */
package app.home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.EquipListAdapter;
import app.dialog.TalkDialog;
import app.event.EventBus;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.GroupBean;
import com.ai.aiaudiovideoeva.bean.ResultStatisitcsBean;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.ai.aiaudiovideoeva.ui.WarningDetailActivity;
import com.ai.aiaudiovideoeva.ui.activity.LoginActivity;
import com.ai.aiaudiovideoeva.ui.activity.VideoPlayerActivity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import dialog.CalendarDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The monitoring tab, signed in as "east", against the stand-in's devices and alarms. */
public class MonitoringFragmentTest extends ScreenTest {
    MonitoringFragment monitoring;
    List<GroupBean> devices;

    @Before
    public void open() {
        monitoring = show(MonitoringFragment.class);
        devices = api.queryGroups("").blockingFirst().getData();
    }

    /**
     * The child's type depends on the last page button clicked, so callers cast it to the page
     * they just opened.
     */
    Fragment child() {
        return monitoring.getChildFragmentManager().findFragmentById(R.id.content);
    }

    static void click(View v) {
        v.performClick();
        idle();
    }

    static List<String> names(List<GroupBean> groups) {
        List<String> out = new ArrayList<>();
        for (GroupBean g : groups) out.add(g.getName());
        return out;
    }

    List<String> screen() {
        return texts(monitoring.binding.videoPlayer);
    }

    EquipListFragment search(String name, int millis) {
        EquipListFragment list = (EquipListFragment) child();
        // Sets the search text, then waits the given time before handing the list back.
        list.binding.name.setText(name);
        wait(millis);
        return list;
    }

    static List<String> listed(EquipListFragment list) {
        return names(((EquipListAdapter) list.binding.equipList.getAdapter()).getData());
    }

    @Test
    public void deviceListSearchesAfterThePauseAndATapSelects() {
        assertEquals(names(devices), listed((EquipListFragment) child()));
        assertEquals(devices.get(0).getId(), monitoring.getGroupBean().getId());
        EquipListFragment list = search("一号楼", 700);
        // 700 ms after typing, the list is still the full one.
        assertEquals(names(devices), listed(list));
        wait(100);
        // After 100 ms more, 800 ms in all, the filtered result is shown, so the search fires
        // between 700 and 800 ms after the text changes.
        assertEquals(names(api.queryGroups("一号楼").blockingFirst().getData()), listed(list));
        // The first match becomes the selected device.
        assertEquals("一号楼大厅", monitoring.getGroupBean().getName());
        // Tapping the second row selects that device.
        click(list.binding.equipList.getChildAt(1));
        assertEquals("一号楼天台", monitoring.getGroupBean().getName());
        assertEquals(List.of(), listed(search("没有这个设备", 900))); // no match: an empty list
    }

    @Test
    public void playsTheSelectedStreamWhileShownOrShowsTheStatusHint() {
        String url = devices.get(0).getStreamingAddress();
        assertEquals(devices.get(0).getName(), monitoring.binding.groupName.getText().toString());
        assertEquals(List.of(url + "\n播放中"), screen());
        host.pause();
        assertEquals(List.of(url + "\n已暂停"), screen());
        host.resume();
        assertEquals(List.of(url + "\n播放中"), screen());
        assertEquals(View.GONE, monitoring.binding.statusHint.getVisibility());
        // The 天台 device has app status 1, which makes the status hint visible.
        search("天台", 800);
        assertEquals(1, monitoring.getGroupBean().getAppStatus());
        assertEquals(View.VISIBLE, monitoring.binding.statusHint.getVisibility());
    }

    static List<String> line(StatisticsFragment stats) {
        // Reads the line chart back as date=count, the same form served builds from the api lists.
        List<String> out = new ArrayList<>();
        for (Entry e : stats.binding.lineChart.getData().getDataSetByIndex(0).getValues()) {
            out.add(e.getData() + "=" + (int) e.getY());
        }
        return out;
    }

    static List<String> served(List<ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean> list) {
        List<String> out = new ArrayList<>();
        for (ResultStatisitcsBean.Info1Bean.InfoAlarmTrendWeekBean t : list) {
            out.add(t.getDate() + "=" + t.getNumber());
        }
        return out;
    }

    @Test
    public void statisticsShowTheDeviceItsCountsAndTrendByPeriod() {
        // The detail button swaps the child page for StatisticsFragment.
        click(monitoring.binding.equipDetail);
        StatisticsFragment stats = (StatisticsFragment) child();
        GroupBean dev = devices.get(0);
        ResultStatisitcsBean.Info1Bean info = api.queryResultStatistics((long) dev.getId())
                .blockingFirst().getData().getInfo1();
        // The seven labels must show name, IMEI, department, the all, day and month counts, and
        // creation date, in this order.
        assertEquals(List.of(dev.getName(), dev.getImei(), dev.getDeptName(), "" + info.getAll(),
                "" + info.getDay(), "" + info.getMonth(), dev.getCreateDate()), List.of(stats.binding.name.getText().toString(),
                stats.binding.imei.getText().toString(), stats.binding.deptName.getText().toString(),
                stats.binding.allCount.getText().toString(), stats.binding.dayCount.getText().toString(),
                stats.binding.monthCount.getText().toString(), stats.binding.createDate.getText().toString()));
        assertEquals(served(info.getInfoAlarmTrendWeek()), line(stats));
        // Each period button swaps the line data for that period's list, and week restores the
        // first.
        click(stats.binding.month);
        assertEquals(served(info.getInfoAlarmTrendMonth()), line(stats));
        click(stats.binding.year);
        assertEquals(served(info.getInfoAlarmTrendYear()), line(stats));
        click(stats.binding.week);
        assertEquals(served(info.getInfoAlarmTrendWeek()), line(stats));
        // With week selected, the pie must show each weekly group as name=count.
        List<String> pie = new ArrayList<>();
        for (PieEntry e : stats.binding.pieChart.getData().getDataSet().getValues()) {
            pie.add(e.getLabel() + "=" + (int) e.getValue());
        }
        List<String> week = new ArrayList<>();
        for (ResultStatisitcsBean.Info1Bean.InfoAlarmGroupWeekBean g : info.getInfoAlarmGroupWeek()) {
            week.add(g.getAlarmName() + "=" + g.getAlarmNumber());
        }
        assertEquals(week, pie);
    }

    static List<Integer> ids(List<WarningItemBean.Rows> rows) {
        List<Integer> out = new ArrayList<>();
        for (WarningItemBean.Rows r : rows) out.add(r.getId());
        return out;
    }

    @Test
    public void deviceWarningsPageByPageRefreshAndOpenTheDetail() {
        click(monitoring.binding.equipWarning);
        EquipWarningFragment warnings = (EquipWarningFragment) child();
        click(warnings.binding.date);
        // range holds the picked start and end dates used in the queries below.
        String[] range = pickRange((CalendarDialog) ShadowDialog.getLatestDialog(), 2, true);
        assertEquals(range[1], warnings.binding.getBean().geteDate());
        click(warnings.binding.type);
        tap(warnings.getView(), "全部告警类型");
        int dev = devices.get(0).getId();
        // Type 0 is the all-types choice just tapped; page 1 holds ten rows.
        List<Integer> page1 = ids(api.queryWarnings(range[0], range[1], 0, dev, 1, 10)
                .blockingFirst().getRows());
        List<Integer> both = new ArrayList<>(page1);
        both.addAll(ids(api.queryWarnings(range[0], range[1], 0, dev, 2, 10).blockingFirst()
                .getRows()));
        // A full first page is what lets scrolling to the end load page 2 and append it.
        assertEquals(10, page1.size());
        assertEquals(page1, ids(warnings.adapter.getData()));
        scrollToEnd(warnings.binding.recyclerView);
        assertEquals(both, ids(warnings.adapter.getData()));
        pull(warnings.binding.recyclerView);
        // A pull refresh drops page 2 and reloads page 1.
        assertEquals(page1, ids(warnings.adapter.getData()));
        warnings.binding.recyclerView.scrollToPosition(0);
        idle();
        click(warnings.binding.recyclerView.getChildAt(0));
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WarningDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the tapped row's id as the "id" extra.
        assertEquals((int) page1.get(0), next.getIntExtra("id", 0));
        assertEquals(List.of(View.GONE, View.GONE), List.of(warnings.binding.dept.getVisibility(),
                warnings.binding.channel.getVisibility())); // this screen filters by date and type only
        // Looks for a type with no alarms in the range; if every type has some, the test fails
        // below.
        for (AIModelBean type : warnings.viewModel.aiModelList.getValue()) {
            if (api.queryWarnings(range[0], range[1], type.getId(), dev, 1, 10).blockingFirst().getRows()
                    .isEmpty()) {
                click(warnings.binding.type);
                tap(warnings.getView(), type.getName()); // a type without alarms: an empty list
                assertEquals(List.of(), ids(warnings.adapter.getData()));
                // A pull on an empty list must still end the refreshing state.
                pull(warnings.binding.recyclerView); // a pull on no alarms ends
                assertFalse(warnings.binding.recyclerView.isRefreshing());
                return;
            }
        }
        throw new AssertionError("every type has alarms");
    }

    @Test
    public void talkAsksForThePermissionAndNeedsAStreamThenTalksToTheDevice() throws Exception {
        // The three permissions the talk button asks for, joined with commas as answer takes them.
        String asked = String.join(",", RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        click(monitoring.binding.talk);
        host.recreate(); // the screen is made anew while the permission is asked
        answer(host.get(), asked, PackageManager.PERMISSION_DENIED);
        // Refusing the permissions brings the missing-permission toast.
        assertEquals("缺少必要权限", ShadowToast.getTextOfLatestToast());
        // The recreated activity holds a new fragment, so the page is looked up again.
        monitoring = page(MonitoringFragment.class);
        idle();
        click(monitoring.binding.talk);
        Configuration turned = new Configuration(host.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        host.configurationChange(turned); // the phone turns while the permission is asked
        // The grant is made at app level first, so the permission check after the answer succeeds.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        answer(host.get(), asked, PackageManager.PERMISSION_GRANTED);
        TalkDialog talk = (TalkDialog) ShadowDialog.getLatestDialog();
        GroupBean dev = devices.get(0);
        // The talk URL is built from the test server's port, the selected device's IMEI and the
        // trailing "/1".
        assertEquals("http://127.0.0.1:" + server.port() + "/api/v1/control/ws-talk/" + dev.getImei()
                + "/1", talk.url);
        // Polls up to about five seconds for the first reply from the device, idling the main
        // looper each time.
        for (int i = 0; i < 100 && talk.answers.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(talk.answers.get(0), talk.answers.get(0).startsWith("{\"code\":\"0\""));
        talk.dismiss();
        // Posting an empty GroupBean under code 34534 leaves the tab with no stream address, so
        // talk must refuse.
        EventBus.getInstance().post(34534, new GroupBean());
        click(monitoring.binding.talk);
        assertEquals("流地址为空", ShadowToast.getTextOfLatestToast());
        GroupBean rtsp = new GroupBean();
        rtsp.setStreamingAddress("rtsp://127.0.0.1:554/live/1"); // a stream with no talk path
        EventBus.getInstance().post(34534, rtsp);
        click(monitoring.binding.talk);
        assertEquals("流地址无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraOpensTheStreamFullScreenAndItsCameraCloses() {
        // The camera button starts VideoPlayerActivity, and the tab's host is paused as it would
        // be when covered.
        click(monitoring.binding.camera);
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        host.pause();
        ActivityController<VideoPlayerActivity> full = Robolectric.buildActivity(VideoPlayerActivity.class, next)
                .setup();
        VideoPlayerActivity video = full.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        String url = devices.get(0).getStreamingAddress();
        assertEquals(List.of(url + "\n播放中"), texts(video.binding.mVideoPlayer));
        // The full screen's camera button closes it.
        click(video.binding.mCamera);
        assertTrue(video.isFinishing());
        host.resume(); // the tab plays the stream again before the full screen is gone
        full.pause().stop().destroy();
        // The full screen's teardown must not stop the tab's player.
        assertEquals(List.of(url + "\n播放中"), screen());
        host.pause();
        full = Robolectric.buildActivity(VideoPlayerActivity.class, next).setup();
        video = full.get();
        EventBus.getInstance().post(-1, -1); // sent to sign in from the full screen
        // The -1 event must start the sign-in screen from the full screen.
        assertEquals(LoginActivity.class.getName(), next(video));
        full.pause().stop().destroy();
        assertEquals(List.of(url + "\n"), texts(video.binding.mVideoPlayer)); // its stream released
    }
}
