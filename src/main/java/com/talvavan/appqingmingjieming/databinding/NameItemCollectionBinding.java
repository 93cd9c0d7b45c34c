/*
 * Binds the name_item_collection layout. inflate builds the tree, and bind looks up five required
 * views by id under a LinearLayout root. The lookups run in a fixed order; the first one that
 * fails ends bind with a NullPointerException naming that id, and no binding is returned.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameItemCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView namingCellection;

  @NonNull
  public final LinearLayout namingNameInfoView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvJiexi;

  private NameItemCollectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView namingCellection, @NonNull LinearLayout namingNameInfoView,
      @NonNull TextView tvBirthday, @NonNull TextView tvJiexi) {
    this.rootView = rootView;
    this.main = main;
    this.namingCellection = namingCellection;
    this.namingNameInfoView = namingNameInfoView;
    this.tvBirthday = tvBirthday;
    this.tvJiexi = tvJiexi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. When attachToParent is true, parent must be
    // non-null, because addView below is called on it directly.
    View root = inflater.inflate(R.layout.name_item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children, so the view with id main has
      // to be a descendant rather than the root itself.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.naming_cellection;
      // The typed local gives an implicit cast, so if the layout puts a non-TextView under
      // naming_cellection, this line fails with a ClassCastException.
      TextView namingCellection = ViewBindings.findChildViewById(rootView, id);
      if (namingCellection == null) {
        break missingId;
      }

      id = R.id.naming_name_info_view;
      LinearLayout namingNameInfoView = ViewBindings.findChildViewById(rootView, id);
      if (namingNameInfoView == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_jiexi;
      TextView tvJiexi = ViewBindings.findChildViewById(rootView, id);
      if (tvJiexi == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new NameItemCollectionBinding((LinearLayout) rootView, main, namingCellection,
          namingNameInfoView, tvBirthday, tvJiexi);
    }
    // The message uses the full resource name of the id that failed, for example the tv_jiexi
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
