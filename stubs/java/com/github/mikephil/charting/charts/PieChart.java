// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (v3.1.0). The
// library is not served here; this is a plain stand-in: it draws one slice per entry in the data
// set's colours, the hole, each slice's label and formatted value, and the legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * This stub ignores touches, while the library's pie by default turns under a drag and highlights
 * a tapped slice.
 */
public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    @Override
    protected void drawData(Canvas canvas, PieData data) {
        PieDataSet set = data.getDataSet();
        Legend legend = getLegend();
        float legendHeight = legend.isEnabled() ? dp(20) : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(getWidth(), getHeight() - legendHeight) / 2f - dp(24);
        if (radius <= 0) {
            return;
        }
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0 ? 0 : set.getEntryForIndex(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // Only the opaque hole is drawn; the library also paints a translucent ring out to
        // transparentCircleRadius, which this stub never reads.
        if (holeRadius > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        // The texts go over all slices and the hole.
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : e.getValue() / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            // A slice's label is centred in the middle of the ring; a value outside the pie reads away
            // from it, clear of the label.
            float labelR = radius * (100f + holeRadius) / 200f;
            if (e.getLabel() != null) {
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), cx + (float) Math.cos(mid) * labelR,
                        cy + (float) Math.sin(mid) * labelR - (paint.ascent() + paint.descent()) / 2, paint);
            }
            if (set.isDrawValuesEnabled()) {
                boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
                // Outside values get no line back to their slice here, unlike the library, which
                // draws one.
                float valueR = outside ? radius + dp(16) : labelR;
                paint.setTextAlign(!outside ? Paint.Align.CENTER : Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getValue()), cx + (float) Math.cos(mid) * valueR,
                        cy + (float) Math.sin(mid) * valueR + dp(4), paint);
            }
            angle += sweep;
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, set, legend);
        }
    }

    private void drawLegend(Canvas canvas, PieDataSet set, Legend legend) {
        paint.setTextSize(dp(10));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8);
        float gap = dp(6);
        float width = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = String.valueOf(set.getEntryForIndex(i).getLabel());
            width += box + dp(3) + paint.measureText(label) + gap;
        }
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - width) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - width;
        } else {
            x = 0;
        }
        // Vertical alignment CENTER lands at the bottom here, as BOTTOM does, while the library
        // centres such a legend vertically.
        float y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? dp(14) : getHeight() - dp(6);
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = String.valueOf(set.getEntryForIndex(i).getLabel());
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y - box, x + box, y, paint);
            x += box + dp(3);
            paint.setColor(Color.BLACK);
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + gap;
        }
    }
}
