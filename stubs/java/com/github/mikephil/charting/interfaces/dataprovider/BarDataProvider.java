// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A bar chart as its renderer and highlighter see it.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends BarLineScatterCandleBubbleDataProvider {
    BarData getBarData();
    boolean isDrawValueAboveBarEnabled();
}
