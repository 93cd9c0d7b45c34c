/*
 * Holds typed references to the LinearLayout root of R.layout.bazi_main_activity and fifteen views
 * beneath it, among them a ConstraintLayout action bar, four tab TextViews and a CustomViewPager.
 * Both inflate overloads load the layout and end in bind, and bind can also wrap a view tree
 * inflated elsewhere. bind looks up every view by id in a fixed order and calls the private
 * constructor only when all fifteen are found. The fields are final and set once, so a binding
 * always points into one view tree.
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
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;

public final class BaziMainActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null after construction, because bind throws instead of building the
   * binding when any lookup comes back null.
   */
  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView baziMainTabAnalyze;

  @NonNull
  public final TextView baziMainTabDevelop;

  @NonNull
  public final TextView baziMainTabJieYi;

  @NonNull
  public final TextView baziMainTabProPaiPan;

  @NonNull
  public final CustomViewPager baziMainViewPager;

  @NonNull
  public final TextView baziUserBirthday;

  @NonNull
  public final TextView baziUserFile;

  @NonNull
  public final ImageView baziUserHead;

  @NonNull
  public final ConstraintLayout baziUserInfoBoxParent;

  @NonNull
  public final TextView baziUserName;

  @NonNull
  public final ImageView baziUserSex;

  @NonNull
  public final ImageView jieyiHotdot;

  @NonNull
  public final ImageView xuanfuBtn;

  @NonNull
  public final ImageView yunchengHotdot;

  private BaziMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView baziMainTabAnalyze,
      @NonNull TextView baziMainTabDevelop, @NonNull TextView baziMainTabJieYi,
      @NonNull TextView baziMainTabProPaiPan, @NonNull CustomViewPager baziMainViewPager,
      @NonNull TextView baziUserBirthday, @NonNull TextView baziUserFile,
      @NonNull ImageView baziUserHead, @NonNull ConstraintLayout baziUserInfoBoxParent,
      @NonNull TextView baziUserName, @NonNull ImageView baziUserSex,
      @NonNull ImageView jieyiHotdot, @NonNull ImageView xuanfuBtn,
      @NonNull ImageView yunchengHotdot) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.baziMainTabAnalyze = baziMainTabAnalyze;
    this.baziMainTabDevelop = baziMainTabDevelop;
    this.baziMainTabJieYi = baziMainTabJieYi;
    this.baziMainTabProPaiPan = baziMainTabProPaiPan;
    this.baziMainViewPager = baziMainViewPager;
    this.baziUserBirthday = baziUserBirthday;
    this.baziUserFile = baziUserFile;
    this.baziUserHead = baziUserHead;
    this.baziUserInfoBoxParent = baziUserInfoBoxParent;
    this.baziUserName = baziUserName;
    this.baziUserSex = baziUserSex;
    this.jieyiHotdot = jieyiHotdot;
    this.xuanfuBtn = xuanfuBtn;
    this.yunchengHotdot = yunchengHotdot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller adds it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true needs a non-null
    // parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bazi_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziMainActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives one exit for every failed lookup: each step stores its resource id
    // in id before searching, so after a break id still names the view that was missing and no
    // later lookup runs.
    missingId: {
      id = R.id.action_bar;
      // The lookup searches beneath rootView and yields null when no view has the id; the result
      // is cast to the declared type, so a view of another class throws ClassCastException
      // instead.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.baziMainTabAnalyze;
      TextView baziMainTabAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (baziMainTabAnalyze == null) {
        break missingId;
      }

      id = R.id.baziMainTabDevelop;
      TextView baziMainTabDevelop = ViewBindings.findChildViewById(rootView, id);
      if (baziMainTabDevelop == null) {
        break missingId;
      }

      id = R.id.baziMainTabJieYi;
      TextView baziMainTabJieYi = ViewBindings.findChildViewById(rootView, id);
      if (baziMainTabJieYi == null) {
        break missingId;
      }

      id = R.id.baziMainTabProPaiPan;
      TextView baziMainTabProPaiPan = ViewBindings.findChildViewById(rootView, id);
      if (baziMainTabProPaiPan == null) {
        break missingId;
      }

      id = R.id.baziMainViewPager;
      CustomViewPager baziMainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baziMainViewPager == null) {
        break missingId;
      }

      // Lookups run in field order; if bazi_user_birthday were absent, id would hold
      // R.id.bazi_user_birthday at the break and the remaining eight lookups would be skipped.
      id = R.id.bazi_user_birthday;
      TextView baziUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baziUserBirthday == null) {
        break missingId;
      }

      id = R.id.bazi_user_file;
      TextView baziUserFile = ViewBindings.findChildViewById(rootView, id);
      if (baziUserFile == null) {
        break missingId;
      }

      id = R.id.bazi_user_head;
      ImageView baziUserHead = ViewBindings.findChildViewById(rootView, id);
      if (baziUserHead == null) {
        break missingId;
      }

      id = R.id.bazi_user_info_box_parent;
      ConstraintLayout baziUserInfoBoxParent = ViewBindings.findChildViewById(rootView, id);
      if (baziUserInfoBoxParent == null) {
        break missingId;
      }

      id = R.id.bazi_user_name;
      TextView baziUserName = ViewBindings.findChildViewById(rootView, id);
      if (baziUserName == null) {
        break missingId;
      }

      id = R.id.bazi_user_sex;
      ImageView baziUserSex = ViewBindings.findChildViewById(rootView, id);
      if (baziUserSex == null) {
        break missingId;
      }

      id = R.id.jieyi_hotdot;
      ImageView jieyiHotdot = ViewBindings.findChildViewById(rootView, id);
      if (jieyiHotdot == null) {
        break missingId;
      }

      id = R.id.xuanfu_btn;
      ImageView xuanfuBtn = ViewBindings.findChildViewById(rootView, id);
      if (xuanfuBtn == null) {
        break missingId;
      }

      id = R.id.yuncheng_hotdot;
      ImageView yunchengHotdot = ViewBindings.findChildViewById(rootView, id);
      if (yunchengHotdot == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the root is cast to LinearLayout, so a
      // layout with a different root type fails here.
      return new BaziMainActivityBinding((LinearLayout) rootView, actionBar, baziMainTabAnalyze,
          baziMainTabDevelop, baziMainTabJieYi, baziMainTabProPaiPan, baziMainViewPager,
          baziUserBirthday, baziUserFile, baziUserHead, baziUserInfoBoxParent, baziUserName,
          baziUserSex, jieyiHotdot, xuanfuBtn, yunchengHotdot);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing
    // xuanfu_btn yields a message ending in id/xuanfu_btn; an id with no name makes this call
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
