/*
 * Binds a ConstraintLayout-rooted view holding a TextView and an AppCompatTextView, exposed as
 * NameAnalysisNameViewItemTvName and NameAnalysisNameViewItemTvPinYin. inflate builds the tree,
 * optionally adds it to a parent and calls bind. bind finds each child by ID in a fixed order and
 * only constructs the binding once both are present. If either is absent, it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class NameViewAnalysisTopNameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView NameAnalysisNameViewItemTvName;

  @NonNull
  public final AppCompatTextView NameAnalysisNameViewItemTvPinYin;

  private NameViewAnalysisTopNameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView NameAnalysisNameViewItemTvName,
      @NonNull AppCompatTextView NameAnalysisNameViewItemTvPinYin) {
    this.rootView = rootView;
    this.NameAnalysisNameViewItemTvName = NameAnalysisNameViewItemTvName;
    this.NameAnalysisNameViewItemTvPinYin = NameAnalysisNameViewItemTvPinYin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewAnalysisTopNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewAnalysisTopNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used just for layout params; attaching is done by hand below, only when the
    // flag is true and with a non-null parent.
    View root = inflater.inflate(R.layout.name_view_analysis_top_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewAnalysisTopNameViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id records the ID being searched for, so that a break leaves it naming the failed lookup
      // for the error message below.
      id = R.id.NameAnalysisNameViewItem_tvName;
      TextView NameAnalysisNameViewItemTvName = ViewBindings.findChildViewById(rootView, id);
      if (NameAnalysisNameViewItemTvName == null) {
        break missingId;
      }

      id = R.id.NameAnalysisNameViewItem_tvPinYin;
      // Reached only after the first view was found; if this one is missing, id holds
      // R.id.NameAnalysisNameViewItem_tvPinYin and that name is reported.
      AppCompatTextView NameAnalysisNameViewItemTvPinYin = ViewBindings.findChildViewById(rootView, id);
      if (NameAnalysisNameViewItemTvPinYin == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout throws
      // ClassCastException only once both children exist.
      return new NameViewAnalysisTopNameViewBinding((ConstraintLayout) rootView,
          NameAnalysisNameViewItemTvName, NameAnalysisNameViewItemTvPinYin);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
