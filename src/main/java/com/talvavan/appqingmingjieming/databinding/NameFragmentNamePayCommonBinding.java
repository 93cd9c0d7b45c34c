/*
 * Exposes the views of layout name_fragment_name_pay_common, rooted at a ConstraintLayout, as nine
 * typed final fields. inflate delegates to bind, which finds each required id under the root in a
 * fixed order. bind then builds the binding through the private constructor, or throws a
 * NullPointerException naming the first missing id.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.view.CanDragLayout;
import com.talvavan.lib.base.widget.FontButton;

/**
 * A binding only exists once bind has found all nine views, so none of its public fields is null.
 */
public final class NameFragmentNamePayCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView CommonPayIvPackageFloat;

  @NonNull
  public final LinearLayout CommonPayLlImgList;

  @NonNull
  public final RecyclerView CommonPayLvPayWay;

  @NonNull
  public final NestedScrollView CommonPayNslContent;

  @NonNull
  public final ImageView CommonPayTopMaster;

  @NonNull
  public final TextView CommonPayTvTopGoPay;

  /**
   * Declared as FontButton here, while NameFragmentPayBinding binds the same id btn_pay_package as
   * a Button; each lookup searches only its own root, so the two layouts do not clash.
   */
  @NonNull
  public final FontButton btnPayPackage;

  @NonNull
  public final ImageView canDragContent;

  /**
   * Bound under id dragLayout and typed as CanDragLayout; canDragContent above is a separate
   * ImageView found under can_drag_content.
   */
  @NonNull
  public final CanDragLayout dragLayout;

  private NameFragmentNamePayCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CommonPayIvPackageFloat, @NonNull LinearLayout CommonPayLlImgList,
      @NonNull RecyclerView CommonPayLvPayWay, @NonNull NestedScrollView CommonPayNslContent,
      @NonNull ImageView CommonPayTopMaster, @NonNull TextView CommonPayTvTopGoPay,
      @NonNull FontButton btnPayPackage, @NonNull ImageView canDragContent,
      @NonNull CanDragLayout dragLayout) {
    this.rootView = rootView;
    this.CommonPayIvPackageFloat = CommonPayIvPackageFloat;
    this.CommonPayLlImgList = CommonPayLlImgList;
    this.CommonPayLvPayWay = CommonPayLvPayWay;
    this.CommonPayNslContent = CommonPayNslContent;
    this.CommonPayTopMaster = CommonPayTopMaster;
    this.CommonPayTvTopGoPay = CommonPayTvTopGoPay;
    this.btnPayPackage = btnPayPackage;
    this.canDragContent = canDragContent;
    this.dragLayout = dragLayout;
  }

  /**
   * Returns the ConstraintLayout bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentNamePayCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attachToParent false so it takes layout params from parent, then
   * added by addView only when asked; a true flag with a null parent fails at that addView call.
   */
  @NonNull
  public static NameFragmentNamePayCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_fragment_name_pay_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup so that, when a lookup returns null and breaks out of
   * missingId, the error path names that id.
   */
  @NonNull
  public static NameFragmentNamePayCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.CommonPay_ivPackageFloat;
      ImageView CommonPayIvPackageFloat = ViewBindings.findChildViewById(rootView, id);
      if (CommonPayIvPackageFloat == null) {
        break missingId;
      }

      id = R.id.CommonPay_llImgList;
      LinearLayout CommonPayLlImgList = ViewBindings.findChildViewById(rootView, id);
      if (CommonPayLlImgList == null) {
        break missingId;
      }

      id = R.id.CommonPay_lvPayWay;
      RecyclerView CommonPayLvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (CommonPayLvPayWay == null) {
        break missingId;
      }

      id = R.id.CommonPay_nslContent;
      NestedScrollView CommonPayNslContent = ViewBindings.findChildViewById(rootView, id);
      if (CommonPayNslContent == null) {
        break missingId;
      }

      // This id is CommonPayTopMaster with no underscore, unlike the CommonPay_ ids around it, so
      // code or layouts referring to it must use that exact spelling.
      id = R.id.CommonPayTopMaster;
      ImageView CommonPayTopMaster = ViewBindings.findChildViewById(rootView, id);
      if (CommonPayTopMaster == null) {
        break missingId;
      }

      id = R.id.CommonPay_tvTopGoPay;
      TextView CommonPayTvTopGoPay = ViewBindings.findChildViewById(rootView, id);
      if (CommonPayTvTopGoPay == null) {
        break missingId;
      }

      id = R.id.btn_pay_package;
      FontButton btnPayPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPackage == null) {
        break missingId;
      }

      id = R.id.can_drag_content;
      ImageView canDragContent = ViewBindings.findChildViewById(rootView, id);
      if (canDragContent == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      CanDragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; another root type throws
      // ClassCastException here after all lookups have succeeded.
      return new NameFragmentNamePayCommonBinding((ConstraintLayout) rootView,
          CommonPayIvPackageFloat, CommonPayLlImgList, CommonPayLvPayWay, CommonPayNslContent,
          CommonPayTopMaster, CommonPayTvTopGoPay, btnPayPackage, canDragContent, dragLayout);
    }
    // Converts the failing id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
