// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Draws pie slices as arcs in the data set's colours (a selected slice pushed out by the selection
// shift), the hole and its translucent ring, and each slice's value inside it or outside on a line.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG), mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    private boolean isHighlighted(int index) {
        Highlight[] hs = mChart.getHighlighted();
        if (hs != null) for (Highlight h : hs) if ((int) h.getX() == index) return true;
        return false;
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        RectF box = mChart.getCircleBox();
        float r = box.width() / 2f, angle = mChart.getRotationAngle(), phase = mAnimator.getPhaseY();
        float gap = (float) Math.toDegrees(Utils.convertDpToPixel(set.getSliceSpace()) / r);
        float[] angles = mChart.getDrawAngles();
        for (int i = 0; i < angles.length; i++) {
            float sweep = angles[i] * phase;
            RectF b = new RectF(box);
            // MPAndroidChart draws the pushed-out selected slice in its separate highlight pass;
            // this stub enlarges it here, while the slices are drawn.
            if (isHighlighted(i) && set.isHighlightEnabled()) {
                float shift = Utils.convertDpToPixel(set.getSelectionShift());
                b.inset(-shift, -shift);
            }
            mRenderPaint.setColor(set.getColor(i));
            if (sweep > gap) c.drawArc(b, angle + gap / 2f, sweep - gap, true, mRenderPaint);
            angle += sweep;
        }
        // MPAndroidChart draws the hole and translucent ring in its extras pass, not with the
        // slices as this stub does.
        if (mChart.isDrawHoleEnabled()) {
            mHolePaint.setColor(mChart.getTransparentCircleColor());
            mHolePaint.setAlpha(mChart.getTransparentCircleAlpha());
            c.drawCircle(box.centerX(), box.centerY(), r * mChart.getTransparentCircleRadius() / 100f, mHolePaint);
            mHolePaint.setColor(mChart.getHoleColor());
            c.drawCircle(box.centerX(), box.centerY(), r * mChart.getHoleRadius() / 100f, mHolePaint);
        }
    }

    /**
     * Unlike MPAndroidChart, which skips a data set's values when value drawing is turned off and
     * can also draw entry labels, this stub draws every slice's value and never an entry label.
     */
    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        applyValueTextStyle(set);
        RectF box = mChart.getCircleBox();
        float r = box.width() / 2f, cx = box.centerX(), cy = box.centerY(), off = Utils.convertDpToPixel(4f);
        float total = data.getYValueSum(), angle = mChart.getRotationAngle(), phase = mAnimator.getPhaseY();
        float[] angles = mChart.getDrawAngles();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        mLinePaint.setColor(set.getValueLineColor());
        for (int i = 0; i < angles.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + angles[i] * phase / 2f);
            angle += angles[i] * phase;
            float value = mChart.isUsePercentValuesEnabled() ? (total == 0f ? 0f : Math.abs(e.getY()) / total * 100f) : e.getY();
            String text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (outside) {
                float r1 = r * set.getValueLinePart1OffsetPercentage() / 100f, r2 = r * (1f + set.getValueLinePart1Length());
                float x2 = cx + r2 * cos, y2 = cy + r2 * sin, x3 = x2 + (cos >= 0 ? 1 : -1) * r * set.getValueLinePart2Length();
                c.drawLine(cx + r1 * cos, cy + r1 * sin, x2, y2, mLinePaint);
                c.drawLine(x2, y2, x3, y2, mLinePaint);
                mValuePaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                c.drawText(text, x3 + (cos >= 0 ? off : -off), y2 + mValuePaint.getTextSize() / 3f, mValuePaint);
            } else {
                float rt = mChart.isDrawHoleEnabled() ? r * (1f + mChart.getHoleRadius() / 100f) / 2f : r * 0.6f;
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(text, cx + rt * cos, cy + rt * sin + mValuePaint.getTextSize() / 3f, mValuePaint);
            }
        }
    }
}
