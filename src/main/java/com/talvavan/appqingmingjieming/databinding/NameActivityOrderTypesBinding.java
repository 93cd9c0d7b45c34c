/*
 * Maps the seven TextViews of the name_activity_order_types layout onto typed fields. Each inflate
 * overload inflates the layout and hands its root to bind, which finds each view by id in a fixed
 * order. The binding is built only when every lookup succeeds. The first id with no matching view
 * is turned into its resource name inside a NullPointerException, so a layout that loses one of
 * these ids fails as soon as it is bound.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameActivityOrderTypesBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; every public field below is a view found beneath
   * it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderAi;

  @NonNull
  public final TextView tvOrderBazi;

  @NonNull
  public final TextView tvOrderMaster;

  @NonNull
  public final TextView tvOrderNameAnalysis;

  @NonNull
  public final TextView tvOrderOnline;

  @NonNull
  public final TextView tvOrderShiciqiming;

  @NonNull
  public final TextView tvYiqiwenQuestion;

  private NameActivityOrderTypesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderAi,
      @NonNull TextView tvOrderBazi, @NonNull TextView tvOrderMaster,
      @NonNull TextView tvOrderNameAnalysis, @NonNull TextView tvOrderOnline,
      @NonNull TextView tvOrderShiciqiming, @NonNull TextView tvYiqiwenQuestion) {
    this.rootView = rootView;
    this.tvOrderAi = tvOrderAi;
    this.tvOrderBazi = tvOrderBazi;
    this.tvOrderMaster = tvOrderMaster;
    this.tvOrderNameAnalysis = tvOrderNameAnalysis;
    this.tvOrderOnline = tvOrderOnline;
    this.tvOrderShiciqiming = tvOrderShiciqiming;
    this.tvYiqiwenQuestion = tvYiqiwenQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityOrderTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityOrderTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent instead
    // of the layout root that bind needs. The parent is still passed so the root gets layout
    // params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.name_activity_order_types, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityOrderTypesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; the return inside it runs only when all seven views were found.
    missingId: {
      id = R.id.tv_order_ai;
      TextView tvOrderAi = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAi == null) {
        break missingId;
      }

      id = R.id.tv_order_bazi;
      TextView tvOrderBazi = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBazi == null) {
        break missingId;
      }

      id = R.id.tv_order_master;
      TextView tvOrderMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMaster == null) {
        break missingId;
      }

      id = R.id.tv_order_name_analysis;
      TextView tvOrderNameAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNameAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_order_online;
      TextView tvOrderOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOnline == null) {
        break missingId;
      }

      id = R.id.tv_order_shiciqiming;
      TextView tvOrderShiciqiming = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShiciqiming == null) {
        break missingId;
      }

      id = R.id.tv_yiqiwen_question;
      TextView tvYiqiwenQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvYiqiwenQuestion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NameActivityOrderTypesBinding((LinearLayout) rootView, tvOrderAi, tvOrderBazi,
          tvOrderMaster, tvOrderNameAnalysis, tvOrderOnline, tvOrderShiciqiming, tvYiqiwenQuestion);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
