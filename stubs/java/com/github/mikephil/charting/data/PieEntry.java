// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// One pie slice: its value (kept as y) and an optional label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private String mLabel;

    public PieEntry(float value) { super(0f, value); }
    public PieEntry(float value, String label) { super(0f, value); mLabel = label; }

    public float getValue() { return getY(); }
    public String getLabel() { return mLabel; }
}
