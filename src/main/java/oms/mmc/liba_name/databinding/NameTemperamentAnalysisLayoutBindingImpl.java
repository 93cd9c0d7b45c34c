/*
 * Fills the temperament analysis layout from a NameCommonTitleListDecAnalysisBean: the item's
 * title goes to the title view and its decString goes to a second text view. setItem stores the
 * item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the object's lock; if either bit is set,
 * it copies both strings into the views. No fields are observed, so edits inside an item show only
 * after setItem or invalidateAll is called again.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;

public class NameTemperamentAnalysisLayoutBindingImpl extends NameTemperamentAnalysisLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;

  public NameTemperamentAnalysisLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 3 views from the root. The private constructor below reads them by
    // index: 0 is the root ConstraintLayout, 1 is the title and 2 is the description text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NameTemperamentAnalysisLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    // The tags that were used to locate the views are cleared once the views are captured.
    this.NameTemperamentTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Forces a first binding pass, so the views get written even if no item is ever set (in that
    // case with null text).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, not OR, so it replaces the all-ones start value with only bit 0x2.
        // executeBindings treats 0x2 the same as an item change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag, including the all-ones start value, means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the item variable is known here. Any other id returns false and leaves the binding
    // unchanged.
    if (BR.item == variableId) {
      setItem((com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean Item) {
    this.mItem = Item;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared in one locked step. A setItem arriving during the pass
      // then sets fresh bits and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean item = mItem;
    java.lang.String itemTitle = null;
    java.lang.String itemDecString = null;

    // The mask 0x3 covers both the item bit and the invalidate bit. For example, after setItem
    // alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so both strings are read.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both strings stay null and both views are set to null text.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.decString
                    itemDecString = item.getDecString();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameTemperamentTitle, itemTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDecString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
