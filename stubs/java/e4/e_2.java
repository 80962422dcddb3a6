// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (v3.1.0),
// under the obfuscated name its callers use (f = getFormattedValue). The library is not served
// here; this is a plain stand-in.
package e4;

public abstract class e_2 {
    /** The text shown for a value; callers override it. */
    public String f(float value) {
        return String.valueOf(value);
    }
}
