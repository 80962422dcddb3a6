package com.ai.aiaudiovideoeva.widget;

import android.content.Context;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;
import com.github.mikephil.charting.components.MarkerView;

import d4.n_2;

import f4.d_2;

import m4.e_2;

public class LineMarkView extends MarkerView {
    public TextView dateView, numView;
    public LineMarkView(Context context) {
        super(context, R.layout.line_mark_view);
        initViews();
    }

    @Override
    public void b(n_2 entry, d_2 highlight) {
        // The entry's l() value must be a String, or this cast throws.
        dateView.setText((String) entry.l());
        numView.setText(String.valueOf(entry.n()));
        super.b(entry, highlight);
    }

    public final void initViews() {
        dateView = (TextView) findViewById(R.id.date);
        numView = (TextView) findViewById(R.id.num);
    }

    public e_2 offset;
    @Override
    public e_2 getOffset() {
        if(offset == null) {
            // The offset is computed once from the view's size at the first call and then reused.
            // A 120x40 marker gives (-60, -40), which centres it horizontally and places it fully
            // above the point.
            offset = new e_2(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
