/*
 * Gives typed access to the six child views of the name_fragment_pay_package2 layout, so callers
 * do not look each one up by id again. Both inflate overloads end in bind. bind looks up every
 * required child by id in a fixed order and builds the instance only when all six are found. The
 * first one missing stops the lookup with a NullPointerException that carries its resource name.
 * The layout root must be a LinearLayout, because bind casts it.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.pay.LoadStateView;

public final class NameFragmentPayPackage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nameBackIcon;

  @NonNull
  public final FrameLayout payImgLayout;

  @NonNull
  public final ImageView payInfo;

  @NonNull
  public final LoadStateView payInfoWait;

  @NonNull
  public final RecyclerView payListInfo;

  @NonNull
  public final LoadStateView payListWait;

  private NameFragmentPayPackage2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView nameBackIcon, @NonNull FrameLayout payImgLayout,
      @NonNull ImageView payInfo, @NonNull LoadStateView payInfoWait,
      @NonNull RecyclerView payListInfo, @NonNull LoadStateView payListWait) {
    this.rootView = rootView;
    this.nameBackIcon = nameBackIcon;
    this.payImgLayout = payImgLayout;
    this.payInfo = payInfo;
    this.payInfoWait = payInfoWait;
    this.payListInfo = payListInfo;
    this.payListWait = payListWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentPayPackage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentPayPackage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. Passing parent still
    // lets the inflater build layout params that suit it. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.name_fragment_pay_package2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentPayPackage2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.name_back_icon;
      ImageView nameBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (nameBackIcon == null) {
        break missingId;
      }

      id = R.id.pay_img_layout;
      FrameLayout payImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (payImgLayout == null) {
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

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new NameFragmentPayPackage2Binding((LinearLayout) rootView, nameBackIcon,
          payImgLayout, payInfo, payInfoWait, payListInfo, payListWait);
    }
    // id still holds the last id tried, which is the first one not found. For example, if pay_info
    // is absent, the message names pay_info, and pay_info_wait and the later ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
