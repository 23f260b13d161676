// Stand-in for MPAndroidChart (the real library is not served by the Maven registry).
// Small helpers: SDK level and dp-to-pixel conversion with the system display metrics.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.os.Build;

public final class Utils {
    private Utils() {}

    public static int getSDKInt() { return Build.VERSION.SDK_INT; }

    public static float convertDpToPixel(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
}
