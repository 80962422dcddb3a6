// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.MPPointF (v3.1.0), under the
// obfuscated name its callers use. The library is not served here; this is a plain stand-in.
package m4;

public class e_2 {
    public float x;
    public float y;

    public e_2() {
    }

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
