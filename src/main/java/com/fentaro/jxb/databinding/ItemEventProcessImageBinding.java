/*
 * Binds the item_event_process_image layout, whose root is a LinearLayoutCompat, to typed
 * references for its image container and its label. Callers either inflate the layout through one
 * of the two inflate methods, which both end in bind, or pass an existing root straight to bind.
 * In every case all lookups succeed or an exception is thrown, so a constructed instance never
 * holds a null view.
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

import com.fentaro.common.view.ImageContainerView;
import com.fentaro.jxb.R;

/**
 * A view binding representing an item_event_process_image.xml file.
 */
@SuppressWarnings("UnnecessaryInitCause")
public final class ItemEventProcessImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageContainerView imageContainerView;

  @NonNull
  public final TextView tvLabel;

  private ItemEventProcessImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageContainerView imageContainerView, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imageContainerView = imageContainerView;
    this.tvLabel = tvLabel;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventProcessImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventProcessImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_process_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventProcessImageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id
    // names the first missing view. Lookups run in field order, image container first, then label.
    missingId: {
      id = R.id.image_container_view;
      ImageContainerView imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemEventProcessImageBinding((LinearLayoutCompat) rootView, imageContainerView,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
