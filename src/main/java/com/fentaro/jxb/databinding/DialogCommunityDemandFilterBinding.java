/*
 * Gives typed access to the views of the dialog_community_demand_filter layout: a ConstraintLayout
 * root holding five RecyclerView lists, a SearchView and a confirm TextView. Both inflate methods
 * end in bind, and bind can also be called directly on a root that is already inflated. bind looks
 * up every required child id in a fixed order. It either returns an instance holding all of them
 * or throws, naming the first id it could not find. Fields are final, so an instance keeps the
 * views found when it was bound.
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

public final class DialogCommunityDemandFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails with ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvDemandStatus;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final RecyclerView rvStreet;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvBtnConfirm;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * to be non-null.
   */
  private DialogCommunityDemandFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommunity, @NonNull RecyclerView rvDemandStatus,
      @NonNull RecyclerView rvStatus, @NonNull RecyclerView rvStreet,
      @NonNull RecyclerView rvType, @NonNull SearchView searchView,
      @NonNull TextView tvBtnConfirm) {
    this.rootView = rootView;
    this.rvCommunity = rvCommunity;
    this.rvDemandStatus = rvDemandStatus;
    this.rvStatus = rvStatus;
    this.rvStreet = rvStreet;
    this.rvType = rvType;
    this.searchView = searchView;
    this.tvBtnConfirm = tvBtnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityDemandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityDemandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the next step, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_community_demand_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityDemandFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order. If rv_status is absent, rv_community and rv_demand_status are
    // found first, the block is left with id set to R.id.rv_status, and rv_street, rv_type,
    // search_view and tv_btn_confirm are never looked up.
    missingId: {
      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.rv_demand_status;
      RecyclerView rvDemandStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvDemandStatus == null) {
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

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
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

      return new DialogCommunityDemandFilterBinding((ConstraintLayout) rootView, rvCommunity,
          rvDemandStatus, rvStatus, rvStreet, rvType, searchView, tvBtnConfirm);
    }
    // Reached only by a break. getResourceName turns the int id into its package:type/entry name,
    // so the message for the case above ends in id/rv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
