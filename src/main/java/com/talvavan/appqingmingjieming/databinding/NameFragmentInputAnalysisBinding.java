/*
 * Binds the name_fragment_input_analysis layout, whose root is a NestedScrollView, to typed fields
 * for eight children. The children are two FontTextViews, an InputUserInfoLayout, a FontButton,
 * three AppCompatImageViews and a TopBarView. inflate builds the tree, and bind finds each child
 * by ID in declaration order and builds the object. A missing child ends binding with a
 * NullPointerException naming its ID, and a child of the wrong class fails with ClassCastException
 * during lookup.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.view.InputUserInfoLayout;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;

import oms.mmc.fastlist.view.TopBarView;

public final class NameFragmentInputAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot with its NestedScrollView type. bind casts the passed view to this class,
   * so a root of another class makes binding fail.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like InputAnalysisUserInfoLayout, this keeps the capitalised prefix from its resource ID,
   * InputAnalysis_tvJieMingRecord, with the underscore removed and the next letter raised to upper
   * case.
   */
  @NonNull
  public final FontTextView InputAnalysisTvJieMingRecord;

  /**
   * Custom layout from the app's own view package. The view under InputAnalysis_userInfoLayout
   * must be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InputUserInfoLayout InputAnalysisUserInfoLayout;

  @NonNull
  public final FontButton btnSave;

  @NonNull
  public final AppCompatImageView vBzFenXiBtn;

  @NonNull
  public final AppCompatImageView vChongMingBtn;

  @NonNull
  public final AppCompatImageView vInputBg;

  @NonNull
  public final FontTextView vToolTitle;

  @NonNull
  public final TopBarView vTopBarView;

  private NameFragmentInputAnalysisBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView InputAnalysisTvJieMingRecord,
      @NonNull InputUserInfoLayout InputAnalysisUserInfoLayout, @NonNull FontButton btnSave,
      @NonNull AppCompatImageView vBzFenXiBtn, @NonNull AppCompatImageView vChongMingBtn,
      @NonNull AppCompatImageView vInputBg, @NonNull FontTextView vToolTitle,
      @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.InputAnalysisTvJieMingRecord = InputAnalysisTvJieMingRecord;
    this.InputAnalysisUserInfoLayout = InputAnalysisUserInfoLayout;
    this.btnSave = btnSave;
    this.vBzFenXiBtn = vBzFenXiBtn;
    this.vChongMingBtn = vChongMingBtn;
    this.vInputBg = vInputBg;
    this.vToolTitle = vToolTitle;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentInputAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so layout params of the NestedScrollView
    // root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentInputAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.name_fragment_input_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentInputAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The eight lookups run in field order, and the first null breaks out with id still set. For
    // example, if both btn_save and vTopBarView are absent, only btn_save is named, because it is
    // checked fourth and vTopBarView last.
    missingId: {
      id = R.id.InputAnalysis_tvJieMingRecord;
      FontTextView InputAnalysisTvJieMingRecord = ViewBindings.findChildViewById(rootView, id);
      if (InputAnalysisTvJieMingRecord == null) {
        break missingId;
      }

      id = R.id.InputAnalysis_userInfoLayout;
      InputUserInfoLayout InputAnalysisUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (InputAnalysisUserInfoLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      FontButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.vBzFenXiBtn;
      AppCompatImageView vBzFenXiBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBzFenXiBtn == null) {
        break missingId;
      }

      id = R.id.vChongMingBtn;
      AppCompatImageView vChongMingBtn = ViewBindings.findChildViewById(rootView, id);
      if (vChongMingBtn == null) {
        break missingId;
      }

      id = R.id.vInputBg;
      AppCompatImageView vInputBg = ViewBindings.findChildViewById(rootView, id);
      if (vInputBg == null) {
        break missingId;
      }

      id = R.id.vToolTitle;
      FontTextView vToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (vToolTitle == null) {
        break missingId;
      }

      // This binding uses the vTopBarView ID under the same name as the guide pay binding. Each
      // binding resolves it within its own root.
      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root cast is the last check that can
      // still fail.
      return new NameFragmentInputAnalysisBinding((NestedScrollView) rootView,
          InputAnalysisTvJieMingRecord, InputAnalysisUserInfoLayout, btnSave, vBzFenXiBtn,
          vChongMingBtn, vInputBg, vToolTitle, vTopBarView);
    }
    // Converts the ID left in id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
