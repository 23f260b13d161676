// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A bar chart lying on its side: x values run up the left side (first entry at the bottom), bars grow
// to the right.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.highlight.HorizontalBarHighlighter;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) { super(context); }
    public HorizontalBarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init() {
        super.init();
        mRenderer = new HorizontalBarChartRenderer(this, mAnimator, mViewPortHandler);
        mHighlighter = new HorizontalBarHighlighter(this);
    }

    @Override
    protected Transformer createTransformer() { return new Transformer(mViewPortHandler, true); }
}
