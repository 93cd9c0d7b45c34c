/*
 * Wraps the name_activity_name_popular_data_list layout, exposing its ConstraintLayout root, a
 * FrameLayout container and a top bar. inflate builds the tree and passes it to bind. bind
 * resolves the two children by id and throws, naming the first one absent, so a constructed
 * binding always holds both views.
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

public final class NameActivityNamePopularDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout NamePopularListFlContainer;

  @NonNull
  public final CommonTopBarView NamePopularListTopBar;

  private NameActivityNamePopularDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout NamePopularListFlContainer,
      @NonNull CommonTopBarView NamePopularListTopBar) {
    this.rootView = rootView;
    this.NamePopularListFlContainer = NamePopularListFlContainer;
    this.NamePopularListTopBar = NamePopularListTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityNamePopularDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityNamePopularDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so the returned root is the layout itself. A true
    // attachToParent with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.name_activity_name_popular_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityNamePopularDataListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The container is checked before the top bar, so it is the one reported if both are missing.
    missingId: {
      id = R.id.NamePopularList_flContainer;
      FrameLayout NamePopularListFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (NamePopularListFlContainer == null) {
        break missingId;
      }

      id = R.id.NamePopularList_topBar;
      CommonTopBarView NamePopularListTopBar = ViewBindings.findChildViewById(rootView, id);
      if (NamePopularListTopBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new NameActivityNamePopularDataListBinding((ConstraintLayout) rootView,
          NamePopularListFlContainer, NamePopularListTopBar);
    }
    // Reports the missing child by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
