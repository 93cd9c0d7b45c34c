/*
 * Holds typed references to the views of the bazi_person_analyze_caiyun_top layout, so callers can
 * reach them without their own id lookups. Either inflate overload builds the layout and passes
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all seven are found. A missing child ends bind with a NullPointerException
 * that names its id, so any instance that exists has every field set. The result-page binding
 * later in this document calls bind on its included top section.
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
import oms.mmc.widget.graphics.SimpleAnimView;

public final class BaziPersonAnalyzeCaiyunTopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout baZiPersonAnalyCaiYunTopFuFei;

  @NonNull
  public final LinearLayout baZiPersonAnalyCaiYunTopLayout;

  @NonNull
  public final TextView baZiPersonAnalyzeCaiYunFangWei;

  @NonNull
  public final TextView baZiPersonAnalyzeCaiYunLiuNian;

  @NonNull
  public final SimpleAnimView baZiPersonAnalyzeCaiYunSimpleAnimView;

  @NonNull
  public final TextView baZiPersonAnalyzeCaiYunXianTian;

  @NonNull
  public final TextView baZiPersonAnalyzeCaiYunZhuYi;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private BaziPersonAnalyzeCaiyunTopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baZiPersonAnalyCaiYunTopFuFei,
      @NonNull LinearLayout baZiPersonAnalyCaiYunTopLayout,
      @NonNull TextView baZiPersonAnalyzeCaiYunFangWei, @NonNull TextView baZiPersonAnalyzeCaiYunLiuNian,
      @NonNull SimpleAnimView baZiPersonAnalyzeCaiYunSimpleAnimView,
      @NonNull TextView baZiPersonAnalyzeCaiYunXianTian, @NonNull TextView baZiPersonAnalyzeCaiYunZhuYi) {
    this.rootView = rootView;
    this.baZiPersonAnalyCaiYunTopFuFei = baZiPersonAnalyCaiYunTopFuFei;
    this.baZiPersonAnalyCaiYunTopLayout = baZiPersonAnalyCaiYunTopLayout;
    this.baZiPersonAnalyzeCaiYunFangWei = baZiPersonAnalyzeCaiYunFangWei;
    this.baZiPersonAnalyzeCaiYunLiuNian = baZiPersonAnalyzeCaiYunLiuNian;
    this.baZiPersonAnalyzeCaiYunSimpleAnimView = baZiPersonAnalyzeCaiYunSimpleAnimView;
    this.baZiPersonAnalyzeCaiYunXianTian = baZiPersonAnalyzeCaiYunXianTian;
    this.baZiPersonAnalyzeCaiYunZhuYi = baZiPersonAnalyzeCaiYunZhuYi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but does not attach through the inflater. The parent still lets the
    // inflater build layout params for the root. Attaching here would make the inflater return the
    // parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.bazi_person_analyze_caiyun_top, parent, false);
    if (attachToParent) {
      // Used only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeCaiyunTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break below jumps past this block to the throw at its end; only the return inside the
    // block avoids that path.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, if TopLayout and ZhuYi are both missing, the block is left while id still
      // holds TopLayout's id.
      id = R.id.baZiPersonAnalyCaiYunTopFuFei;
      LinearLayout baZiPersonAnalyCaiYunTopFuFei = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyCaiYunTopFuFei == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyCaiYunTopLayout;
      LinearLayout baZiPersonAnalyCaiYunTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyCaiYunTopLayout == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunFangWei;
      TextView baZiPersonAnalyzeCaiYunFangWei = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunFangWei == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunLiuNian;
      TextView baZiPersonAnalyzeCaiYunLiuNian = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunLiuNian == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunSimpleAnimView;
      // The generic lookup result is cast to SimpleAnimView on assignment. A view with this id of
      // another class therefore raises ClassCastException instead of the missing-id error.
      SimpleAnimView baZiPersonAnalyzeCaiYunSimpleAnimView = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunSimpleAnimView == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunXianTian;
      TextView baZiPersonAnalyzeCaiYunXianTian = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunXianTian == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeCaiYunZhuYi;
      TextView baZiPersonAnalyzeCaiYunZhuYi = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeCaiYunZhuYi == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new BaziPersonAnalyzeCaiyunTopBinding((FrameLayout) rootView,
          baZiPersonAnalyCaiYunTopFuFei, baZiPersonAnalyCaiYunTopLayout,
          baZiPersonAnalyzeCaiYunFangWei, baZiPersonAnalyzeCaiYunLiuNian,
          baZiPersonAnalyzeCaiYunSimpleAnimView, baZiPersonAnalyzeCaiYunXianTian,
          baZiPersonAnalyzeCaiYunZhuYi);
    }
    // id still holds the constant set just before the failed lookup; getResourceName turns it into
    // the readable package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
