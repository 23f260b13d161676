/*
 * Binds the r_community_header_filter layout: a LinearLayoutCompat root holding a search area,
 * four icon and count pairs for community, village, house and resident, and a filter text. inflate
 * inflates the layout without attaching it, optionally adds the root to the parent, then calls
 * bind. bind looks up all eleven views in a fixed order and builds the binding only when each one
 * is present. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.fentaro.resident.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.SearchView;
import com.fentaro.resident.R;

public final class RCommunityHeaderFilterBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, the class bind casts the inflated root to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every field is found by id from the root, so nesting, such as whether searchView sits inside
   * clSearch, does not change the lookup.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivCommunity;

  @NonNull
  public final ImageView ivHouse;

  @NonNull
  public final ImageView ivResident;

  @NonNull
  public final ImageView ivVillage;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvCommunityCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHouseCount;

  @NonNull
  public final TextView tvResidentCount;

  @NonNull
  public final TextView tvVillageCount;

  private RCommunityHeaderFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ImageView ivCommunity,
      @NonNull ImageView ivHouse, @NonNull ImageView ivResident, @NonNull ImageView ivVillage,
      @NonNull SearchView searchView, @NonNull TextView tvCommunityCount,
      @NonNull TextView tvFilter, @NonNull TextView tvHouseCount, @NonNull TextView tvResidentCount,
      @NonNull TextView tvVillageCount) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivCommunity = ivCommunity;
    this.ivHouse = ivHouse;
    this.ivResident = ivResident;
    this.ivVillage = ivVillage;
    this.searchView = searchView;
    this.tvCommunityCount = tvCommunityCount;
    this.tvFilter = tvFilter;
    this.tvHouseCount = tvHouseCount;
    this.tvResidentCount = tvResidentCount;
    this.tvVillageCount = tvVillageCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RCommunityHeaderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RCommunityHeaderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root. When attaching,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.r_community_header_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RCommunityHeaderFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits early at the first null lookup with id naming that view. The order here,
    // cl_search first and tv_village_count last, decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.iv_community;
      // The ImageView and TextView lookups use the same generic helper, whose result is cast to
      // the declared type on assignment.
      ImageView ivCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunity == null) {
        break missingId;
      }

      id = R.id.iv_house;
      ImageView ivHouse = ViewBindings.findChildViewById(rootView, id);
      if (ivHouse == null) {
        break missingId;
      }

      id = R.id.iv_resident;
      ImageView ivResident = ViewBindings.findChildViewById(rootView, id);
      if (ivResident == null) {
        break missingId;
      }

      id = R.id.iv_village;
      ImageView ivVillage = ViewBindings.findChildViewById(rootView, id);
      if (ivVillage == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The result is cast to com.fentaro.common.view.SearchView on assignment, so a view of another
      // class under search_view throws ClassCastException.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_community_count;
      TextView tvCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_house_count;
      TextView tvHouseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseCount == null) {
        break missingId;
      }

      id = R.id.tv_resident_count;
      TextView tvResidentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResidentCount == null) {
        break missingId;
      }

      id = R.id.tv_village_count;
      TextView tvVillageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageCount == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded; the root cast requires the layout root to
      // be a LinearLayoutCompat.
      return new RCommunityHeaderFilterBinding((LinearLayoutCompat) rootView, clSearch, ivCommunity,
          ivHouse, ivResident, ivVillage, searchView, tvCommunityCount, tvFilter, tvHouseCount,
          tvResidentCount, tvVillageCount);
    }
    // Resolves the int id into its resource name. For example, an absent tv_filter yields a
    // message ending in a name of the form package:id/tv_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
