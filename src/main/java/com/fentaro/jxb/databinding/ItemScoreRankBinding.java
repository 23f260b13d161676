/*
 * Holds typed references to the views of the item_score_rank layout: a ConstraintLayout root,
 * three divider views, a rank image and ten text views. The inflate overloads inflate the layout
 * and then delegate to bind. bind resolves every child id in a fixed sequence and builds the
 * binding only if all fourteen are present. A missing view ends the lookup at once with a
 * NullPointerException that names the absent id.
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

public final class ItemScoreRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final TextView tvCommentLabel;

  @NonNull
  public final TextView tvCommentScore;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView tvReportCountLabel;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreLabel;

  @NonNull
  public final TextView tvStreet;

  /**
   * The constructor is private and only called from bind, after all fourteen children have been
   * found, so none of the public fields is ever null.
   */
  private ItemScoreRankBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView ivRank,
      @NonNull TextView tvCommentLabel, @NonNull TextView tvCommentScore,
      @NonNull TextView tvMonth, @NonNull TextView tvMonthLabel, @NonNull TextView tvRank,
      @NonNull TextView tvReportCount, @NonNull TextView tvReportCountLabel,
      @NonNull TextView tvScore, @NonNull TextView tvScoreLabel, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivRank = ivRank;
    this.tvCommentLabel = tvCommentLabel;
    this.tvCommentScore = tvCommentScore;
    this.tvMonth = tvMonth;
    this.tvMonthLabel = tvMonthLabel;
    this.tvRank = tvRank;
    this.tvReportCount = tvReportCount;
    this.tvReportCountLabel = tvReportCountLabel;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScoreRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, so the root is left without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScoreRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false still lets parent supply layout params. The
    // manual addView below then attaches the root only when asked, and requires parent to be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_score_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScoreRankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as an early exit. Each break leaves id holding the id that failed,
    // and the code after the block reports it. For example, if divider2 is missing, id stays
    // R.id.divider2 and iv_rank through tv_street are never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.tv_comment_label;
      TextView tvCommentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLabel == null) {
        break missingId;
      }

      id = R.id.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_month_label;
      TextView tvMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_report_count;
      TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      id = R.id.tv_report_count_label;
      TextView tvReportCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCountLabel == null) {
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

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // All lookups have returned non-null by this point. Casting the root to ConstraintLayout
      // throws ClassCastException if the layout's top view has a different type.
      return new ItemScoreRankBinding((ConstraintLayout) rootView, divider, divider1, divider2,
          ivRank, tvCommentLabel, tvCommentScore, tvMonth, tvMonthLabel, tvRank, tvReportCount,
          tvReportCountLabel, tvScore, tvScoreLabel, tvStreet);
    }
    // The exception carries the resolved resource name of the first missing id, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
