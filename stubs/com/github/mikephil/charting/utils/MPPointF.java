// Stands in for MPAndroidChart's MPPointF (not served): an x/y pair. It is only handed to
// PieDataSet.setIconsOffset, which draws no icons, so the point is not kept.
package com.github.mikephil.charting.utils;

public class MPPointF {

    public MPPointF(float x, float y) {
    }
}
