/*
 * Abstract binding for the chat input bar layout, used on its own or included in the chat screen.
 * It exposes the text field, voice toggle, press-to-talk button, emoji, more and send controls,
 * and a fragment container, plus a bindable ChatVM. The concrete subclass implements setChatVM and
 * the two-way text sync. The inflate and bind overloads follow the same path as the chat screen
 * binding, using R.layout.layout_input_cote.
 */
package io.openim.android.ouiconversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.openim.android.ouiconversation.R;
import io.openim.android.ouiconversation.vm.ChatVM;
import io.openim.android.ouiconversation.widget.TailInputEditText;

public abstract class LayoutInputCoteBinding extends ViewDataBinding {
  /**
   * Custom EditText whose text the subclass keeps in sync with ChatVM.inputMsg in both directions.
   */
  @NonNull
  public final TailInputEditText chatInput;

  @NonNull
  public final ImageView chatMore;

  @NonNull
  public final Button chatSend;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button touchSay;

  @NonNull
  public final CheckBox voice;

  /**
   * Written only by the subclass's setChatVM; the inverse text listener reads it at the moment of
   * each edit.
   */
  @Bindable
  protected ChatVM mChatVM;

  /**
   * Views arrive already cast by slot; _localFieldCount is the number of observable slots tracked.
   */
  protected LayoutInputCoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TailInputEditText chatInput, ImageView chatMore, Button chatSend, ImageView emoji,
      FrameLayout fragmentContainer, Button touchSay, CheckBox voice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatInput = chatInput;
    this.chatMore = chatMore;
    this.chatSend = chatSend;
    this.emoji = emoji;
    this.fragmentContainer = fragmentContainer;
    this.touchSay = touchSay;
    this.voice = voice;
  }

  public abstract void setChatVM(@Nullable ChatVM ChatVM);

  @Nullable
  public ChatVM getChatVM() {
    return mChatVM;
  }

  @NonNull
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form honours root and attachToRoot like
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputCoteBinding>inflateInternal(inflater, R.layout.layout_input_cote, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputCoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached.
    return ViewDataBinding.<LayoutInputCoteBinding>inflateInternal(inflater, R.layout.layout_input_cote, null, false, component);
  }

  @NonNull
  public static LayoutInputCoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputCoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the input-bar layout.
    return (LayoutInputCoteBinding)bind(component, view, R.layout.layout_input_cote);
  }
}
