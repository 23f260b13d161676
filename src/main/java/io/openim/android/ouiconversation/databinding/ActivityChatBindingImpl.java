/*
 * Concrete chat-screen binding that refreshes the views from ChatVM: the typing indicator and its
 * counterpart, a notice banner with a group notification text, and the nickname from the
 * conversation info. Each data source owns one bit in mDirtyFlags. Setting ChatVM, calling
 * invalidateAll, or an observed LiveData or ObservableBoolean firing through onFieldChange sets
 * bits and requests a rebind. executeBindings then takes and clears the bits under a lock, rereads
 * only the ChatVM fields whose bits are set, re-registers their observers, and writes the affected
 * views. The nested input-bar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.openim.android.ouiconversation.BR;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots in total; slot 0 is the root, and the layout_input_cote include is placed at
        // slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_input_cote"},
            new int[] {6},
            new int[] {io.openim.android.ouiconversation.R.layout.layout_input_cote});
        // Slots 7 to 18 are views found by id. Slots 1 to 5 have no entry here; they are the views
        // whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.card, 7);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.back, 8);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.cancel, 9);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.leftBg, 10);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.onlineStatus, 11);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.call, 12);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.more, 13);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.chatBg, 14);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.recyclerView, 15);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.choiceMenu, 16);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.delete, 17);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.mergeForward, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-element array, and the private constructor casts each element by
        // its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching onFieldChange: 0 the input bar, 1 notificationMsg, 2
        // conversationInfo, 3 typing.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (com.lihang.ShadowLayout) bindings[16]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (io.openim.android.ouiconversation.databinding.LayoutInputCoteBinding) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Clears the binding tags left on the views that were mapped by tag, so they hold no stale
        // marker after setup.
        this.isTyping.setTag(null);
        // Ties the included input-bar binding to this one as its container.
        setContainedBinding(this.layoutInputCote);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nickName.setTag(null);
        this.notice.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views are written even before any ChatVM is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 falls inside every mask that executeBindings tests
                // (0x3e, 0x32, 0x34, 0x38), so every field is reread and every view rewritten.
                mDirtyFlags = 0x20L;
        }
        // Invalidates the nested binding as well, so a full refresh also covers the input bar.
        layoutInputCote.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; the child binding is checked as well, because its
            // flags live in its own object.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutInputCote.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than BR.ChatVM, so a caller can tell whether the
        // id belongs to this layout.
        boolean variableSet = true;
        if (BR.ChatVM == variableId) {
            setChatVM((io.openim.android.ouiconversation.vm.ChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChatVM(@Nullable io.openim.android.ouiconversation.vm.ChatVM ChatVM) {
        this.mChatVM = ChatVM;
        synchronized(this) {
            // Bit 0x10 lies inside masks 0x32, 0x34 and 0x38, so a new model causes
            // notificationMsg, conversationInfo and typing to be read again and their observers to
            // be re-pointed.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of the bindable ChatVM property before the rebind is queued.
        notifyPropertyChanged(BR.ChatVM);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so LiveData inside the input bar is observed with the same
        // lifecycle.
        layoutInputCote.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration or
        // updateLiveDataRegistration. A true return tells the base class that the binding became
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutInputCote((io.openim.android.ouiconversation.databinding.LayoutInputCoteBinding) object, fieldId);
            case 1 :
                return onChangeChatVMNotificationMsg((androidx.lifecycle.MutableLiveData<io.openim.android.ouicore.entity.NotificationMsg>) object, fieldId);
            case 2 :
                return onChangeChatVMConversationInfo((androidx.lifecycle.MutableLiveData<io.openim.android.sdk.models.ConversationInfo>) object, fieldId);
            case 3 :
                return onChangeChatVMTyping((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutInputCote(io.openim.android.ouiconversation.databinding.LayoutInputCoteBinding LayoutInputCote, int fieldId) {
        // Only a whole-object change (BR._all) marks the input-bar bit; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatVMNotificationMsg(androidx.lifecycle.MutableLiveData<io.openim.android.ouicore.entity.NotificationMsg> ChatVMNotificationMsg, int fieldId) {
        // LiveData reports changes as BR._all, which sets bit 0x2 for the notice banner.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatVMConversationInfo(androidx.lifecycle.MutableLiveData<io.openim.android.sdk.models.ConversationInfo> ChatVMConversationInfo, int fieldId) {
        // Sets bit 0x4, which touches only the nickname.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChatVMTyping(androidx.databinding.ObservableBoolean ChatVMTyping, int fieldId) {
        // An ObservableBoolean change arrives as BR._all and sets bit 0x8, which touches only the
        // typing views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being written sets new bits and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatVMNotificationMsgGroupNotification = null;
        androidx.lifecycle.MutableLiveData<io.openim.android.ouicore.entity.NotificationMsg> ChatVMNotificationMsg = null;
        io.openim.android.ouicore.entity.NotificationMsg chatVMNotificationMsgGetValue = null;
        boolean chatVMNotificationMsgGetValueJavaLangObjectNull = false;
        io.openim.android.ouicore.entity.NotificationContent chatVMNotificationMsgGetValueGroup = null;
        int ChatVMTypingBooleanVisibilityIntAttrGone = 0;
        // Reads the model once into a local, so every branch below works on the same instance.
        io.openim.android.ouiconversation.vm.ChatVM ChatVM = mChatVM;
        java.lang.String chatVMConversationInfoShowName = null;
        boolean chatVMTypingGet = false;
        int chatVMNotificationMsgJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ChatVMTyping = null;
        int chatVMTypingBooleanVisibilityIntAttrGoneChatVMTypingBooleanVisibilityInt = 0;
        androidx.lifecycle.MutableLiveData<io.openim.android.sdk.models.ConversationInfo> ChatVMConversationInfo = null;
        io.openim.android.sdk.models.ConversationInfo chatVMConversationInfoGetValue = null;

        // 0x3e covers bits 1 to 5. When only the input-bar bit 0x1 is set, no ChatVM field is
        // read, and only the child is executed at the end.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 combines notificationMsg (0x2), ChatVM (0x10) and invalidateAll (0x20).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (ChatVM != null) {
                        // read ChatVM.notificationMsg
                        ChatVMNotificationMsg = ChatVM.notificationMsg;
                    }
                    // Re-points slot 1 at the current LiveData, or at null when ChatVM is null, so
                    // the binding follows the model that is set now.
                    updateLiveDataRegistration(1, ChatVMNotificationMsg);


                    if (ChatVMNotificationMsg != null) {
                        // read ChatVM.notificationMsg.getValue()
                        chatVMNotificationMsgGetValue = ChatVMNotificationMsg.getValue();
                    }


                    // read ChatVM.notificationMsg.getValue() != null
                    chatVMNotificationMsgGetValueJavaLangObjectNull = (chatVMNotificationMsgGetValue) != (null);
                // Records in the local flag copy which branch of the null test was taken, as
                // listed in the flag mapping.
                if((dirtyFlags & 0x32L) != 0) {
                    if(chatVMNotificationMsgGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // The chain is null-safe: a missing value, group or notification leaves the
                    // text null instead of throwing.
                    if (chatVMNotificationMsgGetValue != null) {
                        // read ChatVM.notificationMsg.getValue().group
                        chatVMNotificationMsgGetValueGroup = chatVMNotificationMsgGetValue.group;
                    }


                    // read ChatVM.notificationMsg.getValue() != null ? View.VISIBLE : View.GONE
                    chatVMNotificationMsgJavaLangObjectNullViewVISIBLEViewGONE = ((chatVMNotificationMsgGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // Example: when the value exists but group is null, the notice is VISIBLE and
                    // its text is set to null; when the value itself is null, the notice is GONE.
                    if (chatVMNotificationMsgGetValueGroup != null) {
                        // read ChatVM.notificationMsg.getValue().group.notification
                        chatVMNotificationMsgGroupNotification = chatVMNotificationMsgGetValueGroup.notification;
                    }
            }
            // 0x34 combines conversationInfo (0x4), ChatVM and invalidateAll.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (ChatVM != null) {
                        // read ChatVM.conversationInfo
                        ChatVMConversationInfo = ChatVM.conversationInfo;
                    }
                    // Re-points slot 2 at the current conversationInfo LiveData, or at null when
                    // ChatVM is null.
                    updateLiveDataRegistration(2, ChatVMConversationInfo);


                    if (ChatVMConversationInfo != null) {
                        // read ChatVM.conversationInfo.getValue()
                        chatVMConversationInfoGetValue = ChatVMConversationInfo.getValue();
                    }


                    // A null conversation or a null ChatVM leaves the nickname text null.
                    if (chatVMConversationInfoGetValue != null) {
                        // read ChatVM.conversationInfo.getValue().getShowName()
                        chatVMConversationInfoShowName = chatVMConversationInfoGetValue.getShowName();
                    }
            }
            // 0x38 combines typing (0x8), ChatVM and invalidateAll.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (ChatVM != null) {
                        // read ChatVM.typing
                        ChatVMTyping = ChatVM.typing;
                    }
                    // Uses updateRegistration rather than the LiveData variant, because typing is
                    // an ObservableBoolean.
                    updateRegistration(3, ChatVMTyping);


                    // A null ChatVM or a null field reads as false, which is the same as not
                    // typing.
                    if (ChatVMTyping != null) {
                        // read ChatVM.typing.get()
                        chatVMTypingGet = ChatVMTyping.get();
                    }
                // Sets the true/false branch bits from the flag mapping in the local copy.
                if((dirtyFlags & 0x38L) != 0) {
                    if(chatVMTypingGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !ChatVM.typing.get() ? View.VISIBLE : View.GONE
                    ChatVMTypingBooleanVisibilityIntAttrGone = ((!chatVMTypingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !ChatVM.typing.get() ? View.GONE : View.VISIBLE
                    chatVMTypingBooleanVisibilityIntAttrGoneChatVMTypingBooleanVisibilityInt = ((!chatVMTypingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: when typing is true, isTyping becomes VISIBLE and mboundView3 GONE; when false,
        // the reverse. The two views are never visible together.
        if ((dirtyFlags & 0x38L) != 0) {

            this.isTyping.setVisibility(chatVMTypingBooleanVisibilityIntAttrGoneChatVMTypingBooleanVisibilityInt);
            this.mboundView3.setVisibility(ChatVMTypingBooleanVisibilityIntAttrGone);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes the notification text and the banner visibility in the same step, so both
            // come from a single read of notificationMsg.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chatVMNotificationMsgGroupNotification);
            this.notice.setVisibility(chatVMNotificationMsgJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Writes the nickname only when its own bit, ChatVM or invalidateAll is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, chatVMConversationInfoShowName);
        }
        // Runs the nested binding's pending work in this same pass, after this binding's own views
        // are written.
        executeBindingsOn(layoutInputCote);
    }
    /* flag mapping
        flag 0 (0x1L): layoutInputCote
        flag 1 (0x2L): ChatVM.notificationMsg
        flag 2 (0x4L): ChatVM.conversationInfo
        flag 3 (0x8L): ChatVM.typing
        flag 4 (0x10L): ChatVM
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): ChatVM.typing.get() is false
        flag 7 (0x80L): ChatVM.typing.get() is true
        flag 8 (0x100L): ChatVM.notificationMsg.getValue() == null
        flag 9 (0x200L): ChatVM.notificationMsg.getValue() != null
        flag 10 (0x400L): ChatVM.typing.get() is false
        flag 11 (0x800L): ChatVM.typing.get() is true
    flag mapping end*/
}
