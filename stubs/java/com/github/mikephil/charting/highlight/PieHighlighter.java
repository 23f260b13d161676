// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Pie highlighter: the slice whose angle range holds the touch, if the touch is inside the pie.
package com.github.mikephil.charting.highlight;

import android.graphics.RectF;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieHighlighter implements IHighlighter {
    protected final PieChart mChart;

    public PieHighlighter(PieChart chart) { mChart = chart; }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.getData() == null) return null;
        RectF box = mChart.getCircleBox();
        float dx = x - box.centerX(), dy = y - box.centerY();
        if (Math.hypot(dx, dy) > box.width() / 2f) return null;
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mChart.getRotationAngle();
        angle = ((angle % 360f) + 360f) % 360f;
        float[] abs = mChart.getAbsoluteAngles();
        IPieDataSet set = mChart.getData().getDataSet();
        for (int i = 0; i < abs.length; i++) {
            if (angle < abs[i]) {
                if (!set.isHighlightEnabled()) return null;
                Entry e = set.getEntryForIndex(i);
                return new Highlight(i, e.getY(), 0);
            }
        }
        return null;
    }
}
