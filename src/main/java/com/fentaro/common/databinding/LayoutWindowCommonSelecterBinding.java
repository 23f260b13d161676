/*
 * Binds the common selector window layout: a LinearLayout root with a container, a ScrollView and
 * a cancel text view. Creation flows from either inflate overload into bind. bind finds each child
 * by ID and builds the binding only when all three exist; otherwise it throws with the resource
 * name of the first one not found.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

public final class LayoutWindowCommonSelecterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is looked up anywhere under the root, so it may sit inside scrollView. bind does
   * not check how the three views are nested.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCancel;

  private LayoutWindowCommonSelecterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ScrollView scrollView,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.scrollView = scrollView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWindowCommonSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the root gets no layout params from a parent until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWindowCommonSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_window_common_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWindowCommonSelecterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // The order is ll_container, scroll_view, tv_cancel. If only tv_cancel is absent, the first
    // two lookups succeed and the message names tv_cancel.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of any other type.
      return new LayoutWindowCommonSelecterBinding((LinearLayout) rootView, llContainer, scrollView,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
