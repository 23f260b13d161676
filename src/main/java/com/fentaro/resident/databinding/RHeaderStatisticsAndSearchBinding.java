/*
 * Binds the r_header_statistics_and_search layout: a LinearLayoutCompat root with two Guidelines,
 * a search view, and three count TextViews. Each count is paired with a label TextView for the
 * checked, unchecked and house totals. inflate inflates the layout unattached, optionally adds the
 * root to the parent, then calls bind. bind looks up the nine views in order and builds the
 * binding only if all are present. The first absent view is reported by resource name in a
 * NullPointerException.
 */
package com.fentaro.resident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.SearchView;
import com.fentaro.resident.R;

public final class RHeaderStatisticsAndSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The guidelines are required like every other field, so bind throws if gl1 or gl2 is absent
   * from the layout.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvCheckedCount;

  @NonNull
  public final TextView tvCheckedCountLabel;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvHouseCountLabel;

  @NonNull
  public final TextView tvUncheckCount;

  @NonNull
  public final TextView tvUncheckCountLabel;

  private RHeaderStatisticsAndSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Guideline gl1, @NonNull Guideline gl2, @NonNull SearchView searchView,
      @NonNull TextView tvCheckedCount, @NonNull TextView tvCheckedCountLabel,
      @NonNull TextView tvHouseCount, @NonNull TextView tvHouseCountLabel,
      @NonNull TextView tvUncheckCount, @NonNull TextView tvUncheckCountLabel) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.searchView = searchView;
    this.tvCheckedCount = tvCheckedCount;
    this.tvCheckedCountLabel = tvCheckedCountLabel;
    this.tvHouseCount = tvHouseCount;
    this.tvHouseCountLabel = tvHouseCountLabel;
    this.tvUncheckCount = tvUncheckCount;
    this.tvUncheckCountLabel = tvUncheckCountLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RHeaderStatisticsAndSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHeaderStatisticsAndSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. Attaching is done
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.r_header_statistics_and_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RHeaderStatisticsAndSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block stops at the first null lookup with id holding that view's id. gl1 is
    // checked first and tv_uncheck_count_label last, so a layout lacking both gl2 and
    // tv_house_count reports gl2.
    missingId: {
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

      id = R.id.search_view;
      // The found view is assigned as com.fentaro.common.view.SearchView, so any other view class
      // under search_view fails the cast with ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_checked_count;
      TextView tvCheckedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedCount == null) {
        break missingId;
      }

      id = R.id.tv_checked_count_label;
      TextView tvCheckedCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_house_count;
      TextView tvHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCount == null) {
        break missingId;
      }

      id = R.id.tv_house_count_label;
      TextView tvHouseCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_uncheck_count;
      TextView tvUncheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUncheckCount == null) {
        break missingId;
      }

      id = R.id.tv_uncheck_count_label;
      TextView tvUncheckCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUncheckCountLabel == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeeded; the root cast requires a LinearLayoutCompat
      // root.
      return new RHeaderStatisticsAndSearchBinding((LinearLayoutCompat) rootView, gl1, gl2,
          searchView, tvCheckedCount, tvCheckedCountLabel, tvHouseCount, tvHouseCountLabel,
          tvUncheckCount, tvUncheckCountLabel);
    }
    // Converts the failed id into its full resource name. getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
