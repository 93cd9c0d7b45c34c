/*
 * Holds typed references to the four child views of the nick-name list layout: an empty-state
 * view, a title row, a RecyclerView and a top bar. inflate expands the layout unattached and hands
 * the root to bind. bind finds every child in declaration order and constructs the holder only
 * when all four are present; otherwise it throws naming the first missing ID. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;
import com.talvavan.lib.base.view.EmptyView;

import oms.mmc.liba_name.R;

public final class NameActivityNickNameListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the four public fields are its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView NickNameEmptyView;

  @NonNull
  public final LinearLayout NickNameLlTitle;

  @NonNull
  public final RecyclerView NickNameRlList;

  @NonNull
  public final CommonTopBarView NickNameTopBar;

  private NameActivityNickNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView NickNameEmptyView, @NonNull LinearLayout NickNameLlTitle,
      @NonNull RecyclerView NickNameRlList, @NonNull CommonTopBarView NickNameTopBar) {
    this.rootView = rootView;
    this.NickNameEmptyView = NickNameEmptyView;
    this.NickNameLlTitle = NickNameLlTitle;
    this.NickNameRlList = NickNameRlList;
    this.NickNameTopBar = NickNameTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityNickNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither supplies a parent nor attaches, leaving placement to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually keeps the returned view the layout root,
    // which bind needs to search its children and cast it.
    View root = inflater.inflate(R.layout.name_activity_nick_name_list, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityNickNameListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the failure path can name it after leaving the
    // block.
    int id;
    // Lookups run emptyView, llTitle, rlList, topBar; if both the list and the top bar are
    // missing, only rlList is reported because the break happens at the first null.
    missingId: {
      id = R.id.NickName_emptyView;
      EmptyView NickNameEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (NickNameEmptyView == null) {
        break missingId;
      }

      id = R.id.NickName_llTitle;
      LinearLayout NickNameLlTitle = ViewBindings.findChildViewById(rootView, id);
      if (NickNameLlTitle == null) {
        break missingId;
      }

      id = R.id.NickName_rlList;
      RecyclerView NickNameRlList = ViewBindings.findChildViewById(rootView, id);
      if (NickNameRlList == null) {
        break missingId;
      }

      id = R.id.NickName_topBar;
      CommonTopBarView NickNameTopBar = ViewBindings.findChildViewById(rootView, id);
      if (NickNameTopBar == null) {
        break missingId;
      }

      // All four children are non-null here, which the @NonNull field annotations rely on.
      return new NameActivityNickNameListBinding((ConstraintLayout) rootView, NickNameEmptyView,
          NickNameLlTitle, NickNameRlList, NickNameTopBar);
    }
    // Converts the failing ID into a resource name such as package:id/entry for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
