// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Gives the y value a line data set's filled area reaches down to.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public interface IFillFormatter {
    float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider);
}
