/*
 * Holds typed references to the views of the item_report_rank layout: a ConstraintLayout root, two
 * divider views, a rank image and six text views. Both inflate methods end in bind, and bind can
 * also be given a view that was inflated elsewhere. bind looks up each child id in a fixed order
 * and stops at the first one it cannot find, so any binding it returns has every field set.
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

public final class ItemReportRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView ivRank;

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
  public final TextView tvStreet;

  /**
   * The constructor is private, so instances come only from bind, which passes a value for every
   * argument only after each lookup has succeeded.
   */
  private ItemReportRankBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull ImageView ivRank, @NonNull TextView tvMonth,
      @NonNull TextView tvMonthLabel, @NonNull TextView tvRank, @NonNull TextView tvReportCount,
      @NonNull TextView tvReportCountLabel, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.ivRank = ivRank;
    this.tvMonth = tvMonth;
    this.tvMonthLabel = tvMonthLabel;
    this.tvRank = tvRank;
    this.tvReportCount = tvReportCount;
    this.tvReportCountLabel = tvReportCountLabel;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent is used only to build layout params, and
    // attaching is done by hand below. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_report_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRankBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id naming the first view that was not found. Ids later in the order are never checked.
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

      id = R.id.iv_rank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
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

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups have succeeded. The cast throws
      // ClassCastException if the root of the layout is not a ConstraintLayout.
      return new ItemReportRankBinding((ConstraintLayout) rootView, divider, divider1, ivRank,
          tvMonth, tvMonthLabel, tvRank, tvReportCount, tvReportCountLabel, tvStreet);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // only tv_street is absent, the thrown message ends with the tv_street entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
