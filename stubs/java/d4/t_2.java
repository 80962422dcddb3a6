// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (v3.1.0), under the
// obfuscated names its callers use (f1 = setSliceSpace, g1 = setValueLineColor, h1 / i1 =
// setValueLinePart1Length / Part2Length, j1 / k1 = setXValuePosition / setYValuePosition;
// t_2.a_2 = PieDataSet.ValuePosition). The library is not served here; this is a plain stand-in:
// the pie reads only the value position; the other settings are taken and not kept.
package d4;

import com.github.mikephil.charting.data.BaseDataSet;

import java.util.List;

public class t_2 extends BaseDataSet<u_2> {
    /** PieDataSet.ValuePosition */
    public enum a_2 { INSIDE_SLICE, OUTSIDE_SLICE }

    private a_2 yValuePosition = a_2.INSIDE_SLICE;

    public t_2(List<u_2> entries, String label) {
        super(entries, label);
    }

    /** setSliceSpace, in dp */
    public void f1(float space) {
    }

    /** setValueLineColor */
    public void g1(int color) {
    }

    /** setValueLinePart1Length */
    public void h1(float length) {
    }

    /** setValueLinePart2Length */
    public void i1(float length) {
    }

    /** setXValuePosition */
    public void j1(a_2 position) {
    }

    /** setYValuePosition */
    public void k1(a_2 position) {
        yValuePosition = position;
    }

    public a_2 getYValuePosition() {
        return yValuePosition;
    }
}
