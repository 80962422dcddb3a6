package app.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiManager;
import app.binding.ActivityMainBinding;
import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.ui.MainActivity;
import com.ai.aiaudiovideoeva.ui.ServerTest;
import com.ai.aiaudiovideoeva.widget.calenderview.CalendarView;
import com.lxj.xpopup.core.BasePopupView;

import dialog.CalendarDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The screens' shared start: the server stand-in on 127.0.0.1, the app pointed at it through its
 * server-address setting, signed in as the stand-in's user "east" (东区, with 东区一号楼 below it),
 * requests and their answers run on the test thread.
 */
public abstract class ScreenTest extends ServerTest {
    protected ApiManager.ValidateService api;
    protected ActivityController<MainActivity> host;

    @Before
    public void signInAsEast() {
        api = ApiManager.ValidateService.getInstance();
        signIn("east", "east123");
    }

    /** Starts the main screen, taps the page's tab and gives the page the pager made. */
    protected <F extends Fragment> F show(Class<F> page) {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        ActivityMainBinding tabs = host.get().contentBinding;
        (page == AlarmHomeFragment.class ? tabs.main : page == MonitoringFragment.class ? tabs.monitoring
                : tabs.warning).performClick();
        idle();
        return page(page);
    }

    /** The page the pager made in the main screen now shown. */
    protected <F extends Fragment> F page(Class<F> page) {
        for (Fragment f : host.get().getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return page.cast(f);
        }
        throw new AssertionError(page + " not shown");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Picks in the calendar dialog the first day shown on the month page monthsBack before this
     * one, then today (unless complete is false), and commits; gives the range as yyyy-MM-dd.
     */
    protected static String[] pickRange(CalendarDialog dialog, int monthsBack, boolean complete) {
        return pickRange(dialog, dialog.calendarView.monthCount - 1 - monthsBack, 0, complete);
    }

    /** Picks the days from the given number of days before today up to today, as pickRange. */
    protected static String[] pickDays(CalendarDialog dialog, int days) {
        CalendarView view = dialog.calendarView;
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(view.maxTime);
        from.add(Calendar.DAY_OF_MONTH, -days);
        int month = view.monthCount - 1;
        while (!view.months.get(month).getDays().contains(from.getTime())) month--;
        return pickRange(dialog, month, view.months.get(month).getDays().indexOf(from.getTime()), true);
    }

    private static String[] pickRange(CalendarDialog dialog, int month, int position, boolean complete) {
        CalendarView view = dialog.calendarView;
        int last = view.monthCount - 1;
        Date first = view.months.get(month).getDays().get(position);
        List<Date> page = view.months.get(last).getDays();
        int today = 0;
        while (page.get(today).getTime() != view.maxTime) today++;
        if (view.startDate == null || view.endDate != null) tapDay(view, month, position);
        if (complete) tapDay(view, last, today);
        view.findViewById(R.id.commit).performClick();
        idle();
        return new String[] {String.format("%tF", first), String.format("%tF", page.get(today))};
    }

    private static void tapDay(CalendarView view, int month, int position) {
        view.calendarRecycler.scrollToPosition(month);
        idle();
        RecyclerView days = view.layoutManager.findViewByPosition(month)
                .findViewById(R.id.appoint_calendarview_item_rv);
        days.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** A pull down at the top of the list. */
    protected static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        idle();
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 300, 0));
        idle();
    }

    /** A scroll to the end of the list. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idle();
    }

    /** The texts of the shown text views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** The texts of the popup list shown last over the window: its title, then its items. */
    protected static List<String> popup(View anyInWindow) {
        ViewGroup window = (ViewGroup) anyInWindow.getRootView();
        View top = window.getChildAt(window.getChildCount() - 1);
        return top instanceof BasePopupView ? texts(top) : new ArrayList<>();
    }

    /** Taps the shown view with this text, as in a popup list, in the activity's window. */
    protected static void tap(View anyInWindow, String text) {
        View found = find(anyInWindow.getRootView(), text);
        if (found == null) throw new AssertionError("no \"" + text + "\" shown");
        found.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
