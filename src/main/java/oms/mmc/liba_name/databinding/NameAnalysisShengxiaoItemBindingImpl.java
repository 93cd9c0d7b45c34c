/*
 * Implements the shengxiao item binding by pushing the item's title into the included title
 * binding; ivImage and tvContent get no data here. State lives in mDirtyFlags. setItem and
 * invalidateAll set bits and request a rebind. executeBindings later reads and clears those bits
 * under the instance lock, then runs the included binding's pending work.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisShengxiaoItemBindingImpl extends NameAnalysisShengxiaoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four bound views: index 0 is the root, 1 the included title layout, 2 and 3 the views
        // with ids. These indexes must match the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm"},
            new int[] {1},
            new int[] {R.layout.name_analysis_item_title_layout_scqm});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NameAnalysisShengxiaoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NameAnalysisShengxiaoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Links the included title binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.NameGuoXueTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind on that root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and lies inside the 0x6 mask, so the next pass
                // rereads the title even if no item was ever set.
                mDirtyFlags = 0x4L;
        }
        NameGuoXueTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameGuoXueTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_name.bean.ApiShengxiaoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable oms.mmc.liba_name.bean.ApiShengxiaoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks the item as changed. Setting null still triggers a pass, which then
            // sets a null title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        NameGuoXueTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameGuoXueTitle((oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameGuoXueTitle(oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding NameGuoXueTitle, int fieldId) {
        // Only a whole-object change sets bit 0x1. executeBindings never tests that bit, so it
        // only keeps hasPendingBindings true until the next pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem that races with this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_name.bean.ApiShengxiaoBean item = mItem;
        java.lang.String itemTitle = null;

        // Runs when the item changed (0x2) or after invalidateAll (0x4). A null item leaves
        // itemTitle null, and that null is still passed on.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.NameGuoXueTitle.setTitle(itemTitle);
        }
        // Lets the included binding apply what setTitle queued, in the same pass.
        executeBindingsOn(NameGuoXueTitle);
    }
    /**
     * Starts with every bit set, so a pass before any invalidateAll still refreshes everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameGuoXueTitle
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
