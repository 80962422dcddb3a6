// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (v3.1.0). The
// library is not served here; this is a plain stand-in: the chart draws straight lines and full
// circles, so mode and circle hole are taken and not kept.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private boolean drawCircles = true;
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
