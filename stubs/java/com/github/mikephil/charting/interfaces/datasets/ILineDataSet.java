// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A line data set: line and circle styling and the filled area under the line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();
    float getCubicIntensity();
    float getLineWidth();
    float getCircleRadius();
    int getCircleColor(int index);
    boolean isDrawCircleHoleEnabled();
    boolean isDrawFilledEnabled();
    IFillFormatter getFillFormatter();
    Drawable getFillDrawable();
    int getFillColor();
    int getFillAlpha();
}
