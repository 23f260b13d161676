// Stand-in for the conversation-list view model of the OpenIM IM conversation module
// (io.openim.android.ouiconversation.vm.ContactListVM), which is not available here. It reads the
// conversations from the OpenIM SDK stand-in's in-memory list (only those that have a message),
// publishes them as rows in `conversations` and republishes on every change the SDK reports;
// deleteConversationFromLocalAndSvr removes one conversation from the SDK stand-in.
package io.openim.android.ouiconversation.vm;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;
import io.openim.android.ouicore.entity.MsgConversation;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.listener.OnConversationListener;
import io.openim.android.sdk.models.ConversationInfo;

public class ContactListVM extends BaseViewModel<ContactListVM.ViewAction> {

    /** What the conversation list screen hears back: onErr and onSuccess. */
    public interface ViewAction extends IView {
    }

    public MutableLiveData<List<MsgConversation>> conversations = new MutableLiveData<>();

    private final OnConversationListener listener = this::publish;

    public ContactListVM() {
        OpenIMClient.getInstance().conversationManager.addConversationListener(listener);
        publish(OpenIMClient.getInstance().conversationManager.getConversationList());
    }

    public void deleteConversationFromLocalAndSvr(String conversationID) {
        OpenIMClient.getInstance().conversationManager.deleteConversationFromLocalAndSvr(
                new OnBase<String>() {
                    @Override
                    public void onError(int code, String error) {
                        if (iView != null) iView.onErr(error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        if (iView != null) iView.onSuccess(data);
                    }
                }, conversationID);
    }

    @Override
    public void onDestroy() {
        OpenIMClient.getInstance().conversationManager.removeConversationListener(listener);
        super.onDestroy();
    }

    private void publish(List<ConversationInfo> list) {
        List<MsgConversation> rows = new ArrayList<>();
        for (ConversationInfo info : list) {
            if (info.getLatestMsg() != null) rows.add(new MsgConversation(info.getLatestMsg(), info));
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            conversations.setValue(rows);
        } else {
            conversations.postValue(rows);
        }
    }
}
