/*
 * Binds the image form layout, which is merged into a caller-supplied parent rather than having a
 * root of its own. inflate adds the layout's children directly into parent and then binds parent
 * itself, so getRoot() returns that same parent view. bind looks up the add-image icon, the image
 * container and three text views by ID, and throws if any of them is absent.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

import java.util.Objects;

public final class LayoutImageFormViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRequired;

  private LayoutImageFormViewBinding(@NonNull View rootView, @NonNull ImageView ivAddImage,
      @NonNull LinearLayout llImgContainer, @NonNull TextView tvImgNum, @NonNull TextView tvLabel,
      @NonNull TextView tvRequired) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.llImgContainer = llImgContainer;
    this.tvImgNum = tvImgNum;
    this.tvLabel = tvLabel;
    this.tvRequired = tvRequired;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless inflate, because the children are inflated straight into parent. A
    // null parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated content to a non-null root, so
    // the children become the parent's own.
    inflater.inflate(R.layout.layout_image_form_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImageFormViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // Lookups run from iv_add_image through to tv_required. The first null stops the block, and id
    // then names that view in the exception message.
    missingId: {
      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      // No cast is made on rootView, so bind accepts any View that contains the five children.
      return new LayoutImageFormViewBinding(rootView, ivAddImage, llImgContainer, tvImgNum, tvLabel,
          tvRequired);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
