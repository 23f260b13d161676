// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A pie chart: one arc per entry in the data set's colours, an optional hole, values inside or outside
// the slices (as percentages of the total when asked); a tap selects the slice under the finger.
// Rotation by dragging is not done; the rotation angle is used as set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.PieHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private boolean mUsePercentValues, mDrawHole, mDrawCenterText, mRotationEnabled;
    private float mHoleRadius, mTransparentCircleRadius, mRotationAngle;
    private int mHoleColor, mTransparentCircleColor, mTransparentCircleAlpha;
    private Typeface mCenterTextTypeface;

    public PieChart(Context context) { super(context); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init() {
        super.init();
        mDrawHole = mDrawCenterText = mRotationEnabled = true;
        mHoleRadius = 50f;
        mTransparentCircleRadius = 55f;
        mRotationAngle = 270f;
        mHoleColor = mTransparentCircleColor = Color.WHITE;
        mTransparentCircleAlpha = 100;
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mHighlighter = new PieHighlighter(this);
    }

    /** The square the pie is drawn in: centred in the content, smaller when values sit outside. */
    public RectF getCircleBox() {
        RectF c = mViewPortHandler.getContentRect();
        float r = Math.min(c.width(), c.height()) / 2f;
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set != null) {
            r -= Utils.convertDpToPixel(set.getSelectionShift());
            if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE)
                r = (r - Utils.convertDpToPixel(set.getValueTextSize())) / (1f + set.getValueLinePart1Length());
        }
        r = Math.max(1f, r);
        return new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    /** Sweep of each slice in degrees. */
    public float[] getDrawAngles() {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] a = new float[set.getEntryCount()];
        for (int i = 0; i < a.length; i++) a[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        return a;
    }

    /** End angle of each slice, counted from the rotation angle. */
    public float[] getAbsoluteAngles() {
        float[] a = getDrawAngles();
        for (int i = 1; i < a.length; i++) a[i] += a[i - 1];
        return a;
    }

    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public void setCenterTextTypeface(Typeface tf) { mCenterTextTypeface = tf; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public int getHoleColor() { return mHoleColor; }
    public void setHoleColor(int color) { mHoleColor = color; }
    public int getTransparentCircleColor() { return mTransparentCircleColor; }
    public void setTransparentCircleColor(int color) { mTransparentCircleColor = color; }
    public int getTransparentCircleAlpha() { return mTransparentCircleAlpha; }
    public void setTransparentCircleAlpha(int alpha) { mTransparentCircleAlpha = alpha; }
    /** In percent of the pie radius. */
    public float getHoleRadius() { return mHoleRadius; }
    public void setHoleRadius(float percent) { mHoleRadius = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadius = percent; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationAngle(float angle) { mRotationAngle = angle; }
    public boolean isRotationEnabled() { return mRotationEnabled; }
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }
}
