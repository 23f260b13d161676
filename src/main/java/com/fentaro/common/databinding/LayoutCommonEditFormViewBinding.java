/*
 * Binds an edit form row's input field, label and required marker to typed fields. inflate adds
 * the layout's views directly into the given parent and then binds against that parent, so the
 * binding's root is the caller's container rather than a new view. bind looks up the three
 * children by id and throws if any is absent.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

import java.util.Objects;

public final class LayoutCommonEditFormViewBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given; after inflate this is the parent passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText etValue;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvRequired;

    private LayoutCommonEditFormViewBinding(@NonNull View rootView, @NonNull EditText etValue,
            @NonNull TextView tvLabel, @NonNull TextView tvRequired) {
        this.rootView = rootView;
        this.etValue = etValue;
        this.tvLabel = tvLabel;
        this.tvRequired = tvRequired;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonEditFormViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because the two-argument inflate attaches the views into parent, and
        // bind then searches that same container.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_common_edit_form_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCommonEditFormViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup in the order et_value, tv_label, tv_required. On a
        // break it still holds the id that failed, so the exception names the first missing view.
        missingId:
        {
            id = R.id.et_value;
            EditText etValue = ViewBindings.findChildViewById(rootView, id);
            if (etValue == null) {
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

            return new LayoutCommonEditFormViewBinding(rootView, etValue, tvLabel, tvRequired);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
