// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (v3.1.0). The
// library is not served here; this is a plain stand-in.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends ComponentBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private float granularity = 1f;
    private ValueFormatter valueFormatter;
    private XAxisPosition position = XAxisPosition.TOP;

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public float getGranularity() {
        return granularity;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** The formatter given, or one that prints the plain number. */
    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new ValueFormatter() {
        };
    }
}
