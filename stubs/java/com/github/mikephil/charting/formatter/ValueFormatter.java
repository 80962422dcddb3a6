// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (v3.1.0).
// The library is not served here; this is a plain stand-in.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The text shown for a value; callers override it. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
