// Stand-in for the OpenIM SDK's message manager (the type of OpenIMClient.messageManager). The SDK's
// native core, upload service and server are not available here. This class builds text and image
// messages, and "sends" one by checking it (logged-in user, a receiver, an existing image file),
// stamping sender, receiver, time and status, storing it into the user's or group's conversation
// (created when missing) and calling onSuccess. Nothing leaves the process.
package io.openim.android.sdk.manager;

import android.text.TextUtils;

import java.io.File;
import java.util.List;
import java.util.UUID;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.OfflinePushInfo;

public class MessageManager {
    private final ConversationManager conversationManager;

    public MessageManager(ConversationManager conversationManager) {
        this.conversationManager = conversationManager;
    }

    public Message createTextMessage(String text) {
        return create(Message.TEXT, text);
    }

    public Message createImageMessageFromFullPath(String imagePath) {
        return create(Message.PICTURE, imagePath);
    }

    /**
     * Sends to the group when groupID is not empty, otherwise to the user recvID. The offline push
     * settings are accepted and ignored: there is no push service here.
     */
    public void sendMessage(OnMsgSendCallback callback, Message message, String recvID,
            String groupID, OfflinePushInfo offlinePushInfo) {
        String sender = OpenIMClient.getInstance().getLoginUserID();
        String error = null;
        int code = OpenIMClient.ERR_ARGS;
        if (sender == null) {
            code = OpenIMClient.ERR_NOT_LOGGED_IN;
            error = "not logged in";
        } else if (message == null) {
            error = "no message";
        } else if (TextUtils.isEmpty(recvID) && TextUtils.isEmpty(groupID)) {
            error = "no receiver";
        } else if (message.getContentType() == Message.PICTURE
                && (message.getContent() == null || !new File(message.getContent()).isFile())) {
            error = "image file not found: " + message.getContent();
        }
        if (error != null) {
            if (message != null) message.setStatus(Message.FAILED);
            if (callback != null) callback.onError(code, error);
            return;
        }
        boolean group = !TextUtils.isEmpty(groupID);
        message.setSendID(sender);
        message.setSessionType(group ? Message.GROUP : Message.SINGLE);
        message.setGroupID(group ? groupID : null);
        message.setRecvID(group ? null : recvID);
        message.setSendTime(System.currentTimeMillis());
        if (callback != null && message.getContentType() == Message.PICTURE) {
            callback.onProgress(100);
        }
        message.setStatus(Message.SENT);
        conversationManager.storeMessage(message);
        if (callback != null) callback.onSuccess(message);
    }

    /** A copy of one conversation's messages, oldest first. */
    public List<Message> getHistoryMessageList(String conversationID) {
        return conversationManager.getMessages(conversationID);
    }

    private static Message create(int contentType, String content) {
        Message message = new Message();
        message.setClientMsgID(UUID.randomUUID().toString());
        message.setContentType(contentType);
        message.setContent(content);
        message.setStatus(Message.SENDING);
        return message;
    }
}
