/*
 * Binds the item_demand_hotspot_table layout to typed, final view references: a row container,
 * five guidelines, a divider and six text views. Both inflate overloads produce the root view and
 * pass it to bind. bind looks up each required child by id in a fixed order and builds the binding
 * only when every lookup succeeds; otherwise it throws, naming the first missing id. The instance
 * holds nothing beyond these references, so one binding stays tied to one inflated view tree.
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

public final class ItemDemandHotspotTableBinding implements ViewBinding {
  /**
   * Returned by getRoot; clItem points at the same object, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, clItem is not found by id: bind uses the root view itself, so
   * changing clItem changes the whole item.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Each of the five guidelines is a required child, so bind throws if any one of them is absent
   * from the layout, even though guidelines only position other views.
   */
  @NonNull
  public final Guideline demandHotspotGuideline;

  @NonNull
  public final Guideline demandHotspotGuideline2;

  @NonNull
  public final Guideline demandHotspotGuideline3;

  @NonNull
  public final Guideline demandHotspotGuideline4;

  @NonNull
  public final Guideline demandHotspotGuideline5;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFirstHotspot;

  @NonNull
  public final TextView tvSatisfactionRate;

  @NonNull
  public final TextView tvSecondHotspot;

  @NonNull
  public final TextView tvStreetName;

  @NonNull
  public final TextView tvThirdHotspot;

  private ItemDemandHotspotTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull Guideline demandHotspotGuideline,
      @NonNull Guideline demandHotspotGuideline2, @NonNull Guideline demandHotspotGuideline3,
      @NonNull Guideline demandHotspotGuideline4, @NonNull Guideline demandHotspotGuideline5,
      @NonNull View divider, @NonNull TextView tvCount, @NonNull TextView tvFirstHotspot,
      @NonNull TextView tvSatisfactionRate, @NonNull TextView tvSecondHotspot,
      @NonNull TextView tvStreetName, @NonNull TextView tvThirdHotspot) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.demandHotspotGuideline = demandHotspotGuideline;
    this.demandHotspotGuideline2 = demandHotspotGuideline2;
    this.demandHotspotGuideline3 = demandHotspotGuideline3;
    this.demandHotspotGuideline4 = demandHotspotGuideline4;
    this.demandHotspotGuideline5 = demandHotspotGuideline5;
    this.divider = divider;
    this.tvCount = tvCount;
    this.tvFirstHotspot = tvFirstHotspot;
    this.tvSatisfactionRate = tvSatisfactionRate;
    this.tvSecondHotspot = tvSecondHotspot;
    this.tvStreetName = tvStreetName;
    this.tvThirdHotspot = tvThirdHotspot;
  }

  /**
   * Satisfies ViewBinding by returning the exact ConstraintLayout that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ItemDemandHotspotTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandHotspotTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the item's own root. With true, the inflater would return parent, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_demand_hotspot_table, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandHotspotTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on any break it still holds the id that came back
    // null. Lookups run in declaration order: if both tv_count and tv_street_name are absent, only
    // tv_count is reported.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child id is checked.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.demand_hotspot_guideline;
      // findChildViewById searches below the root for the id and yields null when nothing matches,
      // which triggers the break.
      Guideline demandHotspotGuideline = ViewBindings.findChildViewById(rootView, id);
      if (demandHotspotGuideline == null) {
        break missingId;
      }

      id = R.id.demand_hotspot_guideline_2;
      Guideline demandHotspotGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (demandHotspotGuideline2 == null) {
        break missingId;
      }

      id = R.id.demand_hotspot_guideline_3;
      Guideline demandHotspotGuideline3 = ViewBindings.findChildViewById(rootView, id);
      if (demandHotspotGuideline3 == null) {
        break missingId;
      }

      id = R.id.demand_hotspot_guideline_4;
      Guideline demandHotspotGuideline4 = ViewBindings.findChildViewById(rootView, id);
      if (demandHotspotGuideline4 == null) {
        break missingId;
      }

      id = R.id.demand_hotspot_guideline_5;
      Guideline demandHotspotGuideline5 = ViewBindings.findChildViewById(rootView, id);
      if (demandHotspotGuideline5 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_first_hotspot;
      TextView tvFirstHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHotspot == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction_rate;
      TextView tvSatisfactionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfactionRate == null) {
        break missingId;
      }

      id = R.id.tv_second_hotspot;
      TextView tvSecondHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHotspot == null) {
        break missingId;
      }

      id = R.id.tv_street_name;
      TextView tvStreetName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetName == null) {
        break missingId;
      }

      id = R.id.tv_third_hotspot;
      TextView tvThirdHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHotspot == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, which is what lets every field be
      // @NonNull; the root cast here yields the same object as clItem.
      return new ItemDemandHotspotTableBinding((ConstraintLayout) rootView, clItem,
          demandHotspotGuideline, demandHotspotGuideline2, demandHotspotGuideline3,
          demandHotspotGuideline4, demandHotspotGuideline5, divider, tvCount, tvFirstHotspot,
          tvSatisfactionRate, tvSecondHotspot, tvStreetName, tvThirdHotspot);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // "package:type/entry" name; for example, it ends in id/tv_third_hotspot when that was the
    // null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as an unchecked exception, instead of as a null field read
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
