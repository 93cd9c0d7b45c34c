/*
 * Holds typed references to the five FontTextViews of the layout name_fragment_item_head_function,
 * plus its ConstraintLayout root. inflate builds the layout and passes the root to bind. bind
 * finds each text view by ID in a fixed order and then calls the private constructor, so a
 * returned binding has all five set. The first absent view ends the lookups with an exception
 * naming it.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameFragmentItemHeadFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvFemale;

  @NonNull
  public final FontTextView tvLeft;

  @NonNull
  public final FontTextView tvMale;

  @NonNull
  public final FontTextView tvRight;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Reached only from bind after all five lookups succeed, so every field here is non-null.
   */
  private NameFragmentItemHeadFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvFemale, @NonNull FontTextView tvLeft, @NonNull FontTextView tvMale,
      @NonNull FontTextView tvRight, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.tvFemale = tvFemale;
    this.tvLeft = tvLeft;
    this.tvMale = tvMale;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentItemHeadFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemHeadFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout root that bind
    // expects. addView then attaches it, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.name_fragment_item_head_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemHeadFunctionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its ID.
    int id;
    // id holds the ID currently being looked up, so the exception reports the first absent one.
    // For example, if tv_female and tv_left are found but tv_male is not, the message names
    // tv_male and tv_right and tv_title are not checked.
    missingId: {
      id = R.id.tv_female;
      FontTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_left;
      FontTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_male;
      FontTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_right;
      FontTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException before
      // a binding is built.
      return new NameFragmentItemHeadFunctionBinding((ConstraintLayout) rootView, tvFemale, tvLeft,
          tvMale, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
