/*
 * Binds the bazi_fufei_shiyefazhan layout, rooted at a ConstraintLayout, to seven typed child
 * views: two TextViews, two ImageViews, one LinearLayout and two nested ConstraintLayouts. inflate
 * produces the view tree and bind checks it. bind looks the children up one after another in a
 * fixed order and stops at the first one that is absent. A returned binding therefore has every
 * final field filled.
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

public final class BaziFufeiShiyefazhanBinding implements ViewBinding {
  /**
   * getRoot returns this. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountShiYe;

  @NonNull
  public final ImageView baZiPersonAnalyzeShiYeFenXiFuFeiButton;

  @NonNull
  public final LinearLayout baziShiyeMijiLayout;

  @NonNull
  public final ImageView baziShiyeTip1;

  @NonNull
  public final TextView baziShiyeTv;

  @NonNull
  public final ConstraintLayout baziShiyefanzhanLayout;

  @NonNull
  public final ConstraintLayout baziShiyefanzhanLayout2;

  private BaziFufeiShiyefazhanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baZiPayDialogViewCountShiYe,
      @NonNull ImageView baZiPersonAnalyzeShiYeFenXiFuFeiButton,
      @NonNull LinearLayout baziShiyeMijiLayout, @NonNull ImageView baziShiyeTip1,
      @NonNull TextView baziShiyeTv, @NonNull ConstraintLayout baziShiyefanzhanLayout,
      @NonNull ConstraintLayout baziShiyefanzhanLayout2) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountShiYe = baZiPayDialogViewCountShiYe;
    this.baZiPersonAnalyzeShiYeFenXiFuFeiButton = baZiPersonAnalyzeShiYeFenXiFuFeiButton;
    this.baziShiyeMijiLayout = baziShiyeMijiLayout;
    this.baziShiyeTip1 = baziShiyeTip1;
    this.baziShiyeTv = baziShiyeTv;
    this.baziShiyefanzhanLayout = baziShiyefanzhanLayout;
    this.baziShiyefanzhanLayout2 = baziShiyefanzhanLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiShiyefazhanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and carries no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiShiyefazhanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent
    // while the returned view stays the layout root, which bind needs. addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.bazi_fufei_shiyefazhan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiShiyefazhanBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides which missing view gets reported. If both bazi_shiye_tv and
    // bazi_shiyefanzhan_layout2 were absent, id would equal R.id.bazi_shiye_tv when the break
    // happens, and only that name would appear in the exception.
    missingId: {
      id = R.id.baZiPayDialogViewCountShiYe;
      TextView baZiPayDialogViewCountShiYe = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountShiYe == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeShiYeFenXiFuFeiButton;
      ImageView baZiPersonAnalyzeShiYeFenXiFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeShiYeFenXiFuFeiButton == null) {
        break missingId;
      }

      id = R.id.bazi_shiye_miji_layout;
      LinearLayout baziShiyeMijiLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziShiyeMijiLayout == null) {
        break missingId;
      }

      id = R.id.bazi_shiye_tip1;
      ImageView baziShiyeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziShiyeTip1 == null) {
        break missingId;
      }

      id = R.id.bazi_shiye_tv;
      TextView baziShiyeTv = ViewBindings.findChildViewById(rootView, id);
      if (baziShiyeTv == null) {
        break missingId;
      }

      id = R.id.bazi_shiyefanzhan_layout;
      ConstraintLayout baziShiyefanzhanLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziShiyefanzhanLayout == null) {
        break missingId;
      }

      id = R.id.bazi_shiyefanzhan_layout2;
      ConstraintLayout baziShiyefanzhanLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (baziShiyefanzhanLayout2 == null) {
        break missingId;
      }

      return new BaziFufeiShiyefazhanBinding((ConstraintLayout) rootView,
          baZiPayDialogViewCountShiYe, baZiPersonAnalyzeShiYeFenXiFuFeiButton, baziShiyeMijiLayout,
          baziShiyeTip1, baziShiyeTv, baziShiyefanzhanLayout, baziShiyefanzhanLayout2);
    }
    // Reached only through a break, so id names the missing child, and its resource name is built
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
