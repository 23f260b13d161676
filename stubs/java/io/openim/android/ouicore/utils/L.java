// Stand-in for the log helper of the OpenIM IM module's core (io.openim.android.ouicore), which is
// not available here. It writes debug lines to logcat under the tag "OpenIM".
package io.openim.android.ouicore.utils;

import android.util.Log;

public class L {
    public static void d(String msg) {
        Log.d("OpenIM", String.valueOf(msg));
    }
}
