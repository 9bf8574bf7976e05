// Stands in for MPAndroidChart's Description (not served): the chart's description label. No text is
// ever given to it here, so PieChart draws nothing for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
