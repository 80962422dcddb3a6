// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet (v3.1.0), under the
// obfuscated names its callers use (h1 = setMode, e1 = setDrawCircles, g1 = setDrawCircleHole,
// f1 = setLineWidth; p_2.a_2 = LineDataSet.Mode). The library is not served here; this is a
// plain stand-in: the chart draws straight lines and full circles, so mode and circle hole are
// taken and not kept.
package d4;

import com.github.mikephil.charting.data.BaseDataSet;

import java.util.List;

public class p_2 extends BaseDataSet<n_2> {
    /** LineDataSet.Mode */
    public enum a_2 { LINEAR, CUBIC_BEZIER }

    private boolean drawCircles = true;
    private float lineWidth = 1f;

    public p_2(List<n_2> entries, String label) {
        super(entries, label);
    }

    /** setMode */
    public void h1(a_2 mode) {
    }

    /** setDrawCircles */
    public void e1(boolean enabled) {
        drawCircles = enabled;
    }

    /** setDrawCircleHole */
    public void g1(boolean enabled) {
    }

    /** setLineWidth, in dp */
    public void f1(float width) {
        lineWidth = width;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
