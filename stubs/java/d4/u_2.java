// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (v3.1.0), under the
// obfuscated name its callers use. The library is not served here; this is a plain stand-in.
package d4;

/** One slice: its value and its label. */
public class u_2 extends n_2 {
    private final String label;

    public u_2(float value, String label) {
        super(0f, value, null);
        this.label = label;
    }

    public float getValue() {
        return n();
    }

    public String getLabel() {
        return label;
    }
}
