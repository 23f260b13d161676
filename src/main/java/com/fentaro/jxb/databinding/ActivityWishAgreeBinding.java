/*
 * Wraps the inflated wish-agree form: a nested scroll view root holding four edit-form views, a
 * divider, three time text views and a confirm text view. inflate inflates without attaching, adds
 * the root to the parent only when asked and defers to bind. bind looks each child up in
 * declaration order and builds the binding through the private constructor. If any lookup comes
 * back empty, bind throws and names the first absent id.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.CommonEditFormView;
import com.fentaro.jxb.R;

public final class ActivityWishAgreeBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; it is not one of the looked-up children, so bind
   * only casts it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CommonEditFormView cefvContent;

  @NonNull
  public final CommonEditFormView cefvPersonCount;

  @NonNull
  public final CommonEditFormView cefvTitle;

  /**
   * Declared and looked up as CommonEditFormView, so the layout's csfv_community element must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final CommonEditFormView csfvCommunity;

  /**
   * Typed as plain View, so bind accepts any class under the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBtnConfirm;

  @NonNull
  public final TextView tvTimeAnchor;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  private ActivityWishAgreeBinding(@NonNull NestedScrollView rootView,
      @NonNull CommonEditFormView cefvContent, @NonNull CommonEditFormView cefvPersonCount,
      @NonNull CommonEditFormView cefvTitle, @NonNull CommonEditFormView csfvCommunity,
      @NonNull View divider, @NonNull TextView tvBtnConfirm, @NonNull TextView tvTimeAnchor,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart) {
    this.rootView = rootView;
    this.cefvContent = cefvContent;
    this.cefvPersonCount = cefvPersonCount;
    this.cefvTitle = cefvTitle;
    this.csfvCommunity = csfvCommunity;
    this.divider = divider;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvTimeAnchor = tvTimeAnchor;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is the explicit addView below, which throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_wish_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws even though the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWishAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so on a break it names the failing view; e.g. if
    // cefv_content and cefv_person_count are found but cefv_title is not, the message names
    // cefv_title's resource.
    missingId: {
      id = R.id.cefv_content;
      CommonEditFormView cefvContent = ViewBindings.findChildViewById(rootView, id);
      if (cefvContent == null) {
        break missingId;
      }

      id = R.id.cefv_person_count;
      CommonEditFormView cefvPersonCount = ViewBindings.findChildViewById(rootView, id);
      if (cefvPersonCount == null) {
        break missingId;
      }

      id = R.id.cefv_title;
      CommonEditFormView cefvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cefvTitle == null) {
        break missingId;
      }

      id = R.id.csfv_community;
      CommonEditFormView csfvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (csfvCommunity == null) {
        break missingId;
      }

      id = R.id.divider;
      // The generic return of findChildViewById is inferred as View here, so the divider needs no
      // particular class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      TextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time_anchor;
      TextView tvTimeAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAnchor == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      // Root cast to NestedScrollView; a different top element throws ClassCastException at this
      // point, after all children were found.
      return new ActivityWishAgreeBinding((NestedScrollView) rootView, cefvContent, cefvPersonCount,
          cefvTitle, csfvCommunity, divider, tvBtnConfirm, tvTimeAnchor, tvTimeEnd, tvTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
