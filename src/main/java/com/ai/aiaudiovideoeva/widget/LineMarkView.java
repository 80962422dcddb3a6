/*
 * Provides a chart marker that shows the highlighted entry's data string and its y value, centred
 * above the touched point.
 */
package com.ai.aiaudiovideoeva.widget;

import android.content.Context;
import android.widget.TextView;

import com.ai.aiaudiovideoeva.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class LineMarkView extends MarkerView {
    public TextView dateView, numView;
    public LineMarkView(Context context) {
        super(context, R.layout.line_mark_view);
        // The text views can be looked up right away because super has already inflated
        // line_mark_view.
        initViews();
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The entry's data must be a String, or this cast throws.
        dateView.setText((String) entry.getData());
        // The float is shown as Java prints it, so 12f appears as "12.0".
        numView.setText(String.valueOf(entry.getY()));
        // super runs after the texts are set, so it lays out the marker with the new text in
        // place.
        super.refreshContent(entry, highlight);
    }

    public final void initViews() {
        dateView = findViewById(R.id.date);
        numView = findViewById(R.id.num);
    }

    public MPPointF offset;
    @Override
    public MPPointF getOffset() {
        if(offset == null) {
            // Computed once from the size at the first call and reused; a 200 by 80 marker gives
            // (-100, -80), which puts it horizontally centred directly above the point.
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }
}
