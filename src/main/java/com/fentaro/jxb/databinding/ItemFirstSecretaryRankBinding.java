/*
 * Binds the item_first_secretary_rank layout, whose ConstraintLayout root holds one ImageView and
 * six TextViews, to public final fields set once by the private constructor. Both inflate
 * overloads delegate to bind. bind is the only path to the constructor, so every instance has all
 * seven views present.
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

/**
 * A view binding representing an item_first_secretary_rank.xml file.
 */
@SuppressWarnings("UnnecessaryInitCause")
public final class ItemFirstSecretaryRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  private ItemFirstSecretaryRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRank, @NonNull TextView tvGrid, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvRank, @NonNull TextView tvScore,
      @NonNull TextView tvScoreLabel) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.tvGrid = tvGrid;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstSecretaryRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not resolved against any
    // container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstSecretaryRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater here, because with attachToRoot true it would
    // return the parent instead of the inflated view; the explicit addView below keeps the
    // returned root the same in both modes, and attachToParent true with a null parent fails there
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.item_first_secretary_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstSecretaryRankBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up in turn, and the first null result exits the labelled block
    // with id still holding that view's ID, skipping the constructor. For example, if iv_rank and
    // tv_grid are found but tv_name is not, the later four lookups never run.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_grid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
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

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new ItemFirstSecretaryRankBinding((ConstraintLayout) rootView, ivRank, tvGrid, tvName,
          tvPosition, tvRank, tvScore, tvScoreLabel);
    }
    // getResourceName gives the package:type/entry form, e.g. com.fentaro.jxb:id/iv_rank when the rank
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
