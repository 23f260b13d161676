/*
 * Binds the activity_online_check_in_detail layout: a ConstraintLayout root holding seven
 * CommonRowView2 rows and a cancel TextView, each exposed as a final public field. Callers either
 * inflate a fresh tree with an inflate overload or wrap an existing tree with bind. Every path
 * ends in bind, which resolves all eight views by ID in a fixed order and only then calls the
 * private constructor. A missing view aborts with a NullPointerException naming that view's
 * resource, so a returned binding has no null fields.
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

import com.fentaro.common.view.CommonRowView2;
import com.fentaro.jxb.R;

public final class ActivityOnlineCheckInDetailBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the concrete container rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRowView2 crvAddress;

  @NonNull
  public final CommonRowView2 crvArea;

  @NonNull
  public final CommonRowView2 crvCommunity;

  @NonNull
  public final CommonRowView2 crvPerson;

  @NonNull
  public final CommonRowView2 crvTelephone;

  @NonNull
  public final CommonRowView2 crvTime;

  @NonNull
  public final CommonRowView2 crvUnit;

  /**
   * Looked up last, so it is checked only after all seven rows have been found.
   */
  @NonNull
  public final TextView tvBtnCancel;

  /**
   * Called only from bind after all eight lookups succeeded; it assigns the references as given
   * and does no checks of its own.
   */
  private ActivityOnlineCheckInDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRowView2 crvAddress, @NonNull CommonRowView2 crvArea,
      @NonNull CommonRowView2 crvCommunity, @NonNull CommonRowView2 crvPerson,
      @NonNull CommonRowView2 crvTelephone, @NonNull CommonRowView2 crvTime,
      @NonNull CommonRowView2 crvUnit, @NonNull TextView tvBtnCancel) {
    this.rootView = rootView;
    this.crvAddress = crvAddress;
    this.crvArea = crvArea;
    this.crvCommunity = crvCommunity;
    this.crvPerson = crvPerson;
    this.crvTelephone = crvTelephone;
    this.crvTime = crvTime;
    this.crvUnit = crvUnit;
    this.tvBtnCancel = tvBtnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineCheckInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the root's layout_ attributes get no
    // parent-derived params, and attachToParent false keeps the null parent from being
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineCheckInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that attaching, when requested, happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_online_check_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineCheckInDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several IDs are absent only the earliest is reported;
      // with crv_area and crv_unit both missing, the message names crv_area and crv_unit is never
      // searched.
      id = R.id.crv_address;
      CommonRowView2 crvAddress = ViewBindings.findChildViewById(rootView, id);
      if (crvAddress == null) {
        break missingId;
      }

      id = R.id.crv_area;
      CommonRowView2 crvArea = ViewBindings.findChildViewById(rootView, id);
      if (crvArea == null) {
        break missingId;
      }

      id = R.id.crv_community;
      CommonRowView2 crvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (crvCommunity == null) {
        break missingId;
      }

      id = R.id.crv_person;
      CommonRowView2 crvPerson = ViewBindings.findChildViewById(rootView, id);
      if (crvPerson == null) {
        break missingId;
      }

      id = R.id.crv_telephone;
      CommonRowView2 crvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (crvTelephone == null) {
        break missingId;
      }

      id = R.id.crv_time;
      CommonRowView2 crvTime = ViewBindings.findChildViewById(rootView, id);
      if (crvTime == null) {
        break missingId;
      }

      id = R.id.crv_unit;
      CommonRowView2 crvUnit = ViewBindings.findChildViewById(rootView, id);
      if (crvUnit == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this ID that is not a TextView fails this
      // assignment with ClassCastException rather than returning null.
      id = R.id.tv_btn_cancel;
      TextView tvBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancel == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so bind also fails on an existing tree whose top view
      // is some other type.
      return new ActivityOnlineCheckInDetailBinding((ConstraintLayout) rootView, crvAddress, crvArea,
          crvCommunity, crvPerson, crvTelephone, crvTime, crvUnit, tvBtnCancel);
    }
    // id still holds the ID that was being searched when the block broke, and getResourceName
    // turns it into a full name ending in, for example, id/crv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
