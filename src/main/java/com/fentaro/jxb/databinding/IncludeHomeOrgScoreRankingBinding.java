/*
 * Holds typed references to the views of the include_home_org_score_ranking layout: a
 * ConstraintLayout root with a header ConstraintLayout, five Guideline views, a RecyclerView, a
 * TimeTabView, a title TextView and a WatchMoreView. Both inflate methods end in bind, and callers
 * may also call bind on a root inflated elsewhere. bind casts the root and then looks up ten
 * children in a fixed order, returning a holder only when every one is present. The first absent
 * id stops the walk and is reported in a NullPointerException. Removing or renaming any of these
 * ids in the layout therefore makes bind fail at run time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.fentaro.jxb.view.TimeTabView;
import com.fentaro.jxb.view.WatchMoreView;

/**
 * 首页 组织评分排行
 */
public final class IncludeHomeOrgScoreRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root and passes it in for both
     * fields.
     */
    @NonNull
    public final ConstraintLayout clOrgScoreRanking;

    @NonNull
    public final ConstraintLayout clOrgScoreRankingHeader;

    /**
     * Guidelines are required too. Although they only position other views, bind looks each one up
     * like any other child and fails if one is absent.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline5;

    @NonNull
    public final RecyclerView rvOrgScoreRanking;

    /**
     * ttv_score_ranking and watch_more_view are looked up only under this root.
     * IncludeHomeStreetScoreRankingBinding uses the same id names under its own root without
     * conflict.
     */
    @NonNull
    public final TimeTabView ttvScoreRanking;

    @NonNull
    public final TextView tvOrgScoreRankingTitle;

    @NonNull
    public final WatchMoreView watchMoreView;

    private IncludeHomeOrgScoreRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clOrgScoreRanking,
            @NonNull ConstraintLayout clOrgScoreRankingHeader, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull Guideline guideline5, @NonNull RecyclerView rvOrgScoreRanking,
            @NonNull TimeTabView ttvScoreRanking, @NonNull TextView tvOrgScoreRankingTitle,
            @NonNull WatchMoreView watchMoreView) {
        this.rootView = rootView;
        this.clOrgScoreRanking = clOrgScoreRanking;
        this.clOrgScoreRankingHeader = clOrgScoreRankingHeader;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.rvOrgScoreRanking = rvOrgScoreRanking;
        this.ttvScoreRanking = ttvScoreRanking;
        this.tvOrgScoreRankingTitle = tvOrgScoreRankingTitle;
        this.watchMoreView = watchMoreView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeOrgScoreRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false leave the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeOrgScoreRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that bind receives the layout root itself, then added to
        // the parent by hand when asked. attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.include_home_org_score_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeOrgScoreRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes first. A root that is not a ConstraintLayout fails with a
            // ClassCastException before any of the ten lookups.
            ConstraintLayout clOrgScoreRanking = (ConstraintLayout) rootView;

            // The walk stops at the first gap. If guideline_3 and rv_org_score_ranking are both
            // missing, only guideline_3 is named. Once it is restored, the next bind reports
            // rv_org_score_ranking.
            id = R.id.cl_org_score_ranking_header;
            ConstraintLayout clOrgScoreRankingHeader = ViewBindings.findChildViewById(rootView, id);
            if (clOrgScoreRankingHeader == null) {
                break missingId;
            }

            // The ids guideline and guideline_2 through guideline_5 feed the fields guideline and
            // guideline2 through guideline5, which drop the underscore.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline_3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.guideline_4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline_5;
            Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
            if (guideline5 == null) {
                break missingId;
            }

            id = R.id.rv_org_score_ranking;
            RecyclerView rvOrgScoreRanking = ViewBindings.findChildViewById(rootView, id);
            if (rvOrgScoreRanking == null) {
                break missingId;
            }

            id = R.id.ttv_score_ranking;
            TimeTabView ttvScoreRanking = ViewBindings.findChildViewById(rootView, id);
            if (ttvScoreRanking == null) {
                break missingId;
            }

            id = R.id.tv_org_score_ranking_title;
            TextView tvOrgScoreRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOrgScoreRankingTitle == null) {
                break missingId;
            }

            id = R.id.watch_more_view;
            WatchMoreView watchMoreView = ViewBindings.findChildViewById(rootView, id);
            if (watchMoreView == null) {
                break missingId;
            }

            return new IncludeHomeOrgScoreRankingBinding((ConstraintLayout) rootView, clOrgScoreRanking,
                    clOrgScoreRankingHeader, guideline, guideline2, guideline3, guideline4, guideline5,
                    rvOrgScoreRanking, ttvScoreRanking, tvOrgScoreRankingTitle, watchMoreView);
        }
        // id still holds the value that failed, which is turned into a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
