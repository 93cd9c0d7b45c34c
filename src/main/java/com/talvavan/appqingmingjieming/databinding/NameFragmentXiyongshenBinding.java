/*
 * Holds typed references to the nine child views of the name_fragment_xiyongshen layout under a
 * NestedScrollView root, among them two buttons, two RecyclerViews and a NamesViewVertical. The
 * inflate overloads inflate the layout and hand its root to bind, and bind can also wrap an
 * existing tree. bind resolves each id in turn and constructs the holder only when every view
 * exists; otherwise it throws with the name of the first missing id.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.lib.base.widget.NamesViewVertical;

public final class NameFragmentXiyongshenBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnBazi;

  @NonNull
  public final Button btnMaster;

  @NonNull
  public final NamesViewVertical diyNames;

  @NonNull
  public final RecyclerView rcyBazipaipang;

  @NonNull
  public final RecyclerView rcyXiyongshen;

  @NonNull
  public final FontTextView tvAdvice;

  @NonNull
  public final FontTextView tvTitleQimingjianyi;

  @NonNull
  public final FontTextView tvTitleXingmingfenxi;

  @NonNull
  public final FontTextView tvTitleXiyongshen;

  private NameFragmentXiyongshenBinding(@NonNull NestedScrollView rootView, @NonNull Button btnBazi,
      @NonNull Button btnMaster, @NonNull NamesViewVertical diyNames,
      @NonNull RecyclerView rcyBazipaipang, @NonNull RecyclerView rcyXiyongshen,
      @NonNull FontTextView tvAdvice, @NonNull FontTextView tvTitleQimingjianyi,
      @NonNull FontTextView tvTitleXingmingfenxi, @NonNull FontTextView tvTitleXiyongshen) {
    this.rootView = rootView;
    this.btnBazi = btnBazi;
    this.btnMaster = btnMaster;
    this.diyNames = diyNames;
    this.rcyBazipaipang = rcyBazipaipang;
    this.rcyXiyongshen = rcyXiyongshen;
    this.tvAdvice = tvAdvice;
    this.tvTitleQimingjianyi = tvTitleQimingjianyi;
    this.tvTitleXingmingfenxi = tvTitleXingmingfenxi;
    this.tvTitleXiyongshen = tvTitleXiyongshen;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentXiyongshenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentXiyongshenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, and attaching happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.name_fragment_xiyongshen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentXiyongshenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run from btn_bazi to tv_title_xiyongshen. If btn_master is the first one missing, id
    // is R.id.btn_master when control leaves the block, and no later view is searched.
    missingId: {
      id = R.id.btn_bazi;
      Button btnBazi = ViewBindings.findChildViewById(rootView, id);
      if (btnBazi == null) {
        break missingId;
      }

      id = R.id.btn_master;
      Button btnMaster = ViewBindings.findChildViewById(rootView, id);
      if (btnMaster == null) {
        break missingId;
      }

      id = R.id.diy_names;
      // findChildViewById is generic, so the result is cast to NamesViewVertical on assignment; a
      // view with this id but of another type would fail with ClassCastException.
      NamesViewVertical diyNames = ViewBindings.findChildViewById(rootView, id);
      if (diyNames == null) {
        break missingId;
      }

      id = R.id.rcy_bazipaipang;
      RecyclerView rcyBazipaipang = ViewBindings.findChildViewById(rootView, id);
      if (rcyBazipaipang == null) {
        break missingId;
      }

      id = R.id.rcy_xiyongshen;
      RecyclerView rcyXiyongshen = ViewBindings.findChildViewById(rootView, id);
      if (rcyXiyongshen == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      FontTextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tv_title_qimingjianyi;
      FontTextView tvTitleQimingjianyi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleQimingjianyi == null) {
        break missingId;
      }

      id = R.id.tv_title_xingmingfenxi;
      FontTextView tvTitleXingmingfenxi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleXingmingfenxi == null) {
        break missingId;
      }

      id = R.id.tv_title_xiyongshen;
      FontTextView tvTitleXiyongshen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleXiyongshen == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view; the cast requires the layout root to
      // be a NestedScrollView.
      return new NameFragmentXiyongshenBinding((NestedScrollView) rootView, btnBazi, btnMaster,
          diyNames, rcyBazipaipang, rcyXiyongshen, tvAdvice, tvTitleQimingjianyi,
          tvTitleXingmingfenxi, tvTitleXiyongshen);
    }
    // Reached only through a break, where getResourceName converts the kept id into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
