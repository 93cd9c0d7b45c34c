/*
 * Binds four FontRadioButton tabs from the view_main_navigation layout. Unlike a binding with its
 * own root, it inflates that layout straight into a parent supplied by the caller and treats the
 * parent itself as the root. bind searches the given view for vBCNavigationTab1 to
 * vBCNavigationTab4 in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontRadioButton;

public final class ViewMainNavigationBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FontRadioButton vBCNavigationTab1;

  @NonNull
  public final FontRadioButton vBCNavigationTab2;

  @NonNull
  public final FontRadioButton vBCNavigationTab3;

  @NonNull
  public final FontRadioButton vBCNavigationTab4;

  private ViewMainNavigationBinding(@NonNull View rootView,
      @NonNull FontRadioButton vBCNavigationTab1, @NonNull FontRadioButton vBCNavigationTab2,
      @NonNull FontRadioButton vBCNavigationTab3, @NonNull FontRadioButton vBCNavigationTab4) {
    this.rootView = rootView;
    this.vBCNavigationTab1 = vBCNavigationTab1;
    this.vBCNavigationTab2 = vBCNavigationTab2;
    this.vBCNavigationTab3 = vBCNavigationTab3;
    this.vBCNavigationTab4 = vBCNavigationTab4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming the argument, since the inflated views
    // need a container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to parent, so
    // the lookups in bind below can find the tabs through parent.
    inflater.inflate(R.layout.view_main_navigation, parent);
    // Binds parent, not the view returned by inflate, so getRoot later returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewMainNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.vBCNavigationTab1;
      FontRadioButton vBCNavigationTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vBCNavigationTab1 == null) {
        break missingId;
      }

      id = R.id.vBCNavigationTab2;
      FontRadioButton vBCNavigationTab2 = ViewBindings.findChildViewById(rootView, id);
      if (vBCNavigationTab2 == null) {
        break missingId;
      }

      id = R.id.vBCNavigationTab3;
      FontRadioButton vBCNavigationTab3 = ViewBindings.findChildViewById(rootView, id);
      if (vBCNavigationTab3 == null) {
        break missingId;
      }

      id = R.id.vBCNavigationTab4;
      FontRadioButton vBCNavigationTab4 = ViewBindings.findChildViewById(rootView, id);
      if (vBCNavigationTab4 == null) {
        break missingId;
      }

      // No cast is needed, because any View can serve as root as long as all four tabs are found
      // through it.
      return new ViewMainNavigationBinding(rootView, vBCNavigationTab1, vBCNavigationTab2,
          vBCNavigationTab3, vBCNavigationTab4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
