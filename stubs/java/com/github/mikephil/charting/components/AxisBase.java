// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// An axis: line, grid lines, label count/step, label formatter and its range. calculate() sets the
// range from the data unless a minimum was set by hand.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final IAxisValueFormatter DEFAULT_FORMATTER = (value, axis) ->
            value == Math.rint(value) ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);

    protected boolean mDrawAxisLine = true, mDrawGridLines = true, mForceLabels, mCustomAxisMin;
    protected float mGranularity = 1f, mAxisMinimum, mAxisMaximum;
    protected int mLabelCount = 6;
    protected IAxisValueFormatter mValueFormatter;
    protected DashPathEffect mGridDashPathEffect;

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }
    public int getLabelCount() { return mLabelCount; }

    public IAxisValueFormatter getValueFormatter() { return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter; }
    public void setValueFormatter(IAxisValueFormatter formatter) { mValueFormatter = formatter; }

    public float getAxisMinimum() { return mAxisMinimum; }
    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }
    public float getAxisMaximum() { return mAxisMaximum; }
    public float getAxisRange() { return mAxisMaximum - mAxisMinimum; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }

    /** Sets the axis range from the data's minimum and maximum. */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        mAxisMaximum = Math.max(dataMax, mAxisMinimum);
        if (mAxisMaximum == mAxisMinimum) mAxisMaximum = mAxisMinimum + 1f;
    }
}
