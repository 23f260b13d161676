/*
 * Binds the header_filter_online_check_in layout, a ConstraintLayout root with two TextViews and a
 * divider, each kept as a final field. inflate hands the new root to bind. bind looks up
 * tv_filter_check_in, tv_filter_community and v_divider in that order and returns an instance only
 * if all three exist; otherwise it throws, naming the first absent id.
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

public final class HeaderFilterOnlineCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFilterCheckIn;

  @NonNull
  public final TextView tvFilterCommunity;

  /**
   * Declared as a plain View, so whatever view class sits under v_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vDivider;

  private HeaderFilterOnlineCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFilterCheckIn, @NonNull TextView tvFilterCommunity,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvFilterCheckIn = tvFilterCheckIn;
    this.tvFilterCommunity = tvFilterCommunity;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFilterOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFilterOnlineCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the layout root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_filter_online_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFilterOnlineCheckInBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // If tv_filter_community is missing, id still holds its value when the break lands below,
    // v_divider is never searched, and the message names tv_filter_community.
    missingId: {
      id = R.id.tv_filter_check_in;
      TextView tvFilterCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_filter_community;
      TextView tvFilterCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCommunity == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a root of the wrong class
      // throws ClassCastException instead of the missing-view error.
      return new HeaderFilterOnlineCheckInBinding((ConstraintLayout) rootView, tvFilterCheckIn,
          tvFilterCommunity, vDivider);
    }
    // The numeric id becomes its full resource name for the message, thrown as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
