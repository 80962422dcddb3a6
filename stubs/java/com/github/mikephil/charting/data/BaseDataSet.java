// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BaseDataSet / DataSet (v3.1.0):
// the entries and the styling shared by line and pie data sets. Its setters carry the obfuscated
// names the callers use (T0 = setColor, U0 = setColors, V0 = setDrawValues, D0 =
// setValueFormatter, W0 = setValueTextColor, X0 = setValueTextSize). The library is not served
// here; this is a plain stand-in.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<E extends d4.n_2> {
    private final List<E> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;
    private e4.e_2 valueFormatter;
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 17f;

    protected BaseDataSet(List<E> entries, String label) {
        this.entries = entries == null ? new ArrayList<E>() : entries;
        this.label = label;
        // the library's default colour
        colors.add(Color.rgb(140, 234, 255));
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public E getEntryForIndex(int index) {
        return entries.get(index);
    }

    public List<E> getValues() {
        return entries;
    }

    /** setColor */
    public void T0(int color) {
        colors.clear();
        colors.add(color);
    }

    /** setColors */
    public void U0(int... newColors) {
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    /** setDrawValues */
    public void V0(boolean enabled) {
        drawValues = enabled;
    }

    /** setValueFormatter */
    public void D0(e4.e_2 formatter) {
        valueFormatter = formatter;
    }

    /** setValueTextColor */
    public void W0(int color) {
        valueTextColor = color;
    }

    /** setValueTextSize, in dp */
    public void X0(float size) {
        valueTextSize = size;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    /** The formatter given, or one that prints the plain number. */
    public e4.e_2 getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new e4.e_2() {
        };
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
