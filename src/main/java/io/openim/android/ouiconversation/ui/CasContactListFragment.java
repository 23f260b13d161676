/*
 * Shows a list of conversations ordered against a group list and opens a chat when a row is
 * tapped. Conversations arrive through the view model's LiveData, and the group list arrives as a
 * parcelable list under "data" in setArguments. Either source can come first, and both paths hand
 * the pair to the adapter. The adapter sorts them through ContactHelper and remembers an index
 * that places a footer row. Taps open ChatActivity with extras taken from the row. A long press
 * asks for confirmation, drops the row at once and asks the view model to delete the conversation
 * locally and on the server.
 */
package io.openim.android.ouiconversation.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.openim.android.ouiconversation.ContactHelper;
import io.openim.android.ouiconversation.OpenImGroupBean;
import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.databinding.FragmentCasContactListBinding;
import io.openim.android.ouiconversation.vm.ContactListVM;
import io.openim.android.ouicore.adapter.ViewHol;
import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.base.BaseFragment;
import io.openim.android.ouicore.entity.MsgConversation;
import io.openim.android.ouicore.im.IMUtil;
import io.openim.android.ouicore.utils.TimeUtil;
import io.openim.android.sdk.OpenIMClient;

import java.util.ArrayList;
import java.util.List;

public class CasContactListFragment extends BaseFragment<ContactListVM>
        implements ContactListVM.ViewAction {

    private CasCustomAdapter adapter;
    private FragmentCasContactListBinding view;

    /**
     * Starts empty, so conversations that arrive before any arguments are sorted against an empty
     * group list until setArguments supplies one.
     */
    private List<OpenImGroupBean> mCasGroupList = new ArrayList<>();

    /**
     * Debounce window in milliseconds for row taps, compared with mLastClickTime, which holds the
     * time of the last accepted tap.
     */
    private long timeInterval = 700;
    private long mLastClickTime;

    public static CasContactListFragment newInstance() {
        return new CasContactListFragment();
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            mCasGroupList = args.getParcelableArrayList("data");
            // A group list arriving after the conversations re-sorts the rows already received.
            if (adapter != null && vm.conversations.getValue() != null) {
                adapter.setConversationInfos(vm.conversations.getValue(), mCasGroupList);
                adapter.notifyDataSetChanged();
            }
        }
        Log.d("CasContactListFragment", "setArguments: " + mCasGroupList);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The view model is bound before super.onCreate and registered with BaseApp; onDestroy
        // removes it again under the class's canonical name.
        bindVM(ContactListVM.class);
        BaseApp.inst().putVM(vm);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = FragmentCasContactListBinding.inflate(getLayoutInflater());
        init();
        return view.getRoot();
    }

    private void init() {
        view.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Top padding equals the system status bar height, so the list starts below the status
        // bar.
        view.getRoot().setPadding(0, getStatusBarHeight(), 0, 0);
        view.recyclerView.setOnItemLongClickListener((v, position) -> {
            new AlertDialog.Builder(requireContext()).setMessage("确认删除该群组聊天？")
                    .setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).setPositiveButton("确认", (dialog, which) -> {
                        // The position is the row's index in the adapter's sorted list. The row is
                        // removed and notified locally before the deletion request goes out, so
                        // the screen updates without waiting for the view model.
                        MsgConversation conversation =
                                adapter.getConversationInfos().get(position);
                        adapter.getConversationInfos().remove(conversation);
                        adapter.notifyItemRemoved(position);
                        vm.deleteConversationFromLocalAndSvr(
                                conversation.conversationInfo.getConversationID());
                    }).show();
        });

        view.recyclerView.setOnItemClickListener((v, position) -> {
            // Taps closer together than timeInterval are dropped. With a tap accepted at 1000 ms,
            // a tap at 1500 is ignored (500 < 700) and one at 1800 proceeds.
            long nowTime = System.currentTimeMillis();
            if (nowTime - mLastClickTime < timeInterval) {
                return;
            }
            mLastClickTime = nowTime;
            MsgConversation conversation = adapter.getConversationInfos().get(position);
            Intent intent = new Intent(getContext(), ChatActivity.class);
            intent.putExtra("name", conversation.conversationInfo.getShowName());
            // Conversation type 1 sends the user ID as "Id", while types 2 and 3 send the group ID
            // as "group_id"; other types get only the name.
            if (conversation.conversationInfo.getConversationType() == 1) {
                intent.putExtra("Id", conversation.conversationInfo.getUserID());
            }
            if (conversation.conversationInfo.getConversationType() == 2
                    || conversation.conversationInfo.getConversationType() == 3) {
                intent.putExtra("group_id", conversation.conversationInfo.getGroupID());
            }
            // 显示群公告
            if (conversation.conversationInfo.getGroupAtType() == 4) {
                intent.putExtra("notice", conversation.notificationMsg);
            }
            startActivity(intent);
            // For group-at type 4, the notice goes into the intent before launch, and the at-type
            // is reset by conversation ID afterwards with no callback.
            if (conversation.conversationInfo.getGroupAtType() == 4) {
                OpenIMClient.getInstance().conversationManager.resetConversationGroupAtType(null,
                        conversation.conversationInfo.getConversationID());
            }
        });
        adapter = new CasCustomAdapter(getContext());
        view.recyclerView.setAdapter(adapter);

        vm.conversations.observe(getViewLifecycleOwner(), conversationInfos -> {
            // A null or empty update is ignored, so the list on screen keeps its previous
            // contents. The observer is bound to this fragment's view, so it goes with the view.
            if (conversationInfos != null && conversationInfos.size() != 0) {
                adapter.setConversationInfos(conversationInfos, mCasGroupList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Inflated with the RecyclerView as parent for layout params but not attached (attachToRoot is
     * false).
     */
    private View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.view_search, view.recyclerView, false);
    }

    /**
     * Looks up the platform dimension "status_bar_height" in the system resources and returns it
     * in pixels.
     */
    private int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void onErr(String msg) {
        Log.e("onErr", msg);
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, keyed by the view model's canonical class
        // name.
        BaseApp.viewModels.remove(vm.getClass().getCanonicalName());
    }

    /**
     * Holds the sorted conversation list that the fragment's click handlers index into.
     * mLastCityPosition starts at -1 until setConversationInfos computes it from the group list.
     */
    static class CasCustomAdapter extends RecyclerView.Adapter<ViewHol.CasContactItemHolder> {
        private List<MsgConversation> conversationInfos;
        private Context context;
        private int mLastCityPosition = -1;

        public CasCustomAdapter(Context context) {
            this.context = context;
        }

        public void setConversationInfos(List<MsgConversation> conversationInfos, List<OpenImGroupBean> groupList) {
            Log.d("CasCustomAdapter", "setConversationInfos: "+conversationInfos.size()+" "+groupList.size());
            // The sorted list replaces the stored one, so the positions used by clicks and long
            // presses match the displayed order. The footer index is recomputed from the same
            // group list each time.
            this.conversationInfos = ContactHelper.INSTANCE.sort(conversationInfos, groupList);
            mLastCityPosition = ContactHelper.INSTANCE.getLastCityIndex(groupList);
        }

        public List<MsgConversation> getConversationInfos() {
            return conversationInfos;
        }

        @Override
        public ViewHol.CasContactItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHol.CasContactItemHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHol.CasContactItemHolder holder, int position) {
            MsgConversation conversation =
                    conversationInfos.get(position);

            // The footer shows only on the row just after mLastCityPosition. With an index of 3,
            // row 4 shows it; with -1, row 0 does.
            holder.viewBinding.tvFooter.setVisibility(holder.getAdapterPosition() == mLastCityPosition + 1 ?
                    View.VISIBLE : View.GONE);

            // The second argument is true only for conversation type 2, so the avatar loader can
            // treat those rows differently.
            holder.viewBinding.avatar.load(conversation.conversationInfo.getFaceURL(),
                    conversation.conversationInfo.getConversationType() == 2);

            holder.viewBinding.nickName.setText(conversation.conversationInfo.getShowName());
            String lastMsgContent = IMUtil.getMsgParse(conversation.lastMsg);
            // For content type 1502, when the group notification text is non-empty, the preview
            // becomes the bracketed group_bulletin label followed by that text. Otherwise the
            // parsed last message stays.
            if (conversation.lastMsg.getContentType() == 1502) {
                if (conversation.notificationMsg != null && conversation.notificationMsg.group != null &&
                        !TextUtils.isEmpty(conversation.notificationMsg.group.notification)) {
                    lastMsgContent = "[" + context.getString(io.openim.android.ouicore.R.string.group_bulletin) + "]" + conversation.notificationMsg.group.notification;
                }
            }
            holder.viewBinding.lastMsg.setText(lastMsgContent);
            // The badge is hidden when the unread count is zero, but its text is still set each
            // bind.
            holder.viewBinding.badge.badge.setVisibility(conversation.conversationInfo.getUnreadCount() != 0 ? View.VISIBLE : View.GONE);
            holder.viewBinding.badge.badge.setText("" + conversation.conversationInfo.getUnreadCount());
            holder.viewBinding.time.setText(TimeUtil.getTimeString(conversation.conversationInfo.getLatestMsgSendTime()));
        }

        @Override
        public int getItemCount() {
            // Before the first setConversationInfos the list is null, so the adapter reports no
            // rows.
            return conversationInfos == null ? 0 : conversationInfos.size();
        }
    }
}
