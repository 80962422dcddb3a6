// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (v3.1.0). The library
// is not served here; this is a plain stand-in.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
