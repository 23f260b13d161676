/*
 * Binds a row with a label, a value and an arrow icon to typed fields. inflate attaches the row's
 * views to the caller's parent and binds against that parent. bind returns a binding only when all
 * three views are found and throws otherwise.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

import java.util.Objects;

public final class LayoutCommonRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private LayoutCommonRowBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvLabel, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate call attaches the views to parent, which is why bind
    // receives parent rather than the returned view.
    inflater.inflate(R.layout.layout_common_row, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommonRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_arrow, tv_label, tv_value. id is set before each, so on a break it names the
    // first of these that is missing.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutCommonRowBinding(rootView, ivArrow, tvLabel, tvValue);
    }
    // Reached only through a break; converts the numeric id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
