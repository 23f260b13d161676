// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// One data point: x, y and an optional payload object.
package com.github.mikephil.charting.data;

public class Entry {
    private final float mX, mY;
    private final Object mData;

    public Entry(float x, float y) { this(x, y, null); }
    public Entry(float x, float y, Object data) { mX = x; mY = y; mData = data; }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public Object getData() { return mData; }

    @Override
    public String toString() { return "Entry, x: " + mX + " y: " + mY; }
}
