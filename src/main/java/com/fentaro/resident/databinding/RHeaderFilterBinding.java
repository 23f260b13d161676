/*
 * Binds the r_header_filter layout: a ConstraintLayout root with a SearchView from
 * com.fentaro.common.view and a filter TextView. The root is inflated unattached and optionally
 * added to the parent. bind then looks up each view by id and throws on the first one absent.
 */
package com.fentaro.resident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.SearchView;
import com.fentaro.resident.R;

public final class RHeaderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvFilter;

  private RHeaderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView searchView, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_header_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RHeaderFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // search_view is looked up before tv_filter, so if both are absent the exception names
    // search_view.
    missingId: {
      id = R.id.search_view;
      // The assignment casts the found view to com.fentaro.common.view.SearchView, so any other
      // view class under this id fails with ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root and runs only after both views were found.
      return new RHeaderFilterBinding((ConstraintLayout) rootView, searchView, tvFilter);
    }
    // id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
