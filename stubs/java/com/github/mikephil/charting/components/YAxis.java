// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A value axis (left or right); adds head room above (spaceTop, %) and below (spaceBottom, %) the data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mDependency;
    private float mSpaceTop = 10f, mSpaceBottom = 10f;

    public YAxis(AxisDependency position) { mDependency = position; }

    public float getSpaceTop() { return mSpaceTop; }
    public void setSpaceTop(float percent) { mSpaceTop = percent; }
    public float getSpaceBottom() { return mSpaceBottom; }
    public void setSpaceBottom(float percent) { mSpaceBottom = percent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.max(1f, Math.abs(dataMax));
        if (!mCustomAxisMin) mAxisMinimum = dataMin - range * mSpaceBottom / 100f;
        mAxisMaximum = Math.max(dataMax, mAxisMinimum) + range * mSpaceTop / 100f;
    }
}
