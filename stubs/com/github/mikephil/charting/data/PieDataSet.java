// Stands in for MPAndroidChart's PieDataSet (not served): the slices' values, their colours and the
// distance a highlighted slice moves out.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private List<Integer> colors = new ArrayList<>();
    private float selectionShift = 18f;
    // Entries built with PieEntry(float) carry no icon: the icon settings do nothing.

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        // The label names the set in a legend; this stand-in draws no legend.
        colors.add(Color.rgb(140, 234, 255));
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setIconsOffset(MPPointF offset) {
    }

    /** In dp. */
    public void setSelectionShift(float shift) {
        // Kept in dp here; MPAndroidChart's PieDataSet converts the shift to pixels when it is
        // set.
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** Colours repeat when there are more slices than colours. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public List<PieEntry> getValues() {
        return values;
    }
}
