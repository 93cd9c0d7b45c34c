/*
 * Binds a NameCommonTitleListDecAnalysisBean to the temperament suggestion layout: the
 * description, title and match strings go into three text views. A click on the match view runs
 * the item's matchClick function. setItem stores the item, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * object's lock, rewrites the three texts if either bit is set, and attaches the click listener
 * only when bit 0x2 is set. The click path reads mItem at click time, so it always acts on the
 * current item.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;

public class NameTemperamentSuggestLayoutBindingImpl extends NameTemperamentSuggestLayoutBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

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
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  // listeners
  private final android.view.View.OnClickListener mCallback2;

  public NameTemperamentSuggestLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects 4 views. Index 0 is the root ConstraintLayout, 1 the title, 2 the
    // description and 3 the match text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NameTemperamentSuggestLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects description before title, so index 2 comes first and then index 1.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.NameTeacherSuggestDec.setTag(null);
    this.NameTeacherSuggestTitle.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    // Clears the lookup tags on the views and marks the root with this binding.
    setRootTag(root);
    // listeners
    mCallback2 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
    // Sets bit 0x2, so the first pass both writes the texts and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidate bit is kept here, because it is the one that causes the listener to
        // be attached again.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than item returns false and changes nothing.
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
      // Sets only the item bit, so a setItem refreshes the texts but does not attach the listener
      // again.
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
      // Copying and clearing the flags in one locked step makes a setItem arriving during the pass
      // start a new pass instead of being dropped.
      mDirtyFlags = 0;
    }
    com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean item = mItem;
    java.lang.String itemDecString = null;
    java.lang.String itemTitle = null;
    java.lang.String itemMatch = null;

    // For example, setItem gives dirtyFlags 0x1, and 0x1 & 0x3 is nonzero, so the three getters
    // run. A null item leaves all three strings null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.decString
                    itemDecString = item.getDecString();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.match
                    itemMatch = item.getMatch();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameTeacherSuggestDec, itemDecString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameTeacherSuggestTitle, itemTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMatch);
    }
    // After setItem alone, 0x1 & 0x2 = 0 and this is skipped. After the constructor or
    // invalidateAll, bit 0x2 is set and the listener is attached.
    if ((dirtyFlags & 0x2L) != 0) {

        com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.onClickWithDebouncing(this.mboundView3, this.mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // item
    com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.getMatchClick() != null
    boolean itemMatchClickJavaLangObjectNull = false;
    // item.getMatchClick()
    kotlin.jvm.functions.Function0 itemMatchClick = null;

    // sourceId is not consulted, because this is the binding's only callback. A null item, or a
    // null matchClick, makes the click do nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

        itemMatchClick = item.getMatchClick();

        itemMatchClickJavaLangObjectNull = (itemMatchClick) != (null);
        if (itemMatchClickJavaLangObjectNull) {

            // matchClick is a Kotlin no-argument function, and its return value is ignored.
            itemMatchClick.invoke();
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
