/*
 * Binds a select form row: label, required marker, current value and an arrow. inflate attaches
 * the layout's views to the caller's parent and binds against it, so getRoot returns that parent.
 * bind checks the four ids in turn and throws on the first missing one, so a returned binding
 * never has a null field.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

import java.util.Objects;

public final class LayoutCommonSelectFormViewBinding implements ViewBinding {
    /**
     * Holds the container bind searched; after inflate it is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvRequired;

    @NonNull
    public final TextView tvValue;

    private LayoutCommonSelectFormViewBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
            @NonNull TextView tvLabel, @NonNull TextView tvRequired, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.tvLabel = tvLabel;
        this.tvRequired = tvRequired;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonSelectFormViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails with the message "parent" when no container is given, before any inflation
        // happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_common_select_form_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCommonSelectFormViewBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in the order iv_arrow, tv_label, tv_required, tv_value. If all but
        // tv_value exist, three lookups succeed and id names tv_value at the break.
        missingId:
        {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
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

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Reached only when all four views were found.
            return new LayoutCommonSelectFormViewBinding(rootView, ivArrow, tvLabel, tvRequired,
                    tvValue);
        }
        // Converts the id left by the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
