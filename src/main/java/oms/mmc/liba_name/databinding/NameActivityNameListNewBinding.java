/*
 * Binds the name_activity_name_list_new layout, whose children are inflated straight into a
 * caller-supplied parent instead of under a root of their own. inflate therefore requires a parent
 * and binds that parent as the root. bind resolves six required children by id: a fragment
 * container, a shadow, an ad image, a top bar, a TabLayout and a ViewPager2. It throws with the
 * resource name of the first child not found. getRoot returns the view passed to bind, which is
 * the caller's parent after inflate.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;

public final class NameActivityNameListNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout NameListFlSelectFragmentContainer;

  @NonNull
  public final View NameListViewShadow;

  @NonNull
  public final AppCompatImageView vNameListBottomAdImg;

  @NonNull
  public final CommonTopBarView vNameListTopBar;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ViewPager2 vViewPager;

  private NameActivityNameListNewBinding(@NonNull View rootView,
      @NonNull FrameLayout NameListFlSelectFragmentContainer, @NonNull View NameListViewShadow,
      @NonNull AppCompatImageView vNameListBottomAdImg,
      @NonNull CommonTopBarView vNameListTopBar, @NonNull TabLayout vTabLayout,
      @NonNull ViewPager2 vViewPager) {
    this.rootView = rootView;
    this.NameListFlSelectFragmentContainer = NameListFlSelectFragmentContainer;
    this.NameListViewShadow = NameListViewShadow;
    this.vNameListBottomAdImg = vNameListBottomAdImg;
    this.vNameListTopBar = vNameListTopBar;
    this.vTabLayout = vTabLayout;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityNameListNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation, a null parent is checked here and fails with the message "parent"
    // before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // bind then searches parent itself, not a separate layout root.
    inflater.inflate(R.layout.name_activity_name_list_new, parent);
    return bind(parent);
  }

  @NonNull
  public static NameActivityNameListNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The id is set before each lookup, so after a break it names the child that failed. The
    // checks run in the order the fields are declared.
    missingId: {
      id = R.id.NameList_flSelectFragmentContainer;
      FrameLayout NameListFlSelectFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (NameListFlSelectFragmentContainer == null) {
        break missingId;
      }

      id = R.id.NameList_viewShadow;
      View NameListViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (NameListViewShadow == null) {
        break missingId;
      }

      id = R.id.vNameListBottomAdImg;
      AppCompatImageView vNameListBottomAdImg = ViewBindings.findChildViewById(rootView, id);
      if (vNameListBottomAdImg == null) {
        break missingId;
      }

      id = R.id.vNameListTopBar;
      CommonTopBarView vNameListTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vNameListTopBar == null) {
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

      // No cast is applied to rootView, so any view type, including the caller's parent, is
      // accepted as the root.
      return new NameActivityNameListNewBinding(rootView, NameListFlSelectFragmentContainer,
          NameListViewShadow, vNameListBottomAdImg, vNameListTopBar, vTabLayout, vViewPager);
    }
    // The failing id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
