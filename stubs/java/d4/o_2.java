// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData (v3.1.0), under the
// obfuscated name its callers use. The library is not served here; this is a plain stand-in.
package d4;

import com.github.mikephil.charting.data.ChartData;

public class o_2 extends ChartData<p_2> {
    public o_2(p_2... dataSets) {
        super(dataSets);
    }
}
