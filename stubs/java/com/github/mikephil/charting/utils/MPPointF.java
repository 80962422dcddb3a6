// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (v3.1.0). The library
// is not served here; this is a plain stand-in.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
