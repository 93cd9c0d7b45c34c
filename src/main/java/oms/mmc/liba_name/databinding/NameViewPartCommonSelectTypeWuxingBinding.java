/*
 * Holds the inflated name_view_part_common_select_type_wuxing layout: a LinearLayout root with two
 * TagsLayout children and one subtitle TextView. Callers get an instance from inflate, which
 * inflates, optionally attaches and then calls bind, or from bind directly on an existing view.
 * bind resolves the three children by id in order and fails with the first missing id.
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

public final class NameViewPartCommonSelectTypeWuxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two TagsLayout fields are separate views found under ids ending in 1 and 2; swapping those
   * ids in the layout swaps which field points where, with no error.
   */
  @NonNull
  public final TagsLayout CommonSelectTypeWuXingTagsLayout1;

  @NonNull
  public final TagsLayout CommonSelectTypeWuXingTagsLayout2;

  @NonNull
  public final TextView CommonSelectTypeWuXingTvSubTitle;

  private NameViewPartCommonSelectTypeWuxingBinding(@NonNull LinearLayout rootView,
      @NonNull TagsLayout CommonSelectTypeWuXingTagsLayout1,
      @NonNull TagsLayout CommonSelectTypeWuXingTagsLayout2,
      @NonNull TextView CommonSelectTypeWuXingTvSubTitle) {
    this.rootView = rootView;
    this.CommonSelectTypeWuXingTagsLayout1 = CommonSelectTypeWuXingTagsLayout1;
    this.CommonSelectTypeWuXingTagsLayout2 = CommonSelectTypeWuXingTagsLayout2;
    this.CommonSelectTypeWuXingTvSubTitle = CommonSelectTypeWuXingTvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewPartCommonSelectTypeWuxingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeWuxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_view_part_common_select_type_wuxing, parent, false);
    // addView runs before bind, so if bind then throws, the root stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeWuxingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // If tagsLayout1 is found but tagsLayout2 is not, id still holds the tagsLayout2 id when the
      // block is left, so the message names CommonSelectTypeWuXing_tagsLayout2.
      id = R.id.CommonSelectTypeWuXing_tagsLayout1;
      TagsLayout CommonSelectTypeWuXingTagsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeWuXingTagsLayout1 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeWuXing_tagsLayout2;
      TagsLayout CommonSelectTypeWuXingTagsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeWuXingTagsLayout2 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeWuXing_tvSubTitle;
      TextView CommonSelectTypeWuXingTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeWuXingTvSubTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NameViewPartCommonSelectTypeWuxingBinding((LinearLayout) rootView,
          CommonSelectTypeWuXingTagsLayout1, CommonSelectTypeWuXingTagsLayout2,
          CommonSelectTypeWuXingTvSubTitle);
    }
    // The resource name is looked up only on the failure path, after a break leaves the labeled
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
