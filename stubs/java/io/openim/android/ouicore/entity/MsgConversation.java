// Stand-in for the conversation-row entity of the OpenIM IM module's core (io.openim.android.ouicore),
// which is not available here. It pairs an SDK conversation with its latest message and, when that
// message is a group notice (content type 1502), the notice it carries.
package io.openim.android.ouicore.entity;

import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.Message;

public class MsgConversation {
    public ConversationInfo conversationInfo;
    public Message lastMsg;
    public NotificationMsg notificationMsg;

    public MsgConversation(Message lastMsg, ConversationInfo conversationInfo) {
        this.lastMsg = lastMsg;
        this.conversationInfo = conversationInfo;
        if (lastMsg != null && lastMsg.getContentType() == Message.GROUP_NOTICE) {
            notificationMsg = new NotificationMsg();
            notificationMsg.group = new NotificationContent();
            notificationMsg.group.notification = lastMsg.getContent();
        }
    }
}
