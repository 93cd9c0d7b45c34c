/*
 * Wraps the name_window_name_list_sort_type layout, a LinearLayout root with five TextViews:
 * tvDefault, tvPiPei, tvWuXing, tvYinLv and tvZiXing. An instance comes from inflate, which
 * inflates without attaching, optionally adds the root to a parent and then calls bind, or from
 * bind on an existing view. bind finds the five children by id in that order and throws
 * NullPointerException naming the first absent one. The binding only keeps references and sets no
 * text, state or listeners.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameWindowNameListSortTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Five TextView fields, one per NameListSortType id; each is non-null once the binding exists.
   */
  @NonNull
  public final TextView NameListSortTypeTvDefault;

  @NonNull
  public final TextView NameListSortTypeTvPiPei;

  @NonNull
  public final TextView NameListSortTypeTvWuXing;

  @NonNull
  public final TextView NameListSortTypeTvYinLv;

  @NonNull
  public final TextView NameListSortTypeTvZiXing;

  private NameWindowNameListSortTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView NameListSortTypeTvDefault, @NonNull TextView NameListSortTypeTvPiPei,
      @NonNull TextView NameListSortTypeTvWuXing, @NonNull TextView NameListSortTypeTvYinLv,
      @NonNull TextView NameListSortTypeTvZiXing) {
    this.rootView = rootView;
    this.NameListSortTypeTvDefault = NameListSortTypeTvDefault;
    this.NameListSortTypeTvPiPei = NameListSortTypeTvPiPei;
    this.NameListSortTypeTvWuXing = NameListSortTypeTvWuXing;
    this.NameListSortTypeTvYinLv = NameListSortTypeTvYinLv;
    this.NameListSortTypeTvZiXing = NameListSortTypeTvZiXing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameWindowNameListSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameWindowNameListSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.name_window_name_list_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameWindowNameListSortTypeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Order matters only for the error: if tvDefault and tvPiPei exist but tvWuXing does not,
      // the block breaks at the third lookup and the message names NameListSortType_tvWuXing.
      id = R.id.NameListSortType_tvDefault;
      TextView NameListSortTypeTvDefault = ViewBindings.findChildViewById(rootView, id);
      if (NameListSortTypeTvDefault == null) {
        break missingId;
      }

      id = R.id.NameListSortType_tvPiPei;
      TextView NameListSortTypeTvPiPei = ViewBindings.findChildViewById(rootView, id);
      if (NameListSortTypeTvPiPei == null) {
        break missingId;
      }

      id = R.id.NameListSortType_tvWuXing;
      TextView NameListSortTypeTvWuXing = ViewBindings.findChildViewById(rootView, id);
      if (NameListSortTypeTvWuXing == null) {
        break missingId;
      }

      id = R.id.NameListSortType_tvYinLv;
      TextView NameListSortTypeTvYinLv = ViewBindings.findChildViewById(rootView, id);
      if (NameListSortTypeTvYinLv == null) {
        break missingId;
      }

      id = R.id.NameListSortType_tvZiXing;
      TextView NameListSortTypeTvZiXing = ViewBindings.findChildViewById(rootView, id);
      if (NameListSortTypeTvZiXing == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new NameWindowNameListSortTypeBinding((LinearLayout) rootView,
          NameListSortTypeTvDefault, NameListSortTypeTvPiPei, NameListSortTypeTvWuXing,
          NameListSortTypeTvYinLv, NameListSortTypeTvZiXing);
    }
    // id is always assigned here, because the first statement of the block sets it before any
    // break can happen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
