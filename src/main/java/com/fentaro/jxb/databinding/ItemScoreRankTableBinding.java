/*
 * Holds typed references to the views of the item_score_rank_table layout: a ConstraintLayout
 * root, one divider, five Guideline views and six text views. Both inflate methods funnel into
 * bind. bind takes the root itself as clItem and then looks up the other twelve children in order.
 * It builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first id it did not find.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ItemScoreRankTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnTimeHandlePoint;

  @NonNull
  public final TextView tvResolvedPoint;

  @NonNull
  public final TextView tvResponsePoint;

  @NonNull
  public final TextView tvSatisfiedPoint;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * The constructor is private, so callers must go through bind or inflate, which guarantee
   * non-null arguments.
   */
  private ItemScoreRankTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull TextView tvName,
      @NonNull TextView tvOnTimeHandlePoint, @NonNull TextView tvResolvedPoint,
      @NonNull TextView tvResponsePoint, @NonNull TextView tvSatisfiedPoint,
      @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.divider = divider;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.tvName = tvName;
    this.tvOnTimeHandlePoint = tvOnTimeHandlePoint;
    this.tvResolvedPoint = tvResolvedPoint;
    this.tvResponsePoint = tvResponsePoint;
    this.tvSatisfiedPoint = tvSatisfiedPoint;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRankTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent is used only for layout params. Attaching
    // happens by hand, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_score_rank_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankTableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. If the root is not a ConstraintLayout, it throws
      // ClassCastException at once rather than the missing-view exception below.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // From here on, each step records its id before searching. A break leaves id at the first
      // child that failed, for example R.id.guideline_3 if the first two guidelines exist but the
      // third does not.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline_3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline_4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline_5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_on_time_handle_point;
      TextView tvOnTimeHandlePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeHandlePoint == null) {
        break missingId;
      }

      id = R.id.tv_resolved_point;
      TextView tvResolvedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvResolvedPoint == null) {
        break missingId;
      }

      id = R.id.tv_response_point;
      TextView tvResponsePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsePoint == null) {
        break missingId;
      }

      id = R.id.tv_satisfied_point;
      TextView tvSatisfiedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfiedPoint == null) {
        break missingId;
      }

      id = R.id.tv_total_point;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clItem, so both fields hold the
      // same view.
      return new ItemScoreRankTableBinding((ConstraintLayout) rootView, clItem, divider, guideline,
          guideline2, guideline3, guideline4, guideline5, tvName, tvOnTimeHandlePoint,
          tvResolvedPoint, tvResponsePoint, tvSatisfiedPoint, tvTotalPoint);
    }
    // Converts the failing id into its full resource name, so the message points to the exact
    // entry that is absent from the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
