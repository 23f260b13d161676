// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A bar data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    /** Alpha (0-255) of the shade drawn over a selected bar. */
    int getHighLightAlpha();
}
