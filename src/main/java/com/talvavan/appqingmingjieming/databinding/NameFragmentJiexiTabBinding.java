/*
 * Wraps the name_fragment_jiexi_tab layout, which holds a ViewPager, a WeTabLayout and a
 * TopBarView under a ConstraintLayout root. inflate builds the tree and bind finds the three
 * children by id. The private constructor only stores them, so each public field is non-null once
 * a binding exists.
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
import androidx.viewpager.widget.ViewPager;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.tablayout.WeTabLayout;

import oms.mmc.fastlist.view.TopBarView;

public final class NameFragmentJiexiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final WeTabLayout tlTop;

  @NonNull
  public final TopBarView vTopBarView;

  private NameFragmentJiexiTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager container, @NonNull WeTabLayout tlTop, @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.container = container;
    this.tlTop = tlTop;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentJiexiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentJiexiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked, so the root passed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.name_fragment_jiexi_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentJiexiTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent id: if tl_top is missing,
    // vTopBarView is never searched and the message names tl_top.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tl_top;
      WeTabLayout tlTop = ViewBindings.findChildViewById(rootView, id);
      if (tlTop == null) {
        break missingId;
      }

      // This id is camelCase, unlike the other two, and the field name matches it as it stands.
      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      return new NameFragmentJiexiTabBinding((ConstraintLayout) rootView, container, tlTop,
          vTopBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
