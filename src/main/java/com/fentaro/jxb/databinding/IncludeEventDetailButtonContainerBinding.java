/*
 * Holds typed references to the views of the include_event_detail_button_container layout, whose
 * root is a FlexboxLayout holding three AuthTextView children. Callers get an instance from either
 * inflate method, and both of them end in bind, or they call bind directly on a root they inflated
 * themselves. bind looks up each child by id in a fixed order and builds the holder only when all
 * three are found. The first missing id stops the lookups and is reported in a
 * NullPointerException, so a returned binding never has an empty field.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;
import com.fentaro.jxb.view.AuthTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class IncludeEventDetailButtonContainerBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final AuthTextView atvConfirmReturn;

    @NonNull
    public final AuthTextView atvManualComplete;

    @NonNull
    public final AuthTextView atvUrging;

    /**
     * This is the same object as rootView, because bind casts the root to FlexboxLayout and passes
     * it in for both fields.
     */
    @NonNull
    public final FlexboxLayout flContainer;

    private IncludeEventDetailButtonContainerBinding(@NonNull FlexboxLayout rootView,
            @NonNull AuthTextView atvConfirmReturn, @NonNull AuthTextView atvManualComplete,
            @NonNull AuthTextView atvUrging, @NonNull FlexboxLayout flContainer) {
        this.rootView = rootView;
        this.atvConfirmReturn = atvConfirmReturn;
        this.atvManualComplete = atvManualComplete;
        this.atvUrging = atvUrging;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeEventDetailButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeEventDetailButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false so that bind receives the layout root and not the
        // parent, then added by hand. An attachToParent of true needs a non-null parent, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.include_event_detail_button_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeEventDetailButtonContainerBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so a break reports exactly the absent view. For
        // example, if atv_confirm_return is found but atv_manual_complete is not, the message
        // names atv_manual_complete and atv_urging is never checked.
        missingId: {
            id = R.id.atv_confirm_return;
            AuthTextView atvConfirmReturn = ViewBindings.findChildViewById(rootView, id);
            if (atvConfirmReturn == null) {
                break missingId;
            }

            id = R.id.atv_manual_complete;
            AuthTextView atvManualComplete = ViewBindings.findChildViewById(rootView, id);
            if (atvManualComplete == null) {
                break missingId;
            }

            id = R.id.atv_urging;
            AuthTextView atvUrging = ViewBindings.findChildViewById(rootView, id);
            if (atvUrging == null) {
                break missingId;
            }

            // The cast comes after all three lookups. A root that is not a FlexboxLayout therefore
            // fails here with a ClassCastException, never with the missing-id message.
            FlexboxLayout flContainer = (FlexboxLayout) rootView;

            return new IncludeEventDetailButtonContainerBinding((FlexboxLayout) rootView, atvConfirmReturn,
                    atvManualComplete, atvUrging, flContainer);
        }
        // Reached only through a break. The resource name has the form package:id/entry, for
        // example package:id/atv_urging.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
