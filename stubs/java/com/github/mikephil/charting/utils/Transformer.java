// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Maps chart values (x, y) to pixels in the content rectangle and back. With swapped axes (horizontal
// bar chart) the x values run up the left side, first at the bottom, and the y values run left to right.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    protected final boolean mSwapped;
    protected float mXMin, mXRange = 1f, mYMin, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) { this(viewPortHandler, false); }
    public Transformer(ViewPortHandler viewPortHandler, boolean swapAxes) {
        mViewPortHandler = viewPortHandler;
        mSwapped = swapAxes;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float yChartMin, float deltaY) {
        mXMin = xChartMin; mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin; mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public boolean isSwapped() { return mSwapped; }

    /** Converts (x, y) value pairs in place to pixel pairs. */
    public void pointValuesToPixel(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float fx = (pts[i] - mXMin) / mXRange, fy = (pts[i + 1] - mYMin) / mYRange;
            if (mSwapped) { pts[i] = r.left + fy * r.width(); pts[i + 1] = r.bottom - fx * r.height(); }
            else { pts[i] = r.left + fx * r.width(); pts[i + 1] = r.bottom - fy * r.height(); }
        }
    }

    /** Converts pixel pairs in place to (x, y) value pairs. */
    public void pixelsToValue(float[] pts) {
        RectF r = mViewPortHandler.getContentRect();
        float w = Math.max(1f, r.width()), h = Math.max(1f, r.height());
        for (int i = 0; i + 1 < pts.length; i += 2) {
            float px = (pts[i] - r.left) / w, py = (r.bottom - pts[i + 1]) / h;
            pts[i] = mXMin + (mSwapped ? py : px) * mXRange;
            pts[i + 1] = mYMin + (mSwapped ? px : py) * mYRange;
        }
    }

    /** rect holds values (left/right = x, top/bottom = y); it becomes the pixel rectangle. */
    public void rectValueToPixel(RectF rect) {
        float[] p = {rect.left, rect.top, rect.right, rect.bottom};
        pointValuesToPixel(p);
        rect.set(Math.min(p[0], p[2]), Math.min(p[1], p[3]), Math.max(p[0], p[2]), Math.max(p[1], p[3]));
    }
}
