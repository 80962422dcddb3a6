// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (v3.1.0). The library
// is not served here; this is a plain stand-in.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
