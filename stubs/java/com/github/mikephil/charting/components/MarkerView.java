// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView (v3.1.0): the
// view a chart draws over the entry a tap picked. The library is not served here; this is a plain
// stand-in.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF offset = new MPPointF();

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    /** Subclasses fill their views from the entry, then call this. */
    public void refreshContent(Entry entry, Highlight highlight) {
        measureAndLayout();
    }

    public MPPointF getOffset() {
        return offset;
    }

    /**
     * Draws the marker with its offset applied to the point (posX, posY), kept inside a chart of the
     * given size.
     */
    public void draw(Canvas canvas, float posX, float posY, int chartWidth, int chartHeight) {
        MPPointF o = getOffset();
        float x = Math.max(0, Math.min(posX + o.x, chartWidth - getWidth()));
        float y = Math.max(0, Math.min(posY + o.y, chartHeight - getHeight()));
        int saveId = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
