/*
 * Applies a BarChartBean to a bar row's label, progress bar and percent text. setItem sets dirty
 * bit 0x1 and requests a rebind. executeBindings takes the bits and, if any is set, copies the
 * label, progress and percent, then passes item != null to setVisible for all three views. Nothing
 * is observed, so onFieldChange never causes a rebind.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lib.base.bean.BarChartBean;

import oms.mmc.liba_name.BR;

public class NameAnalysisBarChartLayoutScqmBindingImpl extends NameAnalysisBarChartLayoutScqmBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id-only views, mapBindings fills just the four slots 0–3 sized below.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NameAnalysisBarChartLayoutScqmBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NameAnalysisBarChartLayoutScqmBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields: the item is read once per rebind and not watched for later changes.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
    );
    this.NameBarChartLabel1.setTag(null);
    this.NameBarChartPb1.setTag(null);
    this.NameBarChartPercent1.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 alone still passes mask 0x3. The first pass therefore runs even without setItem,
      // giving null texts, progress 0 and a false visibility flag.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((BarChartBean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable BarChartBean Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemPercent = null;
    // These defaults stay in place when item is null: null texts, progress 0 and itemNotNull
    // false.
    int itemProgress = 0;
    java.lang.String itemLabel = null;
    BarChartBean item = mItem;
    boolean itemNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.percent
        itemPercent = item.getPercent();
        // read item.progress
        itemProgress = item.getProgress();
        // read item.label
        itemLabel = item.getLabel();
      }

      // read (item != null)
      itemNotNull = (item) != (null);
    }

    // Same mask as the read above, so all six view updates always run together.
    if ((dirtyFlags & 0x3L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameBarChartLabel1, itemLabel);
          com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameBarChartLabel1, itemNotNull);
          // ProgressBar clamps the value to its own range, so an out-of-range progress does not
          // fail.
          this.NameBarChartPb1.setProgress(itemProgress);
          com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameBarChartPb1, itemNotNull);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameBarChartPercent1, itemPercent);
          com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameBarChartPercent1, itemNotNull);
    }
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
