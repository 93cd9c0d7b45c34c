/*
 * Binds the five required child views of the bazi_fufei_ganqingfazhan layout to typed final fields
 * under a ConstraintLayout root. inflate creates the view tree, attaches it if asked, and hands it
 * to bind. bind checks each id in turn and either calls the private constructor with every view or
 * throws for the first view it cannot find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiGanqingfazhanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountGanQing;

  @NonNull
  public final ImageView baZiPersonAnalyzeGanQingFaZhanFuFeiButton;

  /**
   * This view is found through R.id.bazi_caiyun_content_tip1, the same app-wide id constant that
   * BaziFufeiCaiyunfenxiBinding also uses. The lookup is confined to this binding's root, so the
   * two layouts do not collide.
   */
  @NonNull
  public final TextView baziCaiyunContentTip1;

  /**
   * The field is typed TextView. bind casts the found view to TextView, so the layout must declare
   * a TextView or a subclass for this id.
   */
  @NonNull
  public final TextView baziHunlianFazhanImg;

  @NonNull
  public final ConstraintLayout baziHunlianQingganzhanLayout;

  private BaziFufeiGanqingfazhanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baZiPayDialogViewCountGanQing,
      @NonNull ImageView baZiPersonAnalyzeGanQingFaZhanFuFeiButton,
      @NonNull TextView baziCaiyunContentTip1, @NonNull TextView baziHunlianFazhanImg,
      @NonNull ConstraintLayout baziHunlianQingganzhanLayout) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountGanQing = baZiPayDialogViewCountGanQing;
    this.baZiPersonAnalyzeGanQingFaZhanFuFeiButton = baZiPersonAnalyzeGanQingFaZhanFuFeiButton;
    this.baziCaiyunContentTip1 = baziCaiyunContentTip1;
    this.baziHunlianFazhanImg = baziHunlianFazhanImg;
    this.baziHunlianQingganzhanLayout = baziHunlianQingganzhanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiGanqingfazhanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiGanqingfazhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. Attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bazi_fufei_ganqingfazhan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiGanqingfazhanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // Ids are checked top to bottom and the first null stops the search. If both tip1 and
      // bazi_hunlian_fazhan_img are absent, the exception names tip1 alone.
      id = R.id.baZiPayDialogViewCountGanQing;
      TextView baZiPayDialogViewCountGanQing = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountGanQing == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeGanQingFaZhanFuFeiButton;
      ImageView baZiPersonAnalyzeGanQingFaZhanFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeGanQingFaZhanFuFeiButton == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_content_tip1;
      TextView baziCaiyunContentTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContentTip1 == null) {
        break missingId;
      }

      id = R.id.bazi_hunlian_fazhan_img;
      TextView baziHunlianFazhanImg = ViewBindings.findChildViewById(rootView, id);
      if (baziHunlianFazhanImg == null) {
        break missingId;
      }

      id = R.id.bazi_hunlian_qingganzhan_layout;
      ConstraintLayout baziHunlianQingganzhanLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziHunlianQingganzhanLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after every child lookup has succeeded.
      return new BaziFufeiGanqingfazhanBinding((ConstraintLayout) rootView,
          baZiPayDialogViewCountGanQing, baZiPersonAnalyzeGanQingFaZhanFuFeiButton,
          baziCaiyunContentTip1, baziHunlianFazhanImg, baziHunlianQingganzhanLayout);
    }
    // id still holds the constant assigned just before the failing lookup, and getResourceName
    // renders it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
