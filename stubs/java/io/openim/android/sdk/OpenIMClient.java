// Stand-in for the OpenIM SDK entry point (io.openim.android.sdk.OpenIMClient). The real SDK wraps a
// native IM core and talks to an OpenIM server; neither is available here. This singleton keeps the
// logged-in user in memory (login/logout) and holds the two in-memory managers the app reaches
// through public fields: conversationManager and messageManager. Callbacks run at once, on the
// calling thread.
package io.openim.android.sdk;

import android.text.TextUtils;

import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.manager.ConversationManager;
import io.openim.android.sdk.manager.MessageManager;

public class OpenIMClient {
    /** Error codes handed to onError by this stand-in. */
    public static final int ERR_ARGS = 1001;
    public static final int ERR_NOT_LOGGED_IN = 1002;
    public static final int ERR_NOT_FOUND = 1004;

    private static final OpenIMClient INSTANCE = new OpenIMClient();

    public final ConversationManager conversationManager = new ConversationManager();
    public final MessageManager messageManager = new MessageManager(conversationManager);

    private String loginUserID;
    private String token;

    public static OpenIMClient getInstance() {
        return INSTANCE;
    }

    /** Logs a user in: both values are required; a new login replaces the previous user. */
    public void login(OnBase<String> callback, String userID, String token) {
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(token)) {
            if (callback != null) callback.onError(ERR_ARGS, "userID and token are required");
            return;
        }
        synchronized (this) {
            this.loginUserID = userID;
            this.token = token;
        }
        if (callback != null) callback.onSuccess("");
    }

    /** Logs the current user out; fails when nobody is logged in. */
    public void logout(OnBase<String> callback) {
        boolean wasLogged;
        synchronized (this) {
            wasLogged = loginUserID != null;
            loginUserID = null;
            token = null;
        }
        if (callback == null) return;
        if (wasLogged) {
            callback.onSuccess("");
        } else {
            callback.onError(ERR_NOT_LOGGED_IN, "not logged in");
        }
    }

    /** The logged-in user's ID, or null when nobody is logged in. */
    public synchronized String getLoginUserID() {
        return loginUserID;
    }
}
