/*
 * Day-cell container whose setters swap its background drawable to mark a selected range: the
 * start and sole-start setters both apply appoint_calendar_sun_bg, the end setter
 * appoint_calendar_sat_bg, and the same-day setter appoint_calendar_same_bg. Each call replaces
 * any earlier background, including a plain colour set through setBackgroundColor.
 */
package com.ai.aiaudiovideoeva.widget.calenderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ai.aiaudiovideoeva.R;

public class CalendarDayRelativeLayout extends RelativeLayout {
    public CalendarDayRelativeLayout(Context context) {
        this(context, null);
    }

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoleStartBackground(boolean isStart) {
        this.setBackground(getResources().getDrawable(R.drawable.appoint_calendar_sun_bg));// 设置背景图片
    }

    public void setEndBackground(boolean isEnd) {
        this.setBackground(getResources().getDrawable(R.drawable.appoint_calendar_sat_bg));// 设置背景图片
    }

    public void setStartBackground(boolean isStart) {
        this.setBackground(getResources().getDrawable(R.drawable.appoint_calendar_sun_bg));// 设置背景图片
    }

    public void setSameDayBackground() {
        this.setBackground(getResources().getDrawable(R.drawable.appoint_calendar_same_bg));// 设置背景图片
    }
}
