// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// One data point: x, y and an optional payload object.
package com.github.mikephil.charting.data;

public class Entry {
    private float mX, mY;
    private Object mData;

    public Entry() {}
    public Entry(float x, float y) { this(x, y, null); }
    public Entry(float x, float y, Object data) { mX = x; mY = y; mData = data; }

    public float getX() { return mX; }
    public void setX(float x) { mX = x; }
    public float getY() { return mY; }
    public void setY(float y) { mY = y; }
    public Object getData() { return mData; }
    public void setData(Object data) { mData = data; }

    @Override
    public String toString() { return "Entry, x: " + mX + " y: " + mY; }
}
