/*
 * Wraps the name_activity_name_list layout in typed references to its ConstraintLayout root and
 * four required children: two FrameLayout containers, a top bar and a shadow view. inflate builds
 * the tree and hands it to bind, which resolves each child by id. bind throws on the first missing
 * child, naming it by its resource name, so a finished binding always has every field set.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;

public final class NameActivityNameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout NameListFlContainer;

  @NonNull
  public final FrameLayout NameListFlSelectFragmentContainer;

  @NonNull
  public final CommonTopBarView NameListTopBar;

  @NonNull
  public final View NameListViewShadow;

  private NameActivityNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout NameListFlContainer,
      @NonNull FrameLayout NameListFlSelectFragmentContainer,
      @NonNull CommonTopBarView NameListTopBar, @NonNull View NameListViewShadow) {
    this.rootView = rootView;
    this.NameListFlContainer = NameListFlContainer;
    this.NameListFlSelectFragmentContainer = NameListFlSelectFragmentContainer;
    this.NameListTopBar = NameListTopBar;
    this.NameListViewShadow = NameListViewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but passing parent still gives the root layout parameters sized
    // for that parent. Attaching happens only on request, through addView.
    View root = inflater.inflate(R.layout.name_activity_name_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityNameListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order. When several children are missing, only the first one,
    // NameList_flContainer onward, is named in the exception.
    missingId: {
      id = R.id.NameList_flContainer;
      FrameLayout NameListFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (NameListFlContainer == null) {
        break missingId;
      }

      id = R.id.NameList_flSelectFragmentContainer;
      FrameLayout NameListFlSelectFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (NameListFlSelectFragmentContainer == null) {
        break missingId;
      }

      id = R.id.NameList_topBar;
      CommonTopBarView NameListTopBar = ViewBindings.findChildViewById(rootView, id);
      if (NameListTopBar == null) {
        break missingId;
      }

      // The field is typed as a plain View, so any view class carrying this id passes the check.
      id = R.id.NameList_viewShadow;
      View NameListViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (NameListViewShadow == null) {
        break missingId;
      }

      // All four children are known non-null here. The root cast still requires the layout's top
      // element to be a ConstraintLayout.
      return new NameActivityNameListBinding((ConstraintLayout) rootView, NameListFlContainer,
          NameListFlSelectFragmentContainer, NameListTopBar, NameListViewShadow);
    }
    // The numeric id that caused the break is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
