/*
 * Wraps the name_dialog_free_func_use_count layout: a LinearLayout root with a close ImageView and
 * four TextViews, for buying, the VIP option, the count tip and the title. inflate creates the
 * view tree without attaching it, adds it to the parent only on request, and then calls bind. bind
 * looks up the five children in a fixed order and throws on the first one that is absent.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameDialogFreeFuncUseCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FreeFuncCountIvClose;

  @NonNull
  public final TextView FreeFuncCountTvBuyPopular;

  @NonNull
  public final TextView FreeFuncCountTvBuyVip;

  @NonNull
  public final TextView FreeFuncCountTvCountTip;

  @NonNull
  public final TextView FreeFuncCountTvTitle;

  private NameDialogFreeFuncUseCountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FreeFuncCountIvClose, @NonNull TextView FreeFuncCountTvBuyPopular,
      @NonNull TextView FreeFuncCountTvBuyVip, @NonNull TextView FreeFuncCountTvCountTip,
      @NonNull TextView FreeFuncCountTvTitle) {
    this.rootView = rootView;
    this.FreeFuncCountIvClose = FreeFuncCountIvClose;
    this.FreeFuncCountTvBuyPopular = FreeFuncCountTvBuyPopular;
    this.FreeFuncCountTvBuyVip = FreeFuncCountTvBuyVip;
    this.FreeFuncCountTvCountTip = FreeFuncCountTvCountTip;
    this.FreeFuncCountTvTitle = FreeFuncCountTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameDialogFreeFuncUseCountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameDialogFreeFuncUseCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when a parent exists keeps the parent's layout params while
    // leaving the attach to the explicit addView, so bind gets this layout's own root.
    View root = inflater.inflate(R.layout.name_dialog_free_func_use_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameDialogFreeFuncUseCountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, it names the view that
    // failed. Example: if only FreeFuncCount_tvCountTip is absent, the first three lookups pass
    // and the error names that id, while the title is never looked for.
    missingId: {
      id = R.id.FreeFuncCount_ivClose;
      ImageView FreeFuncCountIvClose = ViewBindings.findChildViewById(rootView, id);
      if (FreeFuncCountIvClose == null) {
        break missingId;
      }

      id = R.id.FreeFuncCount_tvBuyPopular;
      TextView FreeFuncCountTvBuyPopular = ViewBindings.findChildViewById(rootView, id);
      if (FreeFuncCountTvBuyPopular == null) {
        break missingId;
      }

      id = R.id.FreeFuncCount_tvBuyVip;
      TextView FreeFuncCountTvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (FreeFuncCountTvBuyVip == null) {
        break missingId;
      }

      id = R.id.FreeFuncCount_tvCountTip;
      TextView FreeFuncCountTvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (FreeFuncCountTvCountTip == null) {
        break missingId;
      }

      id = R.id.FreeFuncCount_tvTitle;
      TextView FreeFuncCountTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (FreeFuncCountTvTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found. The root must be a LinearLayout or the
      // cast throws.
      return new NameDialogFreeFuncUseCountBinding((LinearLayout) rootView, FreeFuncCountIvClose,
          FreeFuncCountTvBuyPopular, FreeFuncCountTvBuyVip, FreeFuncCountTvCountTip,
          FreeFuncCountTvTitle);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
