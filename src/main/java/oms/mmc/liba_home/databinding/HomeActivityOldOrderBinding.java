/*
 * Gives typed access to the home_activity_old_order layout: a CommonTopBarView plus three
 * MineItemView rows under a ConstraintLayout root. inflate builds the tree detached, optionally
 * adds it to a parent, and passes the root to bind. bind checks all four children by id and
 * returns a binding only when each exists. Otherwise it throws a NullPointerException that names
 * the first absent id.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_home.R;
import oms.mmc.liba_home.view.MineItemView;

public final class HomeActivityOldOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named OldRecordTopBar, but the layout id is OldRecord_topBar, so search resources
   * by the id rather than the field.
   */
  @NonNull
  public final CommonTopBarView OldRecordTopBar;

  @NonNull
  public final MineItemView vOldAiOrder;

  @NonNull
  public final MineItemView vOldBzOrder;

  @NonNull
  public final MineItemView vOldNameAnalysisOrder;

  private HomeActivityOldOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarView OldRecordTopBar, @NonNull MineItemView vOldAiOrder,
      @NonNull MineItemView vOldBzOrder, @NonNull MineItemView vOldNameAnalysisOrder) {
    this.rootView = rootView;
    this.OldRecordTopBar = OldRecordTopBar;
    this.vOldAiOrder = vOldAiOrder;
    this.vOldBzOrder = vOldBzOrder;
    this.vOldNameAnalysisOrder = vOldNameAnalysisOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityOldOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityOldOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps root as the inflated layout root for bind.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_activity_old_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityOldOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.OldRecord_topBar;
      CommonTopBarView OldRecordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (OldRecordTopBar == null) {
        break missingId;
      }

      id = R.id.vOldAiOrder;
      MineItemView vOldAiOrder = ViewBindings.findChildViewById(rootView, id);
      if (vOldAiOrder == null) {
        break missingId;
      }

      id = R.id.vOldBzOrder;
      MineItemView vOldBzOrder = ViewBindings.findChildViewById(rootView, id);
      if (vOldBzOrder == null) {
        break missingId;
      }

      id = R.id.vOldNameAnalysisOrder;
      MineItemView vOldNameAnalysisOrder = ViewBindings.findChildViewById(rootView, id);
      if (vOldNameAnalysisOrder == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast requires a ConstraintLayout.
      return new HomeActivityOldOrderBinding((ConstraintLayout) rootView, OldRecordTopBar,
          vOldAiOrder, vOldBzOrder, vOldNameAnalysisOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
