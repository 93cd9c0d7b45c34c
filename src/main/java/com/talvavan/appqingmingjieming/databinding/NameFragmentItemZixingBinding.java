/*
 * Wraps one row of the name_fragment_item_zixing layout. inflate builds the view tree, and bind
 * finds its six required children, five FontTextView and one divider View, and hands them with the
 * root to the private constructor. Callers then read the views through the public final fields.
 * bind is the only route to an instance, so all fields are non-null whenever a binding exists.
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

public final class NameFragmentItemZixingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvJieshao;

  @NonNull
  public final FontTextView tvPinyin;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvWuxing;

  @NonNull
  public final View vDivider;

  /**
   * Five parameters share the FontTextView type, so swapping two arguments still compiles and
   * silently binds the wrong views; keep the order matching the call in bind.
   */
  private NameFragmentItemZixingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvContent, @NonNull FontTextView tvJieshao,
      @NonNull FontTextView tvPinyin, @NonNull FontTextView tvTitle, @NonNull FontTextView tvWuxing,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvJieshao = tvJieshao;
    this.tvPinyin = tvPinyin;
    this.tvTitle = tvTitle;
    this.tvWuxing = tvWuxing;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentItemZixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemZixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_fragment_item_zixing, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemZixingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      // The result is assigned to a FontTextView, so a view that has this id but another class
      // fails here with a ClassCastException rather than breaking out.
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      FontTextView tvJieshao = ViewBindings.findChildViewById(rootView, id);
      if (tvJieshao == null) {
        break missingId;
      }

      id = R.id.tv_pinyin;
      FontTextView tvPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvPinyin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wuxing;
      FontTextView tvWuxing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuxing == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type passes all six
      // lookups and then fails with a ClassCastException.
      return new NameFragmentItemZixingBinding((ConstraintLayout) rootView, tvContent, tvJieshao,
          tvPinyin, tvTitle, tvWuxing, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
