/*
 * Binds a selector dialog layout: a title, a cancel action, a ScrollView and a LinearLayout
 * container. Unlike the form rows, inflate creates a standalone view tree with a LinearLayout
 * root, which becomes the binding's root and is added to a parent only on request. bind resolves
 * each named child by id and throws, naming the first one missing, so a returned binding always
 * holds all four views.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;

public final class LayoutDialogCommonSelecterBinding implements ViewBinding {
    /**
     * The layout's root, a different view from llContainer; getRoot returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    private LayoutDialogCommonSelecterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContainer, @NonNull ScrollView scrollView,
            @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.scrollView = scrollView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogCommonSelecterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is attached nowhere;
        // the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogCommonSelecterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. An attachToParent of true adds the root
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_dialog_common_selecter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogCommonSelecterBinding bind(@NonNull View rootView) {
        int id;
        // ids are checked in the order ll_container, scroll_view, tv_cancel, tv_title. id keeps
        // the one being searched when a lookup fails.
        missingId:
        {
            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new LayoutDialogCommonSelecterBinding((LinearLayout) rootView, llContainer,
                    scrollView, tvCancel, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
