/*
 * Gives typed access to a layout holding a frame container and a top bar. inflate creates the view
 * tree without attaching it, adds it to the parent only on request, and hands the root to bind.
 * bind finds the container first and the top bar second, and throws if either is absent.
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

public final class NameActivityArchiveRecordBinding implements ViewBinding {
  /**
   * The same object as the view given to bind; only its type is narrowed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout ArchiveRecordFlContainer;

  @NonNull
  public final CommonTopBarView ArchiveRecordTopBar;

  private NameActivityArchiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ArchiveRecordFlContainer,
      @NonNull CommonTopBarView ArchiveRecordTopBar) {
    this.rootView = rootView;
    this.ArchiveRecordFlContainer = ArchiveRecordFlContainer;
    this.ArchiveRecordTopBar = ArchiveRecordTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityArchiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return NameActivityArchiveRecordBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityArchiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params, but with attachToRoot false the returned view is
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.name_activity_archive_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NameActivityArchiveRecordBinding.bind(root);
  }

  @NonNull
  public static NameActivityArchiveRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ArchiveRecord_flContainer;
      // The generic result is cast to FrameLayout at this assignment, so a view of another type
      // under this id throws ClassCastException.
      FrameLayout ArchiveRecordFlContainer = ViewBindings.findChildViewById(rootView, id);
      if (ArchiveRecordFlContainer == null) {
        break missingId;
      }

      id = R.id.ArchiveRecord_topBar;
      CommonTopBarView ArchiveRecordTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ArchiveRecordTopBar == null) {
        break missingId;
      }

      return new NameActivityArchiveRecordBinding((ConstraintLayout) rootView,
          ArchiveRecordFlContainer, ArchiveRecordTopBar);
    }
    // Turns the int id into its full resource name for the message; for example, if only the
    // container is found, the name is that of ArchiveRecord_topBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
