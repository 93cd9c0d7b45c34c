/*
 * Binds the name_dialog_input_secondname_count layout to typed fields. The layout has a
 * ConstraintLayout root with two FontRadioButtons and one FontTextView. inflate builds the tree,
 * and bind finds the three children by ID before constructing the object. Callers read and change
 * the radio buttons and text through the final public fields.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontRadioButton;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameDialogInputSecondnameCountBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from casting the view passed to bind, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontRadioButton vDoubleNameRb;

  @NonNull
  public final FontTextView vSetSecondNameCountTv;

  @NonNull
  public final FontRadioButton vSingleNameRb;

  private NameDialogInputSecondnameCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontRadioButton vDoubleNameRb, @NonNull FontTextView vSetSecondNameCountTv,
      @NonNull FontRadioButton vSingleNameRb) {
    this.rootView = rootView;
    this.vDoubleNameRb = vDoubleNameRb;
    this.vSetSecondNameCountTv = vSetSecondNameCountTv;
    this.vSingleNameRb = vSingleNameRb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogInputSecondnameCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogInputSecondnameCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.name_dialog_input_secondname_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogInputSecondnameCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Looks up the three IDs in a fixed order, vDoubleNameRb, then vSetSecondNameCountTv, then
    // vSingleNameRb, and breaks out on the first null. If only vSingleNameRb is absent, the first
    // two lookups succeed and the exception names vSingleNameRb.
    missingId: {
      id = R.id.vDoubleNameRb;
      // The found view is assigned as a FontRadioButton, so a view of another class under this ID
      // throws ClassCastException.
      FontRadioButton vDoubleNameRb = ViewBindings.findChildViewById(rootView, id);
      if (vDoubleNameRb == null) {
        break missingId;
      }

      id = R.id.vSetSecondNameCountTv;
      FontTextView vSetSecondNameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (vSetSecondNameCountTv == null) {
        break missingId;
      }

      id = R.id.vSingleNameRb;
      FontRadioButton vSingleNameRb = ViewBindings.findChildViewById(rootView, id);
      if (vSingleNameRb == null) {
        break missingId;
      }

      return new NameDialogInputSecondnameCountBinding((ConstraintLayout) rootView, vDoubleNameRb,
          vSetSecondNameCountTv, vSingleNameRb);
    }
    // The error path reached by any break: it looks up the readable resource name of id and
    // throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
