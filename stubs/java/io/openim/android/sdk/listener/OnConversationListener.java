// Stand-in for a conversation-change listener of the OpenIM SDK (native core not available here).
// The in-memory ConversationManager calls it with the whole current list, newest first, whenever a
// conversation is created, updated or deleted.
package io.openim.android.sdk.listener;

import java.util.List;

import io.openim.android.sdk.models.ConversationInfo;

public interface OnConversationListener {
    void onConversationChanged(List<ConversationInfo> conversations);
}
