/*
 * Binds the name_weixin_activity layout, whose root is a LinearLayout, to two Button fields and
 * one TextView field. Inflation goes through bind, which looks up name_weixin_btn, name_weixin_go
 * and name_weixin_tv in that order. It builds the binding only when all three are found; otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameWeixinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nameWeixinBtn;

  @NonNull
  public final Button nameWeixinGo;

  @NonNull
  public final TextView nameWeixinTv;

  private NameWeixinActivityBinding(@NonNull LinearLayout rootView, @NonNull Button nameWeixinBtn,
      @NonNull Button nameWeixinGo, @NonNull TextView nameWeixinTv) {
    this.rootView = rootView;
    this.nameWeixinBtn = nameWeixinBtn;
    this.nameWeixinGo = nameWeixinGo;
    this.nameWeixinTv = nameWeixinTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameWeixinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameWeixinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.name_weixin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameWeixinActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.name_weixin_btn;
      Button nameWeixinBtn = ViewBindings.findChildViewById(rootView, id);
      if (nameWeixinBtn == null) {
        break missingId;
      }

      id = R.id.name_weixin_go;
      Button nameWeixinGo = ViewBindings.findChildViewById(rootView, id);
      if (nameWeixinGo == null) {
        break missingId;
      }

      id = R.id.name_weixin_tv;
      TextView nameWeixinTv = ViewBindings.findChildViewById(rootView, id);
      if (nameWeixinTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new NameWeixinActivityBinding((LinearLayout) rootView, nameWeixinBtn, nameWeixinGo,
          nameWeixinTv);
    }
    // Reached only through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
