// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.XAxis (v3.1.0), under the
// obfuscated names its callers use (C = setGranularity, F = setValueFormatter, J = setPosition;
// h_2.a_2 = XAxis.XAxisPosition). The library is not served here; this is a plain stand-in.
package c4;

import com.github.mikephil.charting.components.ComponentBase;

public class h_2 extends ComponentBase {
    /** XAxis.XAxisPosition */
    public enum a_2 { TOP, BOTTOM }

    private float granularity = 1f;
    private e4.e_2 valueFormatter;
    private a_2 position = a_2.TOP;

    /** setGranularity: the smallest step between two labels */
    public void C(float granularity) {
        this.granularity = granularity;
    }

    /** setValueFormatter */
    public void F(e4.e_2 formatter) {
        valueFormatter = formatter;
    }

    /** setPosition */
    public void J(a_2 position) {
        this.position = position;
    }

    public float getGranularity() {
        return granularity;
    }

    public a_2 getPosition() {
        return position;
    }

    /** The formatter given, or one that prints the plain number. */
    public e4.e_2 getValueFormatter() {
        return valueFormatter != null ? valueFormatter : new e4.e_2() {
        };
    }
}
