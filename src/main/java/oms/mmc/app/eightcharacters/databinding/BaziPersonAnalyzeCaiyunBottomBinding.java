/*
 * Binds R.layout.bazi_person_analyze_caiyun_bottom, whose root is a FrameLayout, to two
 * LinearLayouts and two TextViews beneath it. Both inflate overloads load the layout and pass it
 * to bind, which looks up the four views in order and builds the binding only when all are
 * present. On the first missing id it throws NullPointerException naming that id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziPersonAnalyzeCaiyunBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is non-null once constructed, because bind throws before calling the
   * constructor if any lookup fails.
   */
  @NonNull
  public final LinearLayout baZiPersonAnalyCaiYunBottomLayout;

  @NonNull
  public final LinearLayout baZiPersonAnalyzeCaiYunBottomFuFei;

  @NonNull
  public final TextView baZiPersonAnalyzeCaiYunTouZiFX;

  @NonNull
  public final TextView baZiPersonAnalyzeCaiYunXinTai;

  private BaziPersonAnalyzeCaiyunBottomBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baZiPersonAnalyCaiYunBottomLayout,
      @NonNull LinearLayout baZiPersonAnalyzeCaiYunBottomFuFei,
      @NonNull TextView baZiPersonAnalyzeCaiYunTouZiFX,
      @NonNull TextView baZiPersonAnalyzeCaiYunXinTai) {
    this.rootView = rootView;
    this.baZiPersonAnalyCaiYunBottomLayout = baZiPersonAnalyCaiYunBottomLayout;
    this.baZiPersonAnalyzeCaiYunBottomFuFei = baZiPersonAnalyzeCaiYunBottomFuFei;
    this.baZiPersonAnalyzeCaiYunTouZiFX = baZiPersonAnalyzeCaiYunTouZiFX;
    this.baZiPersonAnalyzeCaiYunXinTai = baZiPersonAnalyzeCaiYunXinTai;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bazi_person_analyze_caiyun_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves the failing id in place; if
    // baZiPersonAnalyzeCaiYunTouZiFX were absent, baZiPersonAnalyzeCaiYunXinTai would never be
    // searched and the message would name TouZiFX.
    missingId: {
      id = R.id.baZiPersonAnalyCaiYunBottomLayout;
      LinearLayout baZiPersonAnalyCaiYunBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyCaiYunBottomLayout == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunBottomFuFei;
      LinearLayout baZiPersonAnalyzeCaiYunBottomFuFei = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunBottomFuFei == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunTouZiFX;
      TextView baZiPersonAnalyzeCaiYunTouZiFX = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunTouZiFX == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunXinTai;
      TextView baZiPersonAnalyzeCaiYunXinTai = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunXinTai == null) {
        break missingId;
      }

      // Only reached with all four views found; the root cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new BaziPersonAnalyzeCaiyunBottomBinding((FrameLayout) rootView,
          baZiPersonAnalyCaiYunBottomLayout, baZiPersonAnalyzeCaiYunBottomFuFei,
          baZiPersonAnalyzeCaiYunTouZiFX, baZiPersonAnalyzeCaiYunXinTai);
    }
    // getResourceName maps the id to its package:type/entry name for the exception message, so the
    // text shows which view is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
