// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A data set as charts, renderers and highlighters read it: entries, ranges, colours, value text.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Typeface;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    /** The entry closest to xValue; among equal x, the one closest to closestToY. Null if empty. */
    T getEntryForXValue(float xValue, float closestToY);
    void calcMinMax();
    float getXMin();
    float getXMax();
    float getYMin();
    float getYMax();
    int getColor();
    int getColor(int index);
    IValueFormatter getValueFormatter();
    void setValueFormatter(IValueFormatter formatter);
    int getValueTextColor();
    void setValueTextColor(int color);
    /** In dp. */
    float getValueTextSize();
    void setValueTextSize(float size);
    Typeface getValueTypeface();
    void setValueTypeface(Typeface typeface);
    boolean isHighlightEnabled();
    void setHighlightEnabled(boolean enabled);
}
