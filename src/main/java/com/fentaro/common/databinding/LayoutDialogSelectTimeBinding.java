/*
 * Binds a time selection dialog: a FrameLayout start container, a start tip text, and cancel and
 * confirm actions. inflate builds the layout as its own tree with a LinearLayout root and attaches
 * it to a parent only when asked. bind then finds the five named children by id. A binding is
 * created only when all five are present; otherwise an exception names the first id not found.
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

public final class LayoutDialogSelectTimeBinding implements ViewBinding {
    /**
     * The layout's root, a different view from llRoot, which is a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as a container; this class adds nothing to it.
     */
    @NonNull
    public final FrameLayout flTimeStartContainer;

    @NonNull
    public final LinearLayout llRoot;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTimeStartTip;

    private LayoutDialogSelectTimeBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flTimeStartContainer, @NonNull LinearLayout llRoot,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvTimeStartTip) {
        this.rootView = rootView;
        this.flTimeStartContainer = flTimeStartContainer;
        this.llRoot = llRoot;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTimeStartTip = tvTimeStartTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, not parent. Attaching
        // happens below only if requested, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_select_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogSelectTimeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run fl_time_start_container, ll_root, tv_cancel, tv_confirm, tv_time_start_tip.
        // If only the tip is missing, four succeed and id names tv_time_start_tip.
        missingId:
        {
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

            id = R.id.tv_time_start_tip;
            TextView tvTimeStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeStartTip == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LayoutDialogSelectTimeBinding((LinearLayout) rootView,
                    flTimeStartContainer, llRoot, tvCancel, tvConfirm, tvTimeStartTip);
        }
        // Resource name of the first missing id, used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
