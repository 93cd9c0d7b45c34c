/*
 * Binds a layout whose root is itself a FontTextView, so the content field and the root are one
 * object. bind does no id lookup. It only checks for null and then casts.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameLayoutItemBazipaipanBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView tvBazipanContent;

  private NameLayoutItemBazipaipanBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView tvBazipanContent) {
    this.rootView = rootView;
    // tvBazipanContent and rootView hold the same reference, so text set through either shows in
    // the one view.
    this.tvBazipanContent = tvBazipanContent;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutItemBazipaipanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutItemBazipaipanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_layout_item_bazipaipan, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutItemBazipaipanBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, hence this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view; a root of any other type throws ClassCastException here.
    FontTextView tvBazipanContent = (FontTextView) rootView;

    return new NameLayoutItemBazipaipanBinding((FontTextView) rootView, tvBazipanContent);
  }
}
