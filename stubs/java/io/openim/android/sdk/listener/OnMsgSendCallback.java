// Stand-in for the OpenIM SDK's send-message callback (io.openim.android.sdk.listener.OnMsgSendCallback).
// The real SDK's native core is not available here; the in-memory MessageManager calls these
// methods when it has stored (or refused) a message.
package io.openim.android.sdk.listener;

import io.openim.android.sdk.models.Message;

public interface OnMsgSendCallback {
    void onError(int code, String error);

    void onSuccess(Message message);

    void onProgress(long progress);
}
