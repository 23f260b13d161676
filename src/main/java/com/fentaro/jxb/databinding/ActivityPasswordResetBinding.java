/*
 * Binds the activity_password_reset layout, a ConstraintLayout root with three EditTexts, four
 * ImageViews and six TextViews, exposed as final public fields. Callers get an instance from an
 * inflate overload or directly from bind on an existing tree. Either way bind resolves all
 * thirteen views in a fixed sequence, then passes them to the private constructor in one call. A
 * missing view stops the sequence, and the resulting NullPointerException names that view's
 * resource, so a successful binding never leaves a field null.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ActivityPasswordResetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is final and assigned once in the constructor, so it keeps
   * pointing at the same EditText for the binding's lifetime.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * ImageView fields are resolved after the three EditTexts and before the six TextViews in bind.
   */
  @NonNull
  public final ImageView ivCleanPassword;

  @NonNull
  public final ImageView ivCleanPhone;

  @NonNull
  public final ImageView ivFooter;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all thirteen views in the same order bind resolves them; only bind calls it, and only
   * after each lookup succeeded.
   */
  private ActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull ImageView ivCleanPassword, @NonNull ImageView ivCleanPhone,
      @NonNull ImageView ivFooter, @NonNull ImageView ivHeader, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvGetCode, @NonNull TextView tvPassword,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivCleanPassword = ivCleanPassword;
    this.ivCleanPhone = ivCleanPhone;
    this.ivFooter = ivFooter;
    this.ivHeader = ivHeader;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and nothing attached, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the inflater returning the layout root itself, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // Searches begin with the EditTexts, so if et_code and tv_title are both missing, the
      // exception names et_code.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_clean_password;
      ImageView ivCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPassword == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view under this ID that is not an ImageView throws
      // ClassCastException at this assignment instead of breaking out.
      id = R.id.iv_clean_phone;
      ImageView ivCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanPhone == null) {
        break missingId;
      }

      id = R.id.iv_footer;
      ImageView ivFooter = ViewBindings.findChildViewById(rootView, id);
      if (ivFooter == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The last of the thirteen lookups; passing this check means every field below is non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout makes bind fail with ClassCastException on any tree
      // with another top-level type.
      return new ActivityPasswordResetBinding((ConstraintLayout) rootView, etCode, etPassword,
          etPhone, ivCleanPassword, ivCleanPhone, ivFooter, ivHeader, tvCode, tvConfirm, tvGetCode,
          tvPassword, tvPhone, tvTitle);
    }
    // id still holds the ID being searched when the block broke, so getResourceName produces a
    // name ending in that ID, such as id/et_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
