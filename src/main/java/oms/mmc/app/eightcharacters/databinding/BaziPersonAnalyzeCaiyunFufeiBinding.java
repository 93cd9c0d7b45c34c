/*
 * Binds R.layout.bazi_person_analyze_caiyun_fufei, whose root is a ConstraintLayout, to two
 * TextViews, an ImageView and three ConstraintLayouts. One of those ConstraintLayouts is the root
 * itself. Both inflate overloads load the layout and pass it to bind. bind resolves the other five
 * views by id in order and builds the binding only when each is found. Otherwise it throws with
 * the name of the first missing id.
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

public final class BaziPersonAnalyzeCaiyunFufeiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountLiCai;

  @NonNull
  public final ImageView baZiPersonAnalyzeCaiYunBottomFuFeiButton;

  /**
   * Found by lookup under rootView, unlike baziCaiyunBottomRootLayout, so it can be missing and
   * trigger the exception.
   */
  @NonNull
  public final ConstraintLayout baziCaiyunBottomFufeiLayout;

  /**
   * Same object as rootView, since bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout baziCaiyunBottomRootLayout;

  @NonNull
  public final ConstraintLayout baziCaiyunContent2Layout;

  @NonNull
  public final TextView baziCaiyunContentTip1;

  private BaziPersonAnalyzeCaiyunFufeiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baZiPayDialogViewCountLiCai,
      @NonNull ImageView baZiPersonAnalyzeCaiYunBottomFuFeiButton,
      @NonNull ConstraintLayout baziCaiyunBottomFufeiLayout,
      @NonNull ConstraintLayout baziCaiyunBottomRootLayout,
      @NonNull ConstraintLayout baziCaiyunContent2Layout, @NonNull TextView baziCaiyunContentTip1) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountLiCai = baZiPayDialogViewCountLiCai;
    this.baZiPersonAnalyzeCaiYunBottomFuFeiButton = baZiPersonAnalyzeCaiYunBottomFuFeiButton;
    this.baziCaiyunBottomFufeiLayout = baziCaiyunBottomFufeiLayout;
    this.baziCaiyunBottomRootLayout = baziCaiyunBottomRootLayout;
    this.baziCaiyunContent2Layout = baziCaiyunContent2Layout;
    this.baziCaiyunContentTip1 = baziCaiyunContentTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunFufeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunFufeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bazi_person_analyze_caiyun_fufei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunFufeiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so after a break id names the first view that was
    // not found and the remaining lookups are skipped.
    missingId: {
      id = R.id.baZiPayDialogViewCountLiCai;
      TextView baZiPayDialogViewCountLiCai = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountLiCai == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunBottomFuFeiButton;
      ImageView baZiPersonAnalyzeCaiYunBottomFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunBottomFuFeiButton == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_bottom_fufei_layout;
      ConstraintLayout baziCaiyunBottomFufeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunBottomFufeiLayout == null) {
        break missingId;
      }

      // The root is reused without a lookup or an update of id, so it can never be the reported
      // missing view; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout baziCaiyunBottomRootLayout = (ConstraintLayout) rootView;

      id = R.id.bazi_caiyun_content2_layout;
      ConstraintLayout baziCaiyunContent2Layout = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContent2Layout == null) {
        break missingId;
      }

      // If this last lookup fails, id holds R.id.bazi_caiyun_content_tip1, and the error names it
      // even though every earlier view was found.
      id = R.id.bazi_caiyun_content_tip1;
      TextView baziCaiyunContentTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContentTip1 == null) {
        break missingId;
      }

      // Reached only when all five looked-up views exist; rootView is passed twice, as the root
      // and as baziCaiyunBottomRootLayout.
      return new BaziPersonAnalyzeCaiyunFufeiBinding((ConstraintLayout) rootView,
          baZiPayDialogViewCountLiCai, baZiPersonAnalyzeCaiYunBottomFuFeiButton,
          baziCaiyunBottomFufeiLayout, baziCaiyunBottomRootLayout, baziCaiyunContent2Layout,
          baziCaiyunContentTip1);
    }
    // The id is converted to its package:type/entry name, so a missing bazi_caiyun_content2_layout
    // yields a message ending in id/bazi_caiyun_content2_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
