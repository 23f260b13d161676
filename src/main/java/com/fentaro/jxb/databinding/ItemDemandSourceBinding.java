/*
 * Binds the item_demand_source layout to a shapeable tag image and two text views. inflate builds
 * the root and passes it to bind, which resolves the three children by id and constructs the
 * binding only if all exist; otherwise it throws with the first missing id's name.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDemandSourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view under iv_source_tag must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final ShapeableImageView ivSourceTag;

  @NonNull
  public final TextView tvSourceCount;

  @NonNull
  public final TextView tvSourceLabel;

  private ItemDemandSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivSourceTag, @NonNull TextView tvSourceCount,
      @NonNull TextView tvSourceLabel) {
    this.rootView = rootView;
    this.ivSourceTag = ivSourceTag;
    this.tvSourceCount = tvSourceCount;
    this.tvSourceLabel = tvSourceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params,
    // while the returned view stays the item root that bind expects.
    View root = inflater.inflate(R.layout.item_demand_source, parent, false);
    // A true attachToParent requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandSourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a break leaves this block, id still names the lookup that returned null. If
    // iv_source_tag is missing, the two text views are never searched.
    missingId: {
      id = R.id.iv_source_tag;
      ShapeableImageView ivSourceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceTag == null) {
        break missingId;
      }

      id = R.id.tv_source_count;
      TextView tvSourceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceCount == null) {
        break missingId;
      }

      id = R.id.tv_source_label;
      TextView tvSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLabel == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so a wrong root type shows up
      // as ClassCastException rather than a missing-id error.
      return new ItemDemandSourceBinding((ConstraintLayout) rootView, ivSourceTag, tvSourceCount,
          tvSourceLabel);
    }
    // getResourceName gives the failing id's full resource name, which becomes the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
