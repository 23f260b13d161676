/*
 * Binds the item_event layout, which holds an image container, an address container, ten text
 * views and two line views. A root, whether inflated here or supplied, goes through bind. bind
 * resolves all fourteen children by id in a fixed order and returns a binding holding them with
 * the root. The first child that cannot be found stops binding with an exception naming its id.
 * All fields are final, so a binding keeps pointing at the same view tree.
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

import com.fentaro.common.view.ImageContainerView;
import com.fentaro.jxb.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup result to this type, so the view under image_container_view must be an
   * ImageContainerView or binding fails with ClassCastException.
   */
  @NonNull
  public final ImageContainerView imageContainerView;

  /**
   * Declared as ConstraintLayout, so the view with id ll_address must be a ConstraintLayout for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvReHandleTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * vLine and vLine2 are plain Views, but both are required: removing either from the layout makes
   * every bind call throw.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageContainerView imageContainerView, @NonNull ConstraintLayout llAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvCode, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvNav, @NonNull TextView tvReHandleTag,
      @NonNull TextView tvStatus, @NonNull TextView tvStreet, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.imageContainerView = imageContainerView;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvReHandleTag = tvReHandleTag;
    this.tvStatus = tvStatus;
    this.tvStreet = tvStreet;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; the returned view is the item root, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      // Runs only for a true attachToParent, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id already set to the failing value.
    missingId: {
      id = R.id.image_container_view;
      ImageContainerView imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.ll_address;
      // The search reaches nested descendants, so a child inside this address container is found
      // the same way as a direct child of the root.
      ConstraintLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav;
      TextView tvNav = ViewBindings.findChildViewById(rootView, id);
      if (tvNav == null) {
        break missingId;
      }

      id = R.id.tv_re_handle_tag;
      TextView tvReHandleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReHandleTag == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // This is the last lookup. If only v_line2 is missing, all thirteen earlier lookups run
      // first and the message ends in id/v_line2.
      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded.
      return new ItemEventBinding((ConstraintLayout) rootView, imageContainerView, llAddress,
          tvAddress, tvCode, tvContent, tvName, tvNav, tvReHandleTag, tvStatus, tvStreet, tvTime,
          tvType, vLine, vLine2);
    }
    // id still holds the failing lookup's value, and getResourceName expands it into the full name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
