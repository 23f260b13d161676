/*
 * Binds the item_event_process layout to a DividerView, a check image, a LinearLayoutCompat
 * container and two text views. inflate creates the root and passes it to bind. bind resolves the
 * five children by id in declaration order and constructs the binding only when all are found. The
 * first absent id is reported by resource name in a NullPointerException.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.DividerView;
import com.fentaro.jxb.R;

public final class ItemEventProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here R.id.divider must resolve to a DividerView. Other bindings type the same id as plain
   * View, but each lookup stays within its own root, so the types do not clash.
   */
  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView ivYes;

  /**
   * As a LinearLayoutCompat, and so a ViewGroup, this container can take child views added at
   * runtime.
   */
  @NonNull
  public final LinearLayoutCompat llProcessInfoContainer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemEventProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView divider, @NonNull ImageView ivYes,
      @NonNull LinearLayoutCompat llProcessInfoContainer, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivYes = ivYes;
    this.llProcessInfoContainer = llProcessInfoContainer;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflater hands back the item root for bind.
    View root = inflater.inflate(R.layout.item_event_process, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since it is reached only when attachToParent is true and
      // addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventProcessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The divider is looked up first, so whenever it is among several missing ids, the error
      // names divider.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.ll_process_info_container;
      // A view under this id that is not a LinearLayoutCompat fails the assignment with
      // ClassCastException instead of taking the missing-id path.
      LinearLayoutCompat llProcessInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProcessInfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups have returned views.
      return new ItemEventProcessBinding((ConstraintLayout) rootView, divider, ivYes,
          llProcessInfoContainer, tvStatus, tvTitle);
    }
    // id still holds the failing lookup's value, and getResourceName expands it into the full name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
