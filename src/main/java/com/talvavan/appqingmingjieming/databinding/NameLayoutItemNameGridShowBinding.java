/*
 * Binds a row of four word slots plus two inner LinearLayouts, lay2 and lay4. Each slot has three
 * TextViews: the word and its PinYin and WuXing views. bind looks up all fourteen child views in a
 * fixed order and stops at the first one that is absent, so the error names only that view even if
 * several are gone. Once bound, callers write text straight into the public fields. The binding
 * holds no other state and does no other work.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameLayoutItemNameGridShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The variable in bind is typed LinearLayout, so if the view with id lay_2 is some other type,
   * the assignment there throws ClassCastException instead of returning null.
   */
  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay4;

  /**
   * The twelve TextView fields come in groups of three per slot, numbered 1 to 4. The number in
   * the name matches the id, so txvWord3PinYin is found by R.id.txv_word3_pin_yin.
   */
  @NonNull
  public final TextView txvWord1;

  @NonNull
  public final TextView txvWord1PinYin;

  @NonNull
  public final TextView txvWord1WuXing;

  @NonNull
  public final TextView txvWord2;

  @NonNull
  public final TextView txvWord2PinYin;

  @NonNull
  public final TextView txvWord2WuXing;

  @NonNull
  public final TextView txvWord3;

  @NonNull
  public final TextView txvWord3PinYin;

  @NonNull
  public final TextView txvWord3WuXing;

  @NonNull
  public final TextView txvWord4;

  @NonNull
  public final TextView txvWord4PinYin;

  @NonNull
  public final TextView txvWord4WuXing;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private NameLayoutItemNameGridShowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay4, @NonNull TextView txvWord1,
      @NonNull TextView txvWord1PinYin, @NonNull TextView txvWord1WuXing,
      @NonNull TextView txvWord2, @NonNull TextView txvWord2PinYin,
      @NonNull TextView txvWord2WuXing, @NonNull TextView txvWord3, @NonNull TextView txvWord3PinYin,
      @NonNull TextView txvWord3WuXing, @NonNull TextView txvWord4, @NonNull TextView txvWord4PinYin,
      @NonNull TextView txvWord4WuXing) {
    this.rootView = rootView;
    this.lay2 = lay2;
    this.lay4 = lay4;
    this.txvWord1 = txvWord1;
    this.txvWord1PinYin = txvWord1PinYin;
    this.txvWord1WuXing = txvWord1WuXing;
    this.txvWord2 = txvWord2;
    this.txvWord2PinYin = txvWord2PinYin;
    this.txvWord2WuXing = txvWord2WuXing;
    this.txvWord3 = txvWord3;
    this.txvWord3PinYin = txvWord3PinYin;
    this.txvWord3WuXing = txvWord3WuXing;
    this.txvWord4 = txvWord4;
    this.txvWord4PinYin = txvWord4PinYin;
    this.txvWord4WuXing = txvWord4WuXing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutItemNameGridShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutItemNameGridShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the row take layout params from, for example, a
    // list or grid container. The explicit addView below keeps the returned root separate from
    // that parent.
    View root = inflater.inflate(R.layout.name_layout_item_name_grid_show, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutItemNameGridShowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. If both txv_word2 and txv_word4_wu_xing are absent, id holds
    // R.id.txv_word2 when the break fires, and that is the only name reported.
    missingId: {
      id = R.id.lay_2;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup.
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay_4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      id = R.id.txv_word1;
      TextView txvWord1 = ViewBindings.findChildViewById(rootView, id);
      if (txvWord1 == null) {
        break missingId;
      }

      id = R.id.txv_word1_pin_yin;
      TextView txvWord1PinYin = ViewBindings.findChildViewById(rootView, id);
      if (txvWord1PinYin == null) {
        break missingId;
      }

      id = R.id.txv_word1_wu_xing;
      TextView txvWord1WuXing = ViewBindings.findChildViewById(rootView, id);
      if (txvWord1WuXing == null) {
        break missingId;
      }

      id = R.id.txv_word2;
      TextView txvWord2 = ViewBindings.findChildViewById(rootView, id);
      if (txvWord2 == null) {
        break missingId;
      }

      id = R.id.txv_word2_pin_yin;
      TextView txvWord2PinYin = ViewBindings.findChildViewById(rootView, id);
      if (txvWord2PinYin == null) {
        break missingId;
      }

      id = R.id.txv_word2_wu_xing;
      TextView txvWord2WuXing = ViewBindings.findChildViewById(rootView, id);
      if (txvWord2WuXing == null) {
        break missingId;
      }

      id = R.id.txv_word3;
      TextView txvWord3 = ViewBindings.findChildViewById(rootView, id);
      if (txvWord3 == null) {
        break missingId;
      }

      id = R.id.txv_word3_pin_yin;
      TextView txvWord3PinYin = ViewBindings.findChildViewById(rootView, id);
      if (txvWord3PinYin == null) {
        break missingId;
      }

      id = R.id.txv_word3_wu_xing;
      TextView txvWord3WuXing = ViewBindings.findChildViewById(rootView, id);
      if (txvWord3WuXing == null) {
        break missingId;
      }

      id = R.id.txv_word4;
      TextView txvWord4 = ViewBindings.findChildViewById(rootView, id);
      if (txvWord4 == null) {
        break missingId;
      }

      id = R.id.txv_word4_pin_yin;
      TextView txvWord4PinYin = ViewBindings.findChildViewById(rootView, id);
      if (txvWord4PinYin == null) {
        break missingId;
      }

      id = R.id.txv_word4_wu_xing;
      TextView txvWord4WuXing = ViewBindings.findChildViewById(rootView, id);
      if (txvWord4WuXing == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new NameLayoutItemNameGridShowBinding((LinearLayout) rootView, lay2, lay4, txvWord1,
          txvWord1PinYin, txvWord1WuXing, txvWord2, txvWord2PinYin, txvWord2WuXing, txvWord3,
          txvWord3PinYin, txvWord3WuXing, txvWord4, txvWord4PinYin, txvWord4WuXing);
    }
    // getResourceName yields the package:type/entry form, so a missing lay_4 gives
    // com.talvavan.appqingmingjieming:id/lay_4 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
