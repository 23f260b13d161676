/*
 * Gives typed access to the views of the dialog_event_filter layout: a ConstraintLayout root with
 * three RecyclerView lists and two TextViews. The two inflate overloads inflate the layout and
 * hand the root to bind, which can also be called on its own. bind requires all five ids. It
 * returns a filled instance only when every lookup succeeds, and otherwise throws with the
 * resource name of the first id it failed to find.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class DialogEventFilterBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout whose top element has another type throws
   * ClassCastException once all children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEventType;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvStreet;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvEventType;

  /**
   * Reachable only from bind, so every field it sets is already known to be non-null.
   */
  private DialogEventFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEventType, @NonNull RecyclerView rvStatus,
      @NonNull RecyclerView rvStreet, @NonNull TextView tvBtnConfirm,
      @NonNull TextView tvEventType) {
    this.rootView = rootView;
    this.rvEventType = rvEventType;
    this.rvStatus = rvStatus;
    this.rvStreet = rvStreet;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvEventType = tvEventType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView below. As a result, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_event_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run from rv_event_type to tv_event_type. If rv_street is missing, id holds
    // R.id.rv_street on leaving the block, and tv_btn_confirm and tv_event_type are never looked
    // up.
    missingId: {
      id = R.id.rv_event_type;
      RecyclerView rvEventType = ViewBindings.findChildViewById(rootView, id);
      if (rvEventType == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.rv_street;
      RecyclerView rvStreet = ViewBindings.findChildViewById(rootView, id);
      if (rvStreet == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_event_type;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      return new DialogEventFilterBinding((ConstraintLayout) rootView, rvEventType, rvStatus,
          rvStreet, tvBtnConfirm, tvEventType);
    }
    // Only reached through a break. The int id is turned into a readable resource name such as one
    // ending in id/rv_street.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
