// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Highlighter of the x/y charts: picks, among the data sets, the entry nearest (in pixels) to the touch,
// looking at the entry closest in x in each set.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;

public class ChartHighlighter<T extends BarLineScatterCandleBubbleDataProvider> implements IHighlighter {
    protected final T mChart;

    public ChartHighlighter(T chart) { mChart = chart; }

    /** Touch point in pixels to (x, y) values. */
    protected float[] getValsForTouch(float x, float y) {
        float[] v = {x, y};
        getTransformer().pixelsToValue(v);
        return v;
    }

    protected Transformer getTransformer() { return mChart.getTransformer(YAxis.AxisDependency.LEFT); }

    @Override
    public Highlight getHighlight(float x, float y) {
        if (mChart.getData() == null || !mChart.getViewPortHandler().getContentRect().contains(x, y)) return null;
        float[] v = getValsForTouch(x, y);
        Highlight best = null;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < mChart.getData().getDataSetCount(); i++) {
            IDataSet<?> set = mChart.getData().getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) continue;
            Entry e = set.getEntryForXValue(v[0], v[1]);
            if (e == null) continue;
            float[] p = {e.getX(), e.getY()};
            getTransformer().pointValuesToPixel(p);
            double d = Math.hypot(p[0] - x, p[1] - y);
            if (d < bestDist) { bestDist = d; best = new Highlight(e.getX(), e.getY(), i); }
        }
        return best;
    }
}
