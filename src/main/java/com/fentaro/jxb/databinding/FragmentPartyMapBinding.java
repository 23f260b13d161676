/*
 * Holds final references to the twelve child views of the fragment_party_map layout and its
 * ConstraintLayout root, so callers reach the map, list, search box, refresh wrapper, guidelines
 * and labels without repeated lookups. Both inflate overloads end in bind, which searches for each
 * child by id in a fixed order and builds an instance only when all are found. Otherwise it
 * throws, naming the first id it could not find. An instance holds no state beyond these
 * references.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.fentaro.common.view.SearchView;
import com.fentaro.jxb.R;

public final class FragmentPartyMapBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is private, so callers reach it only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivMyLocatoin;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScore;

  /**
   * Private, so instances come only from bind, which has already found every argument under the
   * root before this runs.
   */
  private FragmentPartyMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivMyLocatoin, @NonNull MapView mapView,
      @NonNull RecyclerView recyclerView, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvParty,
      @NonNull TextView tvRank, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivMyLocatoin = ivMyLocatoin;
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvParty = tvParty;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartyMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching is always false here and is done by hand below, so inflate returns the layout root
    // rather than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_party_map, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartyMapBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so id holds the failing id when
    // control leaves the block. For example, if guideline1 is absent, guideline2 and every later
    // view are never searched, and the error names guideline1.
    missingId: {
      id = R.id.cl_tab;
      // The declared type of the variable fixes what findChildViewById returns, so a view of
      // another class under this id throws ClassCastException here instead of reaching the
      // missing-view error.
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_my_locatoin;
      ImageView ivMyLocatoin = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocatoin == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map view from the com.amap maps2d package is only located here; nothing in this class
      // calls its lifecycle methods.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_party;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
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

      // The root is cast only after all twelve children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentPartyMapBinding((ConstraintLayout) rootView, clTab, guideline, guideline1,
          guideline2, ivMyLocatoin, mapView, recyclerView, searchView, swipeRefreshLayout, tvParty,
          tvRank, tvScore);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ and the
    // entry name, so the message is readable; the failure surfaces as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
