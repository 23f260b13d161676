// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A pie data set: slice gaps, selection shift and how the values are placed.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
    float getSliceSpace();
    float getSelectionShift();
    PieDataSet.ValuePosition getYValuePosition();
    float getValueLinePart1OffsetPercentage();
    float getValueLinePart1Length();
    float getValueLinePart2Length();
    int getValueLineColor();
}
