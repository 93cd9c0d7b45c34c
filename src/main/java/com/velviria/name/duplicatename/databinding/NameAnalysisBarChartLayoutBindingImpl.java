/*
 * Fills one bar-chart row from a BarChartBean: label text, progress value and percent text, and
 * passes whether the item is non-null to ViewAdapter.setVisible for each of the three views.
 * setItem sets a dirty bit and asks for a rebind. executeBindings copies and clears the bits under
 * the lock, then writes all three views. Nothing is observed, so only setItem or invalidateAll
 * starts an update.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lib.base.bean.BarChartBean;

import com.velviria.name.duplicatename.BR;

public class NameAnalysisBarChartLayoutBindingImpl extends NameAnalysisBarChartLayoutBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null: no views are mapped by id and no layouts are included, so all four slots come from the
   * layout's own views.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public NameAnalysisBarChartLayoutBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private NameAnalysisBarChartLayoutBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing in this row is observed, which is why onFieldChange always
    // returns false.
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
      // 0x2 is the full-rebind bit. Together with the item bit 0x1 it makes up mask 0x3 in
      // executeBindings.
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
    // BR.item is 7, the only variable here. Any other id returns false.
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
      // Bit 0x1 falls under mask 0x3, so the next pass reads the new item.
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
    // These defaults are what a null item yields: null label and percent text, progress 0, and
    // false passed to setVisible for every view.
    java.lang.String itemPercent = null;
    int itemProgress = 0;
    java.lang.String itemLabel = null;
    BarChartBean item = mItem;
    boolean itemNotNull = false;

    // Mask 0x3 is the item bit or a full rebind. Both blocks test it, so reading and writing
    // happen together in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        itemPercent = item.getPercent();
        itemProgress = item.getProgress();
        itemLabel = item.getLabel();
      }

      // Computed even when item is null, so the visibility calls always get a definite value.
      itemNotNull = (item) != (null);
    }

    if ((dirtyFlags & 0x3L) != 0) {
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameBarChartLabel1, itemLabel);
          com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameBarChartLabel1, itemNotNull);
          // The value goes straight to setProgress, and ProgressBar clamps anything outside its
          // range.
          this.NameBarChartPb1.setProgress(itemProgress);
          com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameBarChartPb1, itemNotNull);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameBarChartPercent1, itemPercent);
          com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameBarChartPercent1, itemNotNull);
    }
  }
  /**
   * Starts with all bits set. The constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
