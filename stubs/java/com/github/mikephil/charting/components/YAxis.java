// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis (v3.1.0). The
// library is not served here; this is a plain stand-in.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
}
