/*
 * Gives typed access to seven required child views of the bazi_fufei_caiyunfenxi layout, whose
 * root must be a ConstraintLayout. Both inflate methods end in bind, and bind can also be called
 * with a root that is already inflated. bind looks up each id under the root in a fixed order and
 * builds the object only once all seven are found; otherwise it throws, naming the first id with
 * no view. The fields are final, so a binding stays tied to the views of one inflation.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiCaiyunfenxiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountCaiYun;

  @NonNull
  public final ImageView baZiPersonAnalyzeCaiYunTopFuFeiButton;

  @NonNull
  public final ConstraintLayout baziCaiyunContentLayout;

  @NonNull
  public final ConstraintLayout baziCaiyunContentLayoutBtn;

  @NonNull
  public final TextView baziCaiyunContentTip1;

  @NonNull
  public final ImageView baziCaiyunImg1;

  @NonNull
  public final LinearLayout baziCaiyunTagLayout;

  /**
   * The constructor is private, so an instance can only come from bind, which passes in views it
   * has already checked for null.
   */
  private BaziFufeiCaiyunfenxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baZiPayDialogViewCountCaiYun,
      @NonNull ImageView baZiPersonAnalyzeCaiYunTopFuFeiButton,
      @NonNull ConstraintLayout baziCaiyunContentLayout,
      @NonNull ConstraintLayout baziCaiyunContentLayoutBtn,
      @NonNull TextView baziCaiyunContentTip1, @NonNull ImageView baziCaiyunImg1,
      @NonNull LinearLayout baziCaiyunTagLayout) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountCaiYun = baZiPayDialogViewCountCaiYun;
    this.baZiPersonAnalyzeCaiYunTopFuFeiButton = baZiPersonAnalyzeCaiYunTopFuFeiButton;
    this.baziCaiyunContentLayout = baziCaiyunContentLayout;
    this.baziCaiyunContentLayoutBtn = baziCaiyunContentLayoutBtn;
    this.baziCaiyunContentTip1 = baziCaiyunContentTip1;
    this.baziCaiyunImg1 = baziCaiyunImg1;
    this.baziCaiyunTagLayout = baziCaiyunTagLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiCaiyunfenxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiCaiyunfenxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.bazi_fufei_caiyunfenxi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The root is added before bind runs,
      // so it is already in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiCaiyunfenxiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both bazi_caiyun_img1 and
      // bazi_caiyun_tag_layout are absent, the break at img1 happens first and only that id
      // appears in the message.
      id = R.id.baZiPayDialogViewCountCaiYun;
      // findChildViewById yields null when no view under rootView has the id. The result is cast
      // to the declared type, so a view with this id but another class throws ClassCastException
      // instead of breaking out.
      TextView baZiPayDialogViewCountCaiYun = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountCaiYun == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunTopFuFeiButton;
      ImageView baZiPersonAnalyzeCaiYunTopFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunTopFuFeiButton == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_content_layout;
      ConstraintLayout baziCaiyunContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContentLayout == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_content_layout_btn;
      ConstraintLayout baziCaiyunContentLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContentLayoutBtn == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_content_tip1;
      TextView baziCaiyunContentTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContentTip1 == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_img1;
      ImageView baziCaiyunImg1 = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunImg1 == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_tag_layout;
      LinearLayout baziCaiyunTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunTagLayout == null) {
        break missingId;
      }

      // The root itself is cast only after every child is found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new BaziFufeiCaiyunfenxiBinding((ConstraintLayout) rootView,
          baZiPayDialogViewCountCaiYun, baZiPersonAnalyzeCaiYunTopFuFeiButton,
          baziCaiyunContentLayout, baziCaiyunContentLayoutBtn, baziCaiyunContentTip1,
          baziCaiyunImg1, baziCaiyunTagLayout);
    }
    // getResourceName turns the failed int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
