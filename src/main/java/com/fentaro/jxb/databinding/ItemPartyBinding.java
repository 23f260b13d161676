/*
 * Binds the item_party layout, with a divider and five text views, to non-null final fields. Both
 * inflate overloads end in bind. bind looks up the six children by id in order and only then calls
 * the private constructor, so no instance is ever partly filled. A missing child ends binding with
 * a NullPointerException that names its resource.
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

public final class ItemPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPartyLeader;

  @NonNull
  public final TextView tvTelephone;

  /**
   * The constructor is private; bind is the only caller, and it passes views it has already
   * checked for null.
   */
  private ItemPartyBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvDistance, @NonNull TextView tvNav, @NonNull TextView tvOrgName,
      @NonNull TextView tvPartyLeader, @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvDistance = tvDistance;
    this.tvNav = tvNav;
    this.tvOrgName = tvOrgName;
    this.tvPartyLeader = tvPartyLeader;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; attaching is the explicit addView below. That
    // call throws a NullPointerException if the flag is true and parent is null.
    View root = inflater.inflate(R.layout.item_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break reports that view. If divider,
    // tv_distance and tv_nav are found but tv_org_name is not, the exception names tv_org_name,
    // and tv_party_leader and tv_telephone are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = ViewBindings.findChildViewById(rootView, id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_org_name;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tv_party_leader;
      TextView tvPartyLeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyLeader == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last; any other root class throws ClassCastException.
      return new ItemPartyBinding((ConstraintLayout) rootView, divider, tvDistance, tvNav, tvOrgName,
          tvPartyLeader, tvTelephone);
    }
    // getResourceName gives the readable resource name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
