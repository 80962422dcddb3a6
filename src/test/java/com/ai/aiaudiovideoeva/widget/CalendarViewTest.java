/*
 * Shows CalendarDialog on a bare activity and drives its CalendarView by tapping day cells on the
 * last month page, recording each listener callback as a string. It taps a future day, today and
 * the first cell in several orders, commits after each group, and cancels at the end. The expected
 * list fixes which taps complete a range and what each commit reports. Dates are compared as
 * year-month-day strings.
 */
package com.ai.aiaudiovideoeva.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.widget.calenderview.CalendarView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dialog.CalendarDialog;

/** Date-range picking in the calendar dialog, on the page of the current month. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarViewTest {
    /**
     * Listener callbacks in the order they fire; the start- and end-date change callbacks are not
     * recorded.
     */
    final List<String> events = new ArrayList<>();
    CalendarView view;

    @Test
    public void picksRangeSwapsAndIgnoresDaysOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CalendarDialog dialog = new CalendarDialog(activity);
        dialog.show();
        dialog.setCalendarListener(new CalendarView.CalendarListener() {
            @Override public void onCancel() { events.add("cancel"); }
            @Override public void onEndDateChanged(Date date) { }
            @Override public void onRangeCompleted(boolean valid) { events.add("complete " + valid); }
            @Override public void onCommit(boolean valid, Date s, Date e) {
                events.add("commit " + valid + " " + day(s) + " " + day(e));
            }
            @Override public void onStartDateChanged(Date startDate) { }
        });
        view = dialog.calendarView;
        // The page at index monthCount - 1 holds the cell whose time equals maxTime, and that cell
        // is taken as today.
        List<Date> page = view.months.get(view.monthCount - 1).getDays();
        int today = -1;
        for (int i = 0; i < page.size(); i++) {
            if (page.get(i).getTime() == view.maxTime) today = i;
        }
        // The first cell's time is expected as the start date at the end.
        long first = page.get(0).getTime();

        tap(41); // after today: not selectable
        // Committing with no range reports an invalid result with two null dates.
        commit();
        // Tapping today starts a range, giving complete false. Tapping cell 0, an earlier day,
        // then completes the range with cell 0 as the start and today as the end, giving complete
        // true.
        tap(today);
        tap(0); // earlier than the start: becomes the start
        commit();
        // A single tap on cell 0 begins a new range, so the commit is invalid and carries only a
        // start date.
        tap(0);
        commit();
        // The tap on future cell 41 is ignored, so today then completes the open range that began
        // at cell 0.
        tap(41);
        tap(today);
        commit();
        assertEquals(first, view.startDate.getTime());
        view.findViewById(R.id.cancel).performClick();

        String d0 = day(page.get(0)), dt = day(page.get(today));
        assertEquals(List.of(
                "commit false null null",
                "complete false", "complete true",
                "commit true " + d0 + " " + dt,
                "complete false",
                "commit false " + d0 + " null",
                "complete true",
                "commit true " + d0 + " " + dt,
                "cancel"), events);
    }

    void tap(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending layout and adapter work finish, so findViewByPosition sees the
        // current cells.
        View pageView = view.layoutManager.findViewByPosition(view.monthCount - 1);
        RecyclerView days = pageView.findViewById(R.id.appoint_calendarview_item_rv);
        days.getLayoutManager().findViewByPosition(position).performClick();
    }

    void commit() {
        view.findViewById(R.id.commit).performClick();
    }

    static String day(Date d) {
        // %tF prints year-month-day, and a null date prints as the word null to match the expected
        // strings.
        return d == null ? "null" : String.format("%tF", d);
    }
}
