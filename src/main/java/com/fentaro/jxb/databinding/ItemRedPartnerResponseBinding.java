/*
 * Binds the item_red_partner_response layout, whose root is a LinearLayoutCompat. It holds three
 * CommonRowView2 rows and one TextView in final fields. inflate builds the tree, and bind looks up
 * the four children in order. bind calls the private constructor only when all four exist. A
 * missing child ends binding with a NullPointerException naming its id.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.common.view.CommonRowView2;
import com.fentaro.jxb.R;

public final class ItemRedPartnerResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Although its name starts with tv, this field is a CommonRowView2, as are tvPerson and tvTime.
   */
  @NonNull
  public final CommonRowView2 tvArea;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CommonRowView2 tvPerson;

  @NonNull
  public final CommonRowView2 tvTime;

  private ItemRedPartnerResponseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonRowView2 tvArea, @NonNull TextView tvConfirm, @NonNull CommonRowView2 tvPerson,
      @NonNull CommonRowView2 tvTime) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvConfirm = tvConfirm;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPartnerResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPartnerResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching happens below. A true flag with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_red_partner_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPartnerResponseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports the missing view. If tv_area and tv_confirm
    // exist but tv_person does not, tv_person is named and tv_time is skipped.
    missingId: {
      id = R.id.tv_area;
      // The expected type comes from the assignment. A tv_area view of another class throws
      // ClassCastException rather than taking the missing-id path.
      CommonRowView2 tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_person;
      CommonRowView2 tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CommonRowView2 tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemRedPartnerResponseBinding((LinearLayoutCompat) rootView, tvArea, tvConfirm,
          tvPerson, tvTime);
    }
    // The id is turned into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
