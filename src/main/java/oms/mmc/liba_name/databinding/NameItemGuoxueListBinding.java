/*
 * Binds one row of the guoxue list. inflate builds it from R.layout.name_item_guoxue_list without
 * attaching, adds it to the parent on request, and bind looks up four TextViews by id in a fixed
 * order. A binding is returned only when all four are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameItemGuoxueListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vGuoXueItemIdTv;

  @NonNull
  public final TextView vGuoXueItemNameFirstTv;

  @NonNull
  public final TextView vGuoXueItemNameSecondTv;

  @NonNull
  public final TextView vGuoXueLookResultTv;

  private NameItemGuoxueListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vGuoXueItemIdTv, @NonNull TextView vGuoXueItemNameFirstTv,
      @NonNull TextView vGuoXueItemNameSecondTv, @NonNull TextView vGuoXueLookResultTv) {
    this.rootView = rootView;
    this.vGuoXueItemIdTv = vGuoXueItemIdTv;
    this.vGuoXueItemNameFirstTv = vGuoXueItemNameFirstTv;
    this.vGuoXueItemNameSecondTv = vGuoXueItemNameSecondTv;
    this.vGuoXueLookResultTv = vGuoXueLookResultTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemGuoxueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemGuoxueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the row, not the parent; the manual addView
    // below keeps bind working on the row either way.
    View root = inflater.inflate(R.layout.name_item_guoxue_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemGuoxueListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // The first null lookup exits with id set to that view's id; the lines after the block run
    // only then.
    missingId: {
      id = R.id.vGuoXueItemIdTv;
      TextView vGuoXueItemIdTv = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueItemIdTv == null) {
        break missingId;
      }

      id = R.id.vGuoXueItemNameFirstTv;
      TextView vGuoXueItemNameFirstTv = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueItemNameFirstTv == null) {
        break missingId;
      }

      id = R.id.vGuoXueItemNameSecondTv;
      TextView vGuoXueItemNameSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueItemNameSecondTv == null) {
        break missingId;
      }

      id = R.id.vGuoXueLookResultTv;
      TextView vGuoXueLookResultTv = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueLookResultTv == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind accepts only a row whose root is a
      // ConstraintLayout.
      return new NameItemGuoxueListBinding((ConstraintLayout) rootView, vGuoXueItemIdTv,
          vGuoXueItemNameFirstTv, vGuoXueItemNameSecondTv, vGuoXueLookResultTv);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
