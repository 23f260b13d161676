/*
 * Binds the views of the fragment_home layout to typed fields, so callers can use them without
 * their own lookups. A caller either inflates the layout through one of the two inflate overloads
 * or hands an already inflated root to bind. Both routes end in bind, which looks up every
 * required id in turn and passes the views it finds to the private constructor. The root must be a
 * SwipeRefreshLayout and every listed id must be present under it, or bind throws before any
 * binding object exists. A built binding only holds final references; it keeps no other state and
 * registers no listeners.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.fentaro.jxb.view.TimeTabView;
import com.fentaro.jxb.view.WatchMoreView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Implements ViewBinding, and getRoot meets that contract by returning the SwipeRefreshLayout that
 * bind received. Every field is final and set once in the private constructor, so a binding never
 * points at a different view tree after it is created. A fresh tree needs a fresh bind call.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view of the tree, kept private and exposed only through getRoot. It is the same object
   * as srlRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LineChart chartDemandTrend;

  @NonNull
  public final ConstraintLayout clAlarmRanking;

  @NonNull
  public final ConstraintLayout clAlarmRankingDepart;

  @NonNull
  public final ConstraintLayout clCityGrid;

  @NonNull
  public final LinearLayoutCompat clDemandAnalysis;

  @NonNull
  public final ConstraintLayout clDemandHotspot;

  @NonNull
  public final ConstraintLayout clDemandHotspotHeader;

  @NonNull
  public final ConstraintLayout clUserData;

  /**
   * Five ConstraintLayout guidelines are bound, and bind treats each as required like any other
   * view. Removing one from the layout therefore makes bind throw.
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
  public final View dividerDemand1;

  @NonNull
  public final View dividerDemand2;

  @NonNull
  public final View dividerDemand3;

  /**
   * Horizontal bar chart from the MPAndroidChart library. Like the line and pie charts, only the
   * reference is held here; no data or styling is set by this class.
   */
  @NonNull
  public final HorizontalBarChart hbcDemandType;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llLeftData;

  @NonNull
  public final LinearLayoutCompat llRightGrid;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final PieChart pieChartDemandSource;

  @NonNull
  public final RecyclerView rvAlarmRanking;

  @NonNull
  public final RecyclerView rvAlarmRankingDepart;

  @NonNull
  public final RecyclerView rvDemandHotspot;

  @NonNull
  public final RecyclerView rvDemandSource;

  /**
   * Not looked up by id. bind casts the root itself into this field, so srlRoot and getRoot return
   * the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout srlRoot;

  @NonNull
  public final TimeTabView ttvDemandSource;

  @NonNull
  public final TimeTabView ttvDemandType;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvActiveCountLabel;

  @NonNull
  public final TextView tvAlarmRankingTitle;

  @NonNull
  public final TextView tvAlarmRankingTitleDepart;

  /**
   * Declared as WatchMoreView despite its tv prefix. The declared type, not the name, decides what
   * bind's lookup result is cast to, so the view under tv_alarm_watch_more must be a
   * WatchMoreView.
   */
  @NonNull
  public final WatchMoreView tvAlarmWatchMore;

  @NonNull
  public final WatchMoreView tvAlarmWatchMoreDepart;

  @NonNull
  public final TextView tvBtnChange;

  @NonNull
  public final TextView tvDemandAnalysisTitle;

  @NonNull
  public final TextView tvDemandTrendUnit;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFollowCountLabel;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvMonthCountLabel;

  @NonNull
  public final TextView tvQuarterCount;

  @NonNull
  public final TextView tvQuarterCountLabel;

  @NonNull
  public final TextView tvTagDemandHotspot;

  @NonNull
  public final TextView tvTagDemandHotspotReport;

  @NonNull
  public final TextView tvTagDemandSource;

  @NonNull
  public final TextView tvTagDemandTrend;

  @NonNull
  public final TextView tvTagDemandType;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTodayCountLabel;

  @NonNull
  public final TextView tvYearCount;

  @NonNull
  public final TextView tvYearCountLabel;

  @NonNull
  public final TextView tvYearSatisfactionRate;

  @NonNull
  public final TextView tvYearSatisfactionRateLabel;

  @NonNull
  public final View vBadge;

  @NonNull
  public final WatchMoreView wmvDemandHotspot;

  @NonNull
  public final WatchMoreView wmvDemandSource;

  @NonNull
  public final WatchMoreView wmvDemandType;

  /**
   * Private, so instances come only from bind. It takes every view already resolved and performs
   * no checks of its own; it relies on bind having stopped on any null.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LineChart chartDemandTrend, @NonNull ConstraintLayout clAlarmRanking,
      @NonNull ConstraintLayout clAlarmRankingDepart, @NonNull ConstraintLayout clCityGrid,
      @NonNull LinearLayoutCompat clDemandAnalysis, @NonNull ConstraintLayout clDemandHotspot,
      @NonNull ConstraintLayout clDemandHotspotHeader, @NonNull ConstraintLayout clUserData,
      @NonNull Guideline demandHotspotGuideline, @NonNull Guideline demandHotspotGuideline2,
      @NonNull Guideline demandHotspotGuideline3, @NonNull Guideline demandHotspotGuideline4,
      @NonNull Guideline demandHotspotGuideline5, @NonNull View divider,
      @NonNull View dividerDemand1, @NonNull View dividerDemand2, @NonNull View dividerDemand3,
      @NonNull HorizontalBarChart hbcDemandType, @NonNull ImageView ivMessage,
      @NonNull ImageView ivMine, @NonNull ImageView ivTip, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llLeftData, @NonNull LinearLayoutCompat llRightGrid,
      @NonNull NestedScrollView nsvRoot, @NonNull PieChart pieChartDemandSource,
      @NonNull RecyclerView rvAlarmRanking, @NonNull RecyclerView rvAlarmRankingDepart,
      @NonNull RecyclerView rvDemandHotspot, @NonNull RecyclerView rvDemandSource,
      @NonNull SwipeRefreshLayout srlRoot, @NonNull TimeTabView ttvDemandSource,
      @NonNull TimeTabView ttvDemandType, @NonNull TextView tvActiveCount,
      @NonNull TextView tvActiveCountLabel, @NonNull TextView tvAlarmRankingTitle,
      @NonNull TextView tvAlarmRankingTitleDepart, @NonNull WatchMoreView tvAlarmWatchMore,
      @NonNull WatchMoreView tvAlarmWatchMoreDepart, @NonNull TextView tvBtnChange,
      @NonNull TextView tvDemandAnalysisTitle, @NonNull TextView tvDemandTrendUnit,
      @NonNull TextView tvFollowCount, @NonNull TextView tvFollowCountLabel,
      @NonNull TextView tvMonthCount, @NonNull TextView tvMonthCountLabel,
      @NonNull TextView tvQuarterCount, @NonNull TextView tvQuarterCountLabel,
      @NonNull TextView tvTagDemandHotspot, @NonNull TextView tvTagDemandHotspotReport,
      @NonNull TextView tvTagDemandSource, @NonNull TextView tvTagDemandTrend,
      @NonNull TextView tvTagDemandType, @NonNull TextView tvTodayCount,
      @NonNull TextView tvTodayCountLabel, @NonNull TextView tvYearCount,
      @NonNull TextView tvYearCountLabel, @NonNull TextView tvYearSatisfactionRate,
      @NonNull TextView tvYearSatisfactionRateLabel, @NonNull View vBadge,
      @NonNull WatchMoreView wmvDemandHotspot, @NonNull WatchMoreView wmvDemandSource,
      @NonNull WatchMoreView wmvDemandType) {
    // Plain one-to-one assignments. A new view needs a field, a parameter, an assignment here, and
    // a matching lookup and argument in bind. The argument must sit in the same position, because
    // arguments are positional and many share the TextView type, so the compiler would not catch a
    // swap.
    this.rootView = rootView;
    this.chartDemandTrend = chartDemandTrend;
    this.clAlarmRanking = clAlarmRanking;
    this.clAlarmRankingDepart = clAlarmRankingDepart;
    this.clCityGrid = clCityGrid;
    this.clDemandAnalysis = clDemandAnalysis;
    this.clDemandHotspot = clDemandHotspot;
    this.clDemandHotspotHeader = clDemandHotspotHeader;
    this.clUserData = clUserData;
    this.demandHotspotGuideline = demandHotspotGuideline;
    this.demandHotspotGuideline2 = demandHotspotGuideline2;
    this.demandHotspotGuideline3 = demandHotspotGuideline3;
    this.demandHotspotGuideline4 = demandHotspotGuideline4;
    this.demandHotspotGuideline5 = demandHotspotGuideline5;
    this.divider = divider;
    this.dividerDemand1 = dividerDemand1;
    this.dividerDemand2 = dividerDemand2;
    this.dividerDemand3 = dividerDemand3;
    this.hbcDemandType = hbcDemandType;
    this.ivMessage = ivMessage;
    this.ivMine = ivMine;
    this.ivTip = ivTip;
    this.llContainer = llContainer;
    this.llLeftData = llLeftData;
    this.llRightGrid = llRightGrid;
    this.nsvRoot = nsvRoot;
    this.pieChartDemandSource = pieChartDemandSource;
    this.rvAlarmRanking = rvAlarmRanking;
    this.rvAlarmRankingDepart = rvAlarmRankingDepart;
    this.rvDemandHotspot = rvDemandHotspot;
    this.rvDemandSource = rvDemandSource;
    this.srlRoot = srlRoot;
    this.ttvDemandSource = ttvDemandSource;
    this.ttvDemandType = ttvDemandType;
    this.tvActiveCount = tvActiveCount;
    this.tvActiveCountLabel = tvActiveCountLabel;
    this.tvAlarmRankingTitle = tvAlarmRankingTitle;
    this.tvAlarmRankingTitleDepart = tvAlarmRankingTitleDepart;
    this.tvAlarmWatchMore = tvAlarmWatchMore;
    this.tvAlarmWatchMoreDepart = tvAlarmWatchMoreDepart;
    this.tvBtnChange = tvBtnChange;
    this.tvDemandAnalysisTitle = tvDemandAnalysisTitle;
    this.tvDemandTrendUnit = tvDemandTrendUnit;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowCountLabel = tvFollowCountLabel;
    this.tvMonthCount = tvMonthCount;
    this.tvMonthCountLabel = tvMonthCountLabel;
    this.tvQuarterCount = tvQuarterCount;
    this.tvQuarterCountLabel = tvQuarterCountLabel;
    this.tvTagDemandHotspot = tvTagDemandHotspot;
    this.tvTagDemandHotspotReport = tvTagDemandHotspotReport;
    this.tvTagDemandSource = tvTagDemandSource;
    this.tvTagDemandTrend = tvTagDemandTrend;
    this.tvTagDemandType = tvTagDemandType;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayCountLabel = tvTodayCountLabel;
    this.tvYearCount = tvYearCount;
    this.tvYearCountLabel = tvYearCountLabel;
    this.tvYearSatisfactionRate = tvYearSatisfactionRate;
    this.tvYearSatisfactionRateLabel = tvYearSatisfactionRateLabel;
    this.vBadge = vBadge;
    this.wmvDemandHotspot = wmvDemandHotspot;
    this.wmvDemandSource = wmvDemandSource;
    this.wmvDemandType = wmvDemandType;
  }

  /**
   * Returns the stored root without any lookup. The covariant SwipeRefreshLayout return type
   * narrows ViewBinding's View, so callers get the refresh layout without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With no parent, LayoutInflater builds
   * no layout params for the root, so the root gets them only when it is later added to a
   * container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. Passing true with a null parent ends in a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when the caller asked to attach, so inflate
    // returns the layout's own root rather than the parent. A non-null parent still lets
    // LayoutInflater generate fitting layout params for that root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens here instead, after inflation, so root stays the SwipeRefreshLayout that
    // bind needs rather than the parent container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required view is missing, the root has already been
    // added to parent by the time bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree built from fragment_home, or from a layout with the same ids and view
   * types; it does not inflate anything. The lookups run in a fixed order, and the first one that
   * returns null stops the rest, so only one id is reported even if several are missing. For
   * example, with iv_tip and tv_btn_change both absent, iv_tip is looked up first and is the one
   * named in the exception.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // A labeled block used as a single exit for every failed lookup. The local String named
    // missingId further down lives in a separate namespace from this label, so the shared name is
    // legal Java.
    missingId: {
      // Each step stores the id first, then looks it up, then breaks on null. Keeping the
      // assignment before the lookup is what lets the error path name the right id.
      id = R.id.chart_demand_trend;
      // findChildViewById is generic, and its result is cast to the local's declared type at this
      // assignment. A view of another class under this id raises ClassCastException here rather
      // than the missing-view exception.
      LineChart chartDemandTrend = ViewBindings.findChildViewById(rootView, id);
      if (chartDemandTrend == null) {
        break missingId;
      }

      id = R.id.cl_alarm_ranking;
      ConstraintLayout clAlarmRanking = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmRanking == null) {
        break missingId;
      }

      id = R.id.cl_alarm_ranking_depart;
      ConstraintLayout clAlarmRankingDepart = ViewBindings.findChildViewById(rootView, id);
      if (clAlarmRankingDepart == null) {
        break missingId;
      }

      id = R.id.cl_city_grid;
      ConstraintLayout clCityGrid = ViewBindings.findChildViewById(rootView, id);
      if (clCityGrid == null) {
        break missingId;
      }

      id = R.id.cl_demand_analysis;
      LinearLayoutCompat clDemandAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (clDemandAnalysis == null) {
        break missingId;
      }

      id = R.id.cl_demand_hotspot;
      ConstraintLayout clDemandHotspot = ViewBindings.findChildViewById(rootView, id);
      if (clDemandHotspot == null) {
        break missingId;
      }

      id = R.id.cl_demand_hotspot_header;
      ConstraintLayout clDemandHotspotHeader = ViewBindings.findChildViewById(rootView, id);
      if (clDemandHotspotHeader == null) {
        break missingId;
      }

      id = R.id.cl_user_data;
      ConstraintLayout clUserData = ViewBindings.findChildViewById(rootView, id);
      if (clUserData == null) {
        break missingId;
      }

      // Guidelines need ids in the layout just like visible views, or this lookup returns null and
      // bind fails.
      id = R.id.demand_hotspot_guideline;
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

      id = R.id.divider_demand1;
      View dividerDemand1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerDemand1 == null) {
        break missingId;
      }

      id = R.id.divider_demand2;
      View dividerDemand2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerDemand2 == null) {
        break missingId;
      }

      id = R.id.divider_demand3;
      View dividerDemand3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerDemand3 == null) {
        break missingId;
      }

      // The lookup is typed as HorizontalBarChart, so a plain bar chart or other chart class
      // placed under hbc_demand_type fails the cast at this line.
      id = R.id.hbc_demand_type;
      HorizontalBarChart hbcDemandType = ViewBindings.findChildViewById(rootView, id);
      if (hbcDemandType == null) {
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

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_data;
      LinearLayoutCompat llLeftData = ViewBindings.findChildViewById(rootView, id);
      if (llLeftData == null) {
        break missingId;
      }

      id = R.id.ll_right_grid;
      LinearLayoutCompat llRightGrid = ViewBindings.findChildViewById(rootView, id);
      if (llRightGrid == null) {
        break missingId;
      }

      // The scroll view is a descendant, not the root. The root is the refresh layout, which is
      // taken by a cast further down instead of by id.
      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.pie_chart_demand_source;
      PieChart pieChartDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (pieChartDemandSource == null) {
        break missingId;
      }

      id = R.id.rv_alarm_ranking;
      RecyclerView rvAlarmRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmRanking == null) {
        break missingId;
      }

      id = R.id.rv_alarm_ranking_depart;
      RecyclerView rvAlarmRankingDepart = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmRankingDepart == null) {
        break missingId;
      }

      id = R.id.rv_demand_hotspot;
      RecyclerView rvDemandHotspot = ViewBindings.findChildViewById(rootView, id);
      if (rvDemandHotspot == null) {
        break missingId;
      }

      id = R.id.rv_demand_source;
      RecyclerView rvDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (rvDemandSource == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast directly. If rootView is not a
      // SwipeRefreshLayout, this line throws ClassCastException, but only after all the lookups
      // above have succeeded, because the cast sits in the middle of the sequence.
      SwipeRefreshLayout srlRoot = (SwipeRefreshLayout) rootView;

      id = R.id.ttv_demand_source;
      TimeTabView ttvDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (ttvDemandSource == null) {
        break missingId;
      }

      id = R.id.ttv_demand_type;
      TimeTabView ttvDemandType = ViewBindings.findChildViewById(rootView, id);
      if (ttvDemandType == null) {
        break missingId;
      }

      id = R.id.tv_active_count;
      TextView tvActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_active_count_label;
      TextView tvActiveCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_alarm_ranking_title;
      TextView tvAlarmRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRankingTitle == null) {
        break missingId;
      }

      id = R.id.tv_alarm_ranking_title_depart;
      TextView tvAlarmRankingTitleDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRankingTitleDepart == null) {
        break missingId;
      }

      // The tv_ id resolves to a WatchMoreView here, which matches the field type declared for
      // tvAlarmWatchMore.
      id = R.id.tv_alarm_watch_more;
      WatchMoreView tvAlarmWatchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmWatchMore == null) {
        break missingId;
      }

      id = R.id.tv_alarm_watch_more_depart;
      WatchMoreView tvAlarmWatchMoreDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmWatchMoreDepart == null) {
        break missingId;
      }

      id = R.id.tv_btn_change;
      TextView tvBtnChange = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnChange == null) {
        break missingId;
      }

      id = R.id.tv_demand_analysis_title;
      TextView tvDemandAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_demand_trend_unit;
      TextView tvDemandTrendUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandTrendUnit == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_count_label;
      TextView tvFollowCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView tvMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_month_count_label;
      TextView tvMonthCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_quarter_count;
      TextView tvQuarterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCount == null) {
        break missingId;
      }

      id = R.id.tv_quarter_count_label;
      TextView tvQuarterCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_hotspot;
      TextView tvTagDemandHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandHotspot == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_hotspot_report;
      TextView tvTagDemandHotspotReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandHotspotReport == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_source;
      TextView tvTagDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandSource == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_trend;
      TextView tvTagDemandTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandTrend == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_type;
      TextView tvTagDemandType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandType == null) {
        break missingId;
      }

      id = R.id.tv_today_count;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_today_count_label;
      TextView tvTodayCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_year_count;
      TextView tvYearCount = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCount == null) {
        break missingId;
      }

      id = R.id.tv_year_count_label;
      TextView tvYearCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_year_satisfaction_rate;
      TextView tvYearSatisfactionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSatisfactionRate == null) {
        break missingId;
      }

      id = R.id.tv_year_satisfaction_rate_label;
      TextView tvYearSatisfactionRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSatisfactionRateLabel == null) {
        break missingId;
      }

      // Bound as a plain View, so a view of any class under v_badge passes; only its presence is
      // checked.
      id = R.id.v_badge;
      View vBadge = ViewBindings.findChildViewById(rootView, id);
      if (vBadge == null) {
        break missingId;
      }

      id = R.id.wmv_demand_hotspot;
      WatchMoreView wmvDemandHotspot = ViewBindings.findChildViewById(rootView, id);
      if (wmvDemandHotspot == null) {
        break missingId;
      }

      id = R.id.wmv_demand_source;
      WatchMoreView wmvDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (wmvDemandSource == null) {
        break missingId;
      }

      // The last required lookup. Reaching the constructor call below means every id above was
      // found with a matching type.
      id = R.id.wmv_demand_type;
      WatchMoreView wmvDemandType = ViewBindings.findChildViewById(rootView, id);
      if (wmvDemandType == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field. The argument order must match
      // the constructor's parameter order exactly, with srlRoot in its alphabetical slot among the
      // other views.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, chartDemandTrend, clAlarmRanking,
          clAlarmRankingDepart, clCityGrid, clDemandAnalysis, clDemandHotspot,
          clDemandHotspotHeader, clUserData, demandHotspotGuideline, demandHotspotGuideline2,
          demandHotspotGuideline3, demandHotspotGuideline4, demandHotspotGuideline5, divider,
          dividerDemand1, dividerDemand2, dividerDemand3, hbcDemandType, ivMessage, ivMine, ivTip,
          llContainer, llLeftData, llRightGrid, nsvRoot, pieChartDemandSource, rvAlarmRanking,
          rvAlarmRankingDepart, rvDemandHotspot, rvDemandSource, srlRoot, ttvDemandSource,
          ttvDemandType, tvActiveCount, tvActiveCountLabel, tvAlarmRankingTitle,
          tvAlarmRankingTitleDepart, tvAlarmWatchMore, tvAlarmWatchMoreDepart, tvBtnChange,
          tvDemandAnalysisTitle, tvDemandTrendUnit, tvFollowCount, tvFollowCountLabel, tvMonthCount,
          tvMonthCountLabel, tvQuarterCount, tvQuarterCountLabel, tvTagDemandHotspot,
          tvTagDemandHotspotReport, tvTagDemandSource, tvTagDemandTrend, tvTagDemandType,
          tvTodayCount, tvTodayCountLabel, tvYearCount, tvYearCountLabel, tvYearSatisfactionRate,
          tvYearSatisfactionRateLabel, vBadge, wmvDemandHotspot, wmvDemandSource, wmvDemandType);
    }
    // Reached only by a break above, so id holds the first id that had no view. getResourceName
    // gives the full resource name, for example "com.fentaro.jxb:id/iv_tip", so the message reads
    // "Missing required view with ID: com.fentaro.jxb:id/iv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
