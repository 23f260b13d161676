/*
 * Wraps the inflated user-center layout, holding typed references to its root linear layout, three
 * constraint-layout rows, the avatar and edit icons, and six text views. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only on request, and hand the
 * result to bind, where every child is looked up. bind checks the views one at a time in a fixed
 * order. It either builds the binding through the private constructor or throws on the first
 * absent id, so an instance exists only when every reference was found.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Same object as llContent; kept private and handed out through getRoot so callers get the top
   * container already typed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clChangePwd;

  @NonNull
  public final ConstraintLayout clProtocol;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final TextView tvBtnChangeAccount;

  @NonNull
  public final TextView tvBtnLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrg;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument has already been checked
   * for null.
   */
  private ActivityUserCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clChangePwd, @NonNull ConstraintLayout clProtocol,
      @NonNull ConstraintLayout clUpdate, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivEdit, @NonNull LinearLayoutCompat llContent,
      @NonNull TextView tvBtnChangeAccount, @NonNull TextView tvBtnLogout, @NonNull TextView tvName,
      @NonNull TextView tvOrg, @NonNull TextView tvPhone, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clChangePwd = clChangePwd;
    this.clProtocol = clProtocol;
    this.clUpdate = clUpdate;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.llContent = llContent;
    this.tvBtnChangeAccount = tvBtnChangeAccount;
    this.tvBtnLogout = tvBtnLogout;
    this.tvName = tvName;
    this.tvOrg = tvOrg;
    this.tvPhone = tvPhone;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, but attachToRoot
    // is false so the view is added here only when asked; with attachToParent true and a null
    // parent, the addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run whether or not the view was attached, so a missing child throws after the view
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break jumps past the constructor call it
    // still holds the id that failed; e.g. if cl_change_pwd is found but cl_protocol is absent, id
    // is R.id.cl_protocol and the message names that resource.
    missingId: {
      id = R.id.cl_change_pwd;
      // findChildViewById searches below rootView and returns null when nothing matches; the
      // result is assigned to the declared type, so a view of another class under this id raises
      // ClassCastException instead of reaching the break.
      ConstraintLayout clChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (clChangePwd == null) {
        break missingId;
      }

      id = R.id.cl_protocol;
      ConstraintLayout clProtocol = ViewBindings.findChildViewById(rootView, id);
      if (clProtocol == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // The root itself serves as llContent, so there is no lookup or null check; a root that is
      // not a LinearLayoutCompat fails here with ClassCastException.
      LinearLayoutCompat llContent = (LinearLayoutCompat) rootView;

      id = R.id.tv_btn_change_account;
      TextView tvBtnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_btn_logout;
      TextView tvBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogout == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivityUserCenterBinding((LinearLayoutCompat) rootView, clChangePwd, clProtocol,
          clUpdate, ivAvatar, ivEdit, llContent, tvBtnChangeAccount, tvBtnLogout, tvName, tvOrg,
          tvPhone, tvVersion);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and the
    // exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
