/*
 * Binds the bazi_person_analyze_hunlianjianyi layout: a FrameLayout root with a scroll view, a pay
 * row and its two text views, a content container, and four included sections, each exposed as its
 * own binding class. bind resolves the five plain views first and then the four sections. It calls
 * each section's bind right after finding that section's root, so every nested binding is built
 * before the constructor runs. The first id that cannot be found, here or inside the Ganqiandep
 * section's bind shown in this document, ends the call with a NullPointerException.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonAnalyzeHunlianjianyiBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts the view it is given to FrameLayout, so it must be
   * one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView baZiPersonAnalyzeHunLianNestedScrollView;

  @NonNull
  public final RelativeLayout baZiPersonAnalyzeHunLianYiJianPay;

  /**
   * Uses the same bazi_caiyun_pay_all_top_tv id constant as the like-named field in
   * BaziPersonAnalyzeCaiyunfenxiBinding. Each binding searches only under its own root, so the
   * shared id does not mix the two up.
   */
  @NonNull
  public final TextView baziCaiyunPayAllTopTv;

  @NonNull
  public final TextView baziCaiyunPayAllTv;

  @NonNull
  public final LinearLayout hunLianContentView;

  /**
   * Holds the result of BaziPersonAnalyzeHunlianjianyiGanqiandepBinding.bind, so that section's
   * root is a FrameLayout with all five of its children present.
   */
  @NonNull
  public final BaziPersonAnalyzeHunlianjianyiGanqiandepBinding hunLianGanQingFaZhanView;

  /**
   * Like the other section fields, built by passing the view with the matching id to that class's
   * bind.
   */
  @NonNull
  public final BaziPersonAnalyzeHunlianjianyiHunyinshijiBinding hunLianHunYinView;

  @NonNull
  public final BaziPersonAnalyzeHunlianjianyiLianaishijiBinding hunLianLianAiView;

  @NonNull
  public final BaziPersonAnalyzeHunlianjianyiQingganfenxiBinding hunLianQingGanFenXiView;

  /**
   * Private, so instances come only from bind after every plain view and nested binding has been
   * obtained.
   */
  private BaziPersonAnalyzeHunlianjianyiBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView baZiPersonAnalyzeHunLianNestedScrollView,
      @NonNull RelativeLayout baZiPersonAnalyzeHunLianYiJianPay,
      @NonNull TextView baziCaiyunPayAllTopTv, @NonNull TextView baziCaiyunPayAllTv,
      @NonNull LinearLayout hunLianContentView,
      @NonNull BaziPersonAnalyzeHunlianjianyiGanqiandepBinding hunLianGanQingFaZhanView,
      @NonNull BaziPersonAnalyzeHunlianjianyiHunyinshijiBinding hunLianHunYinView,
      @NonNull BaziPersonAnalyzeHunlianjianyiLianaishijiBinding hunLianLianAiView,
      @NonNull BaziPersonAnalyzeHunlianjianyiQingganfenxiBinding hunLianQingGanFenXiView) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeHunLianNestedScrollView = baZiPersonAnalyzeHunLianNestedScrollView;
    this.baZiPersonAnalyzeHunLianYiJianPay = baZiPersonAnalyzeHunLianYiJianPay;
    this.baziCaiyunPayAllTopTv = baziCaiyunPayAllTopTv;
    this.baziCaiyunPayAllTv = baziCaiyunPayAllTv;
    this.hunLianContentView = hunLianContentView;
    this.hunLianGanQingFaZhanView = hunLianGanQingFaZhanView;
    this.hunLianHunYinView = hunLianHunYinView;
    this.hunLianLianAiView = hunLianLianAiView;
    this.hunLianQingGanFenXiView = hunLianQingGanFenXiView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeHunlianjianyiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeHunlianjianyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach through the inflater, since that would return the parent and bind needs the
    // new root; addView below attaches instead.
    View root = inflater.inflate(R.layout.bazi_person_analyze_hunlianjianyi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeHunlianjianyiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any break below leaves this block with id naming the view just looked up, and control
    // reaches the throw after it.
    missingId: {
      // Plain views are checked before the four sections. If both the scroll view and a section
      // are missing, only the scroll view's id is reported.
      id = R.id.baZiPersonAnalyzeHunLianNestedScrollView;
      NestedScrollView baZiPersonAnalyzeHunLianNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianNestedScrollView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianYiJianPay;
      RelativeLayout baZiPersonAnalyzeHunLianYiJianPay = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianYiJianPay == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_pay_all_top_tv;
      TextView baziCaiyunPayAllTopTv = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunPayAllTopTv == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_pay_all_tv;
      TextView baziCaiyunPayAllTv = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunPayAllTv == null) {
        break missingId;
      }

      id = R.id.hunLianContentView;
      LinearLayout hunLianContentView = ViewBindings.findChildViewById(rootView, id);
      if (hunLianContentView == null) {
        break missingId;
      }

      id = R.id.hunLianGanQingFaZhanView;
      // The view found here is the included section's root and goes whole to the nested bind
      // below.
      View hunLianGanQingFaZhanView = ViewBindings.findChildViewById(rootView, id);
      if (hunLianGanQingFaZhanView == null) {
        break missingId;
      }
      // Runs before the three remaining sections are looked up. A missing child inside it throws
      // with that child's id, and the outer lookups that follow never run.
      BaziPersonAnalyzeHunlianjianyiGanqiandepBinding binding_hunLianGanQingFaZhanView = BaziPersonAnalyzeHunlianjianyiGanqiandepBinding.bind(hunLianGanQingFaZhanView);

      id = R.id.hunLianHunYinView;
      View hunLianHunYinView = ViewBindings.findChildViewById(rootView, id);
      if (hunLianHunYinView == null) {
        break missingId;
      }
      BaziPersonAnalyzeHunlianjianyiHunyinshijiBinding binding_hunLianHunYinView = BaziPersonAnalyzeHunlianjianyiHunyinshijiBinding.bind(hunLianHunYinView);

      id = R.id.hunLianLianAiView;
      View hunLianLianAiView = ViewBindings.findChildViewById(rootView, id);
      if (hunLianLianAiView == null) {
        break missingId;
      }
      BaziPersonAnalyzeHunlianjianyiLianaishijiBinding binding_hunLianLianAiView = BaziPersonAnalyzeHunlianjianyiLianaishijiBinding.bind(hunLianLianAiView);

      id = R.id.hunLianQingGanFenXiView;
      View hunLianQingGanFenXiView = ViewBindings.findChildViewById(rootView, id);
      if (hunLianQingGanFenXiView == null) {
        break missingId;
      }
      BaziPersonAnalyzeHunlianjianyiQingganfenxiBinding binding_hunLianQingGanFenXiView = BaziPersonAnalyzeHunlianjianyiQingganfenxiBinding.bind(hunLianQingGanFenXiView);

      // Reached only when all nine lookups and the four nested binds completed; the root cast
      // throws ClassCastException if it is not a FrameLayout.
      return new BaziPersonAnalyzeHunlianjianyiBinding((FrameLayout) rootView,
          baZiPersonAnalyzeHunLianNestedScrollView, baZiPersonAnalyzeHunLianYiJianPay,
          baziCaiyunPayAllTopTv, baziCaiyunPayAllTv, hunLianContentView,
          binding_hunLianGanQingFaZhanView, binding_hunLianHunYinView, binding_hunLianLianAiView,
          binding_hunLianQingGanFenXiView);
    }
    // For example, if hunLianLianAiView is absent, id was last set to R.id.hunLianLianAiView and
    // the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
