/*
 * Exposes the views of layout name_fragment_pay, rooted at a ConstraintLayout, as eight typed
 * final fields, including two LoadStateView fields and a RecyclerView. Both inflate overloads end
 * in bind, which finds each id under the root in a fixed order. bind either builds the binding or
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.pay.LoadStateView;

/**
 * Only bind calls the private constructor, so a binding exists only when all eight views were
 * found.
 */
public final class NameFragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Button under btn_pay_package, while the pay-common binding reads the same id as a
   * FontButton; each layout must put a view at that id whose class fits its own binding's declared
   * type.
   */
  @NonNull
  public final Button btnPayPackage;

  @NonNull
  public final NestedScrollView namePayScrollview;

  @NonNull
  public final ImageView payInfo;

  /**
   * This and payListWait share the LoadStateView type but come from distinct ids, pay_info_wait
   * and pay_list_wait, so swapping them in the constructor call would compile yet bind the wrong
   * view.
   */
  @NonNull
  public final LoadStateView payInfoWait;

  @NonNull
  public final RecyclerView payListInfo;

  @NonNull
  public final LoadStateView payListWait;

  @NonNull
  public final FrameLayout paylistRootlayout;

  @NonNull
  public final TextView yuchanqiTip;

  private NameFragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPayPackage,
      @NonNull NestedScrollView namePayScrollview, @NonNull ImageView payInfo,
      @NonNull LoadStateView payInfoWait, @NonNull RecyclerView payListInfo,
      @NonNull LoadStateView payListWait, @NonNull FrameLayout paylistRootlayout,
      @NonNull TextView yuchanqiTip) {
    this.rootView = rootView;
    this.btnPayPackage = btnPayPackage;
    this.namePayScrollview = namePayScrollview;
    this.payInfo = payInfo;
    this.payInfoWait = payInfoWait;
    this.payListInfo = payListInfo;
    this.payListWait = payListWait;
    this.paylistRootlayout = paylistRootlayout;
    this.yuchanqiTip = yuchanqiTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the root takes parent's layout params without being
   * attached, then calls addView itself when asked; a true flag therefore needs a non-null parent.
   */
  @NonNull
  public static NameFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order matches the field order; id is set before each lookup so a null result breaks out
   * of missingId with the name of the failing view still in id.
   */
  @NonNull
  public static NameFragmentPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_pay_package;
      Button btnPayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPackage == null) {
        break missingId;
      }

      id = R.id.name_pay_scrollview;
      NestedScrollView namePayScrollview = ViewBindings.findChildViewById(rootView, id);
      if (namePayScrollview == null) {
        break missingId;
      }

      id = R.id.pay_info;
      ImageView payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.pay_info_wait;
      LoadStateView payInfoWait = ViewBindings.findChildViewById(rootView, id);
      if (payInfoWait == null) {
        break missingId;
      }

      id = R.id.pay_list_info;
      RecyclerView payListInfo = ViewBindings.findChildViewById(rootView, id);
      if (payListInfo == null) {
        break missingId;
      }

      id = R.id.pay_list_wait;
      LoadStateView payListWait = ViewBindings.findChildViewById(rootView, id);
      if (payListWait == null) {
        break missingId;
      }

      id = R.id.paylist_rootlayout;
      FrameLayout paylistRootlayout = ViewBindings.findChildViewById(rootView, id);
      if (paylistRootlayout == null) {
        break missingId;
      }

      id = R.id.yuchanqi_tip;
      TextView yuchanqiTip = ViewBindings.findChildViewById(rootView, id);
      if (yuchanqiTip == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new NameFragmentPayBinding((ConstraintLayout) rootView, btnPayPackage,
          namePayScrollview, payInfo, payInfoWait, payListInfo, payListWait, paylistRootlayout,
          yuchanqiTip);
    }
    // Maps the int id to its package:type/entry name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
