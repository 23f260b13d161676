/*
 * Binds the progress layout, a ConstraintLayout holding a text view and a plain View, to typed
 * fields. The inflate overloads create the layout and pass its root to bind. bind resolves both
 * children by ID before constructing the binding, so a returned instance holds both views.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

public final class LayoutProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvProgress;

  /**
   * This field is typed only as View, so callers get no widget-specific methods on it without a
   * cast.
   */
  @NonNull
  public final View vProgress;

  private LayoutProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvProgress,
      @NonNull View vProgress) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag with
    // a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.layout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // tv_progress is checked before v_progress, so when both are missing only tv_progress is named
    // in the exception.
    missingId: {
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new LayoutProgressBinding((ConstraintLayout) rootView, tvProgress, vProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
