/*
 * Binds a two-text row, a label and a value, to typed fields. inflate adds the row's views to the
 * given parent and binds against that parent, so the binding wraps the caller's container. bind
 * fails with an exception naming the first id it cannot find.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

import java.util.Objects;

public final class LayoutCommonRow2Binding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvValue;

    /**
     * Private, so instances come only from bind after both views have been found.
     */
    private LayoutCommonRow2Binding(@NonNull View rootView, @NonNull TextView tvLabel,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonRow2Binding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, since the views are attached into it and then
        // looked up from it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_common_row2, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCommonRow2Binding bind(@NonNull View rootView) {
        int id;
        // If tv_label is found but tv_value is not, id still holds tv_value at the break.
        // getResourceName below turns it into a readable name for the message.
        missingId:
        {
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new LayoutCommonRow2Binding(rootView, tvLabel, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
