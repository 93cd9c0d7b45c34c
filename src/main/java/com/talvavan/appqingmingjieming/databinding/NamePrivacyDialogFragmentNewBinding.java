/*
 * Turns the name_privacy_dialog_fragment_new layout into an object with typed fields. The fields
 * cover eight child views: a CheckBox, five TextViews, a LinearLayout and a NestedScrollView.
 * inflate builds the tree and passes it to bind. bind fetches each child by id and builds the
 * object only when all eight exist; otherwise it throws a NullPointerException naming the first
 * missing id. Callers then use getRoot for the whole dialog and the public fields for single
 * views.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NamePrivacyDialogFragmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields keep the capitals of their ids: each name is the id with underscores dropped and the
   * letter after each upper-cased, so PrivacyDialog_cbAgree becomes PrivacyDialogCbAgree.
   */
  @NonNull
  public final CheckBox PrivacyDialogCbAgree;

  @NonNull
  public final TextView PrivacyDialogTvAgree;

  @NonNull
  public final TextView PrivacyDialogTvCbAgreeContent;

  @NonNull
  public final TextView PrivacyDialogTvContent;

  @NonNull
  public final TextView PrivacyDialogTvReject;

  @NonNull
  public final TextView PrivacyDialogTvTitle;

  @NonNull
  public final LinearLayout PrivacyDialogllCb;

  /**
   * Declared as NestedScrollView, so the view with id vPrivacyNv must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView vPrivacyNv;

  /**
   * Only bind calls this, after all eight lookups succeeded, so none of the public fields is ever
   * null.
   */
  private NamePrivacyDialogFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox PrivacyDialogCbAgree, @NonNull TextView PrivacyDialogTvAgree,
      @NonNull TextView PrivacyDialogTvCbAgreeContent, @NonNull TextView PrivacyDialogTvContent,
      @NonNull TextView PrivacyDialogTvReject, @NonNull TextView PrivacyDialogTvTitle,
      @NonNull LinearLayout PrivacyDialogllCb, @NonNull NestedScrollView vPrivacyNv) {
    this.rootView = rootView;
    this.PrivacyDialogCbAgree = PrivacyDialogCbAgree;
    this.PrivacyDialogTvAgree = PrivacyDialogTvAgree;
    this.PrivacyDialogTvCbAgreeContent = PrivacyDialogTvCbAgreeContent;
    this.PrivacyDialogTvContent = PrivacyDialogTvContent;
    this.PrivacyDialogTvReject = PrivacyDialogTvReject;
    this.PrivacyDialogTvTitle = PrivacyDialogTvTitle;
    this.PrivacyDialogllCb = PrivacyDialogllCb;
    this.vPrivacyNv = vPrivacyNv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePrivacyDialogFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no layout params are built for the root
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePrivacyDialogFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The optional addView below does that once
    // inflation is done, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.name_privacy_dialog_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePrivacyDialogFragmentNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Lookup order matters only for the error: if both the checkbox and vPrivacyNv were missing,
    // the message names PrivacyDialog_cbAgree because it is tried first.
    missingId: {
      id = R.id.PrivacyDialog_cbAgree;
      CheckBox PrivacyDialogCbAgree = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogCbAgree == null) {
        break missingId;
      }

      id = R.id.PrivacyDialog_tvAgree;
      TextView PrivacyDialogTvAgree = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogTvAgree == null) {
        break missingId;
      }

      id = R.id.PrivacyDialogTvCbAgreeContent;
      TextView PrivacyDialogTvCbAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogTvCbAgreeContent == null) {
        break missingId;
      }

      id = R.id.PrivacyDialog_tvContent;
      TextView PrivacyDialogTvContent = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogTvContent == null) {
        break missingId;
      }

      id = R.id.PrivacyDialog_tvReject;
      TextView PrivacyDialogTvReject = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogTvReject == null) {
        break missingId;
      }

      id = R.id.PrivacyDialog_tvTitle;
      TextView PrivacyDialogTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogTvTitle == null) {
        break missingId;
      }

      // This id has no underscore, so the field name matches it exactly.
      id = R.id.PrivacyDialogllCb;
      LinearLayout PrivacyDialogllCb = ViewBindings.findChildViewById(rootView, id);
      if (PrivacyDialogllCb == null) {
        break missingId;
      }

      id = R.id.vPrivacyNv;
      NestedScrollView vPrivacyNv = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyNv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root element is another type fails
      // here with ClassCastException.
      return new NamePrivacyDialogFragmentNewBinding((ConstraintLayout) rootView,
          PrivacyDialogCbAgree, PrivacyDialogTvAgree, PrivacyDialogTvCbAgreeContent,
          PrivacyDialogTvContent, PrivacyDialogTvReject, PrivacyDialogTvTitle, PrivacyDialogllCb,
          vPrivacyNv);
    }
    // The message is built from the full resource name of the id that failed, in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
