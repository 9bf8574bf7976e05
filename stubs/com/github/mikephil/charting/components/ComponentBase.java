// Stands in for MPAndroidChart's ComponentBase (not served): what the chart's description and legend share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Nothing of the description or legend is drawn, so the offset is not kept. */
    public void setYOffset(float offset) {
    }
}
