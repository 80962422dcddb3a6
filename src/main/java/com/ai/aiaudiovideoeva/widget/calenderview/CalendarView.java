/*
 * Date-range picker that shows the current month and the twelve before it as horizontally snapping
 * pages, each a seven-column grid of 42 dates starting on a Sunday. Construction reads styled
 * attributes first, then inflates the views, then builds the months, because the view setup uses
 * the title colour and size and the month build fills views that must already exist. Day clicks
 * inside [minTime, maxTime] alternate between selectStartDate and selectEndDate via
 * selectingStart; both update startDate and endDate, which every day cell reads when it is bound.
 * After each click all cached day adapters are refreshed, and the listener receives date-change,
 * range-completed, commit and cancel events.
 */
package com.ai.aiaudiovideoeva.widget.calenderview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.ai.aiaudiovideoeva.R;
import com.ai.aiaudiovideoeva.bean.Constant;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.attrs.StyleableAttrIds;
import util.DateParser;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout implements View.OnClickListener {

    public TextView titleView;
    public RecyclerView calendarRecycler;

    public List<MonthData> months = new ArrayList<>();
    public List<String> monthTitles = new ArrayList<>();
    public MonthAdapter monthAdapter;

    public Date startDate, endDate;

    public boolean selectingStart = true;

    /**
     * Day adapters cached by month page position, so a click in one month can refresh the
     * highlighting in every month built so far.
     */
    public HashMap<Integer, DayAdapter> dayAdapters = new HashMap<>();

    /**
     * With 13, page 0 is twelve months before today's month and the last page (index 12) is
     * today's month.
     */
    public int monthCount = 13;

    public LinearLayoutManager layoutManager;

    public CalendarListener listener;

    public int titleColor, titleSize, textColor, disabledColor, selectedColor, emptyColor, fillColor;

    /**
     * Shared cursor that updateDateRange resets to the range start and buildMonths advances by one
     * month per page.
     */
    public Calendar calendar = Calendar.getInstance();
    public Date firstMonthDate;
    public String startDateText;
    public long maxTime;
    public long minTime;
    public RelativeLayout nextLayout;
    public RelativeLayout prevLayout;

    public interface CalendarListener {
        void onCancel();

        void onEndDateChanged(Date date);

        void onRangeCompleted(boolean valid);

        void onCommit(boolean valid, Date startDate, Date endDate);

        void onStartDateChanged(Date startDate);
    }

    @SuppressWarnings("unused") public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // StyleableAttrIds.calendarViewAttrs is R.styleable.CalendarView, whose positions these are.
        final TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrIds.calendarViewAttrs);
        titleColor = array.getColor(R.styleable.CalendarView_cvMonthTitleColor, Color.WHITE);
        // The 15sp default is converted to pixels here, and initViews applies it with
        // COMPLEX_UNIT_PX so it is not scaled a second time.
        titleSize = (int) array.getDimension(R.styleable.CalendarView_cvMonthTitleSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
        textColor = array.getColor(R.styleable.CalendarView_cvDayTextColor, context.getResources().getColor(R.color.text_lable));
        disabledColor = array.getColor(R.styleable.CalendarView_cvDisabledColor, context.getResources().getColor(R.color.text_unenable));
        selectedColor = array.getColor(R.styleable.CalendarView_cvSelectedColor, Color.BLUE);
        emptyColor = array.getColor(R.styleable.CalendarView_cvSelectedEmptyColor, Color.CYAN);
        fillColor = array.getColor(R.styleable.CalendarView_cvSelectedFillColor, Color.CYAN);
        array.recycle();
        this.context = context;
        init(context);
    }

    public Context context;

    public final void initViews(Context context) {
        // Inflated without attaching so the inflated root can be added as a single child below.
        View calendarView = LayoutInflater.from(context).inflate(R.layout.appoint_calendarview, this, false);
        titleView = calendarView.findViewById(R.id.calendar_title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        nextLayout = calendarView.findViewById(R.id.layout_calendar_gonext);
        prevLayout = calendarView.findViewById(R.id.layout_calendar_goup);
        nextLayout.setOnClickListener(this);
        prevLayout.setOnClickListener(this);
        calendarView.findViewById(R.id.commit).setOnClickListener(this);
        calendarView.findViewById(R.id.cancel).setOnClickListener(this);
        calendarRecycler = calendarView.findViewById(R.id.calendar_rv);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        calendarRecycler.setLayoutManager(layoutManager);
        // The horizontal layout manager plus the snap helper makes each month one full-width page,
        // so the last visible position also serves as the current page.
        new PagerSnapHelper().attachToRecyclerView(calendarRecycler);
        addView(calendarView);
    }

    public final void init(Context context) {
        initViews(context);
        buildMonths();
    }

    @Override public void onClick(View v) {
        // Taken as the current page; prev and next step one page from it and set the target page's
        // title right away.
        int currentPage = layoutManager.findLastVisibleItemPosition();
        switch (v.getId()) {
            case R.id.layout_calendar_goup:
                if (currentPage > 0) {
                    calendarRecycler.scrollToPosition(currentPage - 1);
                    titleView.setText(monthTitles.get(currentPage - 1));
                }
                break;
            case R.id.layout_calendar_gonext:
                if (currentPage < monthCount - 1) {
                    calendarRecycler.scrollToPosition(currentPage + 1);
                    titleView.setText(monthTitles.get(currentPage + 1));
                }
                break;
            case R.id.commit:
                if (listener != null) {
                    // Valid only when both ends are chosen; either date may be null here.
                    listener.onCommit(endDate != null && startDate != null, startDate, endDate);
                }
                break;
            case R.id.cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }

    public final void updateDateRange() {
        Calendar rangeStart = Calendar.getInstance();
        rangeStart.setTime(new Date());
        // Goes back monthCount - 1 months from today, so with 13 the range starts on the same
        // day-of-month twelve months earlier.
        rangeStart.add(Calendar.MONTH, -(monthCount - 1));
        // Both bounds are round-tripped through Constant.TFORMATE_YMD text, so their precision
        // depends on that pattern; the same start text also seeds calendar and firstMonthDate.
        startDateText = DateUtils.formatDate(rangeStart.getTime(), Constant.TFORMATE_YMD);
        String endDateText = DateUtils.formatDate(new Date(), Constant.TFORMATE_YMD);
        minTime = DateUtils.parseTimeMillis(startDateText);
        maxTime = DateUtils.parseTimeMillis(endDateText);
        calendar = DateParser.parseCalendar(startDateText, Constant.TFORMATE_YMD);
        firstMonthDate = DateParser.parseDate(startDateText, Constant.TFORMATE_YMD);
    }

    public void notifyDatesChanged() {
        // End is reported before start, and each only when it is non-null.
        if (listener != null && endDate != null)
            listener.onEndDateChanged(endDate);
        if (listener != null && startDate != null)
            listener.onStartDateChanged(startDate);
    }

    public class MonthData {
        public int monthIndex;
        public ArrayList<Date> days;

        public MonthData(int monthIndex, ArrayList<Date> days) {
            this.monthIndex = monthIndex;
            this.days = days;
        }

        public ArrayList<Date> getDays() {
            return days;
        }
    }

    /**
     * Must run after initViews, since it writes titleView and sets the adapter on
     * calendarRecycler.
     */
    public void buildMonths() {
        months.clear();
        updateDateRange();
        for (int i = 0; i < monthCount; i++) {

            ArrayList<Date> cells = new ArrayList<>();
            // This alias is the same Calendar object, so each add moves this.calendar; page 0 adds
            // 0 and keeps the range-start month, and every later page adds one month to the
            // previous one.
            Calendar calendar = this.calendar;
            if (i != 0)
                calendar.add(Calendar.MONTH, 1);
            else
                calendar.add(Calendar.MONTH, 0);
            // 每页 6 行 × 7 列，从当月 1 日所在周的周日开始
            Calendar monthCalendar = (Calendar) calendar.clone();
            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
            int firstDayOfWeek = monthCalendar.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK counts Sunday as 1, so stepping back firstDayOfWeek - 1 days lands on
            // the Sunday on or before the 1st; if the 1st is a Wednesday (4), the grid starts
            // three days earlier.
            monthCalendar.add(Calendar.DAY_OF_MONTH, -(firstDayOfWeek - 1));
            while (cells.size() < 6 * 7) {
                cells.add(monthCalendar.getTime());
                monthCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            months.add(new MonthData(i, cells));
        }
        for (int i = 0; i < months.size(); i++) {
            StringBuilder title = new StringBuilder();
            // Cell 20 always falls inside the page's month: day 1 sits at index firstDayOfWeek - 1
            // (0 to 6), so cell 20 is day 22 - firstDayOfWeek, between the 15th and the 21st.
            // Date.getYear counts from 1900 and getMonth from 0, hence the offsets.
            title.append(months.get(i).getDays().get(20).getYear() + 1900);
            title.append("\t-\t");
            title.append(months.get(i).getDays().get(20).getMonth() + 1);
            monthTitles.add(title.toString());
        }

        // The view opens on the newest month, matching the scroll to that same last position
        // below.
        titleView.setText(monthTitles.get(monthCount - 1));
        monthAdapter = new MonthAdapter(R.layout.appoint_calendarview_item, months);
        calendarRecycler.setAdapter(monthAdapter);
        calendarRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Runs on every scroll-state change, so the title follows the page the snap helper
                // settles on.
                titleView.setText(monthTitles.get(layoutManager.findLastVisibleItemPosition()));
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        calendarRecycler.scrollToPosition(monthCount - 1);
    }

    public void selectStartDate(Date date) {
        if (startDate != null && endDate != null) {
        }
        // endDate is cleared before notifyDatesChanged, so the listener gets only the new start.
        startDate = date;
        endDate = null;
        notifyDatesChanged();
        // The next in-range click goes to selectEndDate; onRangeCompleted(false) tells the
        // listener that only a start is chosen so far.
        selectingStart = false;
        if (listener != null) {
            listener.onRangeCompleted(false);
        }
    }

    public void selectEndDate(Date date) {
        if (startDate == null) {
            return;
        }
        // A click earlier than the start swaps the two: start on the 10th, then clicking the 5th
        // gives start 5th and end 10th. Clicking the start day again makes both ends equal, which
        // the day cells draw with the same-day background.
        if (date.getTime() >= startDate.getTime()) {
            endDate = date;
        } else {
            endDate = startDate;
            startDate = date;
        }
        // Set back to true so the following click begins a new range.
        selectingStart = true;
        notifyDatesChanged();
        if (listener != null) {
            listener.onRangeCompleted(true);
        }
    }

    public class MonthAdapter extends BaseQuickAdapter<MonthData, BaseViewHolder> {
        public MonthAdapter(int layoutResId, List<MonthData> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MonthData item) {
            // Each page's inner grid gets its seven-column layout manager only once, the first
            // time that RecyclerView instance is bound.
            if (((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).getLayoutManager() == null) {
                GridLayoutManager manager = new GridLayoutManager(helper.itemView.getContext(), 7);
                manager.setAutoMeasureEnabled(true);
                ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setLayoutManager(manager);
            }
            DayAdapter adapter;
            if (dayAdapters.get(helper.getPosition()) == null) {
                // The adapter wraps this month's 42-date list, so click positions index straight
                // into item.getDays().
                adapter = new DayAdapter(R.layout.calendar_text_day, item.getDays());
                dayAdapters.put(helper.getPosition(), adapter);
            } else {
                adapter = dayAdapters.get(helper.getPosition());
            }
            ((RecyclerView) helper.getView(R.id.appoint_calendarview_item_rv)).setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Date date = item.getDays().get(position);
                    // Clicks outside [minTime, maxTime] change no selection but still trigger the
                    // refresh below. The selected Date is the cell's own object, so the getTime
                    // equality checks in DayAdapter match it exactly.
                    if (date.getTime() >= minTime && date.getTime() <= maxTime) {
                        if (selectingStart) {
                            selectStartDate(item.getDays().get(position));
                        } else {
                            selectEndDate(item.getDays().get(position));
                        }
                    }
                    // Refreshes every cached month, so highlights also appear or clear on pages
                    // other than the one clicked.
                    for (Map.Entry<Integer, DayAdapter> entry : dayAdapters.entrySet()) {
                        entry.getValue().notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public class DayAdapter extends BaseQuickAdapter<Date, BaseViewHolder> {
        public DayAdapter(int layoutResId, List<Date> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, Date item) {
            // The holder is not returned to the pool for other dates; the branches below set
            // backgrounds and the bold style but never clear them.
            helper.setIsRecyclable(false);
            CalendarDayTextView dayTv = helper.getView(R.id.calendar_day_tv);
            dayTv.setEmptyColor(emptyColor);
            dayTv.setFillColor(fillColor);
            // Leading and trailing cells from the neighbouring months show their own day number
            // and are styled by the same range rules as any other cell.
            int day = item.getDate();
            dayTv.setText(String.valueOf(day));
            // 是否在可选日期范围之内
            if (item.getTime() >= minTime && item.getTime() <= maxTime) {
                // 周末
                Calendar dayCalendar = Calendar.getInstance();
                dayCalendar.setTime(item);
                // Saturday and Sunday are greyed but still selectable; the click handler checks
                // only the time range.
                if (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                    dayTv.setTextColor(getResources().getColor(R.color.text_unenable));
                else
                    dayTv.setTextColor(textColor);
            } else {
                // Out-of-range days get white text on the disabledColor background.
                dayTv.setTextColor(Color.WHITE);
                dayTv.setBackgroundColor(disabledColor);
            }

            // Strict comparisons leave out the two endpoints, which get their own backgrounds in
            // the blocks that follow; interior days are bold and tinted with date_duration_bg.
            if (startDate != null && endDate != null && item.getTime() > startDate.getTime() && item.getTime() < endDate.getTime()) {
                dayTv.updateTextStyle(true);
                ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setBackgroundColor(getResources().getColor(R.color.date_duration_bg));

            }

            if (endDate != null && item.getTime() == endDate.getTime()) {
                // Equal ends get the same-day background here and again in the start block, which
                // runs after this one.
                if (endDate.equals(startDate)) {
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSameDayBackground();
                } else {
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setEndBackground(true);
                }
                dayTv.setEnd(true);
            }

            if (startDate != null && item.getTime() == startDate.getTime()) {
                // With no end yet the start uses the sole-start background; with an end it uses
                // the start or same-day background.
                if (endDate != null) {
                    if (endDate.equals(startDate)) {
                        ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSameDayBackground();
                    } else {
                        ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setStartBackground(true);
                    }
                } else {
                    ((CalendarDayRelativeLayout) helper.getView(R.id.calendar_day_rl)).setSoleStartBackground(true);
                }
                dayTv.setStart(true);
            }
        }
    }

    public void setListener(CalendarListener listener) {
        this.listener = listener;
    }
}
