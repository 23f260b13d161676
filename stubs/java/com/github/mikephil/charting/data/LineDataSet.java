// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A line data set: drawing mode, line width, circles and the filled area below the line.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f, mLineWidth = 2.5f, mCircleRadius = 4f;
    private List<Integer> mCircleColors = new ArrayList<>();
    private boolean mDrawCircleHole = true, mDrawFilled;
    private DashPathEffect mHighlightDashPathEffect;
    /**
     * The default always fills down to the chart's lowest y, unlike the library's default fill
     * formatter, which can stop at zero depending on the data's signs.
     */
    private IFillFormatter mFillFormatter = (set, provider) -> provider.getYChartMin();
    private Drawable mFillDrawable;
    private int mFillColor = Color.rgb(140, 234, 255), mFillAlpha = 85;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    @Override public float getCubicIntensity() { return mCubicIntensity; }
    public void setCubicIntensity(float intensity) { mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    /** In dp. */
    @Override public float getLineWidth() { return mLineWidth; }
    /**
     * Stored as given, in dp; the library clamps it to 0 to 10 and keeps pixels.
     */
    public void setLineWidth(float widthDp) { mLineWidth = widthDp; }
    /** In dp. */
    @Override public float getCircleRadius() { return mCircleRadius; }
    public void setCircleRadius(float radiusDp) { mCircleRadius = radiusDp; }
    @Override public int getCircleColor(int index) { return mCircleColors.get(index % mCircleColors.size()); }
    public void setCircleColor(int color) { mCircleColors = new ArrayList<>(); mCircleColors.add(color); }
    @Override public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }
    @Override public IFillFormatter getFillFormatter() { return mFillFormatter; }
    public void setFillFormatter(IFillFormatter formatter) {
        // A null formatter keeps the old one here; the library falls back to its default
        // formatter.
        if (formatter != null) mFillFormatter = formatter;
    }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    @Override public int getFillColor() { return mFillColor; }
    public void setFillColor(int color) { mFillColor = color; mFillDrawable = null; }
    @Override public int getFillAlpha() { return mFillAlpha; }
}
