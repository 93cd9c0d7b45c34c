/*
 * Wraps the name_fragment_mine layout, whose root is a NestedScrollView rather than the
 * ConstraintLayout used by similar bindings. inflate builds the tree, and bind looks up fourteen
 * required children by id in a fixed order, stopping at the first absent one. The private
 * constructor only stores what bind found. The children are two ImageViews, a LinearLayout, nine
 * FontTextViews, a Button and an EditText, all exposed as public final fields, so once a binding
 * exists each field is non-null.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameFragmentMineBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView so getRoot can return the scroll container without
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout nameInputurlLayout;

  @NonNull
  public final FontTextView tvArchives;

  @NonNull
  public final FontTextView tvCancelAuthorize;

  @NonNull
  public final FontTextView tvCalravioDaQuan;

  @NonNull
  public final FontTextView tvHelper;

  @NonNull
  public final FontTextView tvMessageSetting;

  @NonNull
  public final FontTextView tvNickname;

  @NonNull
  public final FontTextView tvOrderCollect;

  @NonNull
  public final FontTextView tvOrderTypes;

  @NonNull
  public final FontTextView tvShop;

  @NonNull
  public final Button ziweiGotoWeb;

  @NonNull
  public final EditText ziweiInputUrl;

  /**
   * Nine parameters are FontTextView and two are ImageView, so swapping same-typed arguments
   * compiles and silently binds views to the wrong fields; the order here must match the call in
   * bind.
   */
  private NameFragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBanner, @NonNull LinearLayout nameInputurlLayout,
      @NonNull FontTextView tvArchives, @NonNull FontTextView tvCancelAuthorize,
      @NonNull FontTextView tvCalravioDaQuan, @NonNull FontTextView tvHelper,
      @NonNull FontTextView tvMessageSetting, @NonNull FontTextView tvNickname,
      @NonNull FontTextView tvOrderCollect, @NonNull FontTextView tvOrderTypes,
      @NonNull FontTextView tvShop, @NonNull Button ziweiGotoWeb, @NonNull EditText ziweiInputUrl) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBanner = ivBanner;
    this.nameInputurlLayout = nameInputurlLayout;
    this.tvArchives = tvArchives;
    this.tvCancelAuthorize = tvCancelAuthorize;
    this.tvCalravioDaQuan = tvCalravioDaQuan;
    this.tvHelper = tvHelper;
    this.tvMessageSetting = tvMessageSetting;
    this.tvNickname = tvNickname;
    this.tvOrderCollect = tvOrderCollect;
    this.tvOrderTypes = tvOrderTypes;
    this.tvShop = tvShop;
    this.ziweiGotoWeb = ziweiGotoWeb;
    this.ziweiInputUrl = ziweiInputUrl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated with no layout params from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call; the explicit addView afterwards keeps
    // the returned root equal to the layout root, and it throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.name_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentMineBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so on a break it still holds the id that failed; for
    // example, if tv_helper is absent after the first six are found, the exception names tv_helper
    // and the seven later ids go unchecked.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Ids such as name_inputurl_layout, tv_calravioDaQuan and tv_orderTypes mix cases, and the
      // field names follow them as they stand.
      id = R.id.name_inputurl_layout;
      LinearLayout nameInputurlLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputurlLayout == null) {
        break missingId;
      }

      id = R.id.tv_archives;
      FontTextView tvArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvArchives == null) {
        break missingId;
      }

      id = R.id.tv_cancel_authorize;
      FontTextView tvCancelAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAuthorize == null) {
        break missingId;
      }

      id = R.id.tv_calravioDaQuan;
      FontTextView tvCalravioDaQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvCalravioDaQuan == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      FontTextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_message_setting;
      FontTextView tvMessageSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSetting == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      FontTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_order_collect;
      FontTextView tvOrderCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCollect == null) {
        break missingId;
      }

      id = R.id.tv_orderTypes;
      FontTextView tvOrderTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTypes == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      FontTextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.ziwei_goto_web;
      // Each result is assigned to its declared type, so a view that has the right id but the
      // wrong class throws a ClassCastException here instead of reaching the missing-id path.
      Button ziweiGotoWeb = ViewBindings.findChildViewById(rootView, id);
      if (ziweiGotoWeb == null) {
        break missingId;
      }

      id = R.id.ziwei_input_url;
      EditText ziweiInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (ziweiInputUrl == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a layout with another root type clears all fourteen
      // lookups and then fails here with a ClassCastException.
      return new NameFragmentMineBinding((NestedScrollView) rootView, ivAvatar, ivBanner,
          nameInputurlLayout, tvArchives, tvCancelAuthorize, tvCalravioDaQuan, tvHelper,
          tvMessageSetting, tvNickname, tvOrderCollect, tvOrderTypes, tvShop, ziweiGotoWeb,
          ziweiInputUrl);
    }
    // The message carries the full resource name, for example
    // com.talvavan.appqingmingjieming:id/tv_shop, rather than the int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
