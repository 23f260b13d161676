/*
 * Two-way binding between the chat text field and ChatVM.inputMsg. In the forward direction,
 * executeBindings reads the LiveData value and sets it as the field's text whenever a flag is set.
 * In the reverse direction, an inverse listener, installed as a text watcher only on a full
 * invalidation, copies each edit back into inputMsg. That write fires the LiveData observer, which
 * sets bit 0x1 and schedules another forward pass. Three flag bits track inputMsg, ChatVM and full
 * invalidation.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.openim.android.ouiconversation.BR;

public class LayoutInputCoteBindingImpl extends LayoutInputCoteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 2 to 7 are found by id, slot 1 (chatInput) is found by tag,
        // and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.voice, 2);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.touchSay, 3);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.emoji, 4);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.chatMore, 5);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.chatSend, 6);
        sViewsWithIds.put(io.openim.android.ouiconversation.R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener chatInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text edit and reads mChatVM at that moment, so a ChatVM set later is picked
        // up without reinstalling the watcher. When ChatVM or inputMsg is null, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of ChatVM.inputMsg
            //         is ChatVM.inputMsg.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(chatInput);
            // ChatVM != null
            boolean ChatVMJavaLangObjectNull = false;
            // ChatVM
            io.openim.android.ouiconversation.vm.ChatVM ChatVM = mChatVM;
            // ChatVM.inputMsg != null
            boolean ChatVMInputMsgJavaLangObjectNull = false;
            // ChatVM.inputMsg
            androidx.lifecycle.MutableLiveData<java.lang.String> ChatVMInputMsg = null;
            // ChatVM != null
            ChatVMJavaLangObjectNull = (ChatVM) != (null);
            if (ChatVMJavaLangObjectNull) {


                ChatVMInputMsg = ChatVM.inputMsg;

                ChatVMInputMsgJavaLangObjectNull = (ChatVMInputMsg) != (null);
                if (ChatVMInputMsgJavaLangObjectNull) {



                    // setValue is the main-thread LiveData write; the resulting change marks bit
                    // 0x1 and schedules a rebind that writes the value back into chatInput.
                    ChatVMInputMsg.setValue(((java.lang.String) (callbackArg0)));
                }
            }
        }
    };
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public LayoutInputCoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutInputCoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, slot 0, which holds ChatVM.inputMsg.
        super(bindingComponent, root, 1
            , (io.openim.android.ouiconversation.widget.TailInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            );
        this.chatInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root keeps its layout tag, while chatInput's tag is cleared.
        this.mboundView0.setTag("layout/layout_input_cote_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, setting only the full-refresh bit, which is the only
                // bit that installs the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.ChatVM returns false and leaves the binding untouched.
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
            // Bit 0x2 falls inside mask 0x7 but not 0x4, so a new model rereads inputMsg without
            // reinstalling the text watcher.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ChatVM);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatVMInputMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChatVMInputMsg(androidx.lifecycle.MutableLiveData<java.lang.String> ChatVMInputMsg, int fieldId) {
        // A LiveData change arrives as BR._all and sets bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so edits made during the
        // pass schedule a fresh one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> ChatVMInputMsg = null;
        java.lang.String chatVMInputMsgGetValue = null;
        io.openim.android.ouiconversation.vm.ChatVM ChatVM = mChatVM;

        // 0x7 covers all three bits, so any dirty reason rereads inputMsg and refreshes its
        // registration.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (ChatVM != null) {
                        // read ChatVM.inputMsg
                        ChatVMInputMsg = ChatVM.inputMsg;
                    }
                    // Re-points slot 0 at the current model's inputMsg, or at null when ChatVM is
                    // null.
                    updateLiveDataRegistration(0, ChatVMInputMsg);


                    if (ChatVMInputMsg != null) {
                        // read ChatVM.inputMsg.getValue()
                        chatVMInputMsgGetValue = ChatVMInputMsg.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When ChatVM or its value is null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatInput, chatVMInputMsgGetValue);
        }
        // Only a full invalidation (0x4) installs the watcher, so value changes and ChatVM swaps
        // do not stack extra listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.chatInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, chatInputandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): ChatVM.inputMsg
        flag 1 (0x2L): ChatVM
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
