/*
 * Binds the name_view_part_common_select_type_shici_or_styles layout, whose root is a
 * ConstraintLayout, exposing its TagsLayout child and a subtitle TextView. inflate builds the view
 * tree and defers to bind, which resolves both children by id and throws if either is absent.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.view.TagsLayout;

public final class NameViewPartCommonSelectTypeShiciOrStylesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view found under this id in bind is not a TagsLayout, the assignment there throws
   * ClassCastException.
   */
  @NonNull
  public final TagsLayout CommonSelectTypeShiCiTagsLayout;

  @NonNull
  public final TextView CommonSelectTypeTvSubTitle;

  private NameViewPartCommonSelectTypeShiciOrStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagsLayout CommonSelectTypeShiCiTagsLayout,
      @NonNull TextView CommonSelectTypeTvSubTitle) {
    this.rootView = rootView;
    this.CommonSelectTypeShiCiTagsLayout = CommonSelectTypeShiCiTagsLayout;
    this.CommonSelectTypeTvSubTitle = CommonSelectTypeTvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewPartCommonSelectTypeShiciOrStylesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeShiciOrStylesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps parent's layout params while
    // leaving attachment to attachToParent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.name_view_part_common_select_type_shici_or_styles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameViewPartCommonSelectTypeShiciOrStylesBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order: with no tags layout the subtitle is never searched, and the
      // tags layout id is the one reported.
      id = R.id.CommonSelectTypeShiCi_tagsLayout;
      TagsLayout CommonSelectTypeShiCiTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeShiCiTagsLayout == null) {
        break missingId;
      }

      id = R.id.CommonSelectType_tvSubTitle;
      TextView CommonSelectTypeTvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeTvSubTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new NameViewPartCommonSelectTypeShiciOrStylesBinding((ConstraintLayout) rootView,
          CommonSelectTypeShiCiTagsLayout, CommonSelectTypeTvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
