/*
 * Holds typed references to the twelve child views of the name_fragment_shengxiao layout, whose
 * root must be a NestedScrollView. Both inflate overloads end in bind, and bind can also be called
 * directly on a view tree that is already inflated. bind looks up every child by id in a fixed
 * order and builds the holder only when all of them are found, so no field is ever left null. A
 * missing child ends in a NullPointerException that names the resource, and the private
 * constructor leaves bind as the only way to build an instance.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameFragmentShengxiaoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontButton ibtnFortune;

  @NonNull
  public final FontButton ibtnFortuneCareer;

  @NonNull
  public final FontButton ibtnFortuneHealth;

  @NonNull
  public final FontButton ibtnFortuneMarriage;

  @NonNull
  public final FontButton ibtnFortuneWealth;

  @NonNull
  public final FontButton ibtnShop;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageShop;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvTitleShengxiao;

  @NonNull
  public final FontTextView tvTitleZi;

  @NonNull
  public final FontTextView tvZiwei;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is non-null as
   * annotated.
   */
  private NameFragmentShengxiaoBinding(@NonNull NestedScrollView rootView,
      @NonNull FontButton ibtnFortune, @NonNull FontButton ibtnFortuneCareer,
      @NonNull FontButton ibtnFortuneHealth, @NonNull FontButton ibtnFortuneMarriage,
      @NonNull FontButton ibtnFortuneWealth, @NonNull FontButton ibtnShop, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageShop, @NonNull FontTextView tvContent,
      @NonNull FontTextView tvTitleShengxiao, @NonNull FontTextView tvTitleZi,
      @NonNull FontTextView tvZiwei) {
    this.rootView = rootView;
    this.ibtnFortune = ibtnFortune;
    this.ibtnFortuneCareer = ibtnFortuneCareer;
    this.ibtnFortuneHealth = ibtnFortuneHealth;
    this.ibtnFortuneMarriage = ibtnFortuneMarriage;
    this.ibtnFortuneWealth = ibtnFortuneWealth;
    this.ibtnShop = ibtnShop;
    this.ivImage = ivImage;
    this.ivImageShop = ivImageShop;
    this.tvContent = tvContent;
    this.tvTitleShengxiao = tvTitleShengxiao;
    this.tvTitleZi = tvTitleZi;
    this.tvZiwei = tvZiwei;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentShengxiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is returned detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentShengxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here so that LayoutInflater returns the layout's own root
    // rather than the parent, and attaching is then done by hand. If attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.name_fragment_shengxiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentShengxiaoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before searching, so after a break id names the first absent view in this
    // order. For example, with ibtn_fortune present and ibtn_fortune_career absent, id holds
    // R.id.ibtn_fortune_career and the later views are never looked up.
    missingId: {
      id = R.id.ibtn_fortune;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the id.
      FontButton ibtnFortune = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFortune == null) {
        break missingId;
      }

      id = R.id.ibtn_fortune_career;
      FontButton ibtnFortuneCareer = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFortuneCareer == null) {
        break missingId;
      }

      id = R.id.ibtn_fortune_health;
      FontButton ibtnFortuneHealth = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFortuneHealth == null) {
        break missingId;
      }

      id = R.id.ibtn_fortune_marriage;
      FontButton ibtnFortuneMarriage = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFortuneMarriage == null) {
        break missingId;
      }

      id = R.id.ibtn_fortune_wealth;
      FontButton ibtnFortuneWealth = ViewBindings.findChildViewById(rootView, id);
      if (ibtnFortuneWealth == null) {
        break missingId;
      }

      id = R.id.ibtn_shop;
      FontButton ibtnShop = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShop == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_shop;
      ImageView ivImageShop = ViewBindings.findChildViewById(rootView, id);
      if (ivImageShop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title_shengxiao;
      FontTextView tvTitleShengxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShengxiao == null) {
        break missingId;
      }

      id = R.id.tv_title_zi;
      FontTextView tvTitleZi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleZi == null) {
        break missingId;
      }

      id = R.id.tv_ziwei;
      FontTextView tvZiwei = ViewBindings.findChildViewById(rootView, id);
      if (tvZiwei == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type would throw
      // ClassCastException here.
      return new NameFragmentShengxiaoBinding((NestedScrollView) rootView, ibtnFortune,
          ibtnFortuneCareer, ibtnFortuneHealth, ibtnFortuneMarriage, ibtnFortuneWealth, ibtnShop,
          ivImage, ivImageShop, tvContent, tvTitleShengxiao, tvTitleZi, tvZiwei);
    }
    // Turns the numeric id into its full resource name, with package, type and entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
