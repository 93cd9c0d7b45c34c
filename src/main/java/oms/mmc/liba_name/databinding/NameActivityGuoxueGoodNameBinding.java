/*
 * Binds a layout with two background images, a vertical text view, three tip texts, a top bar and
 * two banner groups, each made of a ConstraintLayout, an image and a title text. inflate builds
 * the tree detached, attaches it to the parent only when asked, and passes the root to bind. bind
 * checks thirteen ids one after another and constructs the object only if all are found. Otherwise
 * it throws, naming the first absent id.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;
import com.talvavan.lib.base.view.TextViewVertical;

import oms.mmc.liba_name.R;

public final class NameActivityGuoxueGoodNameBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView GuoXueBgImg;

  @NonNull
  public final AppCompatImageView GuoXueBgTitleImg;

  /**
   * Typed as TextViewVertical, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final TextViewVertical GuoXueDesTv;

  @NonNull
  public final CommonTopBarView GuoXueGoodNameTopBar;

  @NonNull
  public final TextView GuoXueTip1Tv;

  @NonNull
  public final TextView GuoXueTip2Tv;

  @NonNull
  public final TextView GuoXueTip3Tv;

  @NonNull
  public final AppCompatImageView vGuoXueFeMaleBanner;

  /**
   * A ConstraintLayout found by id below the root, separate from the root itself.
   */
  @NonNull
  public final ConstraintLayout vGuoXueFeMaleBannerLayout;

  @NonNull
  public final TextView vGuoXueFeMaleTitleTv;

  @NonNull
  public final AppCompatImageView vGuoXueMaleBanner;

  @NonNull
  public final ConstraintLayout vGuoXueMaleBannerLayout;

  @NonNull
  public final TextView vGuoXueMaleTitleTv;

  private NameActivityGuoxueGoodNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView GuoXueBgImg, @NonNull AppCompatImageView GuoXueBgTitleImg,
      @NonNull TextViewVertical GuoXueDesTv, @NonNull CommonTopBarView GuoXueGoodNameTopBar,
      @NonNull TextView GuoXueTip1Tv, @NonNull TextView GuoXueTip2Tv,
      @NonNull TextView GuoXueTip3Tv, @NonNull AppCompatImageView vGuoXueFeMaleBanner,
      @NonNull ConstraintLayout vGuoXueFeMaleBannerLayout,
      @NonNull TextView vGuoXueFeMaleTitleTv, @NonNull AppCompatImageView vGuoXueMaleBanner,
      @NonNull ConstraintLayout vGuoXueMaleBannerLayout, @NonNull TextView vGuoXueMaleTitleTv) {
    this.rootView = rootView;
    this.GuoXueBgImg = GuoXueBgImg;
    this.GuoXueBgTitleImg = GuoXueBgTitleImg;
    this.GuoXueDesTv = GuoXueDesTv;
    this.GuoXueGoodNameTopBar = GuoXueGoodNameTopBar;
    this.GuoXueTip1Tv = GuoXueTip1Tv;
    this.GuoXueTip2Tv = GuoXueTip2Tv;
    this.GuoXueTip3Tv = GuoXueTip3Tv;
    this.vGuoXueFeMaleBanner = vGuoXueFeMaleBanner;
    this.vGuoXueFeMaleBannerLayout = vGuoXueFeMaleBannerLayout;
    this.vGuoXueFeMaleTitleTv = vGuoXueFeMaleTitleTv;
    this.vGuoXueMaleBanner = vGuoXueMaleBanner;
    this.vGuoXueMaleBannerLayout = vGuoXueMaleBannerLayout;
    this.vGuoXueMaleTitleTv = vGuoXueMaleTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityGuoxueGoodNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachment off, so nothing is added to any view group.
    return NameActivityGuoxueGoodNameBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityGuoxueGoodNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.name_activity_guoxue_good_name, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return NameActivityGuoxueGoodNameBinding.bind(root);
  }

  @NonNull
  public static NameActivityGuoxueGoodNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the first lookup, so a layout missing several of these views reports this one if
      // it is among them.
      id = R.id.GuoXueBg_Img;
      AppCompatImageView GuoXueBgImg = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueBgImg == null) {
        break missingId;
      }

      id = R.id.GuoXueBgTitle_Img;
      AppCompatImageView GuoXueBgTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueBgTitleImg == null) {
        break missingId;
      }

      id = R.id.GuoXueDes_Tv;
      // The generic result is cast at this assignment; a view of the wrong type under this id
      // throws ClassCastException instead of breaking out.
      TextViewVertical GuoXueDesTv = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueDesTv == null) {
        break missingId;
      }

      id = R.id.GuoXueGoodName_topBar;
      CommonTopBarView GuoXueGoodNameTopBar = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueGoodNameTopBar == null) {
        break missingId;
      }

      id = R.id.GuoXueTip1_Tv;
      TextView GuoXueTip1Tv = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueTip1Tv == null) {
        break missingId;
      }

      id = R.id.GuoXueTip2_Tv;
      TextView GuoXueTip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueTip2Tv == null) {
        break missingId;
      }

      id = R.id.GuoXueTip3_Tv;
      TextView GuoXueTip3Tv = ViewBindings.findChildViewById(rootView, id);
      if (GuoXueTip3Tv == null) {
        break missingId;
      }

      // Example: if the first seven lookups succeed and this one returns null, id holds
      // R.id.vGuoXueFeMaleBanner and the remaining five ids are never searched.
      id = R.id.vGuoXueFeMaleBanner;
      AppCompatImageView vGuoXueFeMaleBanner = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueFeMaleBanner == null) {
        break missingId;
      }

      id = R.id.vGuoXueFeMaleBannerLayout;
      ConstraintLayout vGuoXueFeMaleBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueFeMaleBannerLayout == null) {
        break missingId;
      }

      id = R.id.vGuoXueFeMaleTitleTv;
      TextView vGuoXueFeMaleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueFeMaleTitleTv == null) {
        break missingId;
      }

      id = R.id.vGuoXueMaleBanner;
      AppCompatImageView vGuoXueMaleBanner = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueMaleBanner == null) {
        break missingId;
      }

      id = R.id.vGuoXueMaleBannerLayout;
      ConstraintLayout vGuoXueMaleBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueMaleBannerLayout == null) {
        break missingId;
      }

      id = R.id.vGuoXueMaleTitleTv;
      TextView vGuoXueMaleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueMaleTitleTv == null) {
        break missingId;
      }

      // All thirteen views are non-null at this point, matching the @NonNull fields.
      return new NameActivityGuoxueGoodNameBinding((ConstraintLayout) rootView, GuoXueBgImg,
          GuoXueBgTitleImg, GuoXueDesTv, GuoXueGoodNameTopBar, GuoXueTip1Tv, GuoXueTip2Tv,
          GuoXueTip3Tv, vGuoXueFeMaleBanner, vGuoXueFeMaleBannerLayout, vGuoXueFeMaleTitleTv,
          vGuoXueMaleBanner, vGuoXueMaleBannerLayout, vGuoXueMaleTitleTv);
    }
    // getResourceName gives the id's package-qualified name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
