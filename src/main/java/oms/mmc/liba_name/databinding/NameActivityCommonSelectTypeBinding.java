/*
 * Binds the type-selection layout: a top bar, title and confirm texts, an image, and five included
 * sections that each get their own binding object. inflate creates the tree detached, optionally
 * adds it to the parent, then calls bind. bind walks the ids in a fixed order. For each included
 * section it finds the section's root view and at once binds it with that section's own bind
 * method, so anything that happens in that call comes before later ids here are searched. When
 * every lookup succeeds, the constructor receives all nine parts.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;

public final class NameActivityCommonSelectTypeBinding implements ViewBinding {
  /**
   * The root handed to bind; the section bindings below wrap views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for an included section rather than a plain View, so the section's inner views
   * are reached through that binding.
   */
  @NonNull
  public final NameViewPartCommonSelectTypeCharacterBinding CommonSelectTypeClCharacterLayout;

  @NonNull
  public final NameViewPartCommonSelectTypeShapeBinding CommonSelectTypeClShapeLayout;

  @NonNull
  public final NameViewPartCommonSelectTypeShiciOrStylesBinding CommonSelectTypeClShiCiLayout;

  @NonNull
  public final NameViewPartCommonSelectTypeWuxingBinding CommonSelectTypeClWuXingLayout;

  @NonNull
  public final NameViewPartCommonSelectTypeYinlvBinding CommonSelectTypeClYinLvLayout;

  @NonNull
  public final CommonTopBarView CommonSelectTypeTopBar;

  @NonNull
  public final TextView CommonSelectTypeTvConfirm;

  @NonNull
  public final TextView CommonSelectTypeTvTitle;

  @NonNull
  public final AppCompatImageView vInputBottomAdImg;

  private NameActivityCommonSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NameViewPartCommonSelectTypeCharacterBinding CommonSelectTypeClCharacterLayout,
      @NonNull NameViewPartCommonSelectTypeShapeBinding CommonSelectTypeClShapeLayout,
      @NonNull NameViewPartCommonSelectTypeShiciOrStylesBinding CommonSelectTypeClShiCiLayout,
      @NonNull NameViewPartCommonSelectTypeWuxingBinding CommonSelectTypeClWuXingLayout,
      @NonNull NameViewPartCommonSelectTypeYinlvBinding CommonSelectTypeClYinLvLayout,
      @NonNull CommonTopBarView CommonSelectTypeTopBar, @NonNull TextView CommonSelectTypeTvConfirm,
      @NonNull TextView CommonSelectTypeTvTitle, @NonNull AppCompatImageView vInputBottomAdImg) {
    this.rootView = rootView;
    this.CommonSelectTypeClCharacterLayout = CommonSelectTypeClCharacterLayout;
    this.CommonSelectTypeClShapeLayout = CommonSelectTypeClShapeLayout;
    this.CommonSelectTypeClShiCiLayout = CommonSelectTypeClShiCiLayout;
    this.CommonSelectTypeClWuXingLayout = CommonSelectTypeClWuXingLayout;
    this.CommonSelectTypeClYinLvLayout = CommonSelectTypeClYinLvLayout;
    this.CommonSelectTypeTopBar = CommonSelectTypeTopBar;
    this.CommonSelectTypeTvConfirm = CommonSelectTypeTvConfirm;
    this.CommonSelectTypeTvTitle = CommonSelectTypeTvTitle;
    this.vInputBottomAdImg = vInputBottomAdImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityCommonSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return NameActivityCommonSelectTypeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityCommonSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root that bind expects; true
    // here would return the parent instead.
    View root = inflater.inflate(R.layout.name_activity_common_select_type, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return NameActivityCommonSelectTypeBinding.bind(root);
  }

  @NonNull
  public static NameActivityCommonSelectTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.CommonSelectType_clCharacterLayout;
      // Looked up as a plain View because the section's own binding class handles its root type.
      View CommonSelectTypeClCharacterLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeClCharacterLayout == null) {
        break missingId;
      }
      // Binding the section right after finding it means its inner lookups run before the shape
      // section is searched.
      NameViewPartCommonSelectTypeCharacterBinding CommonSelectTypeClCharacterLayoutBinding = NameViewPartCommonSelectTypeCharacterBinding.bind(CommonSelectTypeClCharacterLayout);

      id = R.id.CommonSelectType_clShapeLayout;
      View CommonSelectTypeClShapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeClShapeLayout == null) {
        break missingId;
      }
      NameViewPartCommonSelectTypeShapeBinding CommonSelectTypeClShapeLayoutBinding = NameViewPartCommonSelectTypeShapeBinding.bind(CommonSelectTypeClShapeLayout);

      id = R.id.CommonSelectType_clShiCiLayout;
      View CommonSelectTypeClShiCiLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeClShiCiLayout == null) {
        break missingId;
      }
      NameViewPartCommonSelectTypeShiciOrStylesBinding CommonSelectTypeClShiCiLayoutBinding = NameViewPartCommonSelectTypeShiciOrStylesBinding.bind(CommonSelectTypeClShiCiLayout);

      id = R.id.CommonSelectType_clWuXingLayout;
      View CommonSelectTypeClWuXingLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeClWuXingLayout == null) {
        break missingId;
      }
      NameViewPartCommonSelectTypeWuxingBinding CommonSelectTypeClWuXingLayoutBinding = NameViewPartCommonSelectTypeWuxingBinding.bind(CommonSelectTypeClWuXingLayout);

      id = R.id.CommonSelectType_clYinLvLayout;
      View CommonSelectTypeClYinLvLayout = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeClYinLvLayout == null) {
        break missingId;
      }
      NameViewPartCommonSelectTypeYinlvBinding CommonSelectTypeClYinLvLayoutBinding = NameViewPartCommonSelectTypeYinlvBinding.bind(CommonSelectTypeClYinLvLayout);

      // Worked case: if all five sections are found but the top bar is not, id holds
      // R.id.CommonSelectType_topBar when the block is left, and the exception names that id.
      id = R.id.CommonSelectType_topBar;
      CommonTopBarView CommonSelectTypeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeTopBar == null) {
        break missingId;
      }

      id = R.id.CommonSelectType_tvConfirm;
      TextView CommonSelectTypeTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeTvConfirm == null) {
        break missingId;
      }

      id = R.id.CommonSelectType_tvTitle;
      TextView CommonSelectTypeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeTvTitle == null) {
        break missingId;
      }

      // This id has no CommonSelectType prefix but is required like the others; a layout without
      // it fails to bind.
      id = R.id.vInputBottomAdImg;
      AppCompatImageView vInputBottomAdImg = ViewBindings.findChildViewById(rootView, id);
      if (vInputBottomAdImg == null) {
        break missingId;
      }

      // Passes the section bindings, not their root views, to the constructor.
      return new NameActivityCommonSelectTypeBinding((ConstraintLayout) rootView,
          CommonSelectTypeClCharacterLayoutBinding, CommonSelectTypeClShapeLayoutBinding,
          CommonSelectTypeClShiCiLayoutBinding, CommonSelectTypeClWuXingLayoutBinding,
          CommonSelectTypeClYinLvLayoutBinding, CommonSelectTypeTopBar, CommonSelectTypeTvConfirm,
          CommonSelectTypeTvTitle, vInputBottomAdImg);
    }
    // Reached only by a break, so id always holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
