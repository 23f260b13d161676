/*
 * Binds the cockpit-report dialog layout: a constraint layout root with an image view, a
 * RecyclerView and a confirm text view. inflate inflates the layout detached, adds it to a parent
 * only when asked and hands it to bind. bind finds the three children in order and creates the
 * binding through the private constructor, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class DialogCockpitReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final TextView tvBtnConfirm;

  private DialogCockpitReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull RecyclerView rvGroup, @NonNull TextView tvBtnConfirm) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvGroup = rvGroup;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCockpitReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog content comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCockpitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; a null parent combined with attachToParent true makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cockpit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCockpitReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports it; e.g. with iv_image present but rv_group
    // absent, the message names rv_group and tv_btn_confirm is never looked up.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new DialogCockpitReportBinding((ConstraintLayout) rootView, ivImage, rvGroup,
          tvBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
