/*
 * Binds the header_tab_common layout, whose ConstraintLayout root holds a filter icon, a TabLayout
 * and a divider. inflate hands the new root to bind. bind reuses the root as the clHeaderTabCommon
 * field, then finds the three children by id in order, throwing with the first absent id's name.
 * The result exposes the root twice, through getRoot() and clHeaderTabCommon.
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
import com.google.android.material.tabs.TabLayout;

public final class HeaderTabCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout clHeaderTabCommon;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View vDivider;

  private HeaderTabCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderTabCommon, @NonNull ImageView ivFilter,
      @NonNull TabLayout tabLayout, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clHeaderTabCommon = clHeaderTabCommon;
    this.ivFilter = ivFilter;
    this.tabLayout = tabLayout;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTabCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTabCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the layout root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_tab_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTabCommonBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    missingId: {
      // Taken from the root itself rather than searched for, because the child lookups only search
      // beneath the root. This cast runs before any lookup, so a root of another class throws
      // ClassCastException first.
      ConstraintLayout clHeaderTabCommon = (ConstraintLayout) rootView;

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // v_divider is searched only under this root, so the same id name in another layout does not
      // interfere.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new HeaderTabCommonBinding((ConstraintLayout) rootView, clHeaderTabCommon, ivFilter,
          tabLayout, vDivider);
    }
    // id holds whichever of iv_filter, tab_layout or v_divider failed first, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
