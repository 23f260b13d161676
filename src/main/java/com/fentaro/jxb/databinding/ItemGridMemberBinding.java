/*
 * Binds the item_grid_member layout, a ConstraintLayout holding an avatar ImageView and six
 * TextViews, to public final fields. The two inflate overloads and a direct bind call all pass
 * through bind, which looks up each child by ID in declaration order. bind constructs the holder
 * only when no child is missing; otherwise it throws, naming the first absent ID.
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

/**
 * A view binding representing an item_grid_member.xml file.
 */
@SuppressWarnings("UnnecessaryInitCause")
public final class ItemGridMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvTitle;

  private ItemGridMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvCall, @NonNull TextView tvGrid, @NonNull TextView tvSource,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTelephone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCall = tvCall;
    this.tvGrid = tvGrid;
    this.tvSource = tvSource;
    this.tvSubTitle = tvSubTitle;
    this.tvTelephone = tvTelephone;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes have no container to resolve against until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding is explicit so the method returns the
    // inflated root in both modes, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_grid_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridMemberBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null breaks out with id naming that view. For instance, a root with the
    // avatar and tv_call but no tv_grid exits at the third step, and the remaining four lookups do
    // not run.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_grid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_telephone;
      TextView tvTelephone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelephone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeeded. The root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ItemGridMemberBinding((ConstraintLayout) rootView, ivAvatar, tvCall, tvGrid,
          tvSource, tvSubTitle, tvTelephone, tvTitle);
    }
    // getResourceName gives the package:type/entry form, e.g. com.fentaro.jxb:id/tv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
