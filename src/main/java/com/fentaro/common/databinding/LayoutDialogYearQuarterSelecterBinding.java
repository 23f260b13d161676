/*
 * Binds the year-and-quarter dialog layout, whose root is a LinearLayout, to typed fields for its
 * confirm text and its two WheelView pickers. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every child before the object is built, so a returned binding always holds all
 * three views.
 */
package com.fentaro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.R;
import com.contrarywind.view.WheelView;

public final class LayoutDialogYearQuarterSelecterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelView wvQuarter;

  @NonNull
  public final WheelView wvYear;

  private LayoutDialogYearQuarterSelecterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull WheelView wvQuarter, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.wvQuarter = wvQuarter;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogYearQuarterSelecterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogYearQuarterSelecterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and the view is
    // added by hand below. That means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_year_quarter_selecter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogYearQuarterSelecterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing child view.
    int id;
    // Lookups run in the order tv_confirm, wv_quarter, wv_year. If wv_quarter is missing, id still
    // holds R.id.wv_quarter at the break, so that name is the one reported.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wv_quarter;
      WheelView wvQuarter = ViewBindings.findChildViewById(rootView, id);
      if (wvQuarter == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutDialogYearQuarterSelecterBinding((LinearLayout) rootView, tvConfirm,
          wvQuarter, wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
