/*
 * Binds the activity_party_assessment_score_detail layout, whose root is a ScrollView containing a
 * LinearLayoutCompat and a RecyclerView. Both inflate overloads create the tree and pass it to
 * bind. bind finds the two views in that order and builds the instance; if either is missing, it
 * raises a NullPointerException naming that view's resource.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

public final class ActivityPartyAssessmentScoreDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RecyclerView rvImage;

  private ActivityPartyAssessmentScoreDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartyAssessmentScoreDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartyAssessmentScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.activity_party_assessment_score_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartyAssessmentScoreDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // Searched only after ll_container was found, so if both are absent the message names only
      // ll_container.
      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // The ScrollView cast requires a root of that type, because bind also accepts trees that did
      // not come from inflate.
      return new ActivityPartyAssessmentScoreDetailBinding((ScrollView) rootView, llContainer,
          rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
