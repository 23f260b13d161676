/*
 * Binds the item_event_depart layout to an arrow image and a name label. Both inflate overloads
 * hand the root to bind, which finds the two children by id and builds the binding, or throws with
 * the first missing id's name.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ItemEventDepartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvName;

  private ItemEventDepartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventDepartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is returned, not parent, because attachToRoot is false; attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.item_event_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventDepartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // R.id.iv_arrow is the same constant the category binding uses. Lookups are confined to each
      // binding's own root, so both layouts can reuse it without conflict.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so both fields are non-null as annotated.
      return new ItemEventDepartBinding((ConstraintLayout) rootView, ivArrow, tvName);
    }
    // If tv_name was the null lookup, id still equals R.id.tv_name, and the message ends with
    // id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
