// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// One bar: x (its slot), y (its length) and an optional payload.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
    public BarEntry(float x, float y, Object data) { super(x, y, data); }
}
