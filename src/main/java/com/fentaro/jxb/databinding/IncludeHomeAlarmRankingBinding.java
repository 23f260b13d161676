/*
 * Holds typed references to the views of the include_home_alarm_ranking layout: a ConstraintLayout
 * root with a RecyclerView list, a title TextView and a WatchMoreView. Both inflate methods funnel
 * into bind, which can also be called on a root that was inflated elsewhere. bind checks the
 * children in a fixed order and throws a NullPointerException naming the first absent id, so every
 * field of a returned binding is set. The fields are final, so one binding stays tied to one view
 * tree for its whole life.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.fentaro.jxb.view.WatchMoreView;

/**
 * 首页警情排行
 */
public final class IncludeHomeAlarmRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView, exposed under the layout's own id name.
     */
    @NonNull
    public final ConstraintLayout clAlarmRanking;

    @NonNull
    public final RecyclerView rvAlarmRanking;

    @NonNull
    public final TextView tvAlarmRankingTitle;

    @NonNull
    public final WatchMoreView tvAlarmWatchMore;

    private IncludeHomeAlarmRankingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAlarmRanking, @NonNull RecyclerView rvAlarmRanking,
            @NonNull TextView tvAlarmRankingTitle, @NonNull WatchMoreView tvAlarmWatchMore) {
        this.rootView = rootView;
        this.clAlarmRanking = clAlarmRanking;
        this.rvAlarmRanking = rvAlarmRanking;
        this.tvAlarmRankingTitle = tvAlarmRankingTitle;
        this.tvAlarmWatchMore = tvAlarmWatchMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHomeAlarmRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeHomeAlarmRankingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then attached by hand, so bind gets the layout root
        // rather than the parent. With attachToParent true, the parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.include_home_alarm_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeHomeAlarmRankingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup. A root that is not a ConstraintLayout fails at
            // once with a ClassCastException, before any id is checked.
            ConstraintLayout clAlarmRanking = (ConstraintLayout) rootView;

            // Lookup order decides which id is reported. If both rv_alarm_ranking and
            // tv_alarm_ranking_title are missing, only rv_alarm_ranking is named, and
            // tv_alarm_watch_more is never looked up.
            id = R.id.rv_alarm_ranking;
            RecyclerView rvAlarmRanking = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarmRanking == null) {
                break missingId;
            }

            id = R.id.tv_alarm_ranking_title;
            TextView tvAlarmRankingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmRankingTitle == null) {
                break missingId;
            }

            id = R.id.tv_alarm_watch_more;
            WatchMoreView tvAlarmWatchMore = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmWatchMore == null) {
                break missingId;
            }

            return new IncludeHomeAlarmRankingBinding((ConstraintLayout) rootView, clAlarmRanking, rvAlarmRanking,
                    tvAlarmRankingTitle, tvAlarmWatchMore);
        }
        // id still holds the value set just before the failed lookup, and it is turned into a
        // readable resource name of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
