/*
 * Binds the name_view_part_common_select_type_yinlv layout: a LinearLayout root holding two
 * TagsLayout views and four TextViews, grouped as ShengMu and YunMu pairs numbered 1 and 2. Both
 * inflate overloads produce the view tree and finish in bind. bind searches for the six children
 * by id in declaration order and constructs the binding only when every one is found. References
 * are final, so a binding stays tied to the views it was built from, and re-inflating means
 * creating a new binding.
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
import oms.mmc.liba_name.view.TagsLayout;

public final class NameViewPartCommonSelectTypeYinlvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires the views found under the tagsLayout ids to be TagsLayout instances, otherwise
   * its assignment throws ClassCastException.
   */
  @NonNull
  public final TagsLayout CommonSelectTypeYinLvTagsLayout1;

  @NonNull
  public final TagsLayout CommonSelectTypeYinLvTagsLayout2;

  /**
   * ShengMu and YunMu TextViews, two of each, exposed as they are; the binding sets no text on
   * them.
   */
  @NonNull
  public final TextView CommonSelectTypeYinLvTvShengMu1;

  @NonNull
  public final TextView CommonSelectTypeYinLvTvShengMu2;

  @NonNull
  public final TextView CommonSelectTypeYinLvTvYunMu1;

  @NonNull
  public final TextView CommonSelectTypeYinLvTvYunMu2;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private NameViewPartCommonSelectTypeYinlvBinding(@NonNull LinearLayout rootView,
      @NonNull TagsLayout CommonSelectTypeYinLvTagsLayout1,
      @NonNull TagsLayout CommonSelectTypeYinLvTagsLayout2,
      @NonNull TextView CommonSelectTypeYinLvTvShengMu1,
      @NonNull TextView CommonSelectTypeYinLvTvShengMu2,
      @NonNull TextView CommonSelectTypeYinLvTvYunMu1, @NonNull TextView CommonSelectTypeYinLvTvYunMu2) {
    this.rootView = rootView;
    this.CommonSelectTypeYinLvTagsLayout1 = CommonSelectTypeYinLvTagsLayout1;
    this.CommonSelectTypeYinLvTagsLayout2 = CommonSelectTypeYinLvTagsLayout2;
    this.CommonSelectTypeYinLvTvShengMu1 = CommonSelectTypeYinLvTvShengMu1;
    this.CommonSelectTypeYinLvTvShengMu2 = CommonSelectTypeYinLvTvShengMu2;
    this.CommonSelectTypeYinLvTvYunMu1 = CommonSelectTypeYinLvTvYunMu1;
    this.CommonSelectTypeYinLvTvYunMu2 = CommonSelectTypeYinLvTvYunMu2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewPartCommonSelectTypeYinlvBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeYinlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout root itself rather than
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.name_view_part_common_select_type_yinlv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeYinlvBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The six lookups run in a fixed order; e.g. with both TagsLayout views and tvShengMu1
      // present but tvShengMu2 absent, the block breaks at the fourth lookup, id holds the
      // tvShengMu2 id, and the two YunMu views are never searched.
      id = R.id.CommonSelectTypeYinLv_tagsLayout1;
      TagsLayout CommonSelectTypeYinLvTagsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTagsLayout1 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tagsLayout2;
      TagsLayout CommonSelectTypeYinLvTagsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTagsLayout2 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvShengMu1;
      TextView CommonSelectTypeYinLvTvShengMu1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvShengMu1 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvShengMu2;
      TextView CommonSelectTypeYinLvTvShengMu2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvShengMu2 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvYunMu1;
      TextView CommonSelectTypeYinLvTvYunMu1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvYunMu1 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvYunMu2;
      TextView CommonSelectTypeYinLvTvYunMu2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvYunMu2 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a view of
      // another type, even when all six children are found.
      return new NameViewPartCommonSelectTypeYinlvBinding((LinearLayout) rootView,
          CommonSelectTypeYinLvTagsLayout1, CommonSelectTypeYinLvTagsLayout2,
          CommonSelectTypeYinLvTvShengMu1, CommonSelectTypeYinLvTvShengMu2,
          CommonSelectTypeYinLvTvYunMu1, CommonSelectTypeYinLvTvYunMu2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
