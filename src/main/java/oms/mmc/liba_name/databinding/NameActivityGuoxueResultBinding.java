/*
 * Binds the result layout: two scroll containers, a top bar, a vertical description view, three
 * text views and a background image. inflate creates the tree, optionally attaches it, then calls
 * bind. bind looks up the eight ids in declaration order and either builds the object with all of
 * them or throws on the first that is missing. Callers then read the views through the public
 * fields and the root through getRoot.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;
import com.talvavan.lib.base.view.TextViewVertical;

import oms.mmc.liba_name.R;

public final class NameActivityGuoxueResultBinding implements ViewBinding {
  /**
   * Set once by the private constructor; only bind creates instances.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView vContentScrollView;

  @NonNull
  public final CommonTopBarView vGuoXueResultTopBar;

  @NonNull
  public final TextViewVertical vNameDesTv;

  @NonNull
  public final TextView vNameFirstCharTv;

  @NonNull
  public final AppCompatImageView vNameResultBg;

  @NonNull
  public final TextView vNameSecondCharTv;

  @NonNull
  public final NestedScrollView vResultNestedView;

  /**
   * Typed as TextView, so the view found under vSaveImg must be a TextView or a subclass.
   */
  @NonNull
  public final TextView vSaveImg;

  private NameActivityGuoxueResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView vContentScrollView,
      @NonNull CommonTopBarView vGuoXueResultTopBar, @NonNull TextViewVertical vNameDesTv,
      @NonNull TextView vNameFirstCharTv, @NonNull AppCompatImageView vNameResultBg,
      @NonNull TextView vNameSecondCharTv, @NonNull NestedScrollView vResultNestedView,
      @NonNull TextView vSaveImg) {
    this.rootView = rootView;
    this.vContentScrollView = vContentScrollView;
    this.vGuoXueResultTopBar = vGuoXueResultTopBar;
    this.vNameDesTv = vNameDesTv;
    this.vNameFirstCharTv = vNameFirstCharTv;
    this.vNameResultBg = vNameResultBg;
    this.vNameSecondCharTv = vNameSecondCharTv;
    this.vResultNestedView = vResultNestedView;
    this.vSaveImg = vSaveImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityGuoxueResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached from any parent.
    return NameActivityGuoxueResultBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityGuoxueResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params without
    // adding it yet.
    View root = inflater.inflate(R.layout.name_activity_guoxue_result, parent, false);
    if (attachToParent) {
      // Added before bind runs, so if bind then throws, the view stays attached to parent.
      parent.addView(root);
    }
    return NameActivityGuoxueResultBinding.bind(root);
  }

  @NonNull
  public static NameActivityGuoxueResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vContentScrollView;
      HorizontalScrollView vContentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (vContentScrollView == null) {
        break missingId;
      }

      id = R.id.vGuoXueResultTopBar;
      CommonTopBarView vGuoXueResultTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vGuoXueResultTopBar == null) {
        break missingId;
      }

      id = R.id.vNameDes_Tv;
      // The view under this id must be a TextViewVertical, or the assignment throws
      // ClassCastException.
      TextViewVertical vNameDesTv = ViewBindings.findChildViewById(rootView, id);
      if (vNameDesTv == null) {
        break missingId;
      }

      id = R.id.vNameFirstCharTv;
      TextView vNameFirstCharTv = ViewBindings.findChildViewById(rootView, id);
      if (vNameFirstCharTv == null) {
        break missingId;
      }

      id = R.id.vNameResultBg;
      AppCompatImageView vNameResultBg = ViewBindings.findChildViewById(rootView, id);
      if (vNameResultBg == null) {
        break missingId;
      }

      id = R.id.vNameSecondCharTv;
      TextView vNameSecondCharTv = ViewBindings.findChildViewById(rootView, id);
      if (vNameSecondCharTv == null) {
        break missingId;
      }

      id = R.id.vResultNestedView;
      // Both this NestedScrollView and the HorizontalScrollView above are required; neither may be
      // left out of the layout.
      NestedScrollView vResultNestedView = ViewBindings.findChildViewById(rootView, id);
      if (vResultNestedView == null) {
        break missingId;
      }

      // Example: a layout lacking only vSaveImg passes the first seven checks, breaks here, and
      // the message names vSaveImg.
      id = R.id.vSaveImg;
      TextView vSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (vSaveImg == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child is found.
      return new NameActivityGuoxueResultBinding((ConstraintLayout) rootView, vContentScrollView,
          vGuoXueResultTopBar, vNameDesTv, vNameFirstCharTv, vNameResultBg, vNameSecondCharTv,
          vResultNestedView, vSaveImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
