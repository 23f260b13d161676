/*
 * Binds the include_demand_analysis layout, a ConstraintLayout root holding four source panels
 * with their tag icons and labels, two dividers, a horizontal bar chart, a pie chart, two
 * TimeTabView widgets and several text views. bind reuses the root as clDemandAnalysis and then
 * finds the other twenty-two views by id in a fixed order, stopping at the first one absent. Both
 * inflate overloads inflate the layout and pass its root to bind. The instance only holds the
 * found views; it sets no data on the charts or labels.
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
import com.fentaro.jxb.view.TimeTabView;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;

public final class IncludeDemandAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and as getRoot(), because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clDemandAnalysis;

  /**
   * First of four source panels (mail, message, phone and service). Each is matched by name with
   * an ImageView tag and a TextView label looked up later in bind.
   */
  @NonNull
  public final ConstraintLayout clSourceMail;

  @NonNull
  public final ConstraintLayout clSourceMessage;

  @NonNull
  public final ConstraintLayout clSourcePhone;

  @NonNull
  public final ConstraintLayout clSourceService;

  @NonNull
  public final View dividerDemand1;

  @NonNull
  public final View dividerDemand2;

  /**
   * Chart views from the com.github.mikephil.charting package; this class only locates them and
   * configures nothing.
   */
  @NonNull
  public final HorizontalBarChart hbcDemandType;

  @NonNull
  public final ImageView ivSourceMailTag;

  @NonNull
  public final ImageView ivSourceMessageTag;

  @NonNull
  public final ImageView ivSourcePhoneTag;

  @NonNull
  public final ImageView ivSourceServiceTag;

  @NonNull
  public final PieChart pieChartDemandSource;

  /**
   * Two TimeTabView fields with separate ids, ttv_demand_source and ttv_demand_type; both are
   * required.
   */
  @NonNull
  public final TimeTabView ttvDemandSource;

  @NonNull
  public final TimeTabView ttvDemandType;

  @NonNull
  public final TextView tvDemandAnalysisTitle;

  @NonNull
  public final TextView tvSourceMailLabel;

  @NonNull
  public final TextView tvSourceMessageLabel;

  @NonNull
  public final TextView tvSourcePhoneLabel;

  @NonNull
  public final TextView tvSourceServiceLabel;

  @NonNull
  public final TextView tvTagDemandHotspot;

  @NonNull
  public final TextView tvTagDemandSource;

  @NonNull
  public final TextView tvTagDemandType;

  /**
   * Takes twenty-four views in field order, and bind passes them by position. Reordering
   * parameters without changing that call would quietly swap same-typed views, for example two of
   * the four source panels or two of the eight TextViews, without any compile error.
   */
  private IncludeDemandAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDemandAnalysis, @NonNull ConstraintLayout clSourceMail,
      @NonNull ConstraintLayout clSourceMessage, @NonNull ConstraintLayout clSourcePhone,
      @NonNull ConstraintLayout clSourceService, @NonNull View dividerDemand1,
      @NonNull View dividerDemand2, @NonNull HorizontalBarChart hbcDemandType,
      @NonNull ImageView ivSourceMailTag, @NonNull ImageView ivSourceMessageTag,
      @NonNull ImageView ivSourcePhoneTag, @NonNull ImageView ivSourceServiceTag,
      @NonNull PieChart pieChartDemandSource, @NonNull TimeTabView ttvDemandSource,
      @NonNull TimeTabView ttvDemandType, @NonNull TextView tvDemandAnalysisTitle,
      @NonNull TextView tvSourceMailLabel, @NonNull TextView tvSourceMessageLabel,
      @NonNull TextView tvSourcePhoneLabel, @NonNull TextView tvSourceServiceLabel,
      @NonNull TextView tvTagDemandHotspot, @NonNull TextView tvTagDemandSource,
      @NonNull TextView tvTagDemandType) {
    this.rootView = rootView;
    this.clDemandAnalysis = clDemandAnalysis;
    this.clSourceMail = clSourceMail;
    this.clSourceMessage = clSourceMessage;
    this.clSourcePhone = clSourcePhone;
    this.clSourceService = clSourceService;
    this.dividerDemand1 = dividerDemand1;
    this.dividerDemand2 = dividerDemand2;
    this.hbcDemandType = hbcDemandType;
    this.ivSourceMailTag = ivSourceMailTag;
    this.ivSourceMessageTag = ivSourceMessageTag;
    this.ivSourcePhoneTag = ivSourcePhoneTag;
    this.ivSourceServiceTag = ivSourceServiceTag;
    this.pieChartDemandSource = pieChartDemandSource;
    this.ttvDemandSource = ttvDemandSource;
    this.ttvDemandType = ttvDemandType;
    this.tvDemandAnalysisTitle = tvDemandAnalysisTitle;
    this.tvSourceMailLabel = tvSourceMailLabel;
    this.tvSourceMessageLabel = tvSourceMessageLabel;
    this.tvSourcePhoneLabel = tvSourcePhoneLabel;
    this.tvSourceServiceLabel = tvSourceServiceLabel;
    this.tvTagDemandHotspot = tvTagDemandHotspot;
    this.tvTagDemandSource = tvTagDemandSource;
    this.tvTagDemandType = tvTagDemandType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view as clDemandAnalysis.
    return rootView;
  }

  @NonNull
  public static IncludeDemandAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no layout params from a container;
    // the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDemandAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so inflate returns the layout root and bind
    // receives it; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_demand_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDemandAnalysisBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error below.
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id behind. For
    // example, if pie_chart_demand_source is missing, the eleven lookups before it succeed, the
    // ten after it never run, and the message names pie_chart_demand_source.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing-view check.
      ConstraintLayout clDemandAnalysis = (ConstraintLayout) rootView;

      id = R.id.cl_source_mail;
      ConstraintLayout clSourceMail = ViewBindings.findChildViewById(rootView, id);
      if (clSourceMail == null) {
        break missingId;
      }

      id = R.id.cl_source_message;
      ConstraintLayout clSourceMessage = ViewBindings.findChildViewById(rootView, id);
      if (clSourceMessage == null) {
        break missingId;
      }

      id = R.id.cl_source_phone;
      ConstraintLayout clSourcePhone = ViewBindings.findChildViewById(rootView, id);
      if (clSourcePhone == null) {
        break missingId;
      }

      id = R.id.cl_source_service;
      ConstraintLayout clSourceService = ViewBindings.findChildViewById(rootView, id);
      if (clSourceService == null) {
        break missingId;
      }

      // The dividers are typed as plain View, so any view class under these ids is accepted.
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

      id = R.id.hbc_demand_type;
      // The declared variable type sets the type findChildViewById returns, so a view of another
      // class under this id fails with ClassCastException here instead of the missing-view error.
      HorizontalBarChart hbcDemandType = ViewBindings.findChildViewById(rootView, id);
      if (hbcDemandType == null) {
        break missingId;
      }

      id = R.id.iv_source_mail_tag;
      ImageView ivSourceMailTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceMailTag == null) {
        break missingId;
      }

      id = R.id.iv_source_message_tag;
      ImageView ivSourceMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceMessageTag == null) {
        break missingId;
      }

      id = R.id.iv_source_phone_tag;
      ImageView ivSourcePhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSourcePhoneTag == null) {
        break missingId;
      }

      id = R.id.iv_source_service_tag;
      ImageView ivSourceServiceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceServiceTag == null) {
        break missingId;
      }

      id = R.id.pie_chart_demand_source;
      PieChart pieChartDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (pieChartDemandSource == null) {
        break missingId;
      }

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

      id = R.id.tv_demand_analysis_title;
      TextView tvDemandAnalysisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandAnalysisTitle == null) {
        break missingId;
      }

      id = R.id.tv_source_mail_label;
      TextView tvSourceMailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceMailLabel == null) {
        break missingId;
      }

      id = R.id.tv_source_message_label;
      TextView tvSourceMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_source_phone_label;
      TextView tvSourcePhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourcePhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_source_service_label;
      TextView tvSourceServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceServiceLabel == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_hotspot;
      TextView tvTagDemandHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandHotspot == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_source;
      TextView tvTagDemandSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandSource == null) {
        break missingId;
      }

      id = R.id.tv_tag_demand_type;
      TextView tvTagDemandType = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDemandType == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view, so every field of the new instance
      // is non-null.
      return new IncludeDemandAnalysisBinding((ConstraintLayout) rootView, clDemandAnalysis,
          clSourceMail, clSourceMessage, clSourcePhone, clSourceService, dividerDemand1,
          dividerDemand2, hbcDemandType, ivSourceMailTag, ivSourceMessageTag, ivSourcePhoneTag,
          ivSourceServiceTag, pieChartDemandSource, ttvDemandSource, ttvDemandType,
          tvDemandAnalysisTitle, tvSourceMailLabel, tvSourceMessageLabel, tvSourcePhoneLabel,
          tvSourceServiceLabel, tvTagDemandHotspot, tvTagDemandSource, tvTagDemandType);
    }
    // The numeric id becomes its full resource name, and the failure surfaces as an unchecked
    // NullPointerException rather than a return value the caller could test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
