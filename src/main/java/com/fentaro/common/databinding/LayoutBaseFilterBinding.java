/*
 * Binds the base filter layout's views (three RecyclerViews plus confirm and reset text views) to
 * typed fields, so callers need no findViewById calls. The inflate overloads build the view tree
 * and hand its root to bind. bind looks up each child by id and either returns a fully populated
 * binding or throws. Every field is final and set once in the private constructor, so a binding
 * only exists when all five views were found.
 */
package com.fentaro.common.databinding;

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

import com.fentaro.common.R;

public final class LayoutBaseFilterBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
     * is narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvFirst;

    @NonNull
    public final RecyclerView rvSecond;

    @NonNull
    public final RecyclerView rvThird;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvReset;

    private LayoutBaseFilterBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RecyclerView rvFirst, @NonNull RecyclerView rvSecond,
                                    @NonNull RecyclerView rvThird, @NonNull TextView tvConfirm,
                                    @NonNull TextView tvReset) {
        this.rootView = rootView;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
        this.rvThird = rvThird;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent gives the root no layout params from a container and attaches
        // it nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false builds layout params from the parent without attaching. That
        // way the returned root is the layout itself, not the parent. An attachToParent of true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_base_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseFilterBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break leaves id naming the first view
        // not found in this fixed order. For example, if rv_first is found but rv_second is not,
        // the message names rv_second.
        missingId:
        {
            id = R.id.rv_first;
            RecyclerView rvFirst = ViewBindings.findChildViewById(rootView, id);
            if (rvFirst == null) {
                break missingId;
            }

            id = R.id.rv_second;
            RecyclerView rvSecond = ViewBindings.findChildViewById(rootView, id);
            if (rvSecond == null) {
                break missingId;
            }

            id = R.id.rv_third;
            RecyclerView rvThird = ViewBindings.findChildViewById(rootView, id);
            if (rvThird == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LayoutBaseFilterBinding((ConstraintLayout) rootView, rvFirst, rvSecond,
                    rvThird, tvConfirm, tvReset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
