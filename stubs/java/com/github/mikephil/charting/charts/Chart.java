// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Base of every chart view: keeps the data it is given, draws it through its renderer in onDraw, and on a
// tap (ACTION_UP, touch enabled) asks its highlighter for the entry under the finger and tells the
// OnChartValueSelectedListener (a second tap on the same entry deselects it, as on a device).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.ChartInterface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Keeps the chart's data and highlight state (mIndicesToHighlight, mLastHighlighted), which
 * setData, clear, highlightValue and highlightValues set together, so the highlights drawn in
 * onDraw and the one a second tap compares against stay in step.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View implements ChartInterface {
    protected T mData;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected IHighlighter mHighlighter;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected Highlight mLastHighlighted;
    protected boolean mTouchEnabled = true, mHighlightPerTapEnabled = true;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom, mDragDecelerationFrictionCoef = 0.9f;
    protected int mMaxVisibleCount = 100;
    protected Paint mInfoPaint;

    public Chart(Context context) { super(context); init(); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    /** Called from the constructors; subclasses create their renderer and highlighter here. */
    protected void init() {
        mAnimator = new ChartAnimator(a -> postInvalidate());
        mDescription = new Description();
        mLegend = new Legend();
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    @Override public T getData() { return mData; }
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        notifyDataSetChanged();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        invalidate();
    }

    /** Call after the data changed: recomputes ranges and offsets and redraws. */
    public void notifyDataSetChanged() {
        calculateOffsets();
        invalidate();
    }

    /** Sets the content rectangle from the size, padding and extra offsets (dp). */
    protected void calculateOffsets() {
        mViewPortHandler.restrainViewPort(getPaddingLeft() + Utils.convertDpToPixel(mExtraLeft),
                getPaddingTop() + Utils.convertDpToPixel(mExtraTop),
                getPaddingRight() + Utils.convertDpToPixel(mExtraRight),
                getPaddingBottom() + Utils.convertDpToPixel(mExtraBottom));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            return;
        }
        // Legend and description are not drawn here, unlike MPAndroidChart, whose charts draw
        // both.
        calculateOffsets();
        drawAxes(canvas);
        if (mRenderer == null) return;
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null && mIndicesToHighlight.length > 0) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawValues(canvas);
    }

    /** Draws axes and grid under the data; nothing for charts without axes. */
    protected void drawAxes(Canvas canvas) {}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a tap on ACTION_UP is acted on; every other event is consumed with no effect.
        // MPAndroidChart's touch listeners also drag, zoom and fling bar and line charts, and
        // rotate pie charts.
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mHighlightPerTapEnabled) {
            calculateOffsets();
            Highlight h = mHighlighter == null ? null : mHighlighter.getHighlight(event.getX(), event.getY());
            if (h != null && h.equalTo(mLastHighlighted)) h = null;
            highlightValue(h, true);
            performClick();
        }
        return true;
    }

    /** Highlights h (null: nothing) and, if asked, tells the selection listener. */
    protected void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null || mData == null ? null : mData.getEntryForHighlight(h);
        if (e == null) h = null;
        mIndicesToHighlight = h == null ? null : new Highlight[]{h};
        mLastHighlighted = h;
        if (callListener && mSelectionListener != null) {
            if (h == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    /** Highlights the given values without telling the listener; null clears all highlights. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        mLastHighlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    public Highlight[] getHighlighted() { return mIndicesToHighlight; }

    // Animations run only over data that is already there; an empty chart is drawn in full when data comes.
    public void animateX(int durationMillis) { if (mData != null) mAnimator.animateX(durationMillis); }
    public void animateY(int durationMillis) { if (mData != null) mAnimator.animateY(durationMillis); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { if (mData != null) mAnimator.animateY(durationMillis, easing); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left; mExtraTop = top; mExtraRight = right; mExtraBottom = bottom;
        calculateOffsets();
    }

    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }
    public boolean isHighlightPerTapEnabled() { return mHighlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }
    public float getDragDecelerationFrictionCoef() { return mDragDecelerationFrictionCoef; }
    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef)); }
    public DataRenderer getRenderer() { return mRenderer; }
    public void setRenderer(DataRenderer renderer) { if (renderer != null) mRenderer = renderer; }
    public void setHighlighter(ChartHighlighter<?> highlighter) { mHighlighter = highlighter; }
    public ChartAnimator getAnimator() { return mAnimator; }
    @Override public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    @Override public int getMaxVisibleCount() { return mMaxVisibleCount; }
    @Override public float getXChartMin() { return mData == null ? 0f : mData.getXMin(); }
    @Override public float getXChartMax() { return mData == null ? 0f : mData.getXMax(); }
    @Override public float getYChartMin() { return mData == null ? 0f : mData.getYMin(); }
    @Override public float getYChartMax() { return mData == null ? 0f : mData.getYMax(); }
}
