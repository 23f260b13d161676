// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Base of the charts with an x axis and left/right value axes (bar, horizontal bar, line). It sets the
// axis ranges from the data, leaves room for the labels, and draws axis lines, grid lines and labels
// plainly: x labels under the content (left of it when the axes are swapped), value labels beside it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * calculateOffsets fits the three axes to the data and the x padding, then grows the content
 * margins by the measured widths of the same label values that drawAxes later draws, and finally
 * maps the x range and the left axis range into pixels, so it has to run before drawing.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    protected Transformer mTransformer;
    protected boolean mDragEnabled, mScaleEnabled, mPinchZoom, mDrawGridBackground;
    protected Paint mAxisPaint, mGridPaint, mLabelPaint, mGridBackgroundPaint;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mTransformer = createTransformer();
        mHighlighter = new ChartHighlighter<>(this);
        mDragEnabled = mScaleEnabled = true;
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mGridPaint = new Paint(mAxisPaint);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    protected Transformer createTransformer() { return new Transformer(mViewPortHandler); }

    /** Room added on each side of the x range (half a bar for bar charts). */
    protected float getXRangePadding() { return 0f; }

    /** The axis whose labels are drawn for the values: the left one if enabled, else the right one. */
    protected YAxis getValueAxis() {
        // Only this one axis gets labels, grid lines and an axis line, unlike MPAndroidChart,
        // where the left and right axes are each drawn when enabled.
        return mAxisLeft.isEnabled() ? mAxisLeft : mAxisRight.isEnabled() ? mAxisRight : null;
    }

    @Override
    protected void calculateOffsets() {
        if (mData != null) {
            float pad = getXRangePadding();
            mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
            mAxisRight.calculate(mData.getYMin(), mData.getYMax());
        }
        super.calculateOffsets();
        RectF r = new RectF(mViewPortHandler.getContentRect());
        float gap = Utils.convertDpToPixel(6f), w = mViewPortHandler.getChartWidth(), h = mViewPortHandler.getChartHeight();
        float left = r.left + gap, top = r.top + gap, right = w - r.right + gap, bottom = h - r.bottom + gap;
        YAxis ya = getValueAxis();
        boolean swapped = mTransformer.isSwapped();
        if (mData != null && mXAxis.isEnabled()) {
            if (swapped) left += maxLabelWidth(mXAxis, xLabelValues()) + gap;
            else {
                bottom += labelPaint(mXAxis).getTextSize() + gap;
                right += maxLabelWidth(mXAxis, xLabelValues()) / 2f; // the last label is centred on the edge
            }
        }
        if (mData != null && ya != null) {
            if (swapped) {
                bottom += labelPaint(ya).getTextSize() + gap;
                right += maxLabelWidth(ya, valueLabelValues(ya)) / 2f;
            }
            else if (ya == mAxisLeft) left += maxLabelWidth(ya, valueLabelValues(ya)) + gap;
            else right += maxLabelWidth(ya, valueLabelValues(ya)) + gap;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mTransformer.prepareMatrixValuePx(mXAxis.getAxisMinimum(), mXAxis.getAxisRange(),
                mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisRange());
    }

    protected Paint labelPaint(AxisBase axis) {
        mLabelPaint.setTextSize(axis.getTextSize());
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTypeface(axis.getTypeface());
        return mLabelPaint;
    }

    private float maxLabelWidth(AxisBase axis, float[] values) {
        Paint p = labelPaint(axis);
        float max = 0f;
        for (float v : values) max = Math.max(max, p.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return max;
    }

    /** x values that get a label: steps of at least the granularity, about labelCount of them. */
    protected float[] xLabelValues() {
        float min = mXAxis.getAxisMinimum(), max = mXAxis.getAxisMaximum();
        float step = Math.max(mXAxis.getGranularity() > 0f ? mXAxis.getGranularity() : 1f,
                (float) Math.ceil((max - min) / mXAxis.getLabelCount()));
        float first = (float) (Math.ceil(min / step) * step);
        int n = max < first ? 0 : (int) Math.floor((max - first) / step) + 1;
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = first + i * step;
        return v;
    }

    /** labelCount values spread evenly over the left axis range (the one the data is drawn with). */
    protected float[] valueLabelValues(YAxis axis) {
        int n = axis.getLabelCount();
        float[] v = new float[n];
        // Label positions always come from the left axis range, even when the right axis is asked
        // for, unlike MPAndroidChart, where each axis uses its own range.
        for (int i = 0; i < n; i++) v[i] = mAxisLeft.getAxisMinimum() + i * mAxisLeft.getAxisRange() / (n - 1);
        return v;
    }

    @Override
    protected void drawAxes(Canvas c) {
        RectF r = mViewPortHandler.getContentRect();
        boolean sw = mTransformer.isSwapped();
        float gap = Utils.convertDpToPixel(6f);
        if (mDrawGridBackground) c.drawRect(r, mGridBackgroundPaint);
        YAxis ya = getValueAxis();
        if (ya != null) {
            Paint lp = labelPaint(ya);
            lp.setTextAlign(sw ? Paint.Align.CENTER : ya == mAxisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            mGridPaint.setPathEffect(ya.getGridDashPathEffect());
            for (float v : valueLabelValues(ya)) {
                float[] p = {mXAxis.getAxisMinimum(), v};
                mTransformer.pointValuesToPixel(p);
                if (ya.isDrawGridLinesEnabled()) {
                    if (sw) c.drawLine(p[0], r.top, p[0], r.bottom, mGridPaint);
                    else c.drawLine(r.left, p[1], r.right, p[1], mGridPaint);
                }
                String s = ya.getValueFormatter().getFormattedValue(v, ya);
                if (sw) c.drawText(s, p[0], r.bottom + gap + lp.getTextSize(), lp);
                else c.drawText(s, ya == mAxisLeft ? r.left - gap : r.right + gap, p[1] + lp.getTextSize() / 3f, lp);
            }
            if (ya.isDrawAxisLineEnabled()) {
                if (sw) c.drawLine(r.left, r.bottom, r.right, r.bottom, mAxisPaint);
                else if (ya == mAxisLeft) c.drawLine(r.left, r.top, r.left, r.bottom, mAxisPaint);
                else c.drawLine(r.right, r.top, r.right, r.bottom, mAxisPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            Paint lp = labelPaint(mXAxis);
            lp.setTextAlign(sw ? Paint.Align.RIGHT : Paint.Align.CENTER);
            mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xLabelValues()) {
                float[] p = {v, mAxisLeft.getAxisMinimum()};
                mTransformer.pointValuesToPixel(p);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    if (sw) c.drawLine(r.left, p[1], r.right, p[1], mGridPaint);
                    else c.drawLine(p[0], r.top, p[0], r.bottom, mGridPaint);
                }
                String s = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (sw) c.drawText(s, r.left - gap, p[1] + lp.getTextSize() / 3f, lp);
                else c.drawText(s, p[0], r.bottom + gap + lp.getTextSize(), lp);
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                if (sw) c.drawLine(r.left, r.top, r.left, r.bottom, mAxisPaint);
                else c.drawLine(r.left, r.bottom, r.right, r.bottom, mAxisPaint);
            }
        }
    }

    /**
     * Both axis dependencies share one transformer here, unlike MPAndroidChart, which keeps a
     * separate transformer for the left axis and for the right axis.
     */
    @Override public Transformer getTransformer(YAxis.AxisDependency axis) { return mTransformer; }
    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }
    @Override public float getXChartMin() { return mXAxis.getAxisMinimum(); }
    @Override public float getXChartMax() { return mXAxis.getAxisMaximum(); }
    /**
     * Only the left axis is read here, unlike MPAndroidChart, which returns the lower of the two
     * axis minimums.
     */
    @Override public float getYChartMin() { return mAxisLeft.getAxisMinimum(); }
    @Override public float getYChartMax() { return mAxisLeft.getAxisMaximum(); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public boolean isDragEnabled() { return mDragEnabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }
}
