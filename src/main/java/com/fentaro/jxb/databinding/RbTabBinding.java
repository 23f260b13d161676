/*
 * Wraps the rb_tab layout, whose root is itself a RadioButton with no child views, so the binding
 * holds only that root.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentaro.jxb.R;

public final class RbTabBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private RbTabBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  /**
   * Returns a detached RadioButton that has no layout params from any container.
   */
  @NonNull
  public static RbTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RbTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rb_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RbTabBinding bind(@NonNull View rootView) {
    // This null check holds even when a caller ignores the NonNull annotation. The cast below then
    // throws ClassCastException if the view is not a RadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RbTabBinding((RadioButton) rootView);
  }
}
