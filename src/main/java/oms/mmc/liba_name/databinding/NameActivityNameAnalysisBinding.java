/*
 * Declares the data-binding contract for name_activity_name_analysis. It holds eight view
 * references and three bindable variables: a view model, a RecyclerView adapter and an item
 * decoration. Their setters are abstract, and the generated subclass implements them by marking
 * state dirty and scheduling a rebind. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, and the data-binding runtime
 * builds the concrete subclass there. Overloads without a component argument substitute
 * DataBindingUtil's default component.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.fast.multitype.ItemDecoration;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;

public abstract class NameActivityNameAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout AnalysisAppBarLayout;

  @NonNull
  public final RecyclerView AnalysisRecyclerView;

  @NonNull
  public final TabLayout AnalysisTabLayout;

  @NonNull
  public final CommonTopBarView AnalysisTopBar;

  @NonNull
  public final TextView vAnalysisBottomBtn;

  @NonNull
  public final LinearLayout vAnalysisBottomLayout;

  @NonNull
  public final CoordinatorLayout vAnalysisCoordLayout;

  @NonNull
  public final LinearLayout vTabLayout;

  /**
   * Written only by the subclass's setVm. getVm returns whatever was last set, which is null until
   * a view model is supplied.
   */
  @Bindable
  protected NameAnalysisViewModel mVm;

  /**
   * Holds the adapter the subclass later hands to the RecyclerView binding adapter. It is null
   * until setAdapter is called.
   */
  @Bindable
  protected RAdapter mAdapter;

  /**
   * Holds the decoration applied to AnalysisRecyclerView on the next rebind after
   * setItemDecoration.
   */
  @Bindable
  protected ItemDecoration mItemDecoration;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the base class sizes
   * its observer slots from it. The view arguments arrive already resolved from the layout, and
   * they are stored unchanged in the final fields.
   */
  protected NameActivityNameAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout AnalysisAppBarLayout, RecyclerView AnalysisRecyclerView,
      TabLayout AnalysisTabLayout, CommonTopBarView AnalysisTopBar, TextView vAnalysisBottomBtn,
      LinearLayout vAnalysisBottomLayout, CoordinatorLayout vAnalysisCoordLayout,
      LinearLayout vTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AnalysisAppBarLayout = AnalysisAppBarLayout;
    this.AnalysisRecyclerView = AnalysisRecyclerView;
    this.AnalysisTabLayout = AnalysisTabLayout;
    this.AnalysisTopBar = AnalysisTopBar;
    this.vAnalysisBottomBtn = vAnalysisBottomBtn;
    this.vAnalysisBottomLayout = vAnalysisBottomLayout;
    this.vAnalysisCoordLayout = vAnalysisCoordLayout;
    this.vTabLayout = vTabLayout;
  }

  /**
   * Implementations must store the view model in mVm and trigger a rebind, so the view reflects
   * the new value on the next frame.
   */
  public abstract void setVm(@Nullable NameAnalysisViewModel vm);

  @Nullable
  public NameAnalysisViewModel getVm() {
    return mVm;
  }

  /**
   * Implementations store the adapter in mAdapter and schedule it to be set on
   * AnalysisRecyclerView.
   */
  public abstract void setAdapter(@Nullable RAdapter adapter);

  @Nullable
  public RAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations store the decoration in mItemDecoration and schedule it to be applied to
   * AnalysisRecyclerView.
   */
  public abstract void setItemDecoration(@Nullable ItemDecoration itemDecoration);

  @Nullable
  public ItemDecoration getItemDecoration() {
    return mItemDecoration;
  }

  @NonNull
  public static NameActivityNameAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component, which is null unless one has been
    // installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityNameAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data-binding runtime and returns the
    // generated binding for it. attachToRoot is passed through, so the inflated view is added to
    // root only when that flag is true.
    return ViewDataBinding.<NameActivityNameAnalysisBinding>inflateInternal(inflater, R.layout.name_activity_name_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static NameActivityNameAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameActivityNameAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached; the caller must add getRoot() to
    // a hierarchy itself.
    return ViewDataBinding.<NameActivityNameAnalysisBinding>inflateInternal(inflater, R.layout.name_activity_name_analysis, null, false, component);
  }

  public static NameActivityNameAnalysisBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameActivityNameAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding for the given
    // layout id.
    return (NameActivityNameAnalysisBinding)bind(component, view, R.layout.name_activity_name_analysis);
  }
}
