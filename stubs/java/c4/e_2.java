// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (v3.1.0), under the
// obfuscated names its callers use (F = setHorizontalAlignment, G = setVerticalAlignment;
// e_2.d_2 = Legend.LegendHorizontalAlignment, e_2.f_2 = Legend.LegendVerticalAlignment). The
// library is not served here; this is a plain stand-in.
package c4;

import com.github.mikephil.charting.components.ComponentBase;

public class e_2 extends ComponentBase {
    /** Legend.LegendHorizontalAlignment */
    public enum d_2 { LEFT, CENTER, RIGHT }

    /** Legend.LegendVerticalAlignment */
    public enum f_2 { TOP, CENTER, BOTTOM }

    private d_2 horizontalAlignment = d_2.LEFT;
    private f_2 verticalAlignment = f_2.BOTTOM;

    /** setHorizontalAlignment */
    public void F(d_2 alignment) {
        horizontalAlignment = alignment;
    }

    /** setVerticalAlignment */
    public void G(f_2 alignment) {
        verticalAlignment = alignment;
    }

    public d_2 getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public f_2 getVerticalAlignment() {
        return verticalAlignment;
    }
}
