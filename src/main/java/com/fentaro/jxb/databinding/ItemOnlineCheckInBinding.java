/*
 * Binds the item_online_check_in layout: a divider plus six text views, three of them labels with
 * their own fields, all exposed as final fields. The path is inflate, then bind, then the private
 * constructor. bind checks the seven children one at a time and never builds a partly filled
 * instance. The first child it cannot find ends binding with a NullPointerException that carries
 * that child's resource name.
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

public final class ItemOnlineCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvCommunityLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so callers must go through bind and its checks to get an instance.
   */
  private ItemOnlineCheckInBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvCommunity, @NonNull TextView tvCommunityLabel, @NonNull TextView tvName,
      @NonNull TextView tvNameLabel, @NonNull TextView tvSpecialty, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvCommunity = tvCommunity;
    this.tvCommunityLabel = tvCommunityLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvSpecialty = tvSpecialty;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does not attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is done by hand just below. Passing a
    // non-null parent still lets the root take its layout parameters. attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_online_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCheckInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break carries the failing id out of the block. If divider
    // through tv_name are present but tv_name_label is missing, the exception names tv_name_label,
    // and tv_specialty and tv_type are not checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_community_label;
      TextView tvCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_specialty;
      TextView tvSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialty == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast comes last; a root of any other class throws ClassCastException even when every
      // child exists.
      return new ItemOnlineCheckInBinding((ConstraintLayout) rootView, divider, tvCommunity,
          tvCommunityLabel, tvName, tvNameLabel, tvSpecialty, tvType);
    }
    // getResourceName reads the name for id from the root's resources, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
