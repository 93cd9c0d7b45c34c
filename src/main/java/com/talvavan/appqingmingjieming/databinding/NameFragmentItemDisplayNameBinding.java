/*
 * Holds typed references to the views of the layout name_fragment_item_display_name: a
 * NamesViewHorizontal, an image, a plain TextView, several FontTextViews, a LinearLayout and a
 * nested ConstraintLayout. inflate builds the layout and passes the root to bind. bind finds each
 * of the nine views by ID in a fixed order and hands them to the private constructor. It throws on
 * the first view it cannot find, so a constructed binding never holds a null field.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewHorizontal;

public final class NameFragmentItemDisplayNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView btnAnalysis;

  @NonNull
  public final NamesViewHorizontal content;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final FontTextView tvScore;

  @NonNull
  public final FontTextView tvType;

  @NonNull
  public final LinearLayout vNameWuXinglayout;

  @NonNull
  public final ConstraintLayout vNamesViewPart1;

  @NonNull
  public final FontTextView vWuXingTitle;

  /**
   * Private, so instances come only from bind once all nine lookups have succeeded.
   */
  private NameFragmentItemDisplayNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView btnAnalysis, @NonNull NamesViewHorizontal content,
      @NonNull AppCompatImageView ivCollect, @NonNull TextView tvCount,
      @NonNull FontTextView tvScore, @NonNull FontTextView tvType,
      @NonNull LinearLayout vNameWuXinglayout, @NonNull ConstraintLayout vNamesViewPart1,
      @NonNull FontTextView vWuXingTitle) {
    this.rootView = rootView;
    this.btnAnalysis = btnAnalysis;
    this.content = content;
    this.ivCollect = ivCollect;
    this.tvCount = tvCount;
    this.tvScore = tvScore;
    this.tvType = tvType;
    this.vNameWuXinglayout = vNameWuXinglayout;
    this.vNamesViewPart1 = vNamesViewPart1;
    this.vWuXingTitle = vWuXingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received, not vNamesViewPart1, which is a
    // separate ConstraintLayout inside it.
    return rootView;
  }

  @NonNull
  public static NameFragmentItemDisplayNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container exists to turn the root's layout_ attributes into layout params
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemDisplayNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs. The root
    // is added to parent afterwards only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.name_fragment_item_display_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemDisplayNameBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its ID.
    int id;
    // id keeps the last ID tried, so the exception names the first missing view in this order. For
    // example, if btn_analysis is found but content is not, id is R.id.content at the break and
    // iv_collect onward are skipped.
    missingId: {
      id = R.id.btn_analysis;
      FontTextView btnAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalysis == null) {
        break missingId;
      }

      id = R.id.content;
      NamesViewHorizontal content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The generic lookup takes its type from the variable, so a view of another class at this ID
      // fails with ClassCastException on assignment. This holds for every lookup here; tv_count is
      // simply the one bound as a plain TextView.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      FontTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      FontTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vNameWuXinglayout;
      LinearLayout vNameWuXinglayout = ViewBindings.findChildViewById(rootView, id);
      if (vNameWuXinglayout == null) {
        break missingId;
      }

      id = R.id.vNamesViewPart1;
      ConstraintLayout vNamesViewPart1 = ViewBindings.findChildViewById(rootView, id);
      if (vNamesViewPart1 == null) {
        break missingId;
      }

      id = R.id.vWuXingTitle;
      FontTextView vWuXingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vWuXingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NameFragmentItemDisplayNameBinding((ConstraintLayout) rootView, btnAnalysis,
          content, ivCollect, tvCount, tvScore, tvType, vNameWuXinglayout, vNamesViewPart1,
          vWuXingTitle);
    }
    // The full resource name replaces the numeric ID, so the message points at a named view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
