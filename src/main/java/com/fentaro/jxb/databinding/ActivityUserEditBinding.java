/*
 * Wraps the inflated user-edit layout: a root linear layout, two edit-form views, a select-form
 * view, the avatar image and four text views, one of them a confirm button. Both inflate overloads
 * end in bind. bind finds each child in a fixed order and reuses the root as llContent. It then
 * either passes everything to the private constructor or throws, naming the first id it could not
 * find.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.CommonEditFormView;
import com.fentaro.common.view.CommonSelectFormView;
import com.fentaro.jxb.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Same instance as llContent, returned by getRoot with its concrete type.
 */
public final class ActivityUserEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonEditFormView cefvName;

  @NonNull
  public final CommonEditFormView cefvUnit;

  @NonNull
  public final CommonSelectFormView csfvSex;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reached only from bind once all lookups have passed; rootView and llContent arrive as the same
   * object.
   */
  private ActivityUserEditBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonEditFormView cefvName, @NonNull CommonEditFormView cefvUnit,
      @NonNull CommonSelectFormView csfvSex, @NonNull ShapeableImageView ivAvatar,
      @NonNull LinearLayoutCompat llContent, @NonNull TextView tvBtnConfirm,
      @NonNull TextView tvName, @NonNull TextView tvOrg, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.cefvName = cefvName;
    this.cefvUnit = cefvUnit;
    this.csfvSex = csfvSex;
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unparented; the caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so adding to parent is decided below rather than by the
    // inflater; parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check below skips the return, so control reaches the throw with id set to
    // the view just looked up; e.g. finding cefv_name but not cefv_unit leaves id at
    // R.id.cefv_unit.
    missingId: {
      id = R.id.cefv_name;
      CommonEditFormView cefvName = ViewBindings.findChildViewById(rootView, id);
      if (cefvName == null) {
        break missingId;
      }

      id = R.id.cefv_unit;
      CommonEditFormView cefvUnit = ViewBindings.findChildViewById(rootView, id);
      if (cefvUnit == null) {
        break missingId;
      }

      id = R.id.csfv_sex;
      // The generic lookup is cast to CommonSelectFormView by the assignment, so a different class
      // under csfv_sex throws ClassCastException rather than breaking out.
      CommonSelectFormView csfvSex = ViewBindings.findChildViewById(rootView, id);
      if (csfvSex == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup here: the root is the content container, and the cast fails with
      // ClassCastException if the layout's top element is another class.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_org;
      TextView tvOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvOrg == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityUserEditBinding((LinearLayoutCompat) rootView, cefvName, cefvUnit,
          csfvSex, ivAvatar, llContent, tvBtnConfirm, tvName, tvOrg, tvPhone);
    }
    // Converts the failing id to its resource name so the NullPointerException message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
