/*
 * Binds the activity_red_partner_detail layout: a NestedScrollView root that holds a
 * LinearLayoutCompat, a RecyclerView and a TextView. The inflate overloads create the tree and
 * hand it to bind. bind resolves the three views in a fixed order before constructing the binding.
 * The first missing view produces a NullPointerException that names its resource.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ActivityRedPartnerDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Resolved first in bind, so its absence is reported even if later views are also missing.
   */
  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvType;

  /**
   * Called only from bind after all three lookups succeed.
   */
  private ActivityRedPartnerDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat llInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.recyclerView = recyclerView;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPartnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout params are left unresolved; the caller adds the root to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_red_partner_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPartnerDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_info;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // If ll_info and recycler_view are both absent, only ll_info is named, because the block
      // leaves at the first failure.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; another type throws ClassCastException here.
      return new ActivityRedPartnerDetailBinding((NestedScrollView) rootView, llInfo, recyclerView,
          tvType);
    }
    // id holds the ID whose lookup returned null, turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
