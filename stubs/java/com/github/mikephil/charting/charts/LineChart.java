// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (v3.1.0). The
// library is not served here; this is a plain stand-in: it draws each data set's entries as a
// line, the x axis labels its formatter gives (about six), the left axis values, and on a tap the
// marker over the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The library draws grid lines, axis lines and a right axis by default; this stub draws none of
 * them, so getAxisRight settings change nothing.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisRight = new YAxis();
    private Entry highlighted;
    private float minX, maxX, minY, maxY, left;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setData(LineData data) {
        highlighted = null;
        super.setData(data);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    private void computeRange(LineData data) {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = 0f;
        maxY = 0f;
        for (LineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
        paint.setTextSize(dp(10));
        left = Math.max(dp(24), paint.measureText(yLabel(maxY)) + dp(8));
    }

    private static String yLabel(float y) {
        return y == (int) y ? String.valueOf((int) y) : String.valueOf(y);
    }

    private float px(float x) {
        float pad = dp(24);
        return left + (x - minX) / (maxX - minX) * (getWidth() - left - pad);
    }

    /** The value rounded to one significant figure: 1.67 gives 2, 0.35 gives 0.4. */
    private static float oneFigure(float value) {
        if (value <= 0) {
            return value;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(value)));
        return (float) (Math.round(value / magnitude) * magnitude);
    }

    private float py(float y) {
        float pad = dp(24);
        return getHeight() - pad - (y - minY) / (maxY - minY) * (getHeight() - 2 * pad);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data) {
        computeRange(data);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF666666);
        paint.setTextSize(dp(10));
        if (xAxis.isEnabled()) {
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - dp(4) : dp(12);
            // About six labels, the step rounded to one significant figure as the library does (so
            // whole-day entries get labels on whole days), granularity being the smallest step, each
            // kept inside the chart; one that would run into the label before it is left out.
            float step = Math.max(xAxis.getGranularity(), oneFigure((maxX - minX) / 6));
            float end = -Float.MAX_VALUE;
            for (float x = minX; x <= maxX; x += step) {
                String label = xAxis.getValueFormatter().getFormattedValue(x);
                float half = paint.measureText(label) / 2;
                float at = Math.max(half, Math.min(px(x), getWidth() - half));
                if (at - half > end + dp(4)) {
                    canvas.drawText(label, at, labelY, paint);
                    end = at + half;
                }
            }
        }
        // The left axis: about six whole-number steps from the lowest to the highest value.
        paint.setTextAlign(Paint.Align.RIGHT);
        // Steps are whole and at least 1 here, where the library may use fractions: values from 0
        // to 1 give ceil(0.2) = 1, so the only labels are 0 and 1.
        float yStep = Math.max(1f, (float) Math.ceil((maxY - minY) / 5));
        for (float y = minY; y <= maxY; y += yStep) {
            canvas.drawText(yLabel(y), left - dp(4), py(y) + dp(3), paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            for (int i = 0; i + 1 < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i);
                Entry b = set.getEntryForIndex(i + 1);
                canvas.drawLine(px(a.getX()), py(a.getY()), px(b.getX()), py(b.getY()), paint);
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (set.isDrawCirclesEnabled()) {
                    // Circles take the data set's own colours here; the library paints them in
                    // LineDataSet's separate circle colours, which setColor does not change.
                    paint.setColor(set.getColor(i));
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(3), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    // Value text is half the set size here; the library uses the size as given.
                    paint.setTextSize(dp(set.getValueTextSize()) / 2);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), px(e.getX()), py(e.getY()) - dp(6), paint);
                }
            }
        }
        MarkerView marker = getMarker();
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()), getWidth(), getHeight());
        }
    }

    /** A tap picks the entry nearest to it and shows the marker over it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LineData data = getData();
        if (data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Only a finger lift is handled, and tapping the highlighted entry again keeps it
        // highlighted; the library by default also drags and zooms, and clears the highlight on a
        // second tap instead.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            computeRange(data);
            Entry nearest = null;
            int nearestSet = 0;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                LineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = Math.abs(px(e.getX()) - event.getX());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            highlighted = nearest;
            if (getMarker() != null && nearest != null) {
                getMarker().refreshContent(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            }
            invalidate();
            performClick();
        }
        return true;
    }
}
