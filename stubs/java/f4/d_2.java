// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (v3.1.0), under
// the obfuscated name its callers use. The library is not served here; this is a plain stand-in.
package f4;

/** The entry a tap picked: its x and y values and the index of its data set. */
public class d_2 {
    private final float x;
    private final float y;

    public d_2(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
