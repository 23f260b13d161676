/*
 * Binds the r_activity_community_floor_house layout, whose root is a ConstraintLayout with no
 * referenced children. inflate inflates the layout without attaching it and adds the root to the
 * parent itself when asked. bind wraps the root after a null check and a cast.
 */
package com.fentaro.resident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentaro.resident.R;

public final class RActivityCommunityFloorHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RActivityCommunityFloorHouseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RActivityCommunityFloorHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RActivityCommunityFloorHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_activity_community_floor_house, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RActivityCommunityFloorHouseBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is checked at run time and reported as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RActivityCommunityFloorHouseBinding((ConstraintLayout) rootView);
  }
}
