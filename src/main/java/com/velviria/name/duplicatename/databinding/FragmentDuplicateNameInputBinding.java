/*
 * Holds direct references to the views of the fragment_duplicate_name_input layout, whose root is
 * a NestedScrollView. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id in a fixed order and throws for the first one it cannot find.
 * Only bind calls the private constructor, so every instance has all nine view fields set.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontEditText;
import com.talvavan.lib.base.widget.FontTextView;
import com.velviria.name.duplicatename.R;

import oms.mmc.fastlist.view.TopBarView;

public final class FragmentDuplicateNameInputBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FontEditText InputUserInfoEtName;

  @NonNull
  public final FontEditText InputUserInfoRealName;

  @NonNull
  public final FontTextView InputUserInfoTvFamilyNameTip;

  @NonNull
  public final FontTextView InputUserInfoTvRealNameTip;

  @NonNull
  public final AppCompatImageView NameAnalysisInputIvTopBg;

  @NonNull
  public final FontButton vNameDuplicateInputTvSave;

  @NonNull
  public final RecyclerView vNameRv;

  @NonNull
  public final TopBarView vTopBar;

  @NonNull
  public final FontTextView vTopTitle;

  private FragmentDuplicateNameInputBinding(@NonNull NestedScrollView rootView,
      @NonNull FontEditText InputUserInfoEtName, @NonNull FontEditText InputUserInfoRealName,
      @NonNull FontTextView InputUserInfoTvFamilyNameTip,
      @NonNull FontTextView InputUserInfoTvRealNameTip,
      @NonNull AppCompatImageView NameAnalysisInputIvTopBg,
      @NonNull FontButton vNameDuplicateInputTvSave, @NonNull RecyclerView vNameRv,
      @NonNull TopBarView vTopBar, @NonNull FontTextView vTopTitle) {
    this.rootView = rootView;
    this.InputUserInfoEtName = InputUserInfoEtName;
    this.InputUserInfoRealName = InputUserInfoRealName;
    this.InputUserInfoTvFamilyNameTip = InputUserInfoTvFamilyNameTip;
    this.InputUserInfoTvRealNameTip = InputUserInfoTvRealNameTip;
    this.NameAnalysisInputIvTopBg = NameAnalysisInputIvTopBg;
    this.vNameDuplicateInputTvSave = vNameDuplicateInputTvSave;
    this.vNameRv = vNameRv;
    this.vTopBar = vTopBar;
    this.vTopTitle = vTopTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the new view when it attaches. Adding the view afterwards keeps root
    // pointing at the layout's own top view. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_duplicate_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateNameInputBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when break leaves the labeled block it
    // still names the view that was not found.
    int id;
    // Each lookup searches the children of rootView, and the first null result skips the
    // constructor call and goes to the exception below.
    missingId: {
      id = R.id.InputUserInfo_etName;
      FontEditText InputUserInfoEtName = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoEtName == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_RealName;
      FontEditText InputUserInfoRealName = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoRealName == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_tvFamilyNameTip;
      FontTextView InputUserInfoTvFamilyNameTip = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoTvFamilyNameTip == null) {
        break missingId;
      }

      id = R.id.InputUserInfo_tvRealNameTip;
      FontTextView InputUserInfoTvRealNameTip = ViewBindings.findChildViewById(rootView, id);
      if (InputUserInfoTvRealNameTip == null) {
        break missingId;
      }

      id = R.id.NameAnalysisInput_ivTopBg;
      AppCompatImageView NameAnalysisInputIvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (NameAnalysisInputIvTopBg == null) {
        break missingId;
      }

      id = R.id.vNameDuplicateInput_tvSave;
      FontButton vNameDuplicateInputTvSave = ViewBindings.findChildViewById(rootView, id);
      if (vNameDuplicateInputTvSave == null) {
        break missingId;
      }

      id = R.id.vNameRv;
      RecyclerView vNameRv = ViewBindings.findChildViewById(rootView, id);
      if (vNameRv == null) {
        break missingId;
      }

      id = R.id.vTopBar;
      TopBarView vTopBar = ViewBindings.findChildViewById(rootView, id);
      if (vTopBar == null) {
        break missingId;
      }

      id = R.id.vTopTitle;
      FontTextView vTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTopTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a NestedScrollView, so a root of any other
      // type throws ClassCastException here.
      return new FragmentDuplicateNameInputBinding((NestedScrollView) rootView,
          InputUserInfoEtName, InputUserInfoRealName, InputUserInfoTvFamilyNameTip,
          InputUserInfoTvRealNameTip, NameAnalysisInputIvTopBg, vNameDuplicateInputTvSave, vNameRv,
          vTopBar, vTopTitle);
    }
    // Example: if vNameRv is absent, the first six lookups pass, id is R.id.vNameRv at the break,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
