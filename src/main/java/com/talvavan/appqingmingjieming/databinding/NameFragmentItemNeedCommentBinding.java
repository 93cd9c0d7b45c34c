/*
 * Holds typed references for the layout name_fragment_item_need_comment: two images and a text
 * view found by ID, plus vNameListComment, which is the root itself. inflate builds the layout and
 * passes its root to bind. bind casts the root, looks up the three child views in order, and calls
 * the private constructor only when all are found. An absent child makes bind throw with that
 * view's resource name.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameFragmentItemNeedCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout vNameListComment;

  @NonNull
  public final AppCompatImageView vNameListCommentMoreIv;

  @NonNull
  public final AppCompatImageView vNameListCommentTeacherIcon;

  @NonNull
  public final FontTextView vNameListCommentTipTv;

  private NameFragmentItemNeedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vNameListComment,
      @NonNull AppCompatImageView vNameListCommentMoreIv,
      @NonNull AppCompatImageView vNameListCommentTeacherIcon,
      @NonNull FontTextView vNameListCommentTipTv) {
    this.rootView = rootView;
    this.vNameListComment = vNameListComment;
    this.vNameListCommentMoreIv = vNameListCommentMoreIv;
    this.vNameListCommentTeacherIcon = vNameListCommentTeacherIcon;
    this.vNameListCommentTipTv = vNameListCommentTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentItemNeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemNeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind requires. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.name_fragment_item_need_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemNeedCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its ID.
    int id;
    missingId: {
      // No lookup or null check is done for the root; it is cast directly. A root that is not a
      // ConstraintLayout therefore throws ClassCastException here before any child is searched,
      // and before id is first assigned.
      ConstraintLayout vNameListComment = (ConstraintLayout) rootView;

      id = R.id.vNameListCommentMore_iv;
      AppCompatImageView vNameListCommentMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (vNameListCommentMoreIv == null) {
        break missingId;
      }

      // If this lookup fails, the break leaves id at R.id.vNameListCommentTeacherIcon, and
      // vNameListCommentTip_tv is never looked up.
      id = R.id.vNameListCommentTeacherIcon;
      AppCompatImageView vNameListCommentTeacherIcon = ViewBindings.findChildViewById(rootView, id);
      if (vNameListCommentTeacherIcon == null) {
        break missingId;
      }

      id = R.id.vNameListCommentTip_tv;
      FontTextView vNameListCommentTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vNameListCommentTipTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as vNameListComment, so both fields
      // hold the same view.
      return new NameFragmentItemNeedCommentBinding((ConstraintLayout) rootView, vNameListComment,
          vNameListCommentMoreIv, vNameListCommentTeacherIcon, vNameListCommentTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
