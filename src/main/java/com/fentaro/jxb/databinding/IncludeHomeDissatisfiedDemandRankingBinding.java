/*
 * Holds typed references to the views of the include_home_dissatisfied_demand_ranking layout: a
 * ConstraintLayout root holding a HorizontalBarChart, a TimeTabView, a title TextView and a
 * WatchMoreView. Callers get an instance from either inflate method, and both end in bind, or they
 * call bind on a root they inflated themselves. bind casts the root and then checks four children
 * in order, building the holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final, so one binding stays
 * tied to one view tree.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.fentaro.jxb.view.TimeTabView;
import com.fentaro.jxb.view.WatchMoreView;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * 首页 市民不满诉求排行
 */
public final class IncludeHomeDissatisfiedDemandRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, since bind passes the cast root in for both.
     */
    @NonNull
    public final ConstraintLayout clDissatisfiedDemandRanking;

    /**
     * The bar chart comes from the imported charting library. This class only holds the reference,
     * so callers set any data or styling.
     */
    @NonNull
    public final HorizontalBarChart hbcDissatisfiedDemand;

    @NonNull
    public final TimeTabView ttvDissatisfiedDemandRanking;

    @NonNull
    public final TextView tvDissatisfiedDemandRankingTitle;

    @NonNull
    public final WatchMoreView wmvDissatisfiedDemand;

    private IncludeHomeDissatisfiedDemandRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDissatisfiedDemandRanking,
            @NonNull HorizontalBarChart hbcDissatisfiedDemand, @NonNull TimeTabView ttvDissatisfiedDemandRanking,
            @NonNull TextView tvDissatisfiedDemandRankingTitle, @NonNull WatchMoreView wmvDissatisfiedDemand) {
        this.rootView = rootView;
        this.clDissatisfiedDemandRanking = clDissatisfiedDemandRanking;
        this.hbcDissatisfiedDemand = hbcDissatisfiedDemand;
        this.ttvDissatisfiedDemandRanking = ttvDissatisfiedDemandRanking;
        this.tvDissatisfiedDemandRankingTitle = tvDissatisfiedDemandRankingTitle;
        this.wmvDissatisfiedDemand = wmvDissatisfiedDemand;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeDissatisfiedDemandRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeDissatisfiedDemandRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the View handed to bind is the layout root and not
        // the parent. Attaching happens afterwards through addView, which throws a
        // NullPointerException if attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.include_home_dissatisfied_demand_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeDissatisfiedDemandRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs first. A root of any other type fails with a ClassCastException before
            // any child id is checked.
            ConstraintLayout clDissatisfiedDemandRanking = (ConstraintLayout) rootView;

            // The four lookups run in this order. For example, a layout lacking both
            // ttv_dissatisfied_demand_ranking and wmv_dissatisfied_demand reports only
            // ttv_dissatisfied_demand_ranking, the earlier of the two.
            id = R.id.hbc_dissatisfied_demand;
            HorizontalBarChart hbcDissatisfiedDemand = ViewBindings.findChildViewById(rootView, id);
            if (hbcDissatisfiedDemand == null) {
                break missingId;
            }

            id = R.id.ttv_dissatisfied_demand_ranking;
            TimeTabView ttvDissatisfiedDemandRanking = ViewBindings.findChildViewById(rootView, id);
            if (ttvDissatisfiedDemandRanking == null) {
                break missingId;
            }

            id = R.id.tv_dissatisfied_demand_ranking_title;
            TextView tvDissatisfiedDemandRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDissatisfiedDemandRankingTitle == null) {
                break missingId;
            }

            id = R.id.wmv_dissatisfied_demand;
            WatchMoreView wmvDissatisfiedDemand = ViewBindings.findChildViewById(rootView, id);
            if (wmvDissatisfiedDemand == null) {
                break missingId;
            }

            return new IncludeHomeDissatisfiedDemandRankingBinding((ConstraintLayout) rootView,
                    clDissatisfiedDemandRanking, hbcDissatisfiedDemand, ttvDissatisfiedDemandRanking,
                    tvDissatisfiedDemandRankingTitle, wmvDissatisfiedDemand);
        }
        // Reached only through a break. The name has the form package:id/entry, for example
        // package:id/hbc_dissatisfied_demand.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
