/*
 * Binds the title bar layout to typed fields for its divider, its left and right groups with their
 * icons and texts, and the title text. Both inflate overloads inflate the layout and feed the root
 * to bind. bind resolves the eight child views by ID in a fixed order and constructs the binding
 * only when every one is present. The root is exposed twice, as getRoot() and as titleBar, because
 * the titleBar field refers to the root view itself.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind assigns the cast root to both, so any change made
   * through titleBar changes the root.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View titleBarDivider;

  /**
   * The left icon and left text are looked up from the root independently, so bind does not
   * require them to be inside this group.
   */
  @NonNull
  public final LinearLayout titleBarLeft;

  @NonNull
  public final ImageView titleBarLeftIcon;

  @NonNull
  public final TextView titleBarLeftText;

  /**
   * The right icon and right text are looked up the same independent way, not through this group.
   */
  @NonNull
  public final LinearLayout titleBarRight;

  @NonNull
  public final ImageView titleBarRightIcon;

  @NonNull
  public final TextView titleBarRightText;

  @NonNull
  public final TextView titleBarTitle;

  private TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull View titleBarDivider,
      @NonNull LinearLayout titleBarLeft, @NonNull ImageView titleBarLeftIcon,
      @NonNull TextView titleBarLeftText, @NonNull LinearLayout titleBarRight,
      @NonNull ImageView titleBarRightIcon, @NonNull TextView titleBarRightText,
      @NonNull TextView titleBarTitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.titleBarLeft = titleBarLeft;
    this.titleBarLeftIcon = titleBarLeftIcon;
    this.titleBarLeftText = titleBarLeftText;
    this.titleBarRight = titleBarRight;
    this.titleBarRightIcon = titleBarRightIcon;
    this.titleBarRightText = titleBarRightText;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout attributes on the root are not turned into layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the inflated root rather than the parent,
    // and addView below does the attaching. A true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    missingId: {
      // The root needs no lookup because it is the title bar itself. The cast happens before any
      // child check, so a root that is not a ConstraintLayout throws ClassCastException rather
      // than the missing-view exception.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      // Lookups go divider, left, left icon, left text, right, right icon, right text, title. If
      // the right icon and the title are both missing, the message names title_bar_right_icon.
      id = R.id.title_bar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.title_bar_left;
      LinearLayout titleBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_left_icon;
      ImageView titleBarLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftIcon == null) {
        break missingId;
      }

      id = R.id.title_bar_left_text;
      TextView titleBarLeftText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLeftText == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      LinearLayout titleBarRight = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRight == null) {
        break missingId;
      }

      id = R.id.title_bar_right_icon;
      ImageView titleBarRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightIcon == null) {
        break missingId;
      }

      id = R.id.title_bar_right_text;
      TextView titleBarRightText = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightText == null) {
        break missingId;
      }

      id = R.id.title_bar_title;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      return new TitleBarBinding((ConstraintLayout) rootView, titleBar, titleBarDivider,
          titleBarLeft, titleBarLeftIcon, titleBarLeftText, titleBarRight, titleBarRightIcon,
          titleBarRightText, titleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
