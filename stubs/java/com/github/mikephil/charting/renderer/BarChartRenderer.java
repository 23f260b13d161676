// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Draws bars as rectangles in their data set's colours (scaled by the Y animation phase), the value
// text at each bar's end, and a black shade of the set's highlight alpha over a selected bar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Sets mBarRect to the pixel rectangle of the entry's bar. */
    protected void prepareBarRect(Entry e) {
        float half = mChart.getBarData().getBarWidth() / 2f;
        mBarRect.set(e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, 0f);
        mChart.getTransformer(YAxis.AxisDependency.LEFT).rectValueToPixel(mBarRect);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (int i = 0; i < data.getDataSetCount(); i++) drawDataSet(c, data.getDataSetByIndex(i), i);
        c.restore();
    }

    /**
     * Plain rectangles only, with no shadows, borders or stacked segments as the library can draw.
     */
    protected void drawDataSet(Canvas c, IBarDataSet set, int index) {
        for (int j = 0; j < set.getEntryCount(); j++) {
            prepareBarRect(set.getEntryForIndex(j));
            mRenderPaint.setColor(set.getColor(j));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        // The limit ignores zoom here, and there is no per-set switch for drawing values; the
        // library scales the maximum by the view's x scale.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) return;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            applyValueTextStyle(set);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                prepareBarRect(e);
                drawValueForBar(c, set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler), mBarRect);
            }
        }
    }

    /** Writes a bar's value above its top (or just inside it). */
    protected void drawValueForBar(Canvas c, String text, RectF bar) {
        float off = Utils.convertDpToPixel(4f);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        float y = mChart.isDrawValueAboveBarEnabled() ? bar.top - off : bar.top + off + mValuePaint.getTextSize();
        c.drawText(text, bar.centerX(), y, mValuePaint);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        for (Highlight h : indices) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            Entry e = data.getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            prepareBarRect(e);
            // Always black here; the library uses the set's own highlight colour.
            mHighlightPaint.setColor(Color.BLACK);
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
