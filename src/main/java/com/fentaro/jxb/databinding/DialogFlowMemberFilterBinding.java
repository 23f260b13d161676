/*
 * Gives typed access to the views of the dialog_flow_member_filter layout: a ConstraintLayout root
 * with three RecyclerView lists, a SearchView and a confirm TextView. Either inflate method
 * inflates the layout and passes its root to bind. bind can also take a root inflated elsewhere.
 * bind fills all five fields or throws before any instance exists, naming the first id not found.
 * The root stays private and is read through getRoot.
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

public final class DialogFlowMemberFilterBinding implements ViewBinding {
  /**
   * The cast in bind makes ConstraintLayout a precondition on the root. A different root type
   * throws ClassCastException after the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCommunity;

  @NonNull
  public final RecyclerView rvPersonType;

  @NonNull
  public final RecyclerView rvStreet;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvBtnConfirm;

  /**
   * Private, so instances come only from bind and never hold a null view.
   */
  private DialogFlowMemberFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommunity, @NonNull RecyclerView rvPersonType,
      @NonNull RecyclerView rvStreet, @NonNull SearchView searchView,
      @NonNull TextView tvBtnConfirm) {
    this.rootView = rootView;
    this.rvCommunity = rvCommunity;
    this.rvPersonType = rvPersonType;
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
  public static DialogFlowMemberFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given a container's layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFlowMemberFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches separately below. Passing attachToParent true with a null
    // parent therefore fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_flow_member_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlowMemberFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are resolved in field order. For a layout lacking rv_person_type, rv_community is found,
    // the block is left with id equal to R.id.rv_person_type, and the three later ids go
    // unchecked.
    missingId: {
      id = R.id.rv_community;
      RecyclerView rvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.rv_person_type;
      RecyclerView rvPersonType = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonType == null) {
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

      return new DialogFlowMemberFilterBinding((ConstraintLayout) rootView, rvCommunity,
          rvPersonType, rvStreet, searchView, tvBtnConfirm);
    }
    // Only a break leads here. getResourceName yields a package:type/entry string, so the message
    // for the case above ends in id/rv_person_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
