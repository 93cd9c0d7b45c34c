/*
 * Wraps a view tree that holds a drag view, a navigation bar, a tab strip and a pager, giving
 * typed access to each. inflate attaches the layout's views straight into the caller's parent and
 * then hands that parent to bind, so the parent itself becomes the root. bind looks the four
 * children up in a fixed order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvavan.appqingmingjieming.R;

import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.bcview.navigation.BCNavigation;

public final class ActivityNameMainBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; after inflate this is the caller's parent group, not a newly
   * created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BCDragView vBCDragView;

  @NonNull
  public final BCNavigation vBCNavigation;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 vViewPager;

  private ActivityNameMainBinding(@NonNull View rootView, @NonNull BCDragView vBCDragView,
      @NonNull BCNavigation vBCNavigation, @NonNull TabLayout vTabLayout,
      @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.vBCDragView = vBCDragView;
    this.vBCNavigation = vBCNavigation;
    this.vTabLayout = vTabLayout;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is attached directly into parent and parent then
    // becomes the root, so without a parent there is nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_name_main, parent);
    return bind(parent);
  }

  @NonNull
  public static ActivityNameMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vBCDragView;
      BCDragView vBCDragView = ViewBindings.findChildViewById(rootView, id);
      if (vBCDragView == null) {
        break missingId;
      }

      id = R.id.vBCNavigation;
      BCNavigation vBCNavigation = ViewBindings.findChildViewById(rootView, id);
      if (vBCNavigation == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.vViewPager;
      ViewPager2 vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      return new ActivityNameMainBinding(rootView, vBCDragView, vBCNavigation, vTabLayout,
          vViewPager);
    }
    // Reached only through a break, with id still holding the lookup that failed; if vTabLayout
    // and vViewPager are both absent, the message names vTabLayout because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
