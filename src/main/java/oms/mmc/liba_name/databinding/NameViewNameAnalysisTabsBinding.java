/*
 * Wraps the name_view_name_analysis_tabs layout, whose root view is itself a TextView. The binding
 * therefore holds only that root and looks up no children. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and then hands it to bind, which casts the root
 * to TextView.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.liba_name.R;

public final class NameViewNameAnalysisTabsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private NameViewNameAnalysisTabsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewNameAnalysisTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewNameAnalysisTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. Attaching
    // happens in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.name_view_name_analysis_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewNameAnalysisTabsBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView; any other view type throws ClassCastException.
    return new NameViewNameAnalysisTabsBinding((TextView) rootView);
  }
}
