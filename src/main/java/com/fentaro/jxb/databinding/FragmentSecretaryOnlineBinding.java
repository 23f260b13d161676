/*
 * Binds the fragment_secretary_online layout, a ConstraintLayout root holding two ConstraintLayout
 * panels and two Guideline views, each exposed as a final field. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds the four children by id in order and, if one
 * is absent, throws with that id's name before any instance is made.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class FragmentSecretaryOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  private FragmentSecretaryOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight, @NonNull Guideline gl1,
      @NonNull Guideline gl2) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.gl1 = gl1;
    this.gl2 = gl2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecretaryOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecretaryOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root and not the
    // parent; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_secretary_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecretaryOnlineBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // A break leaves id at the lookup that failed. If cl_right is absent, the error names
    // cl_right, and gl1 and gl2 are never looked up.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root of another class fails with
      // ClassCastException only once every child exists.
      return new FragmentSecretaryOnlineBinding((ConstraintLayout) rootView, clLeft, clRight, gl1,
          gl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
