// Stands in for MPAndroidChart's ComponentBase (not served): what the chart's description and legend share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    /** Nothing of the description or legend is drawn, so whether it is enabled is not kept. */
    public void setEnabled(boolean enabled) {
    }

    /** Nothing of the description or legend is drawn, so the offset is not kept. */
    public void setYOffset(float offset) {
    }
}
