// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Finds the value under a touch point (pixels), or null.
package com.github.mikephil.charting.highlight;

public interface IHighlighter {
    Highlight getHighlight(float x, float y);
}
