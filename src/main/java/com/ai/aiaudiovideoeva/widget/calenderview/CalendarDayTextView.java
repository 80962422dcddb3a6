/*
 * Day-number text view styled by the calendar's day adapter: setStart and setEnd record an
 * endpoint flag and switch the text to the selected colour and bold weight through
 * updateTextStyle, which loads colours from the stored context. Both constructors assign that
 * context before anything else, because every styling call dereferences it.
 */
package com.ai.aiaudiovideoeva.widget.calenderview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ai.aiaudiovideoeva.R;

public class CalendarDayTextView extends AppCompatTextView {

    public boolean isStart, isEnd;
    public int emptyColor = Color.parseColor("#00ff00");
    public int fillColor = Color.parseColor("#00ff00");

    public Context context;

    @SuppressWarnings("unused") public CalendarDayTextView(Context context) {
        super(context);
        setContext(context);
    }

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    /**
     * Declared final so no subclass can override a method the constructors call while the object
     * is still being built.
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the flag as given, then applies the selected style through updateTextStyle(true) in
     * either case.
     */
    public void setEnd(boolean end) {
        isEnd = end;
        updateTextStyle(true);
    }

    public void setStart(boolean start) {
        isStart = start;
        updateTextStyle(true);
    }

    /**
     * Selected sets date_time_tv and bold; unselected resets the colour and the normal weight.
     */
    @SuppressLint("ResourceAsColor") public void updateTextStyle(boolean isSelected) {
        if (isSelected) {
            setTextColor(context.getResources().getColor(R.color.date_time_tv));
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // Unselected falls back to text_lable, the same resource CalendarView uses as its
            // default day-text colour.
            setTextColor(context.getResources().getColor(R.color.text_lable));
            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
