/*
 * Wraps the item_message_reminder layout so callers reach its divider and five text views through
 * non-null final fields. Both inflate methods build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only after all six are
 * found. If any child is absent, it throws a NullPointerException that names the first missing id.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ItemMessageReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemMessageReminderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag leave the row detached, with no layout parameters taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent is passed only so the root gets matching
    // layout parameters. A true flag with a null parent makes addView below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_message_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so after a break id still holds the failing view. For
    // example, if divider and tv_category exist but tv_content does not, the error reports
    // tv_content, and tv_time, tv_title and tv_type are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemMessageReminderBinding((ConstraintLayout) rootView, divider, tvCategory,
          tvContent, tvTime, tvTitle, tvType);
    }
    // getResourceName turns the integer id into its package-qualified name, such as one ending in
    // id/tv_content, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
