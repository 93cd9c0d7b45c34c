/*
 * Wraps the name_fragment_list_names layout: a FontButton, an ImageView, a CanDragLayout and a
 * RecyclerView under a ConstraintLayout root. inflate builds the tree, and bind finds the four
 * children by id before passing them to the private constructor, which stores them in public final
 * fields. An instance exists only after every lookup succeeds, so no field is ever null.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.view.CanDragLayout;
import com.talvavan.lib.base.widget.FontButton;

public final class NameFragmentListNamesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontButton btnPayPackage;

  @NonNull
  public final ImageView canDragContent;

  @NonNull
  public final CanDragLayout dragLayout;

  @NonNull
  public final RecyclerView list;

  private NameFragmentListNamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontButton btnPayPackage, @NonNull ImageView canDragContent,
      @NonNull CanDragLayout dragLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnPayPackage = btnPayPackage;
    this.canDragContent = canDragContent;
    this.dragLayout = dragLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentListNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentListNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // the layout's own root, whichever flag is passed.
    View root = inflater.inflate(R.layout.name_fragment_list_names, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentListNamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the first child not found; a
      // missing can_drag_content, for instance, is reported even if dragLayout and list are also
      // absent.
      id = R.id.btn_pay_package;
      FontButton btnPayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPackage == null) {
        break missingId;
      }

      id = R.id.can_drag_content;
      ImageView canDragContent = ViewBindings.findChildViewById(rootView, id);
      if (canDragContent == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      CanDragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with a ClassCastException.
      return new NameFragmentListNamesBinding((ConstraintLayout) rootView, btnPayPackage,
          canDragContent, dragLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
