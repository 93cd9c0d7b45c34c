/*
 * Binds R.layout.bazi_person_analyze, whose root is a FrameLayout, to an AppBarLayout, a
 * TabLayout, a CustomViewPager, several FrameLayouts, a ViewStub and two nested
 * BaziPersonContentLineBinding objects for included layouts. Both inflate overloads load the
 * layout and defer to bind, which resolves each id in a fixed order and builds the object only if
 * every lookup succeeds. Otherwise it throws with the missing id's name. The nested bindings are
 * built inside bind from views of the same tree, so all fields describe one inflated hierarchy.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;

public final class BaziPersonAnalyzeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  /**
   * Holds a nested binding rather than a single view, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final BaziPersonContentLineBinding baZiAddPersonLine;

  @NonNull
  public final LinearLayout baZiLayoutUserInfo;

  @NonNull
  public final TabLayout baZiPersonAnalyzeTabLayout;

  @NonNull
  public final CustomViewPager baZiPersonAnalyzeViewPager;

  @NonNull
  public final BaziPersonContentLineBinding baZiPersonInfoLine;

  @NonNull
  public final FrameLayout baZiShowTip;

  @NonNull
  public final FrameLayout baZiTabView;

  @NonNull
  public final FrameLayout baziPersonFloatFt;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Refers to the same FrameLayout as rootView, because bind assigns the root here instead of
   * looking it up.
   */
  @NonNull
  public final FrameLayout jieyiZhuanquBg;

  /**
   * Holds the stub itself; its content exists only after the stub is inflated, and this class
   * never replaces the reference with the inflated view.
   */
  @NonNull
  public final ViewStub loadingBg;

  private BaziPersonAnalyzeBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appLayout,
      @NonNull BaziPersonContentLineBinding baZiAddPersonLine,
      @NonNull LinearLayout baZiLayoutUserInfo, @NonNull TabLayout baZiPersonAnalyzeTabLayout,
      @NonNull CustomViewPager baZiPersonAnalyzeViewPager,
      @NonNull BaziPersonContentLineBinding baZiPersonInfoLine, @NonNull FrameLayout baZiShowTip,
      @NonNull FrameLayout baZiTabView, @NonNull FrameLayout baziPersonFloatFt,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout jieyiZhuanquBg,
      @NonNull ViewStub loadingBg) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.baZiAddPersonLine = baZiAddPersonLine;
    this.baZiLayoutUserInfo = baZiLayoutUserInfo;
    this.baZiPersonAnalyzeTabLayout = baZiPersonAnalyzeTabLayout;
    this.baZiPersonAnalyzeViewPager = baZiPersonAnalyzeViewPager;
    this.baZiPersonInfoLine = baZiPersonInfoLine;
    this.baZiShowTip = baZiShowTip;
    this.baZiTabView = baZiTabView;
    this.baziPersonFloatFt = baziPersonFloatFt;
    this.frameLayout = frameLayout;
    this.jieyiZhuanquBg = jieyiZhuanquBg;
    this.loadingBg = loadingBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_person_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonAnalyzeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing view
    // and skips every later lookup.
    missingId: {
      id = R.id.appLayout;
      AppBarLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonLine;
      View baZiAddPersonLine = ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonLine == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view; the
      // included view is kept through this nested binding, not stored directly.
      BaziPersonContentLineBinding binding_baZiAddPersonLine = BaziPersonContentLineBinding.bind(baZiAddPersonLine);

      id = R.id.baZiLayoutUserInfo;
      LinearLayout baZiLayoutUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (baZiLayoutUserInfo == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeTabLayout;
      TabLayout baZiPersonAnalyzeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeTabLayout == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeViewPager;
      CustomViewPager baZiPersonAnalyzeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeViewPager == null) {
        break missingId;
      }

      id = R.id.baZiPersonInfoLine;
      View baZiPersonInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonInfoLine == null) {
        break missingId;
      }
      // Built from baZiPersonInfoLine, a different included view than baZiAddPersonLine, even
      // though both nested bindings share one type.
      BaziPersonContentLineBinding binding_baZiPersonInfoLine = BaziPersonContentLineBinding.bind(baZiPersonInfoLine);

      id = R.id.baZiShowTip;
      FrameLayout baZiShowTip = ViewBindings.findChildViewById(rootView, id);
      if (baZiShowTip == null) {
        break missingId;
      }

      id = R.id.baZiTabView;
      FrameLayout baZiTabView = ViewBindings.findChildViewById(rootView, id);
      if (baZiTabView == null) {
        break missingId;
      }

      id = R.id.bazi_person_float_Ft;
      FrameLayout baziPersonFloatFt = ViewBindings.findChildViewById(rootView, id);
      if (baziPersonFloatFt == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // No lookup and no update of id: the root serves as this field, so it can never be the
      // reported missing view.
      FrameLayout jieyiZhuanquBg = (FrameLayout) rootView;

      id = R.id.loadingBg;
      // A ViewStub removes itself from the tree once inflated, so binding a tree whose stub was
      // already inflated breaks here with R.id.loadingBg in the message.
      ViewStub loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      // All twelve non-root fields are resolved at this point; the root is cast to FrameLayout, so
      // a different root type throws ClassCastException.
      return new BaziPersonAnalyzeBinding((FrameLayout) rootView, appLayout,
          binding_baZiAddPersonLine, baZiLayoutUserInfo, baZiPersonAnalyzeTabLayout,
          baZiPersonAnalyzeViewPager, binding_baZiPersonInfoLine, baZiShowTip, baZiTabView,
          baziPersonFloatFt, frameLayout, jieyiZhuanquBg, loadingBg);
    }
    // The numeric id becomes its package:type/entry name, so a missing loadingBg produces a
    // message ending in id/loadingBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
