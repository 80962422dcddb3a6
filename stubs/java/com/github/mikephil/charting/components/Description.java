// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (v3.1.0):
// the chart's corner text. The library is not served here; this is a plain stand-in.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
