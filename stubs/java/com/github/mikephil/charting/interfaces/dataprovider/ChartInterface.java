// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// What renderers and highlighters read from any chart: its data, view port and value ranges.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ChartInterface {
    ChartData<?> getData();
    ViewPortHandler getViewPortHandler();
    float getXChartMin();
    float getXChartMax();
    float getYChartMin();
    float getYChartMax();
    /** Values are drawn only while the data holds fewer entries than this. */
    int getMaxVisibleCount();
}
