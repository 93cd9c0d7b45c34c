/*
 * Binds the name_activity_diaplay_and_pay layout to typed fields: a ConstraintLayout holding a
 * ViewPager, a tab strip and a top bar. inflate creates the tree and delegates to bind, which
 * checks container, tl_top and toolbar in that order. The binding is built only when all three
 * exist. The tab strip and pager are handed out as separate fields, and this class does not
 * connect them.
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

public final class NameActivityDiaplayAndPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final WeTabLayout tlTop;

  @NonNull
  public final TopBarView toolbar;

  private NameActivityDiaplayAndPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager container, @NonNull WeTabLayout tlTop, @NonNull TopBarView toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.tlTop = tlTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityDiaplayAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityDiaplayAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.name_activity_diaplay_and_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityDiaplayAndPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, with the pager present but tl_top missing, id holds R.id.tl_top when the break
    // leaves the block, and toolbar is never looked up.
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

      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new NameActivityDiaplayAndPayBinding((ConstraintLayout) rootView, container, tlTop,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
