/*
 * Binds a time-range dialog with start and end sections, each a FrameLayout container with its own
 * tip text, plus cancel and confirm actions. inflate builds the layout as its own tree with a
 * LinearLayout root, attaching it to a parent only when asked. bind resolves all seven named
 * children by id. The constructor is private, so every binding comes from bind with every field
 * non-null; a missing child stops the lookups and raises an exception naming it.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

public final class LayoutDialogSelectTimeScopeBinding implements ViewBinding {
    /**
     * Root of the dialog layout, a different view from the llRoot child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The end and start containers are distinct views with their own ids, and bind requires both.
     */
    @NonNull
    public final FrameLayout flTimeEndContainer;

    @NonNull
    public final FrameLayout flTimeStartContainer;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTimeEndTip;

    @NonNull
    public final TextView tvTimeStartTip;

    private LayoutDialogSelectTimeScopeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTimeEndContainer, @NonNull FrameLayout flTimeStartContainer,
            @NonNull LinearLayout llRoot, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvTimeEndTip,
            @NonNull TextView tvTimeStartTip) {
        this.rootView = rootView;
        this.flTimeEndContainer = flTimeEndContainer;
        this.flTimeStartContainer = flTimeStartContainer;
        this.llRoot = llRoot;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTimeEndTip = tvTimeEndTip;
        this.tvTimeStartTip = tvTimeStartTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogSelectTimeScopeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogSelectTimeScopeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Builds the tree against parent for layout params only. The add below happens only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_select_time_scope, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogSelectTimeScopeBinding bind(@NonNull View rootView) {
        int id;
        // Seven lookups run in a fixed order, from fl_time_end_container to tv_time_start_tip, and
        // id is overwritten before each. If the first four succeed and tv_confirm is absent, the
        // break leaves id holding tv_confirm and the message names it.
        missingId:
        {
            id = R.id.fl_time_end_container;
            FrameLayout flTimeEndContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTimeEndContainer == null) {
                break missingId;
            }

            id = R.id.fl_time_start_container;
            FrameLayout flTimeStartContainer = ViewBindings.findChildViewById(rootView, id);
            if (flTimeStartContainer == null) {
                break missingId;
            }

            id = R.id.ll_root;
            LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
            if (llRoot == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_time_end_tip;
            TextView tvTimeEndTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeEndTip == null) {
                break missingId;
            }

            id = R.id.tv_time_start_tip;
            TextView tvTimeStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStartTip == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new LayoutDialogSelectTimeScopeBinding((LinearLayout) rootView, flTimeEndContainer,
                    flTimeStartContainer, llRoot, tvCancel, tvConfirm, tvTimeEndTip, tvTimeStartTip);
        }
        // Reached only via a break; getResourceName gives a readable name for the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
