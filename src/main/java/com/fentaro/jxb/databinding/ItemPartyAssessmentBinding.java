/*
 * Binds the item_party_assessment layout, which mixes an ImageView, a StarView and six text views,
 * to final non-null fields. inflate builds the tree, and bind walks the children in declaration
 * order. bind creates the instance through the private constructor only once all eight have been
 * found. A missing child ends the walk with a NullPointerException that names its id. A child of
 * the wrong class fails with ClassCastException instead.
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
import com.fentaro.jxb.view.StarView;

public final class ItemPartyAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final StarView sv;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvStarLabel;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitLabel;

  /**
   * Private, so the only instances are those that bind creates after confirming every view is
   * non-null.
   */
  private ItemPartyAssessmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRank,
      @NonNull StarView sv, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull TextView tvScoreLabel, @NonNull TextView tvStarLabel, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitLabel) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.sv = sv;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvStarLabel = tvStarLabel;
    this.tvUnit = tvUnit;
    this.tvUnitLabel = tvUnitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartyAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attachment, so the returned root is not
    // in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartyAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so adding to the parent happens only through the
    // explicit addView. A true flag with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_party_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartyAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is written before each lookup, breaking out reports exactly the view that failed.
    // For example, a layout that lacks tv_score but has iv_rank, sv and tv_rank throws for
    // tv_score. The remaining four ids are never looked up.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.sv;
      // The result type comes from the assignment target. A view with id sv that is not a StarView
      // therefore throws ClassCastException here, instead of reaching the missing-id path.
      StarView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_star_label;
      TextView tvStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStarLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_label;
      TextView tvUnitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children are found, so a root of
      // another class fails here.
      return new ItemPartyAssessmentBinding((ConstraintLayout) rootView, ivRank, sv, tvRank,
          tvScore, tvScoreLabel, tvStarLabel, tvUnit, tvUnitLabel);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
