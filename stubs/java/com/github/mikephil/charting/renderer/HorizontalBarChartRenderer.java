// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Draws the bars of a horizontal bar chart (the chart's transformer lays them on their side) and writes
// each value just right of its bar's end (or just inside it).
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HorizontalBarChartRenderer extends BarChartRenderer {
    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawValueForBar(Canvas c, String text, RectF bar) {
        float off = Utils.convertDpToPixel(4f);
        boolean above = mChart.isDrawValueAboveBarEnabled();
        mValuePaint.setTextAlign(above ? Paint.Align.LEFT : Paint.Align.RIGHT);
        c.drawText(text, above ? bar.right + off : bar.right - off, bar.centerY() + mValuePaint.getTextSize() / 3f, mValuePaint);
    }
}
