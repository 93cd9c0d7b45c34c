/*
 * Declares the abstract data-binding type for the name_item_tianjiang layout. It exposes four
 * child views as public final fields, plus static factories that either inflate that layout or
 * bind a view already inflated from it. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * passes R.layout.name_item_tianjiang to ViewDataBinding, which builds the subclass
 * NameItemTianjiangBindingImpl, and that subclass fills the fields through the protected
 * constructor.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.NameAnalysisTopNameView;

import oms.mmc.liba_name.R;

public abstract class NameItemTianjiangBinding extends ViewDataBinding {

  @NonNull
  public final ImageView NameListItemIvCollectFlag;

  @NonNull
  public final ImageView NameListItemIvGo;

  @NonNull
  public final NameAnalysisTopNameView NameListItemNameView;

  @NonNull
  public final TextView NameListItemTvPiPeiScore;

  /**
   * Only stores the views it is handed. The subclass resolves them from the inflated layout first,
   * and _localFieldCount tells the base class how many observable slots to track (zero in
   * NameItemTianjiangBindingImpl).
   */
  protected NameItemTianjiangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView NameListItemIvCollectFlag, ImageView NameListItemIvGo,
      NameAnalysisTopNameView NameListItemNameView, TextView NameListItemTvPiPeiScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameListItemIvCollectFlag = NameListItemIvCollectFlag;
    this.NameListItemIvGo = NameListItemIvGo;
    this.NameListItemNameView = NameListItemNameView;
    this.NameListItemTvPiPeiScore = NameListItemTvPiPeiScore;
  }

  /**
   * root may be null; with attachToRoot true the inflated layout is added to root, otherwise root
   * only shapes the layout params.
   */
  @NonNull
  public static NameItemTianjiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static NameItemTianjiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects the concrete binding, so the layout must be a data-binding
    // layout for this cast to hold.
    return ViewDataBinding.<NameItemTianjiangBinding>inflateInternal(inflater, R.layout.name_item_tianjiang, root, attachToRoot, component);
  }

  @NonNull
  public static NameItemTianjiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static NameItemTianjiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a view tree.
    return ViewDataBinding.<NameItemTianjiangBinding>inflateInternal(inflater, R.layout.name_item_tianjiang, null, false, component);
  }

  public static NameItemTianjiangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static NameItemTianjiangBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a name_item_tianjiang layout, because the layout id passed here
    // decides which binding class is built for it.
    return (NameItemTianjiangBinding)bind(component, view, R.layout.name_item_tianjiang);
  }
}
