// Stands in for MPAndroidChart's Highlight (not served): which value of which data set is highlighted.
// This chart highlights nothing, so the type only appears in the app's listener and highlightValues(null).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
