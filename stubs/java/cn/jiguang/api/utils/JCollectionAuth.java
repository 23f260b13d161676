// Stand-in for JCore (cn.jiguang), the JPush core SDK: not served by any registry here, and its native
// push service cannot run here. Records the consent flags the app sets.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static boolean auth;
    public static boolean autoWakeup;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
