/*
 * Binds the name_item_collection_new layout. inflate builds the tree, and bind looks up five
 * required children by id under a ConstraintLayout root. The sixth field, vNamesViewPart1, is the
 * root itself rather than a looked-up child, so it and getRoot return the same object. The first
 * failed lookup ends bind with a NullPointerException naming that id.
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
import com.talvavan.lib.base.widget.NamesViewHorizontal;

public final class NameItemCollectionNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NamesViewHorizontal content;

  @NonNull
  public final AppCompatImageView namingCellection;

  @NonNull
  public final FontTextView tvBirthday;

  @NonNull
  public final FontTextView tvScore;

  @NonNull
  public final FontTextView tvType;

  /**
   * This is the same instance as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final ConstraintLayout vNamesViewPart1;

  private NameItemCollectionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NamesViewHorizontal content, @NonNull AppCompatImageView namingCellection,
      @NonNull FontTextView tvBirthday, @NonNull FontTextView tvScore, @NonNull FontTextView tvType,
      @NonNull ConstraintLayout vNamesViewPart1) {
    this.rootView = rootView;
    this.content = content;
    this.namingCellection = namingCellection;
    this.tvBirthday = tvBirthday;
    this.tvScore = tvScore;
    this.tvType = tvType;
    this.vNamesViewPart1 = vNamesViewPart1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemCollectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemCollectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation via addView, so attachToParent being true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.name_item_collection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemCollectionNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in this order, and id is updated before each one so the error message can
      // name whichever failed.
      id = R.id.content;
      NamesViewHorizontal content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.naming_cellection;
      // naming_cellection also appears in NameItemCollectionBinding as a TextView, but here it
      // must resolve to an AppCompatImageView, or the implicit cast throws.
      AppCompatImageView namingCellection = ViewBindings.findChildViewById(rootView, id);
      if (namingCellection == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      FontTextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root view itself carries the vNamesViewPart1 id
      ConstraintLayout vNamesViewPart1 = (ConstraintLayout) rootView;

      // Both ConstraintLayout arguments are the cast root, which fails with a ClassCastException
      // if the layout's top element is another type.
      return new NameItemCollectionNewBinding((ConstraintLayout) rootView, content, namingCellection,
          tvBirthday, tvScore, tvType, vNamesViewPart1);
    }
    // getResourceName turns the last tried id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
