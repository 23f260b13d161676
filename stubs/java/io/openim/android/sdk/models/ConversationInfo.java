// Stand-in for the OpenIM SDK's conversation model (io.openim.android.sdk.models.ConversationInfo).
// The SDK's native core is not available here; this is a plain holder kept by the in-memory
// ConversationManager: id, type (1 one-to-one, 2 group), peer user or group, name shown, avatar,
// unread count, "@" type and the latest message with its send time.
package io.openim.android.sdk.models;

public class ConversationInfo {
    public static final int SINGLE = 1;
    public static final int GROUP = 2;

    private String conversationID;
    private int conversationType;
    private String userID;
    private String groupID;
    private String showName;
    private String faceURL;
    private int unreadCount;
    private int groupAtType;
    private Message latestMsg;
    private long latestMsgSendTime;

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getFaceURL() {
        return faceURL;
    }

    public void setFaceURL(String faceURL) {
        this.faceURL = faceURL;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getGroupAtType() {
        return groupAtType;
    }

    public void setGroupAtType(int groupAtType) {
        this.groupAtType = groupAtType;
    }

    public Message getLatestMsg() {
        return latestMsg;
    }

    public void setLatestMsg(Message latestMsg) {
        this.latestMsg = latestMsg;
    }

    public long getLatestMsgSendTime() {
        return latestMsgSendTime;
    }

    public void setLatestMsgSendTime(long latestMsgSendTime) {
        this.latestMsgSendTime = latestMsgSendTime;
    }
}
