// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Draws each line data set as a path through its points (straight, or cubic for CUBIC_BEZIER), the filled
// area down to the fill formatter's position (fill drawable, or fill colour), circles at the points,
// and the values above them. A selected point gets no mark.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private Transformer transformer() { return mChart.getTransformer(YAxis.AxisDependency.LEFT); }

    /** Pixel positions of the first (X phase) share of the set's points, y scaled by the Y phase. */
    protected float[] pointsOf(ILineDataSet set) {
        int n = Math.min(set.getEntryCount(), (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX()));
        float[] p = new float[n * 2];
        for (int j = 0; j < n; j++) {
            Entry e = set.getEntryForIndex(j);
            p[2 * j] = e.getX();
            p[2 * j + 1] = e.getY() * mAnimator.getPhaseY();
        }
        transformer().pointValuesToPixel(p);
        return p;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : data.getDataSets()) drawDataSet(c, set);
        c.restore();
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] p = pointsOf(set);
        if (p.length == 0) return;
        Path line = new Path();
        line.moveTo(p[0], p[1]);
        for (int j = 2; j < p.length; j += 2) {
            // STEPPED and HORIZONTAL_BEZIER fall through to straight segments here; the library
            // draws steps and horizontal curves for them.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Control points shift only in x here; the library slopes them from the
                // neighbouring points' x and y.
                float dx = (p[j] - p[j - 2]) * set.getCubicIntensity();
                line.cubicTo(p[j - 2] + dx, p[j - 1], p[j] - dx, p[j + 1], p[j], p[j + 1]);
            } else {
                line.lineTo(p[j], p[j + 1]);
            }
        }
        if (set.isDrawFilledEnabled()) {
            float[] base = {p[0], set.getFillFormatter().getFillLinePosition(set, mChart)};
            transformer().pointValuesToPixel(base);
            Path fill = new Path(line);
            fill.lineTo(p[p.length - 2], base[1]);
            fill.lineTo(p[0], base[1]);
            fill.close();
            Drawable d = set.getFillDrawable();
            if (d != null) {
                RectF r = mViewPortHandler.getContentRect();
                c.save();
                c.clipPath(fill);
                d.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
                d.draw(c);
                c.restore();
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        c.drawPath(line, mRenderPaint);
        mRenderPaint.setStyle(Paint.Style.FILL);
        float radius = Utils.convertDpToPixel(set.getCircleRadius());
        // Circles and holes are drawn for every point of every set; the library lets a set switch
        // circles off and sizes and colours the hole separately.
        for (int j = 0; j < p.length; j += 2) {
            mRenderPaint.setColor(set.getCircleColor(j / 2));
            c.drawCircle(p[j], p[j + 1], radius, mRenderPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(p[j], p[j + 1], radius / 2f, mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        // The library also multiplies this limit by the x zoom and skips sets whose values are
        // switched off.
        if (data == null || data.getEntryCount() >= mChart.getMaxVisibleCount()) return;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            applyValueTextStyle(set);
            float[] p = pointsOf(set);
            float lift = Utils.convertDpToPixel(set.getCircleRadius() + 4f);
            for (int j = 0; j < p.length; j += 2) {
                Entry e = set.getEntryForIndex(j / 2);
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler), p[j], p[j + 1] - lift, mValuePaint);
            }
        }
    }
}
