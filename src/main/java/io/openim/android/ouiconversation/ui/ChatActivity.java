/*
 * Shows one conversation's messages and sends the typed text through a ChatVM that the activity
 * creates, binds to both the screen layout and its included input layout, and starts with the
 * intent's ids, name and optional notice. The VM's messages LiveData drives a small adapter that
 * replaces all its rows and scrolls to the last one on every change. A conversation listener,
 * registered at the end of onCreate, asks the VM to reload whenever the SDK reports changed
 * conversations. onDestroy removes that listener before it tears the VM down. Send errors come
 * back through the IView onErr callback as a toast.
 */
package io.openim.android.ouiconversation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.databinding.ActivityChatBinding;
import io.openim.android.ouiconversation.vm.ChatVM;
import io.openim.android.ouicore.base.IView;
import io.openim.android.ouicore.entity.NotificationMsg;
import io.openim.android.ouicore.im.IMUtil;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.listener.OnConversationListener;
import io.openim.android.sdk.models.Message;

/**
 * The chat screen of one conversation: a user ("Id") or a group ("group_id"), shown under "name",
 * with the group notice ("notice") when one is passed. It lists the conversation's messages and
 * sends the typed text.
 */
public class ChatActivity extends AppCompatActivity implements IView {

    /**
     * Set only after the id check passes, so it stays null when onCreate closes the screen early.
     */
    private ActivityChatBinding view;
    private ChatVM vm;
    private final MessageAdapter adapter = new MessageAdapter();
    // Messages stored elsewhere (e.g. a picture sent from the report dialog) reach the list too.
    private final OnConversationListener conversationListener =
            conversations -> runOnUiThread(() -> vm.loadMessages());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String userID = intent.getStringExtra("Id");
        String groupID = intent.getStringExtra("group_id");
        // Either id is enough. When both are empty the screen shows a toast and finishes before
        // any VM or binding exists, which is why onDestroy checks vm for null.
        if (TextUtils.isEmpty(userID) && TextUtils.isEmpty(groupID)) {
            Toast.makeText(this, "会话不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        vm = new ChatVM();
        vm.setIView(this);
        view = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // With a lifecycle owner, LiveData bound in the layout updates its views while this
        // activity is active.
        view.setLifecycleOwner(this);
        view.setChatVM(vm);
        // ActivityChatBindingImpl does not pass its ChatVM down to the included input layout.
        view.layoutInputCote.setChatVM(vm);

        NotificationMsg notice = (NotificationMsg) intent.getSerializableExtra("notice");
        // A notice is set only when one was passed; otherwise the VM keeps its own value.
        if (notice != null) vm.notificationMsg.setValue(notice);
        vm.init(userID, groupID, intent.getStringExtra("name"));

        view.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        view.recyclerView.setAdapter(adapter);
        // Each emission replaces the adapter's rows and scrolls to the last index. For example, 5
        // messages scroll to position 4. An empty list skips the scroll, since position -1 does
        // not exist.
        vm.messages.observe(this, messages -> {
            adapter.setMessages(messages);
            if (adapter.getItemCount() > 0) {
                view.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });

        view.back.setOnClickListener(v -> finish());
        view.layoutInputCote.chatSend.setOnClickListener(v -> vm.sendMsg());
        // Registered only once vm exists, because the listener calls vm.loadMessages;
        // runOnUiThread moves the SDK callback onto the main thread before the VM is touched.
        OpenIMClient.getInstance().conversationManager.addConversationListener(conversationListener);
    }

    @Override
    public void onErr(String msg) {
        // The VM's error text follows a fixed "send failed" prefix.
        Toast.makeText(this, "发送失败：" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Nothing to do here; a successful send shows up through the messages LiveData.
     */
    @Override
    public void onSuccess(Object data) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs even when onCreate ended early, in which case the listener was never added.
        OpenIMClient.getInstance().conversationManager.removeConversationListener(conversationListener);
        if (vm != null) vm.onDestroy();
    }

    /** One row per message: its text, or "[图片]" for a picture; own messages on the right. */
    static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        private final List<Message> messages = new ArrayList<>();

        /**
         * The messages are copied into the adapter's own list, so later changes to the caller's
         * list show only after the next call. A null list counts as empty, and
         * notifyDataSetChanged redraws every row.
         */
        void setMessages(List<Message> list) {
            messages.clear();
            if (list != null) messages.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, with no layout file.
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 12 dp is converted to pixels with the display density; at density 2 this gives 24 px
            // on the sides and 12 px above and below.
            int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics()));
            text.setPadding(pad, pad / 2, pad, pad / 2);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            return new Holder(text);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Message message = messages.get(position);
            // A message counts as one's own when its sender id equals the logged-in user id. A
            // null sender counts as someone else's, and END or START gravity places the text
            // inside the full-width row.
            boolean mine = message.getSendID() != null
                    && message.getSendID().equals(OpenIMClient.getInstance().getLoginUserID());
            holder.text.setGravity(mine ? Gravity.END : Gravity.START);
            holder.text.setText(IMUtil.getMsgParse(message));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView text;

            Holder(TextView text) {
                super(text);
                this.text = text;
            }
        }
    }
}
