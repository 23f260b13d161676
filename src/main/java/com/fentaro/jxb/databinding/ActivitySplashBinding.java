/*
 * Binds the activity_splash layout, a ConstraintLayout root carrying four ImageViews exposed as
 * final public fields. inflate creates the tree, and bind looks up iv_bottom, iv_icon,
 * iv_tip_bottom and iv_tip_top in that order. bind then passes them to the private constructor.
 * When one is missing, the lookup stops and a NullPointerException reports that view's resource
 * name.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivTipBottom;

  @NonNull
  public final ImageView ivTipTop;

  /**
   * Reached only from bind after all four ImageViews were found, so none of these arguments is
   * null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivIcon, @NonNull ImageView ivTipBottom, @NonNull ImageView ivTipTop) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivIcon = ivIcon;
    this.ivTipBottom = ivTipBottom;
    this.ivTipTop = ivTipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout root rather than the
    // parent; addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // With iv_bottom present but iv_icon and iv_tip_top missing, the block breaks at iv_icon and
      // the message names iv_icon.
      id = R.id.iv_bottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_bottom;
      ImageView ivTipBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivTipBottom == null) {
        break missingId;
      }

      id = R.id.iv_tip_top;
      // A view with this ID that is not an ImageView fails the generic assignment with
      // ClassCastException rather than taking the missing-view path.
      ImageView ivTipTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTipTop == null) {
        break missingId;
      }

      // bind accepts any tree, so a root that is not a ConstraintLayout throws ClassCastException
      // at this cast.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivBottom, ivIcon, ivTipBottom,
          ivTipTop);
    }
    // Converts the ID that failed into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
