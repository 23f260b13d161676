// Stand-in for the IM login certificate of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. It holds the IM user ID and token, and caches them in the
// module's preferences: cache() writes, getCache() reads (null when none), clear() removes.
package io.openim.android.ouicore.entity;

import android.content.Context;
import android.text.TextUtils;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.utils.SharedPreferencesUtil;

public class LoginCertificate {
    private static final String KEY_USER_ID = "im.userID";
    private static final String KEY_TOKEN = "im.token";

    public String userID;
    public String imToken;

    public void cache(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.get(context);
        sp.setCache(KEY_USER_ID, userID);
        sp.setCache(KEY_TOKEN, imToken);
    }

    public static LoginCertificate getCache(Context context) {
        SharedPreferencesUtil sp = SharedPreferencesUtil.get(context);
        String userID = sp.getString(KEY_USER_ID);
        if (TextUtils.isEmpty(userID)) return null;
        LoginCertificate certificate = new LoginCertificate();
        certificate.userID = userID;
        certificate.imToken = sp.getString(KEY_TOKEN);
        return certificate;
    }

    public static void clear() {
        SharedPreferencesUtil sp = SharedPreferencesUtil.get(BaseApp.inst());
        sp.remove(KEY_USER_ID);
        sp.remove(KEY_TOKEN);
    }
}
