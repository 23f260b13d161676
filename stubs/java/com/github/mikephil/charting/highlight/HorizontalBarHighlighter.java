// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Highlighter of the horizontal bar chart; the chart's swapped transformer turns the touch's height into x.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

public class HorizontalBarHighlighter extends BarHighlighter {
    public HorizontalBarHighlighter(BarDataProvider chart) { super(chart); }
}
