// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (v3.1.0), under the
// obfuscated name its callers use (l = getData, n = getY). The library is not served here; this
// is a plain stand-in.
package d4;

/** One point of a chart: x, y and an optional object riding along. */
public class n_2 {
    private final float x;
    private final float y;
    private final Object data;

    public n_2(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /** getData */
    public Object l() {
        return data;
    }

    /** getY */
    public float n() {
        return y;
    }
}
