/*
 * Binds the item_grid layout to typed references for its eleven required children under a
 * ConstraintLayout root: two Guidelines, seven TextViews and two plain Views. The inflate
 * overloads build the tree and hand its root to bind. bind resolves the children in a fixed order
 * and either returns a fully populated instance or throws, naming the first child it could not
 * find. The fields are public and final and are set only by the private constructor that bind
 * calls.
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

/**
 * A view binding representing an item_grid.xml file.
 */
@SuppressWarnings("UnnecessaryInitCause")
public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound like any other child, so a layout without guideline_v33 or guideline_v66
   * fails binding just as a missing text view would.
   */
  @NonNull
  public final Guideline guidelineV33;

  @NonNull
  public final Guideline guidelineV66;

  @NonNull
  public final TextView tvGridLeaderCount;

  @NonNull
  public final TextView tvGridLeaderLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPartyLeaderCount;

  @NonNull
  public final TextView tvPartyLeaderLabel;

  @NonNull
  public final TextView tvRedBuildingLeaderCount;

  @NonNull
  public final TextView tvRedBuildingLeaderLabel;

  /**
   * Declared as plain View, so any view type carrying the v_divider_1 ID satisfies the lookup; the
   * same holds for vDivider2.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  private ItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineV33,
      @NonNull Guideline guidelineV66, @NonNull TextView tvGridLeaderCount,
      @NonNull TextView tvGridLeaderLabel, @NonNull TextView tvName,
      @NonNull TextView tvPartyLeaderCount, @NonNull TextView tvPartyLeaderLabel,
      @NonNull TextView tvRedBuildingLeaderCount, @NonNull TextView tvRedBuildingLeaderLabel,
      @NonNull View vDivider1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.guidelineV33 = guidelineV33;
    this.guidelineV66 = guidelineV66;
    this.tvGridLeaderCount = tvGridLeaderCount;
    this.tvGridLeaderLabel = tvGridLeaderLabel;
    this.tvName = tvName;
    this.tvPartyLeaderCount = tvPartyLeaderCount;
    this.tvPartyLeaderLabel = tvPartyLeaderLabel;
    this.tvRedBuildingLeaderCount = tvRedBuildingLeaderCount;
    this.tvRedBuildingLeaderLabel = tvRedBuildingLeaderLabel;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller is responsible for adding getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root itself. With
    // true it would return the parent, which bind could not treat as this layout's root.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and leaves the block on the first null. For example, a
    // root missing only tv_name breaks on the fifth of eleven lookups, after both guidelines and
    // the grid leader count and label were found, and the last six are skipped.
    missingId: {
      id = R.id.guideline_v33;
      Guideline guidelineV33 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV33 == null) {
        break missingId;
      }

      id = R.id.guideline_v66;
      Guideline guidelineV66 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV66 == null) {
        break missingId;
      }

      id = R.id.tv_grid_leader_count;
      TextView tvGridLeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLeaderCount == null) {
        break missingId;
      }

      id = R.id.tv_grid_leader_label;
      TextView tvGridLeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGridLeaderLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_party_leader_count;
      TextView tvPartyLeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyLeaderCount == null) {
        break missingId;
      }

      id = R.id.tv_party_leader_label;
      TextView tvPartyLeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyLeaderLabel == null) {
        break missingId;
      }

      id = R.id.tv_red_building_leader_count;
      TextView tvRedBuildingLeaderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBuildingLeaderCount == null) {
        break missingId;
      }

      id = R.id.tv_red_building_leader_label;
      TextView tvRedBuildingLeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBuildingLeaderLabel == null) {
        break missingId;
      }

      id = R.id.v_divider_1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      // Argument order must match the parameter order of the private constructor. Every argument
      // is a distinct non-null child from the lookups above.
      return new ItemGridBinding((ConstraintLayout) rootView, guidelineV33, guidelineV66,
          tvGridLeaderCount, tvGridLeaderLabel, tvName, tvPartyLeaderCount, tvPartyLeaderLabel,
          tvRedBuildingLeaderCount, tvRedBuildingLeaderLabel, vDivider1, vDivider2);
    }
    // Yields a name such as com.fentaro.jxb:id/v_divider_2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers handling a binding failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
