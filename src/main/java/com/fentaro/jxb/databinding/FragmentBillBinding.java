/*
 * Gives typed access to the views of the fragment_bill layout: a LinearLayoutCompat root and
 * twenty-two children. These include a FlexboxLayout, a ConstraintLayout Group, a
 * HorizontalScrollView, two ImageViews, two RadioGroups, two RecyclerViews, twelve TextViews and
 * two plain Views. The inflate overloads build the view tree and pass its root to bind, which also
 * accepts a root inflated elsewhere. bind looks up all twenty-two ids in a fixed order and returns
 * an instance only when every one is found. Otherwise it throws, naming the first missing id.
 * Fields are final and set once in the private constructor.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.google.android.flexbox.FlexboxLayout;

public final class FragmentBillBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the passed view to LinearLayoutCompat, so a
   * root of another type throws ClassCastException once all children are found.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlexboxLayout fblContainer;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting carries over to the views it
   * references. bind requires it like any other child.
   */
  @NonNull
  public final Group groupGrid;

  @NonNull
  public final HorizontalScrollView hsvDemand;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RadioGroup rgDemand;

  @NonNull
  public final RadioGroup rgPartyAssessment;

  @NonNull
  public final RecyclerView rvDemand;

  @NonNull
  public final RecyclerView rvPartyAssessment;

  @NonNull
  public final TextView tvDemandMore;

  @NonNull
  public final TextView tvServiceCommunityDemand;

  @NonNull
  public final TextView tvServiceDoubleScore;

  @NonNull
  public final TextView tvServiceEvent;

  @NonNull
  public final TextView tvServiceFirstSecretary;

  @NonNull
  public final TextView tvServiceFlowMember;

  @NonNull
  public final TextView tvServiceOnlineCheckIn;

  @NonNull
  public final TextView tvServicePartyAssessment;

  @NonNull
  public final TextView tvServiceRedPartner;

  @NonNull
  public final TextView tvServiceWish;

  @NonNull
  public final TextView tvServiceWorkGuide;

  /**
   * Typed as plain View, so any view class under v_badge satisfies the lookup. Code can use only
   * View methods on it without a cast.
   */
  @NonNull
  public final View vBadge;

  @NonNull
  public final View vDemandDivider;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind;
   * many parameters share the TextView type, so swapping two would still compile but bind the
   * wrong views to fields.
   */
  private FragmentBillBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexboxLayout fblContainer, @NonNull Group groupGrid,
      @NonNull HorizontalScrollView hsvDemand, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMine, @NonNull RadioGroup rgDemand,
      @NonNull RadioGroup rgPartyAssessment, @NonNull RecyclerView rvDemand,
      @NonNull RecyclerView rvPartyAssessment, @NonNull TextView tvDemandMore,
      @NonNull TextView tvServiceCommunityDemand, @NonNull TextView tvServiceDoubleScore,
      @NonNull TextView tvServiceEvent, @NonNull TextView tvServiceFirstSecretary,
      @NonNull TextView tvServiceFlowMember, @NonNull TextView tvServiceOnlineCheckIn,
      @NonNull TextView tvServicePartyAssessment, @NonNull TextView tvServiceRedPartner,
      @NonNull TextView tvServiceWish, @NonNull TextView tvServiceWorkGuide, @NonNull View vBadge,
      @NonNull View vDemandDivider) {
    this.rootView = rootView;
    this.fblContainer = fblContainer;
    this.groupGrid = groupGrid;
    this.hsvDemand = hsvDemand;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.rgDemand = rgDemand;
    this.rgPartyAssessment = rgPartyAssessment;
    this.rvDemand = rvDemand;
    this.rvPartyAssessment = rvPartyAssessment;
    this.tvDemandMore = tvDemandMore;
    this.tvServiceCommunityDemand = tvServiceCommunityDemand;
    this.tvServiceDoubleScore = tvServiceDoubleScore;
    this.tvServiceEvent = tvServiceEvent;
    this.tvServiceFirstSecretary = tvServiceFirstSecretary;
    this.tvServiceFlowMember = tvServiceFlowMember;
    this.tvServiceOnlineCheckIn = tvServiceOnlineCheckIn;
    this.tvServicePartyAssessment = tvServicePartyAssessment;
    this.tvServiceRedPartner = tvServiceRedPartner;
    this.tvServiceWish = tvServiceWish;
    this.tvServiceWorkGuide = tvServiceWorkGuide;
    this.vBadge = vBadge;
    this.vDemandDivider = vDemandDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching happens only through addView below. So attachToParent true
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-two lookups run in field order. If tv_service_event is missing, the first twelve ids
    // are found, the block is left with id equal to R.id.tv_service_event, and the nine ids after
    // it are never looked up.
    missingId: {
      id = R.id.fbl_container;
      FlexboxLayout fblContainer = ViewBindings.findChildViewById(rootView, id);
      if (fblContainer == null) {
        break missingId;
      }

      id = R.id.group_grid;
      // Group is a View subclass, so it is found by id the same way as the visible children.
      Group groupGrid = ViewBindings.findChildViewById(rootView, id);
      if (groupGrid == null) {
        break missingId;
      }

      id = R.id.hsv_demand;
      HorizontalScrollView hsvDemand = ViewBindings.findChildViewById(rootView, id);
      if (hsvDemand == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.rg_demand;
      RadioGroup rgDemand = ViewBindings.findChildViewById(rootView, id);
      if (rgDemand == null) {
        break missingId;
      }

      id = R.id.rg_party_assessment;
      RadioGroup rgPartyAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rgPartyAssessment == null) {
        break missingId;
      }

      id = R.id.rv_demand;
      RecyclerView rvDemand = ViewBindings.findChildViewById(rootView, id);
      if (rvDemand == null) {
        break missingId;
      }

      id = R.id.rv_party_assessment;
      RecyclerView rvPartyAssessment = ViewBindings.findChildViewById(rootView, id);
      if (rvPartyAssessment == null) {
        break missingId;
      }

      id = R.id.tv_demand_more;
      TextView tvDemandMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandMore == null) {
        break missingId;
      }

      id = R.id.tv_service_community_demand;
      TextView tvServiceCommunityDemand = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCommunityDemand == null) {
        break missingId;
      }

      id = R.id.tv_service_double_score;
      TextView tvServiceDoubleScore = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDoubleScore == null) {
        break missingId;
      }

      id = R.id.tv_service_event;
      TextView tvServiceEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceEvent == null) {
        break missingId;
      }

      id = R.id.tv_service_first_secretary;
      TextView tvServiceFirstSecretary = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFirstSecretary == null) {
        break missingId;
      }

      id = R.id.tv_service_flow_member;
      TextView tvServiceFlowMember = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceFlowMember == null) {
        break missingId;
      }

      id = R.id.tv_service_online_check_in;
      TextView tvServiceOnlineCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOnlineCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_service_party_assessment;
      TextView tvServicePartyAssessment = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePartyAssessment == null) {
        break missingId;
      }

      id = R.id.tv_service_red_partner;
      TextView tvServiceRedPartner = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRedPartner == null) {
        break missingId;
      }

      id = R.id.tv_service_wish;
      TextView tvServiceWish = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWish == null) {
        break missingId;
      }

      id = R.id.tv_service_work_guide;
      TextView tvServiceWorkGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceWorkGuide == null) {
        break missingId;
      }

      id = R.id.v_badge;
      // Plain View lookup: any view carrying this id passes the check, whatever its class.
      View vBadge = ViewBindings.findChildViewById(rootView, id);
      if (vBadge == null) {
        break missingId;
      }

      id = R.id.v_demand_divider;
      View vDemandDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDemandDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. The arguments follow the
      // constructor's parameter order, and the cast here is the one noted on rootView.
      return new FragmentBillBinding((LinearLayoutCompat) rootView, fblContainer, groupGrid,
          hsvDemand, ivMessage, ivMine, rgDemand, rgPartyAssessment, rvDemand, rvPartyAssessment,
          tvDemandMore, tvServiceCommunityDemand, tvServiceDoubleScore, tvServiceEvent,
          tvServiceFirstSecretary, tvServiceFlowMember, tvServiceOnlineCheckIn,
          tvServicePartyAssessment, tvServiceRedPartner, tvServiceWish, tvServiceWorkGuide, vBadge,
          vDemandDivider);
    }
    // Only a break leads here, with id holding the first id that was not found. getResourceName
    // turns it into a package:type/entry name, so the case above gives a message ending in
    // id/tv_service_event.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type for any of the
    // twenty-two missing ids. The message is the only way to tell them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
