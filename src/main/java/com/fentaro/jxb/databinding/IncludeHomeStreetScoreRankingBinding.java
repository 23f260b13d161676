/*
 * Holds typed references to the views of the include_home_street_score_ranking layout: a
 * ConstraintLayout root with a header ConstraintLayout, five Guideline views, a RecyclerView, a
 * TimeTabView, a title TextView and a WatchMoreView. It mirrors IncludeHomeOrgScoreRankingBinding
 * field for field, and even shares the ids guideline through guideline_5, ttv_score_ranking and
 * watch_more_view, each looked up only under its own root. Both inflate methods end in bind, which
 * casts the root, checks ten children in order and throws a NullPointerException for the first
 * missing one. A returned binding therefore has every field set, and its final fields keep it tied
 * to one view tree.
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
 * 首页 街道评分排行
 */
public final class IncludeHomeStreetScoreRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, passed in twice by bind after the cast.
     */
    @NonNull
    public final ConstraintLayout clStreetScoreRanking;

    /**
     * This is the header row found by id under the root, separate from the root ConstraintLayout
     * itself.
     */
    @NonNull
    public final ConstraintLayout clStreetScoreRankingHeader;

    /**
     * Although a Guideline only positions other views, bind still requires it, and fails if it is
     * absent from the layout.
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
    public final RecyclerView rvStreetScoreRanking;

    /**
     * The id name matches the org score layout's id, but the lookup is limited to this root, so
     * the two layouts do not conflict.
     */
    @NonNull
    public final TimeTabView ttvScoreRanking;

    @NonNull
    public final TextView tvStreetScoreRankingTitle;

    @NonNull
    public final WatchMoreView watchMoreView;

    private IncludeHomeStreetScoreRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clStreetScoreRanking,
            @NonNull ConstraintLayout clStreetScoreRankingHeader, @NonNull Guideline guideline,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
            @NonNull Guideline guideline5, @NonNull RecyclerView rvStreetScoreRanking,
            @NonNull TimeTabView ttvScoreRanking, @NonNull TextView tvStreetScoreRankingTitle,
            @NonNull WatchMoreView watchMoreView) {
        this.rootView = rootView;
        this.clStreetScoreRanking = clStreetScoreRanking;
        this.clStreetScoreRankingHeader = clStreetScoreRankingHeader;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.guideline5 = guideline5;
        this.rvStreetScoreRanking = rvStreetScoreRanking;
        this.ttvScoreRanking = ttvScoreRanking;
        this.tvStreetScoreRankingTitle = tvStreetScoreRankingTitle;
        this.watchMoreView = watchMoreView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeStreetScoreRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is returned detached with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeStreetScoreRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root, which is what bind
        // needs, and addView then attaches it on request. attachToParent true with a null parent
        // throws a NullPointerException there.
        View root = inflater.inflate(R.layout.include_home_street_score_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeStreetScoreRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any lookup. A root of another type fails with a
            // ClassCastException and never reaches the missing-id message.
            ConstraintLayout clStreetScoreRanking = (ConstraintLayout) rootView;

            // The lookup order decides the report. For example, with guideline_5 and
            // tv_street_score_ranking_title both absent, only guideline_5 is named, and the title
            // is reported only after guideline_5 exists again.
            id = R.id.cl_street_score_ranking_header;
            ConstraintLayout clStreetScoreRankingHeader = ViewBindings.findChildViewById(rootView, id);
            if (clStreetScoreRankingHeader == null) {
                break missingId;
            }

            // Field names drop the underscore of the ids, so guideline_2 becomes guideline2, and
            // so on up to guideline5.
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

            id = R.id.rv_street_score_ranking;
            RecyclerView rvStreetScoreRanking = ViewBindings.findChildViewById(rootView, id);
            if (rvStreetScoreRanking == null) {
                break missingId;
            }

            id = R.id.ttv_score_ranking;
            TimeTabView ttvScoreRanking = ViewBindings.findChildViewById(rootView, id);
            if (ttvScoreRanking == null) {
                break missingId;
            }

            id = R.id.tv_street_score_ranking_title;
            TextView tvStreetScoreRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStreetScoreRankingTitle == null) {
                break missingId;
            }

            id = R.id.watch_more_view;
            WatchMoreView watchMoreView = ViewBindings.findChildViewById(rootView, id);
            if (watchMoreView == null) {
                break missingId;
            }

            return new IncludeHomeStreetScoreRankingBinding((ConstraintLayout) rootView, clStreetScoreRanking,
                    clStreetScoreRankingHeader, guideline, guideline2, guideline3, guideline4, guideline5,
                    rvStreetScoreRanking, ttvScoreRanking, tvStreetScoreRankingTitle, watchMoreView);
        }
        // Reached only through a break. The id of the failed lookup becomes a name of the form
        // package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
