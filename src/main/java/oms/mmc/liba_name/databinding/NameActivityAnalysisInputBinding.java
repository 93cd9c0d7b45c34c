/*
 * Wraps the views of one inflated layout so callers reach them through typed fields instead of
 * repeated lookups. Either inflate builds the view tree from the layout resource and passes its
 * root to bind, or a caller hands an existing root straight to bind. bind looks up the input
 * layout, then the top bar, then the confirm text. It builds the object only when all three exist
 * and otherwise throws, naming the first id it failed to find.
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

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.view.InputUserInfoLayout;

public final class NameActivityAnalysisInputBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputUserInfoLayout AnalysisInputInputLayout;

  @NonNull
  public final CommonTopBarView AnalysisInputTopBar;

  @NonNull
  public final TextView AnalysisInputTvConfirm;

  private NameActivityAnalysisInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputUserInfoLayout AnalysisInputInputLayout,
      @NonNull CommonTopBarView AnalysisInputTopBar, @NonNull TextView AnalysisInputTvConfirm) {
    this.rootView = rootView;
    this.AnalysisInputInputLayout = AnalysisInputInputLayout;
    this.AnalysisInputTopBar = AnalysisInputTopBar;
    this.AnalysisInputTvConfirm = AnalysisInputTvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityAnalysisInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout params and stays detached.
    return NameActivityAnalysisInputBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityAnalysisInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.name_activity_analysis_input, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return NameActivityAnalysisInputBinding.bind(root);
  }

  @NonNull
  public static NameActivityAnalysisInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.AnalysisInput_inputLayout;
      InputUserInfoLayout AnalysisInputInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (AnalysisInputInputLayout == null) {
        break missingId;
      }

      id = R.id.AnalysisInput_topBar;
      CommonTopBarView AnalysisInputTopBar = ViewBindings.findChildViewById(rootView, id);
      if (AnalysisInputTopBar == null) {
        break missingId;
      }

      id = R.id.AnalysisInput_tvConfirm;
      TextView AnalysisInputTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (AnalysisInputTvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new NameActivityAnalysisInputBinding((ConstraintLayout) rootView,
          AnalysisInputInputLayout, AnalysisInputTopBar, AnalysisInputTvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
