/*
 * Binds the name_item_select_case_dialog layout by plain view lookup, with no bindable variables:
 * the factories inflate the layout, and bind finds the one checkbox by id and wraps it together
 * with the root. If the checkbox is absent, bind throws an exception that names the missing id.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameItemSelectCaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox SelectCaseItemCbName;

  private NameItemSelectCaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox SelectCaseItemCbName) {
    this.rootView = rootView;
    this.SelectCaseItemCbName = SelectCaseItemCbName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemSelectCaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemSelectCaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the child gets layout parameters from parent, then adds it by
    // hand when asked.
    View root = inflater.inflate(R.layout.name_item_select_case_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemSelectCaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block with break skips the return and falls through to the error path.
    missingId: {
      id = R.id.SelectCaseItem_cbName;
      CheckBox SelectCaseItemCbName = ViewBindings.findChildViewById(rootView, id);
      if (SelectCaseItemCbName == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new NameItemSelectCaseDialogBinding((ConstraintLayout) rootView, SelectCaseItemCbName);
    }
    // Turns the numeric id into its resource name so the error message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
