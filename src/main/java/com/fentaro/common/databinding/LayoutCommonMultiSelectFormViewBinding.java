/*
 * Binds a multi-select form row: a RecyclerView, an add action, a label and a required marker.
 * Like the other form rows, inflate places the layout's views straight into the caller's parent
 * and binds against that parent, so getRoot returns the parent itself. bind resolves all four
 * children by id before building the binding, throwing on the first one not found.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

import java.util.Objects;

public final class LayoutCommonMultiSelectFormViewBinding implements ViewBinding {
    /**
     * Typed only as View, since the root is whatever container the caller supplied.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvRequired;

    private LayoutCommonMultiSelectFormViewBinding(@NonNull View rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd, @NonNull TextView tvLabel,
            @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvAdd = tvAdd;
        this.tvLabel = tvLabel;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonMultiSelectFormViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" before inflating, because the views are attached
        // into this container.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root this call attaches the views, so its return value is not needed and
        // the parent is bound instead.
        inflater.inflate(R.layout.layout_common_multi_select_form_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCommonMultiSelectFormViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order. If recycler_view and tv_add exist but tv_label does not,
        // id still holds tv_label when the block breaks, so the message names it.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_required;
            TextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            return new LayoutCommonMultiSelectFormViewBinding(rootView, recyclerView, tvAdd,
                    tvLabel, tvRequired);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
