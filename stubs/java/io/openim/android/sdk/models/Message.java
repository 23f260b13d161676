// Stand-in for the OpenIM SDK's message model (io.openim.android.sdk.models.Message). The SDK's
// native core is not available here; this is a plain holder for what the in-memory MessageManager
// records: who sent it, to which user or group, its content type and content (text, or the image
// file path), its send time and status.
package io.openim.android.sdk.models;

public class Message {
    /** Content types used by the app and this stand-in. */
    public static final int TEXT = 101;
    public static final int PICTURE = 102;
    public static final int GROUP_NOTICE = 1502;

    /** Session types: one-to-one chat or group chat (same values as ConversationInfo types). */
    public static final int SINGLE = 1;
    public static final int GROUP = 2;

    /** Status values. */
    public static final int SENDING = 1;
    public static final int SENT = 2;
    public static final int FAILED = 3;

    private String clientMsgID;
    private String sendID;
    private String recvID;
    private String groupID;
    private int sessionType;
    private int contentType;
    private String content;
    private long sendTime;
    private int status = SENDING;

    public String getClientMsgID() {
        return clientMsgID;
    }

    public void setClientMsgID(String clientMsgID) {
        this.clientMsgID = clientMsgID;
    }

    public String getSendID() {
        return sendID;
    }

    public void setSendID(String sendID) {
        this.sendID = sendID;
    }

    public String getRecvID() {
        return recvID;
    }

    public void setRecvID(String recvID) {
        this.recvID = recvID;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
