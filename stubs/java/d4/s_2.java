// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (v3.1.0), under the
// obfuscated name its callers use. The library is not served here; this is a plain stand-in.
package d4;

import com.github.mikephil.charting.data.ChartData;

public class s_2 extends ChartData<t_2> {
    public s_2(t_2 dataSet) {
        super(dataSet);
    }

    public t_2 getDataSet() {
        return getDataSetByIndex(0);
    }
}
