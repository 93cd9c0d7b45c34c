/*
 * Holds typed references to the three child views of the repeat-input layout: an input layout, a
 * top bar and a confirm TextView. inflate expands the layout unattached, adds it to a parent only
 * on request, and returns the result of bind. bind resolves each child in order and throws naming
 * the first missing ID; it also casts the root to ConstraintLayout.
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

public final class NameActivityRepeatInputBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputUserInfoLayout RepeatInputInputLayout;

  @NonNull
  public final CommonTopBarView RepeatInputTopBar;

  @NonNull
  public final TextView RepeatInputTvConfirm;

  private NameActivityRepeatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputUserInfoLayout RepeatInputInputLayout,
      @NonNull CommonTopBarView RepeatInputTopBar, @NonNull TextView RepeatInputTvConfirm) {
    this.rootView = rootView;
    this.RepeatInputInputLayout = RepeatInputInputLayout;
    this.RepeatInputTopBar = RepeatInputTopBar;
    this.RepeatInputTvConfirm = RepeatInputTvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityRepeatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout parameters from the parent are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityRepeatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the layout root that bind searches and casts.
    View root = inflater.inflate(R.layout.name_activity_repeat_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityRepeatInputBinding bind(@NonNull View rootView) {
    // Remains set to the last attempted ID, which is the missing one if the block is exited early.
    int id;
    // Order of checks is inputLayout, topBar, tvConfirm; the first null found ends the search.
    missingId: {
      id = R.id.RepeatInput_inputLayout;
      InputUserInfoLayout RepeatInputInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (RepeatInputInputLayout == null) {
        break missingId;
      }

      id = R.id.RepeatInput_topBar;
      CommonTopBarView RepeatInputTopBar = ViewBindings.findChildViewById(rootView, id);
      if (RepeatInputTopBar == null) {
        break missingId;
      }

      id = R.id.RepeatInput_tvConfirm;
      TextView RepeatInputTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (RepeatInputTvConfirm == null) {
        break missingId;
      }

      return new NameActivityRepeatInputBinding((ConstraintLayout) rootView,
          RepeatInputInputLayout, RepeatInputTopBar, RepeatInputTvConfirm);
    }
    // Produces the readable resource name of the missing ID for the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
