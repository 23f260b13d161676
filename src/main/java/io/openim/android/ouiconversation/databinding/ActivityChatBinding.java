/*
 * Abstract binding for the chat screen layout: it holds final references to the layout's views,
 * the nested input-bar binding, and a bindable ChatVM that a concrete subclass turns into view
 * updates. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.activity_chat. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent(). A caller typically inflates or binds first, then calls
 * setChatVM so the subclass can refresh the views.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.vm.ChatVM;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView chatBg;

  @NonNull
  public final ShadowLayout choiceMenu;

  @NonNull
  public final CheckBox delete;

  @NonNull
  public final TextView isTyping;

  /**
   * Not a view but the binding of the included input bar, so its own views and ChatVM are reached
   * through this object.
   */
  @NonNull
  public final LayoutInputCoteBinding layoutInputCote;

  @NonNull
  public final View leftBg;

  @NonNull
  public final CheckBox mergeForward;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field for the bindable ChatVM variable; only the subclass's setChatVM writes it, and
   * getChatVM returns it as is, including null before any call.
   */
  @Bindable
  protected ChatVM mChatVM;

  /**
   * Receives views that the subclass has already located by index; _localFieldCount is how many
   * observable slots the base class tracks for change callbacks.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView call, TextView cancel, CardView card, ImageView chatBg,
      ShadowLayout choiceMenu, CheckBox delete, TextView isTyping,
      LayoutInputCoteBinding layoutInputCote, View leftBg, CheckBox mergeForward, ImageView more,
      TextView nickName, LinearLayout notice, TextView onlineStatus, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.call = call;
    this.cancel = cancel;
    this.card = card;
    this.chatBg = chatBg;
    this.choiceMenu = choiceMenu;
    this.delete = delete;
    this.isTyping = isTyping;
    this.layoutInputCote = layoutInputCote;
    this.leftBg = leftBg;
    this.mergeForward = mergeForward;
    this.more = more;
    this.nickName = nickName;
    this.notice = notice;
    this.onlineStatus = onlineStatus;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the model, mark the binding dirty and schedule a rebind; passing null is
   * allowed.
   */
  public abstract void setChatVM(@Nullable ChatVM ChatVM);

  @Nullable
  public ChatVM getChatVM() {
    return mChatVM;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root when attachToRoot is true; otherwise root is used only for layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is returned unattached to any parent.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_chat.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
