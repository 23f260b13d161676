// Stand-in for the OpenIM SDK's conversation manager (the type of OpenIMClient.conversationManager).
// The SDK's native core and its local database are not available here. This class keeps the
// conversations (newest first) and each conversation's messages in memory, creates a conversation
// when the first message for a user or group is stored, resets the "@" type, deletes a
// conversation with its messages, and tells the registered listeners about every change.
package io.openim.android.sdk.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConversationListener;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.Message;

public class ConversationManager {
    private final List<ConversationInfo> conversations = new ArrayList<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final List<OnConversationListener> listeners = new CopyOnWriteArrayList<>();

    public void addConversationListener(OnConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(OnConversationListener listener) {
        listeners.remove(listener);
    }

    /** A copy of the conversation list, newest first. */
    public synchronized List<ConversationInfo> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /**
     * The conversation with a user (type 1) or a group (type 2), created empty when missing. A new
     * empty conversation is not announced to listeners: it has no message yet.
     */
    public synchronized ConversationInfo getOneConversation(String sourceID, int conversationType) {
        String id = conversationId(conversationType, sourceID);
        ConversationInfo info = find(id);
        if (info == null) {
            info = new ConversationInfo();
            info.setConversationID(id);
            info.setConversationType(conversationType);
            if (conversationType == ConversationInfo.GROUP) {
                info.setGroupID(sourceID);
            } else {
                info.setUserID(sourceID);
            }
            info.setShowName(sourceID);
            conversations.add(info);
        }
        return info;
    }

    public void resetConversationGroupAtType(OnBase<String> callback, String conversationID) {
        boolean found;
        synchronized (this) {
            ConversationInfo info = find(conversationID);
            found = info != null;
            if (found) info.setGroupAtType(0);
        }
        finish(callback, found, conversationID);
    }

    /** Removes the conversation and all of its messages. */
    public void deleteConversationFromLocalAndSvr(OnBase<String> callback, String conversationID) {
        boolean found;
        synchronized (this) {
            ConversationInfo info = find(conversationID);
            found = info != null;
            if (found) {
                conversations.remove(info);
                messages.remove(conversationID);
            }
        }
        finish(callback, found, conversationID);
    }

    /** A copy of one conversation's messages, oldest first. */
    synchronized List<Message> getMessages(String conversationID) {
        List<Message> list = messages.get(conversationID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Adds a sent message to its conversation (created if needed) and moves that one to the top. */
    void storeMessage(Message message) {
        synchronized (this) {
            boolean group = message.getSessionType() == Message.GROUP;
            ConversationInfo info = getOneConversation(
                    group ? message.getGroupID() : message.getRecvID(),
                    group ? ConversationInfo.GROUP : ConversationInfo.SINGLE);
            List<Message> list = messages.get(info.getConversationID());
            if (list == null) {
                list = new ArrayList<>();
                messages.put(info.getConversationID(), list);
            }
            list.add(message);
            info.setLatestMsg(message);
            info.setLatestMsgSendTime(message.getSendTime());
            conversations.remove(info);
            conversations.add(0, info);
        }
        notifyChanged();
    }

    static String conversationId(int conversationType, String sourceID) {
        return (conversationType == ConversationInfo.GROUP ? "sg_" : "si_") + sourceID;
    }

    private ConversationInfo find(String conversationID) {
        for (ConversationInfo info : conversations) {
            if (info.getConversationID().equals(conversationID)) return info;
        }
        return null;
    }

    private void finish(OnBase<String> callback, boolean found, String conversationID) {
        if (found) notifyChanged();
        if (callback == null) return;
        if (found) {
            callback.onSuccess("");
        } else {
            callback.onError(OpenIMClient.ERR_NOT_FOUND, "no conversation " + conversationID);
        }
    }

    private void notifyChanged() {
        List<ConversationInfo> list = getConversationList();
        for (OnConversationListener listener : listeners) {
            listener.onConversationChanged(list);
        }
    }
}
