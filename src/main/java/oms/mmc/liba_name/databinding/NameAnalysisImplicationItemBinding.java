/*
 * Abstract base for the implication item. It exposes the RecyclerView that lists the lines and the
 * binding of the included title row, and it holds three bindable values, list, adapter and title,
 * whose setters the concrete binding supplies. The static inflate and bind methods build
 * name_analysis_implication_item through ViewDataBinding. The short forms pass DataBindingUtil's
 * default component.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean;

import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.R;

/**
 * Binding for name_analysis_implication_item: a title and the list of implication lines.
 */
public abstract class NameAnalysisImplicationItemBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the slot the subclass maps, so callers can use it
   * right after inflate.
   */
  @NonNull
  public final RecyclerView NameImplicationRv;

  /**
   * Binding of the included title layout; the subclass forwards the title, the lifecycle owner and
   * invalidation to it.
   */
  @NonNull
  public final NameAnalysisItemTitleLayoutScqmBinding NameImplicationTitle;

  /**
   * The source of the lines; the subclass reads only its dec list.
   */
  @Bindable
  protected NameCommonTitleListDecAnalysisBean mList;

  /**
   * Put on NameImplicationRv when it changes or on a full refresh.
   */
  @Bindable
  protected RAdapter mAdapter;

  /**
   * Goes to the included title binding, not to a view of this layout.
   */
  @Bindable
  protected String mTitle;

  protected NameAnalysisImplicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView NameImplicationRv,
      NameAnalysisItemTitleLayoutScqmBinding NameImplicationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameImplicationRv = NameImplicationRv;
    this.NameImplicationTitle = NameImplicationTitle;
  }

  public abstract void setList(@Nullable NameCommonTitleListDecAnalysisBean list);

  @Nullable
  public NameCommonTitleListDecAnalysisBean getList() {
    return mList;
  }

  public abstract void setAdapter(@Nullable RAdapter adapter);

  @Nullable
  public RAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static NameAnalysisImplicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the overload with a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisImplicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAnalysisImplicationItemBinding>inflateInternal(inflater, R.layout.name_analysis_implication_item, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisImplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisImplicationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the caller must add the returned root view itself.
    return ViewDataBinding.<NameAnalysisImplicationItemBinding>inflateInternal(inflater, R.layout.name_analysis_implication_item, null, false, component);
  }

  public static NameAnalysisImplicationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisImplicationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id.
    return (NameAnalysisImplicationItemBinding)bind(component, view, R.layout.name_analysis_implication_item);
  }
}
