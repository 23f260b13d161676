/*
 * Holds typed references to the four TextViews of one item_alarm_ranking row under a
 * ConstraintLayout root. A row binding comes from either inflate method or from bind on an
 * existing root. bind finds tv_count, tv_name, tv_ranking and tv_sub_name in that order, and
 * throws a NullPointerException naming the first one missing.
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

/**
 * 警情排行列表 Item
 */
public final class ItemAlarmRankingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvSubName;

    private ItemAlarmRankingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
            @NonNull TextView tvName, @NonNull TextView tvRanking, @NonNull TextView tvSubName) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
        this.tvRanking = tvRanking;
        this.tvSubName = tvSubName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlarmRankingBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back detached and without parent layout params, because no parent is
        // given.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlarmRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent and attachToParent false, the row gets the parent's layout params but
        // stays detached. true requires a non-null parent, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_alarm_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlarmRankingBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the latest lookup. If tv_count and tv_name exist but tv_ranking does not, the
        // message names tv_ranking and tv_sub_name is skipped.
        missingId: {
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_ranking;
            TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
            if (tvRanking == null) {
                break missingId;
            }

            id = R.id.tv_sub_name;
            TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubName == null) {
                break missingId;
            }

            // The root is cast only after all four lookups, so a root of the wrong type surfaces
            // here as a ClassCastException. This class keeps no separate field for the root beyond
            // rootView.
            return new ItemAlarmRankingBinding((ConstraintLayout) rootView, tvCount, tvName, tvRanking, tvSubName);
        }
        // Reached only through a break. The name takes the form package:id/entry, for example
        // package:id/tv_ranking.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
