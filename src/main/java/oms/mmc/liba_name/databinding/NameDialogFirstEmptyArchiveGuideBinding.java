/*
 * Wraps the name_dialog_first_empty_archive_guide layout, a ConstraintLayout root with a single
 * required child, vLikeImg. Both inflate forms delegate to bind, which throws a
 * NullPointerException naming that id if the child cannot be found.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameDialogFirstEmptyArchiveGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vLikeImg;

  private NameDialogFirstEmptyArchiveGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vLikeImg) {
    this.rootView = rootView;
    this.vLikeImg = vLikeImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogFirstEmptyArchiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogFirstEmptyArchiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root. Attaching, when asked, is
    // a separate addView.
    View root = inflater.inflate(R.layout.name_dialog_first_empty_archive_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogFirstEmptyArchiveGuideBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means vLikeImg is missing.
    missingId: {
      id = R.id.vLikeImg;
      AppCompatImageView vLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (vLikeImg == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout, which is the root this layout
      // inflates to.
      return new NameDialogFirstEmptyArchiveGuideBinding((ConstraintLayout) rootView, vLikeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
