// Stand-in for the IM helper of the OpenIM IM module's core (io.openim.android.ouicore), which is
// not available here. isLogged asks the SDK stand-in who is logged in; getMsgParse gives the
// one-line preview of a message shown in the conversation list.
package io.openim.android.ouicore.im;

import android.text.TextUtils;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.models.Message;

public class IMUtil {
    /** With an empty userID: is anybody logged in; otherwise: is that user logged in. */
    public static boolean isLogged(String userID) {
        String current = OpenIMClient.getInstance().getLoginUserID();
        if (current == null) return false;
        return TextUtils.isEmpty(userID) || current.equals(userID);
    }

    public static String getMsgParse(Message msg) {
        if (msg == null) return "";
        switch (msg.getContentType()) {
            case Message.TEXT:
                return msg.getContent() == null ? "" : msg.getContent();
            case Message.PICTURE:
                return "[图片]";
            case Message.GROUP_NOTICE:
                return "[群公告]";
            default:
                return "[消息]";
        }
    }
}
