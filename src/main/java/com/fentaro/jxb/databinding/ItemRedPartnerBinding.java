/*
 * Binds the item_red_partner layout: five text views and a divider named v_divider, held in
 * non-null final fields. inflate builds the tree and passes it to bind. bind searches for the six
 * children in order and calls the private constructor only when all exist. The first child that
 * cannot be found causes a NullPointerException with that child's resource name.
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

public final class ItemRedPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vDivider;

  /**
   * Private, so every instance comes from bind and holds only views that passed its null checks.
   */
  private ItemRedPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDirection, @NonNull TextView tvName, @NonNull TextView tvProject,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvDirection = tvDirection;
    this.tvName = tvName;
    this.tvProject = tvProject;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is built detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent supplies layout parameters and addView does the
    // attaching. A true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_red_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPartnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so after a break it names the failing view. v_divider is
    // checked last, so a layout missing only that view has all five text views found before the
    // error reports v_divider.
    missingId: {
      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast runs after every lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemRedPartnerBinding((ConstraintLayout) rootView, tvDirection, tvName, tvProject,
          tvTime, tvType, vDivider);
    }
    // The id's resource name, not its number, is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
