// Stand-in for the JPush SDK (cn.jpush), not served by any registry here; its push service cannot run
// here. Records init and the alias in public static fields that tests can read back.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Broadcast action and extra key that JPushMessageReceiver reads an opened notification from. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static boolean debugMode;
    public static boolean initialized;
    /** The alias last set, null after deleteAlias. */
    public static String alias;
    /** The sequence number of the last setAlias/deleteAlias call. */
    public static int lastSequence;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }
}
