/*
 * Binds a GraphBean item to a layout that holds a title text view and a pie chart. Setting the
 * item marks a dirty bit and requests a rebind, and executeBindings later copies the item's title
 * and sweep into those views. The dirty bits are read and written only inside blocks synchronized
 * on the binding. The constructor maps five views by slot index and ends with invalidateAll, so
 * the first binding pass writes both views.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisChongmingAnalyzeSexRatioScqmBindingImpl extends NameAnalysisChongmingAnalyzeSexRatioScqmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two tip images are looked up by id; they land in binding slots 3 and 4, which
        // the private constructor casts and hands to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_sex_ratio_man_tip, 3);
        sViewsWithIds.put(R.id.Name_chongming_analyze_sex_ratio_woman_tip, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.talvavan.lib.base.view.PieChartView mboundView2;

    public NameAnalysisChongmingAnalyzeSexRatioScqmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of binding slots, indices 0 through 4, that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeSexRatioScqmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.NameChongmingAnalyzeSexRatioTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.talvavan.lib.base.view.PieChartView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x2 set; that bit is inside the
                // 0x3 mask checked in executeBindings, so the next pass rewrites both views even
                // when no item was set.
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
        if (BR.item == variableId) {
            // A variable that is not a GraphBean makes this cast throw ClassCastException.
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a GraphBean never trigger a
        // rebind; only a call to setItem does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setItem arriving while views are
            // written sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        float itemSweep = 0f;
        com.talvavan.lib.base.bean.GraphBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null and the sweep stays 0f, so clearing the
                // item empties the text and sets the chart sweep to zero.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.sweep
                    itemSweep = item.getSweep();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzeSexRatioTitle, itemTitle);
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setSweep(this.mboundView2, itemSweep);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
