/*
 * Wraps the name_activity_input_ai_test_name layout in typed, final references to its root and
 * three required child views. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id and throws as soon as one is absent. A binding therefore exists only
 * when every child was found, and the layout's top element must be a ConstraintLayout because bind
 * casts the root to it.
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

public final class NameActivityInputAiTestNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputUserInfoLayout NameIndexInputUserInfoLayout;

  @NonNull
  public final CommonTopBarView vAiTestNameTopBar;

  @NonNull
  public final TextView vAiTestTvInputUserInfoConfirm;

  private NameActivityInputAiTestNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputUserInfoLayout NameIndexInputUserInfoLayout,
      @NonNull CommonTopBarView vAiTestNameTopBar,
      @NonNull TextView vAiTestTvInputUserInfoConfirm) {
    this.rootView = rootView;
    this.NameIndexInputUserInfoLayout = NameIndexInputUserInfoLayout;
    this.vAiTestNameTopBar = vAiTestNameTopBar;
    this.vAiTestTvInputUserInfoConfirm = vAiTestTvInputUserInfoConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityInputAiTestNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityInputAiTestNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the returned root is the
    // inflated layout rather than parent. When attachToParent is true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.name_activity_input_ai_test_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityInputAiTestNameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so after a break, id holds the view that was not
    // found. The order of the checks decides which id is reported when several views are missing.
    missingId: {
      id = R.id.NameIndex_inputUserInfoLayout;
      InputUserInfoLayout NameIndexInputUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (NameIndexInputUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.vAiTestNameTopBar;
      CommonTopBarView vAiTestNameTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vAiTestNameTopBar == null) {
        break missingId;
      }

      id = R.id.vAiTest_tvInputUserInfoConfirm;
      TextView vAiTestTvInputUserInfoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vAiTestTvInputUserInfoConfirm == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout, even when all three children were found.
      return new NameActivityInputAiTestNameBinding((ConstraintLayout) rootView,
          NameIndexInputUserInfoLayout, vAiTestNameTopBar, vAiTestTvInputUserInfoConfirm);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
