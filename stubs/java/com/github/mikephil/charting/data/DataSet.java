// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// A data set: its entries and their x/y minimum and maximum, plus the styling all sets share (label,
// colours, value text and formatter, highlighting, legend form).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds a list of entries and their x/y bounds, recomputed by calcMinMax; lookups and styling
 * getters read them directly, and an empty list gives zero bounds.
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private static final IValueFormatter DEFAULT_FORMATTER = (value, entry, dataSetIndex, vph) ->
            String.format(Locale.US, "%.1f", value);

    protected List<T> mEntries;
    protected float mXMin, mXMax, mYMin, mYMax;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected IValueFormatter mValueFormatter;
    protected int mValueTextColor = Color.BLACK;
    protected float mValueTextSize = 10f, mFormLineWidth = 1f, mFormSize = 8f;
    protected Typeface mValueTypeface;
    protected boolean mHighlightEnabled = true, mDrawIcons = true;
    protected DashPathEffect mFormLineDashEffect;

    public DataSet(List<T> entries, String label) {
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        mEntries = entries == null ? new ArrayList<>() : entries;
        calcMinMax();
    }

    public List<T> getEntries() { return mEntries; }
    public void setEntries(List<T> entries) {
        mEntries = entries == null ? new ArrayList<>() : entries;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() { calcMinMax(); }

    @Override
    public void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T e : mEntries) {
            mXMin = Math.min(mXMin, e.getX()); mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY()); mYMax = Math.max(mYMax, e.getY());
        }
        if (mEntries.isEmpty()) mXMin = mXMax = mYMin = mYMax = 0f;
    }

    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }

    /**
     * Scans every entry, so the list need not be sorted; for an empty list it returns null.
     * MPAndroidChart instead binary-searches and expects the entries sorted by x.
     */
    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        T best = null;
        for (T e : mEntries) {
            if (best == null) { best = e; continue; }
            float d = Math.abs(e.getX() - xValue), bd = Math.abs(best.getX() - xValue);
            if (d < bd || (d == bd && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) best = e;
        }
        return best;
    }

    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }

    public String getLabel() { return mLabel; }
    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(Math.abs(index) % mColors.size()); }
    public void setColor(int color) { mColors = new ArrayList<>(); mColors.add(color); }
    public void setColors(List<Integer> colors) {
        if (colors != null && !colors.isEmpty()) mColors = new ArrayList<>(colors);
    }

    @Override public IValueFormatter getValueFormatter() { return mValueFormatter == null ? DEFAULT_FORMATTER : mValueFormatter; }
    @Override public void setValueFormatter(IValueFormatter formatter) { mValueFormatter = formatter; }
    @Override public int getValueTextColor() { return mValueTextColor; }
    @Override public void setValueTextColor(int color) { mValueTextColor = color; }
    @Override public float getValueTextSize() { return mValueTextSize; }
    /**
     * Stores the size as given, unlike MPAndroidChart, which converts it from dp to pixels.
     */
    @Override public void setValueTextSize(float size) { mValueTextSize = size; }
    @Override public Typeface getValueTypeface() { return mValueTypeface; }
    @Override public void setValueTypeface(Typeface typeface) { mValueTypeface = typeface; }
    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public float getFormLineWidth() { return mFormLineWidth; }
    public void setFormLineWidth(float width) { mFormLineWidth = width; }
    public DashPathEffect getFormLineDashEffect() { return mFormLineDashEffect; }
    public void setFormLineDashEffect(DashPathEffect effect) { mFormLineDashEffect = effect; }
    public float getFormSize() { return mFormSize; }
    public void setFormSize(float size) { mFormSize = size; }

    @Override
    public String toString() { return getClass().getSimpleName() + ", label: " + mLabel + ", entries: " + mEntries.size(); }
}
