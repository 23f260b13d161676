// Stand-in for the chat view model of the OpenIM IM conversation module
// (io.openim.android.ouiconversation.vm.ChatVM), which is not available here. It holds what the chat
// layouts bind (notificationMsg, conversationInfo, typing, inputMsg) plus the conversation's
// messages. init() opens the conversation with a user or a group in the OpenIM SDK stand-in,
// sendMsg() sends the typed text there and reloads the messages.
package io.openim.android.ouiconversation.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;
import io.openim.android.ouicore.entity.NotificationMsg;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnMsgSendCallback;
import io.openim.android.sdk.models.ConversationInfo;
import io.openim.android.sdk.models.Message;
import io.openim.android.sdk.models.OfflinePushInfo;

public class ChatVM extends BaseViewModel<IView> {
    public MutableLiveData<NotificationMsg> notificationMsg = new MutableLiveData<>();
    public MutableLiveData<ConversationInfo> conversationInfo = new MutableLiveData<>();
    public ObservableBoolean typing = new ObservableBoolean(false);
    public MutableLiveData<String> inputMsg = new MutableLiveData<>("");
    public MutableLiveData<List<Message>> messages = new MutableLiveData<>(new ArrayList<>());

    private String userID;
    private String groupID;

    /**
     * Opens the conversation with the group groupID, or with the user userID when groupID is
     * empty; a non-empty name becomes the conversation's shown name.
     */
    public void init(String userID, String groupID, String name) {
        this.userID = userID;
        this.groupID = groupID;
        boolean group = !TextUtils.isEmpty(groupID);
        ConversationInfo info = OpenIMClient.getInstance().conversationManager.getOneConversation(
                group ? groupID : userID, group ? ConversationInfo.GROUP : ConversationInfo.SINGLE);
        if (!TextUtils.isEmpty(name)) info.setShowName(name);
        conversationInfo.setValue(info);
        loadMessages();
    }

    public void loadMessages() {
        ConversationInfo info = conversationInfo.getValue();
        if (info == null) return;
        messages.setValue(OpenIMClient.getInstance().messageManager
                .getHistoryMessageList(info.getConversationID()));
    }

    /** Sends inputMsg as a text message; on success clears the input and reloads the messages. */
    public void sendMsg() {
        String text = inputMsg.getValue();
        if (text == null || text.trim().isEmpty()) return;
        Message message = OpenIMClient.getInstance().messageManager.createTextMessage(text);
        OpenIMClient.getInstance().messageManager.sendMessage(new OnMsgSendCallback() {
            @Override
            public void onError(int code, String error) {
                if (iView != null) iView.onErr(error);
            }

            @Override
            public void onSuccess(Message sent) {
                inputMsg.setValue("");
                loadMessages();
                if (iView != null) iView.onSuccess(sent);
            }

            @Override
            public void onProgress(long progress) {
            }
        }, message, userID, groupID, new OfflinePushInfo());
    }
}
