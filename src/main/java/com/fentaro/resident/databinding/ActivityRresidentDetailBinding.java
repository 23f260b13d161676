/*
 * Holds typed references to the thirteen TextViews of the activity_rresident_detail layout under a
 * NestedScrollView root. inflate inflates the layout without attaching it, optionally adds the
 * root to the parent, then hands it to bind. bind looks up each view by id in a fixed order and
 * builds the binding only once every lookup succeeds. Callers read and write the public fields
 * directly, and getRoot gives the view to place on screen.
 */
package com.fentaro.resident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.resident.R;

public final class ActivityRresidentDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the inflated root to it, so a layout with another
   * root class fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvAttentionType;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCredentialsNumber;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHouseNumber;

  @NonNull
  public final TextView tvLiveType;

  @NonNull
  public final TextView tvLiveWay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwnerRelation;

  @NonNull
  public final TextView tvRegisterAddress;

  @NonNull
  public final TextView tvRegisterType;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTelephone;

  private ActivityRresidentDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvAttentionType, @NonNull TextView tvCompany,
      @NonNull TextView tvCredentialsNumber, @NonNull TextView tvEducation,
      @NonNull TextView tvHouseNumber, @NonNull TextView tvLiveType, @NonNull TextView tvLiveWay,
      @NonNull TextView tvName, @NonNull TextView tvOwnerRelation,
      @NonNull TextView tvRegisterAddress, @NonNull TextView tvRegisterType,
      @NonNull TextView tvRemark, @NonNull TextView tvTelephone) {
    this.rootView = rootView;
    this.tvAttentionType = tvAttentionType;
    this.tvCompany = tvCompany;
    this.tvCredentialsNumber = tvCredentialsNumber;
    this.tvEducation = tvEducation;
    this.tvHouseNumber = tvHouseNumber;
    this.tvLiveType = tvLiveType;
    this.tvLiveWay = tvLiveWay;
    this.tvName = tvName;
    this.tvOwnerRelation = tvOwnerRelation;
    this.tvRegisterAddress = tvRegisterAddress;
    this.tvRegisterType = tvRegisterType;
    this.tvRemark = tvRemark;
    this.tvTelephone = tvTelephone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRresidentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so layout_ attributes on the XML root are not
    // applied and the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRresidentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that inflate returns the layout root itself;
    // attachment is done by hand on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_rresident_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRresidentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id still holding that view's id, so only the earliest
    // absent view in this order is reported. For example, if tv_company and tv_name are both
    // absent, the message names tv_company.
    missingId: {
      id = R.id.tv_attention_type;
      // findChildViewById searches the descendants of rootView, and its result is cast to TextView
      // on assignment. A view of another class under this id therefore throws ClassCastException
      // rather than breaking out.
      TextView tvAttentionType = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionType == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_credentials_number;
      TextView tvCredentialsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialsNumber == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_house_number;
      TextView tvHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseNumber == null) {
        break missingId;
      }

      id = R.id.tv_live_type;
      TextView tvLiveType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveType == null) {
        break missingId;
      }

      id = R.id.tv_live_way;
      TextView tvLiveWay = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveWay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner_relation;
      TextView tvOwnerRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerRelation == null) {
        break missingId;
      }

      id = R.id.tv_register_address;
      TextView tvRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAddress == null) {
        break missingId;
      }

      id = R.id.tv_register_type;
      TextView tvRegisterType = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityRresidentDetailBinding((NestedScrollView) rootView, tvAttentionType,
          tvCompany, tvCredentialsNumber, tvEducation, tvHouseNumber, tvLiveType, tvLiveWay, tvName,
          tvOwnerRelation, tvRegisterAddress, tvRegisterType, tvRemark, tvTelephone);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form for the
    // message, and throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
