// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (v3.1.0). The library
// is not served here; this is a plain stand-in.
package com.github.mikephil.charting.data;

/** One slice: its value and its label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value, null);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }
}
