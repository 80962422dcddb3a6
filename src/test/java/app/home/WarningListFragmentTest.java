/*
 * Checks the warning list page that the shared show step opens for user east: its department,
 * channel, type and date pickers, the toasts that they and a pull raise when data or a pick is
 * missing, and the pages of alarms it shows. Each expected list comes from asking the server
 * directly through the shared api with the same filters and a page size of 10. The tests then
 * compare row ids with what the server returns, not with fixed lists. Picks go in the order
 * department, channel, type, because a pull before each pick raises the toast for the next missing
 * one.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ai.aiaudiovideoeva.bean.AIModelBean;
import com.ai.aiaudiovideoeva.bean.DeptItemBean;
import com.ai.aiaudiovideoeva.bean.FirstListDetailBean;
import com.ai.aiaudiovideoeva.bean.WarningItemBean;
import com.ai.aiaudiovideoeva.ui.WarningDetailActivity;

import dialog.CalendarDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The warning list, signed in as "east", against the stand-in's alarms. */
public class WarningListFragmentTest extends ScreenTest {
    /**
     * Set before each test by open, to the fragment that the pager made.
     */
    WarningListFragment list;

    @Before
    public void open() {
        list = show(WarningListFragment.class);
    }

    void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Taps a picker and checks the text of the latest toast, which is how a picker refuses when
     * its list is empty or an earlier pick is missing.
     */
    void refused(View picker, String message) {
        click(picker);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Ids of the rows the adapter now holds, in order. It reads the adapter's data, not the views,
     * so rows scrolled off screen count too.
     */
    List<Integer> shown() {
        List<Integer> out = new ArrayList<>();
        for (WarningItemBean.Rows r : list.adapter.getData()) out.add(r.getId());
        return out;
    }

    /** The texts the list draws itself, over its rows: its refresh and load-more lines. */
    static List<String> drawn(View view) {
        // Draws the view into a throwaway bitmap of the view's size, through a canvas that records
        // every string passed to drawText instead of painting it. The view must already be laid
        // out, since a zero width or height makes createBitmap throw.
        List<String> out = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    List<Integer> served(String from, String to, int model, int device, int page) {
        // Asks the server for one page of 10 alarms with these filters, blocking on the first
        // emission, and keeps the ids. Pages are numbered from 1 here.
        List<Integer> out = new ArrayList<>();
        for (WarningItemBean.Rows r : api.queryWarnings(from, to, model, device, page, 10)
                .blockingFirst().getRows()) {
            out.add(r.getId());
        }
        return out;
    }

    static List<String> with(String title, List<String> items) {
        // Builds what popup returns for a list: the title first, then the items.
        List<String> out = new ArrayList<>(List.of(title));
        out.addAll(items);
        return out;
    }

    @Test
    public void pickersListWhatTheServerGivesAndRefuseWhatIsMissing() {
        // Empties the type list to see the type picker refuse before any department is picked,
        // then puts the server's list back for the later steps.
        List<AIModelBean> all = list.viewModel.modelList.getValue();
        list.viewModel.modelList.setValue(new ArrayList<>());
        refused(list.binding.type, "请先选择部门");
        list.viewModel.modelList.setValue(all);
        pull(list.binding.recyclerView);
        assertEquals("请先选择部门名称", ShadowToast.getTextOfLatestToast());
        // The department popup must show, after its title, exactly the names the server gives for
        // this id, in the server's order.
        List<String> depts = new ArrayList<>();
        for (DeptItemBean d : api.getDeptList(101).blockingFirst().getData()) depts.add(d.getName());
        click(list.binding.dept);
        assertEquals(with("请选择部门", depts), popup(list.getView()));
        tap(list.getView(), "东区一号楼");
        pull(list.binding.recyclerView);
        assertEquals("请先选择通道名称", ShadowToast.getTextOfLatestToast());
        List<String> channels = new ArrayList<>();
        for (FirstListDetailBean c : api.getChannelList(103).blockingFirst().getData()) {
            channels.add(c.getName());
        }
        click(list.binding.channel);
        assertEquals(with("请选择通道", channels), popup(list.getView()));
        tap(list.getView(), "一号楼大厅");
        pull(list.binding.recyclerView);
        assertEquals("请先选择告警类型", ShadowToast.getTextOfLatestToast());
        // The type popup puts the all-types entry ahead of the models the server gives.
        List<String> types = new ArrayList<>(List.of("全部告警类型"));
        for (AIModelBean m : api.getAiModelList(List.of(103L)).blockingFirst().getData()) {
            types.add(m.getName());
        }
        click(list.binding.type);
        assertEquals(with("请选择类型", types), popup(list.getView()));
        tap(list.getView(), "人员聚集");
        // Once the last pick is made, the list loads without a pull over a default range of the
        // last seven days up to today. For example, on day D the query runs from D minus 7 to D.
        String week = LocalDate.now().minusDays(7).toString();
        assertEquals(served(week, LocalDate.now().toString(), 5, 3, 1), shown());
        // With a list emptied, each picker refuses with its own no-data toast, even though earlier
        // picks are already made.
        list.viewModel.deptList.setValue(new ArrayList<>());
        refused(list.binding.dept, "无部门数据");
        list.viewModel.channelList.setValue(new ArrayList<>());
        refused(list.binding.channel, "无通道数据");
        list.viewModel.modelList.setValue(new ArrayList<>());
        refused(list.binding.type, "无类型数据");
    }

    @Test
    public void rangePagesRefreshAndATapOpensTheDetail() {
        click(list.binding.dept);
        tap(list.getView(), "东区");
        click(list.binding.channel);
        tap(list.getView(), "东门摄像头");
        click(list.binding.date);
        // Picks from the first day shown on the month page two before the current one up to today,
        // and commits. The returned start date must match what the bound bean now holds.
        String[] range = pickRange((CalendarDialog) ShadowDialog.getLatestDialog(), 2, true);
        assertEquals(range[0], list.binding.getBean().getsDate());
        click(list.binding.type);
        tap(list.getView(), "全部告警类型");
        // Model 0 matches what the list asks for after the all-types entry is picked, as the equal
        // ids show. A full page of 10 is needed so that scrolling to the end asks for page 2.
        List<Integer> page1 = served(range[0], range[1], 0, 1, 1);
        assertEquals(10, page1.size());
        assertEquals(page1, shown());
        List<Integer> both = new ArrayList<>(page1);
        both.addAll(served(range[0], range[1], 0, 1, 2));
        scrollToEnd(list.binding.recyclerView);
        assertEquals(both, shown());
        // A second scroll to the end must add no rows and leave no load running.
        scrollToEnd(list.binding.recyclerView);
        assertEquals(both, shown());
        assertFalse(list.binding.recyclerView.isLoadingMore());
        // A pull drops the appended page and shows page 1 again, and the next scroll to the end
        // fetches page 2 anew.
        pull(list.binding.recyclerView);
        assertEquals(page1, shown());
        scrollToEnd(list.binding.recyclerView);
        assertEquals(both, shown());
        list.binding.recyclerView.scrollToPosition(0);
        idle();
        // Tapping the first row must start the detail screen with that row's alarm id in the int
        // extra named id. The 0 is only the fallback if the extra is absent.
        click(list.binding.recyclerView.getChildAt(0));
        Intent next = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(WarningDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((int) page1.get(0), next.getIntExtra("id", 0));
        scrollToEnd(list.binding.recyclerView); // the end, its line under the last row alone
        assertTrue(drawn(list.binding.recyclerView).contains("没有更多数据了"));
        // Back at the top, the end line is out of view and is not drawn.
        list.binding.recyclerView.scrollToPosition(0);
        idle();
        assertFalse(drawn(list.binding.recyclerView).contains("没有更多数据了"));
        click(list.binding.type);
        tap(list.getView(), "全部告警类型"); // picked anew after the end, its pages load again
        scrollToEnd(list.binding.recyclerView);
        assertEquals(both, shown());
        click(list.binding.channel);
        tap(list.getView(), "东区停车场"); // a new channel after load-more shows its own first page
        // The parking channel's rows match device 2, where the east gate camera matched device 1,
        // and they replace the appended pages.
        assertEquals(served(range[0], range[1], 0, 2, 1), shown());
        click(list.binding.channel);
        tap(list.getView(), "东门摄像头");
        scrollToEnd(list.binding.recyclerView);
        assertEquals(both, shown());
        click(list.binding.type);
        tap(list.getView(), "人员聚集"); // a new filter after load-more shows its own first page
        // This type on this channel and range has no alarms on the server, so the list must empty
        // rather than keep the old pages.
        assertEquals(List.of(), served(range[0], range[1], 5, 1, 1));
        assertEquals(List.of(), shown());
        pull(list.binding.recyclerView); // a pull on no alarms ends
        assertFalse(list.binding.recyclerView.isRefreshing());
    }
}
