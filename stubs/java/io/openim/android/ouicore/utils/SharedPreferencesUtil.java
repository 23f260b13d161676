// Stand-in for the preference helper of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. It stores and reads strings in one private SharedPreferences file.
package io.openim.android.ouicore.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context) {
        preferences = context.getSharedPreferences("openim", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil get(Context context) {
        return new SharedPreferencesUtil(context.getApplicationContext());
    }

    public void setCache(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
