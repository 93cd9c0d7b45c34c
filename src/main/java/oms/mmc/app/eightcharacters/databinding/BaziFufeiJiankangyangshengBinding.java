/*
 * Binds the eight required child views of the bazi_fufei_jiankangyangsheng layout, rooted at a
 * ConstraintLayout, to final fields. The inflate overloads produce the root and pass it to bind.
 * bind checks the ids one at a time in declaration order and either builds the binding from all
 * eight views or throws for the first id with no view. Callers read the fields directly, and
 * nothing in the class changes them after construction.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiJiankangyangshengBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountJianKang;

  /**
   * This uses the same id constant as the field of this name in BaziFufeiCaiyunfenxiBinding. R.id
   * values are shared across layouts, and each binding searches only its own root.
   */
  @NonNull
  public final ImageView baZiPersonAnalyzeCaiYunTopFuFeiButton;

  /**
   * The field is held as a ConstraintLayout, not a Button. bind casts the view with this id to
   * ConstraintLayout, so click handling goes through View methods.
   */
  @NonNull
  public final ConstraintLayout baZiPersonAnalyzeJianKangFuFeiButton;

  @NonNull
  public final ImageView baziAnalyzeAnglelaImg;

  @NonNull
  public final ConstraintLayout baziJiankangContentLayout;

  @NonNull
  public final TextView baziJiankangContentTip1;

  @NonNull
  public final ImageView baziJiankangImg1;

  /**
   * This is the only Button among these fields. The layout must declare a Button or a subclass for
   * bazi_jiankang_lingqu_btn.
   */
  @NonNull
  public final Button baziJiankangLingquBtn;

  private BaziFufeiJiankangyangshengBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baZiPayDialogViewCountJianKang,
      @NonNull ImageView baZiPersonAnalyzeCaiYunTopFuFeiButton,
      @NonNull ConstraintLayout baZiPersonAnalyzeJianKangFuFeiButton,
      @NonNull ImageView baziAnalyzeAnglelaImg,
      @NonNull ConstraintLayout baziJiankangContentLayout,
      @NonNull TextView baziJiankangContentTip1, @NonNull ImageView baziJiankangImg1,
      @NonNull Button baziJiankangLingquBtn) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountJianKang = baZiPayDialogViewCountJianKang;
    this.baZiPersonAnalyzeCaiYunTopFuFeiButton = baZiPersonAnalyzeCaiYunTopFuFeiButton;
    this.baZiPersonAnalyzeJianKangFuFeiButton = baZiPersonAnalyzeJianKangFuFeiButton;
    this.baziAnalyzeAnglelaImg = baziAnalyzeAnglelaImg;
    this.baziJiankangContentLayout = baziJiankangContentLayout;
    this.baziJiankangContentTip1 = baziJiankangContentTip1;
    this.baziJiankangImg1 = baziJiankangImg1;
    this.baziJiankangLingquBtn = baziJiankangLingquBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiJiankangyangshengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiJiankangyangshengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. The root is added to parent
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bazi_fufei_jiankangyangsheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiJiankangyangshengBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // Order matters for the message. If bazi_analyze_anglela_img and bazi_jiankang_lingqu_btn
      // are both absent, the fourth check breaks first and only bazi_analyze_anglela_img is named.
      id = R.id.baZiPayDialogViewCountJianKang;
      TextView baZiPayDialogViewCountJianKang = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountJianKang == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunTopFuFeiButton;
      ImageView baZiPersonAnalyzeCaiYunTopFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunTopFuFeiButton == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeJianKangFuFeiButton;
      // A found view of another class fails the implicit cast to ConstraintLayout with
      // ClassCastException, which is not caught here.
      ConstraintLayout baZiPersonAnalyzeJianKangFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeJianKangFuFeiButton == null) {
        break missingId;
      }

      id = R.id.bazi_analyze_anglela_img;
      ImageView baziAnalyzeAnglelaImg = ViewBindings.findChildViewById(rootView, id);
      if (baziAnalyzeAnglelaImg == null) {
        break missingId;
      }

      id = R.id.bazi_jiankang_content_layout;
      ConstraintLayout baziJiankangContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziJiankangContentLayout == null) {
        break missingId;
      }

      id = R.id.bazi_jiankang_content_tip1;
      TextView baziJiankangContentTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziJiankangContentTip1 == null) {
        break missingId;
      }

      id = R.id.bazi_jiankang_img1;
      ImageView baziJiankangImg1 = ViewBindings.findChildViewById(rootView, id);
      if (baziJiankangImg1 == null) {
        break missingId;
      }

      id = R.id.bazi_jiankang_lingqu_btn;
      Button baziJiankangLingquBtn = ViewBindings.findChildViewById(rootView, id);
      if (baziJiankangLingquBtn == null) {
        break missingId;
      }

      // The root is cast after every child check, so a missing child is reported even when the
      // root type is also wrong.
      return new BaziFufeiJiankangyangshengBinding((ConstraintLayout) rootView,
          baZiPayDialogViewCountJianKang, baZiPersonAnalyzeCaiYunTopFuFeiButton,
          baZiPersonAnalyzeJianKangFuFeiButton, baziAnalyzeAnglelaImg, baziJiankangContentLayout,
          baziJiankangContentTip1, baziJiankangImg1, baziJiankangLingquBtn);
    }
    // Only the break paths reach here. getResourceName maps the int id to package:id/entry for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
