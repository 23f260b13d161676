/*
 * Wraps the inflated wish-detail screen: a scroll view root containing a button container, five
 * row views, an image container view with its surrounding linear layout, and agree and ignore text
 * views. The inflate overloads inflate without attaching, add the root to the parent on request,
 * and pass it to bind. bind finds every child by id in a fixed order and builds the binding
 * through the private constructor. Otherwise it throws a NullPointerException naming the first id
 * it could not find, so no partially filled binding is returned.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.CommonRowView2;
import com.fentaro.common.view.ImageContainerView;
import com.fentaro.jxb.R;

/**
 * Kept private and returned by getRoot already typed as ScrollView.
 */
public final class ActivityWishDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clButtonContainer;

  @NonNull
  public final CommonRowView2 crvContent;

  @NonNull
  public final CommonRowView2 crvName;

  @NonNull
  public final CommonRowView2 crvStatus;

  @NonNull
  public final CommonRowView2 crvTelephone;

  @NonNull
  public final CommonRowView2 crvTime;

  @NonNull
  public final ImageContainerView imageContainerView;

  @NonNull
  public final LinearLayoutCompat llImageContainer;

  @NonNull
  public final TextView tvBtnAgree;

  @NonNull
  public final TextView tvBtnIgnore;

  /**
   * Only bind calls this, with arguments it has already found non-null.
   */
  private ActivityWishDetailBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clButtonContainer, @NonNull CommonRowView2 crvContent,
      @NonNull CommonRowView2 crvName, @NonNull CommonRowView2 crvStatus,
      @NonNull CommonRowView2 crvTelephone, @NonNull CommonRowView2 crvTime,
      @NonNull ImageContainerView imageContainerView, @NonNull LinearLayoutCompat llImageContainer,
      @NonNull TextView tvBtnAgree, @NonNull TextView tvBtnIgnore) {
    this.rootView = rootView;
    this.clButtonContainer = clButtonContainer;
    this.crvContent = crvContent;
    this.crvName = crvName;
    this.crvStatus = crvStatus;
    this.crvTelephone = crvTelephone;
    this.crvTime = crvTime;
    this.imageContainerView = imageContainerView;
    this.llImageContainer = llImageContainer;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnIgnore = tvBtnIgnore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout params from it
    // without adding the view; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_wish_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check assigns id before looking up, so after a break the id belongs to the missing
    // view; e.g. if cl_button_container and crv_content are found but crv_name is not, the message
    // names crv_name's resource.
    missingId: {
      id = R.id.cl_button_container;
      ConstraintLayout clButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clButtonContainer == null) {
        break missingId;
      }

      id = R.id.crv_content;
      CommonRowView2 crvContent = ViewBindings.findChildViewById(rootView, id);
      if (crvContent == null) {
        break missingId;
      }

      id = R.id.crv_name;
      CommonRowView2 crvName = ViewBindings.findChildViewById(rootView, id);
      if (crvName == null) {
        break missingId;
      }

      id = R.id.crv_status;
      CommonRowView2 crvStatus = ViewBindings.findChildViewById(rootView, id);
      if (crvStatus == null) {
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

      id = R.id.image_container_view;
      // The assignment fixes the expected class; a view of another type under this id throws
      // ClassCastException instead of reaching the break.
      ImageContainerView imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.ll_image_container;
      // Looked up separately from image_container_view; both must be present for the binding to be
      // built.
      LinearLayoutCompat llImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn_agree;
      TextView tvBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tv_btn_ignore;
      TextView tvBtnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnIgnore == null) {
        break missingId;
      }

      // The root is cast last, after all children were found, so a root that is not a ScrollView
      // surfaces as ClassCastException only when every child exists.
      return new ActivityWishDetailBinding((ScrollView) rootView, clButtonContainer, crvContent,
          crvName, crvStatus, crvTelephone, crvTime, imageContainerView, llImageContainer,
          tvBtnAgree, tvBtnIgnore);
    }
    // getResourceName yields the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
