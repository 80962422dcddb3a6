// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (v3.1.0). The library is
// not served here; this is a plain stand-in.
package com.github.mikephil.charting.data;

/** One point of a chart: x, y and an optional object riding along. */
public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public Object getData() {
        return data;
    }

    public float getY() {
        return y;
    }
}
