// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Bar chart highlighter: selects the bar whose slot (x +- half the bar width) holds the touch.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarHighlighter extends ChartHighlighter<BarDataProvider> {
    public BarHighlighter(BarDataProvider chart) { super(chart); }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.getBarData() == null || !mChart.getViewPortHandler().getContentRect().contains(x, y)) return null;
        float[] v = getValsForTouch(x, y);
        float half = mChart.getBarData().getBarWidth() / 2f;
        for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {
            IBarDataSet set = mChart.getBarData().getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(v[0], v[1]);
            if (e != null && Math.abs(e.getX() - v[0]) <= half) return new Highlight(e.getX(), e.getY(), i);
        }
        return null;
    }
}
