// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Turns a data value into the text drawn beside its bar, slice or point.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
