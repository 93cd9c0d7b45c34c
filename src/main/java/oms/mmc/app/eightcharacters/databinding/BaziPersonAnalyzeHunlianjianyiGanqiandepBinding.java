/*
 * Binds the bazi_person_analyze_hunlianjianyi_ganqiandep layout, a FrameLayout root with two
 * LinearLayouts and three TextViews, to typed fields. bind checks the five ids in a fixed order
 * and builds the binding only when every one resolves. Otherwise it throws a NullPointerException
 * naming the first absent id. BaziPersonAnalyzeHunlianjianyiBinding in this document calls this
 * bind on its view with id hunLianGanQingFaZhanView, so it also runs nested inside that class's
 * bind.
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

public final class BaziPersonAnalyzeHunlianjianyiGanqiandepBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it must be a FrameLayout because bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanContent;

  @NonNull
  public final LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanFuFei;

  @NonNull
  public final TextView baZiPersonAnalyzeHunLianMingZhongGanQing;

  @NonNull
  public final TextView baZiPersonAnalyzeHunLianShenGaoTiXing;

  @NonNull
  public final TextView baZiPersonAnalyzeHunLianXingGeTeZheng;

  /**
   * Private, so the only way in is bind, which passes only non-null views.
   */
  private BaziPersonAnalyzeHunlianjianyiGanqiandepBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanContent,
      @NonNull LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanFuFei,
      @NonNull TextView baZiPersonAnalyzeHunLianMingZhongGanQing,
      @NonNull TextView baZiPersonAnalyzeHunLianShenGaoTiXing,
      @NonNull TextView baZiPersonAnalyzeHunLianXingGeTeZheng) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeHunLianGanQingFaZhanContent = baZiPersonAnalyzeHunLianGanQingFaZhanContent;
    this.baZiPersonAnalyzeHunLianGanQingFaZhanFuFei = baZiPersonAnalyzeHunLianGanQingFaZhanFuFei;
    this.baZiPersonAnalyzeHunLianMingZhongGanQing = baZiPersonAnalyzeHunLianMingZhongGanQing;
    this.baZiPersonAnalyzeHunLianShenGaoTiXing = baZiPersonAnalyzeHunLianShenGaoTiXing;
    this.baZiPersonAnalyzeHunLianXingGeTeZheng = baZiPersonAnalyzeHunLianXingGeTeZheng;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeHunlianjianyiGanqiandepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeHunlianjianyiGanqiandepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching through the inflater would return the
    // parent instead of the root that bind must search.
    View root = inflater.inflate(R.layout.bazi_person_analyze_hunlianjianyi_ganqiandep, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeHunlianjianyiGanqiandepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The breaks below exit this block with id still set, and control falls through to the throw
    // after it.
    missingId: {
      // Checked in this order, so with both content layouts missing the error names
      // GanQingFaZhanContent, never GanQingFaZhanFuFei.
      id = R.id.baZiPersonAnalyzeHunLianGanQingFaZhanContent;
      LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanContent = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianGanQingFaZhanContent == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianGanQingFaZhanFuFei;
      LinearLayout baZiPersonAnalyzeHunLianGanQingFaZhanFuFei = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianGanQingFaZhanFuFei == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianMingZhongGanQing;
      TextView baZiPersonAnalyzeHunLianMingZhongGanQing = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianMingZhongGanQing == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianShenGaoTiXing;
      TextView baZiPersonAnalyzeHunLianShenGaoTiXing = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianShenGaoTiXing == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunLianXingGeTeZheng;
      TextView baZiPersonAnalyzeHunLianXingGeTeZheng = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunLianXingGeTeZheng == null) {
        break missingId;
      }

      // Runs only once all five lookups succeeded; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new BaziPersonAnalyzeHunlianjianyiGanqiandepBinding((FrameLayout) rootView,
          baZiPersonAnalyzeHunLianGanQingFaZhanContent, baZiPersonAnalyzeHunLianGanQingFaZhanFuFei,
          baZiPersonAnalyzeHunLianMingZhongGanQing, baZiPersonAnalyzeHunLianShenGaoTiXing,
          baZiPersonAnalyzeHunLianXingGeTeZheng);
    }
    // Converts the numeric id left by the failed step into its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
