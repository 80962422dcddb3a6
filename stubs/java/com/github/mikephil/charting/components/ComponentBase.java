// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.ComponentBase (v3.1.0):
// the on/off switch shared by axes, legend and description. The library is not served here; this
// is a plain stand-in.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
