/*
 * Binds the bazi_person_analyze_caiyunfenxi layout: a FrameLayout root holding a scroll view, a
 * pay row with two text views, a content container and two included sections. bind looks up the
 * plain views by id in order. For each included section it finds that section's root by id and
 * passes it at once to the section's own bind, storing the returned binding rather than the raw
 * view. Any missing id stops bind with a NullPointerException naming it. The top section's bind,
 * shown in this document, can also throw with one of its own ids before the later lookups here
 * run.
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

public final class BaziPersonAnalyzeCaiyunfenxiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not found by id: bind takes the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout anchorView;

  @NonNull
  public final NestedScrollView baZiPersonAnalyzeCaiYunNestedScrollView;

  @NonNull
  public final RelativeLayout baZiPersonAnalyzeCaiYunYiJianPay;

  @NonNull
  public final TextView baziCaiyunPayAllTopTv;

  @NonNull
  public final TextView baziCaiyunPayAllTv;

  /**
   * Built by the bottom section's bind from the view with id caiYunBottomView, so its fields refer
   * to views inside that section.
   */
  @NonNull
  public final BaziPersonAnalyzeCaiyunBottomBinding caiYunBottomView;

  @NonNull
  public final LinearLayout caiYunContentView;

  /**
   * Built by BaziPersonAnalyzeCaiyunTopBinding.bind from the view with id caiYunTopView; that
   * binding's getRoot returns the same view.
   */
  @NonNull
  public final BaziPersonAnalyzeCaiyunTopBinding caiYunTopView;

  private BaziPersonAnalyzeCaiyunfenxiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout anchorView,
      @NonNull NestedScrollView baZiPersonAnalyzeCaiYunNestedScrollView,
      @NonNull RelativeLayout baZiPersonAnalyzeCaiYunYiJianPay,
      @NonNull TextView baziCaiyunPayAllTopTv, @NonNull TextView baziCaiyunPayAllTv,
      @NonNull BaziPersonAnalyzeCaiyunBottomBinding caiYunBottomView,
      @NonNull LinearLayout caiYunContentView,
      @NonNull BaziPersonAnalyzeCaiyunTopBinding caiYunTopView) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.baZiPersonAnalyzeCaiYunNestedScrollView = baZiPersonAnalyzeCaiYunNestedScrollView;
    this.baZiPersonAnalyzeCaiYunYiJianPay = baZiPersonAnalyzeCaiYunYiJianPay;
    this.baziCaiyunPayAllTopTv = baziCaiyunPayAllTopTv;
    this.baziCaiyunPayAllTv = baziCaiyunPayAllTv;
    this.caiYunBottomView = caiYunBottomView;
    this.caiYunContentView = caiYunContentView;
    this.caiYunTopView = caiYunTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunfenxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunfenxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the new root comes back for bind; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.bazi_person_analyze_caiyunfenxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunfenxiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Needs no lookup or null check because it is the view being bound. The cast throws
      // ClassCastException if that view is not a FrameLayout.
      FrameLayout anchorView = (FrameLayout) rootView;

      id = R.id.baZiPersonAnalyzeCaiYunNestedScrollView;
      NestedScrollView baZiPersonAnalyzeCaiYunNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunNestedScrollView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunYiJianPay;
      RelativeLayout baZiPersonAnalyzeCaiYunYiJianPay = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunYiJianPay == null) {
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

      id = R.id.caiYunBottomView;
      // The view found here is the root of the included section and is passed whole to the nested
      // bind below.
      View caiYunBottomView = ViewBindings.findChildViewById(rootView, id);
      if (caiYunBottomView == null) {
        break missingId;
      }
      // Called right after the null check and before the remaining lookups, so a failure inside it
      // surfaces before caiYunContentView and caiYunTopView are checked.
      BaziPersonAnalyzeCaiyunBottomBinding binding_caiYunBottomView = BaziPersonAnalyzeCaiyunBottomBinding.bind(caiYunBottomView);

      id = R.id.caiYunContentView;
      LinearLayout caiYunContentView = ViewBindings.findChildViewById(rootView, id);
      if (caiYunContentView == null) {
        break missingId;
      }

      id = R.id.caiYunTopView;
      View caiYunTopView = ViewBindings.findChildViewById(rootView, id);
      if (caiYunTopView == null) {
        break missingId;
      }
      // The top section's bind casts this view to FrameLayout and needs all seven of its children
      // beneath it. If any is missing, that bind throws with its own id and this method never
      // returns.
      BaziPersonAnalyzeCaiyunTopBinding binding_caiYunTopView = BaziPersonAnalyzeCaiyunTopBinding.bind(caiYunTopView);

      // The root is passed twice, once as rootView and once as anchorView.
      return new BaziPersonAnalyzeCaiyunfenxiBinding((FrameLayout) rootView, anchorView,
          baZiPersonAnalyzeCaiYunNestedScrollView, baZiPersonAnalyzeCaiYunYiJianPay,
          baziCaiyunPayAllTopTv, baziCaiyunPayAllTv, binding_caiYunBottomView, caiYunContentView,
          binding_caiYunTopView);
    }
    // id holds the last constant assigned before the break. For example, if the pay-all top text
    // view is found but bazi_caiyun_pay_all_tv is not, the message names bazi_caiyun_pay_all_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
