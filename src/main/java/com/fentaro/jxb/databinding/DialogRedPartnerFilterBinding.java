/*
 * Gives typed access to the views of the dialog_red_partner_filter layout: a ConstraintLayout root
 * with RecyclerView lists for community, direction and street, a SearchView and a confirm
 * TextView. The two inflate methods build the view tree and defer to bind. bind looks up each
 * required id in turn and builds the binding only when all are present. If any is absent, it
 * throws with the name of the first missing id, and later ids are not checked.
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

import com.fentaro.common.view.SearchView;
import com.fentaro.jxb.R;

public final class DialogRedPartnerFilterBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout's top element must be a ConstraintLayout.
   * Otherwise a ClassCastException follows the successful lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvDirection;

  @NonNull
  public final RecyclerView rvStreet;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvBtnConfirm;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private DialogRedPartnerFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommunity, @NonNull RecyclerView rvDirection,
      @NonNull RecyclerView rvStreet, @NonNull SearchView searchView,
      @NonNull TextView tvBtnConfirm) {
    this.rootView = rootView;
    this.rvCommunity = rvCommunity;
    this.rvDirection = rvDirection;
    this.rvStreet = rvStreet;
    this.searchView = searchView;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPartnerFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPartnerFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate but attaching is done below. This means a true
    // attachToParent requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_red_partner_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPartnerFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters for the error reported. If both rv_direction and search_view are missing, id
    // stops at R.id.rv_direction, because rv_community is found first and the block is left at the
    // first null.
    missingId: {
      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.rv_direction;
      RecyclerView rvDirection = ViewBindings.findChildViewById(rootView, id);
      if (rvDirection == null) {
        break missingId;
      }

      id = R.id.rv_street;
      RecyclerView rvStreet = ViewBindings.findChildViewById(rootView, id);
      if (rvStreet == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      return new DialogRedPartnerFilterBinding((ConstraintLayout) rootView, rvCommunity,
          rvDirection, rvStreet, searchView, tvBtnConfirm);
    }
    // Only reached by a break. The message carries the resource name of that id, for example one
    // ending in id/rv_direction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
