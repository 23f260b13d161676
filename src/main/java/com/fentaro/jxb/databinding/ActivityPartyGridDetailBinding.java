/*
 * Binds the activity_party_grid_detail layout: a NestedScrollView root containing nine
 * CommonRowView2 rows and a QR-code ImageView, all exposed as final public fields. Inflating goes
 * through the three-argument inflate, which feeds the new root to bind. bind searches the ten IDs
 * one after another and builds the object only when every search succeeds. The first absent ID
 * stops the search and is turned into a NullPointerException carrying its resource name.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.CommonRowView2;
import com.fentaro.jxb.R;

public final class ActivityPartyGridDetailBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot as a NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonRowView2 crvDesc;

  @NonNull
  public final CommonRowView2 crvFamilyCount;

  @NonNull
  public final CommonRowView2 crvHonor;

  @NonNull
  public final CommonRowView2 crvName;

  @NonNull
  public final CommonRowView2 crvPartyMemberCount;

  @NonNull
  public final CommonRowView2 crvPhone;

  @NonNull
  public final CommonRowView2 crvSecretary;

  @NonNull
  public final CommonRowView2 crvStreet;

  @NonNull
  public final CommonRowView2 crvType;

  /**
   * The only non-row view, and the final one bind looks up.
   */
  @NonNull
  public final ImageView ivQrCode;

  /**
   * Reachable only from bind, after every lookup has returned a non-null view, which is what makes
   * the NonNull annotations hold.
   */
  private ActivityPartyGridDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonRowView2 crvDesc, @NonNull CommonRowView2 crvFamilyCount,
      @NonNull CommonRowView2 crvHonor, @NonNull CommonRowView2 crvName,
      @NonNull CommonRowView2 crvPartyMemberCount, @NonNull CommonRowView2 crvPhone,
      @NonNull CommonRowView2 crvSecretary, @NonNull CommonRowView2 crvStreet,
      @NonNull CommonRowView2 crvType, @NonNull ImageView ivQrCode) {
    this.rootView = rootView;
    this.crvDesc = crvDesc;
    this.crvFamilyCount = crvFamilyCount;
    this.crvHonor = crvHonor;
    this.crvName = crvName;
    this.crvPartyMemberCount = crvPartyMemberCount;
    this.crvPhone = crvPhone;
    this.crvSecretary = crvSecretary;
    this.crvStreet = crvStreet;
    this.crvType = crvType;
    this.ivQrCode = ivQrCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyGridDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach yield a standalone root that the caller adds to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyGridDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs to find children and cast correctly.
    View root = inflater.inflate(R.layout.activity_party_grid_detail, parent, false);
    // Attaching is done manually and needs a non-null parent; a null one throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyGridDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // The lookup order decides which ID is blamed when several are missing; with crv_desc
      // present but crv_honor and crv_type absent, the message names crv_honor.
      id = R.id.crv_desc;
      CommonRowView2 crvDesc = ViewBindings.findChildViewById(rootView, id);
      if (crvDesc == null) {
        break missingId;
      }

      id = R.id.crv_family_count;
      CommonRowView2 crvFamilyCount = ViewBindings.findChildViewById(rootView, id);
      if (crvFamilyCount == null) {
        break missingId;
      }

      id = R.id.crv_honor;
      CommonRowView2 crvHonor = ViewBindings.findChildViewById(rootView, id);
      if (crvHonor == null) {
        break missingId;
      }

      id = R.id.crv_name;
      CommonRowView2 crvName = ViewBindings.findChildViewById(rootView, id);
      if (crvName == null) {
        break missingId;
      }

      id = R.id.crv_party_member_count;
      CommonRowView2 crvPartyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (crvPartyMemberCount == null) {
        break missingId;
      }

      id = R.id.crv_phone;
      CommonRowView2 crvPhone = ViewBindings.findChildViewById(rootView, id);
      if (crvPhone == null) {
        break missingId;
      }

      id = R.id.crv_secretary;
      CommonRowView2 crvSecretary = ViewBindings.findChildViewById(rootView, id);
      if (crvSecretary == null) {
        break missingId;
      }

      id = R.id.crv_street;
      CommonRowView2 crvStreet = ViewBindings.findChildViewById(rootView, id);
      if (crvStreet == null) {
        break missingId;
      }

      id = R.id.crv_type;
      CommonRowView2 crvType = ViewBindings.findChildViewById(rootView, id);
      if (crvType == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      // A view with this ID of a class other than ImageView makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The NestedScrollView cast fails with ClassCastException if bind is given a tree with a
      // different top-level type.
      return new ActivityPartyGridDetailBinding((NestedScrollView) rootView, crvDesc, crvFamilyCount,
          crvHonor, crvName, crvPartyMemberCount, crvPhone, crvSecretary, crvStreet, crvType,
          ivQrCode);
    }
    // id is the ID from the last step reached, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
