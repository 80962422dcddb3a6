// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (v3.1.0). The
// library is not served here; this is a plain stand-in.
package com.github.mikephil.charting.highlight;

/** The entry a tap picked: its x and y values and the index of its data set. */
public class Highlight {
    private final float x;
    private final float y;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
