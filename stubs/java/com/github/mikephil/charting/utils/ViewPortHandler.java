// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Holds the chart's size and the content rectangle (the size minus the offsets) data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth, mChartHeight;

    public void setChartDimens(float width, float height) {
        float l = mContentRect.left, t = mContentRect.top;
        float r = mChartWidth - mContentRect.right, b = mChartHeight - mContentRect.bottom;
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(l, t, r, b);
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, mChartWidth - offsetRight),
                Math.max(offsetTop, mChartHeight - offsetBottom));
    }

    public RectF getContentRect() { return mContentRect; }
    public float getChartWidth() { return mChartWidth; }
    public float getChartHeight() { return mChartHeight; }
}
