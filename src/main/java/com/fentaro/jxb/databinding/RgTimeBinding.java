/*
 * Wraps the rg_time layout, whose root is a RadioGroup. No children are looked up, so the binding
 * holds only the root.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentaro.jxb.R;

public final class RgTimeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private RgTimeBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static RgTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RgTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. If attachToParent is true, the root is
    // then added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rg_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RgTimeBinding bind(@NonNull View rootView) {
    // This explicit check rejects a null root with a message naming the parameter. A non-null view
    // that is not a RadioGroup fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RgTimeBinding((RadioGroup) rootView);
  }
}
