/*
 * Binds the item_flow_member layout, a ConstraintLayout root with six TextViews, to a holder of
 * typed references. inflate creates the view tree and bind resolves each required child by ID.
 * bind returns an instance only when every child is present and throws otherwise.
 */
package com.fentaro.jxb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentaro.jxb.R;

/**
 * A view binding representing an item_flow_member.xml file.
 */
@SuppressWarnings("UnnecessaryInitCause")
public final class ItemFlowMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonType;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvType;

  private ItemFlowMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBirthday,
      @NonNull TextView tvName, @NonNull TextView tvPersonType, @NonNull TextView tvSex,
      @NonNull TextView tvStreet, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBirthday = tvBirthday;
    this.tvName = tvName;
    this.tvPersonType = tvPersonType;
    this.tvSex = tvSex;
    this.tvStreet = tvStreet;
    this.tvType = tvType;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching later lets the root's XML layout attributes become params
    // for that parent, yet keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_flow_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, birthday first and type last. id always holds the ID just
    // searched, so a break leaves it pointing at the first absent view.
    missingId: {
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_person_type;
      TextView tvPersonType = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonType == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ItemFlowMemberBinding((ConstraintLayout) rootView, tvBirthday, tvName,
          tvPersonType, tvSex, tvStreet, tvType);
    }
    // For a layout lacking only tv_sex, this yields the app package followed by :id/tv_sex, so the
    // message is 'Missing required view with ID: ' followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
