/*
 * Binds one banner item to the top image view. Setting the item or invalidating marks bits in a
 * dirty mask, and requestRebind schedules a pass. executeBindings then reads the item's image URL
 * and show flag and passes them to the visibility and URL adapters. The root layout and the image
 * view are located once through mapBindings and kept in final fields. Inside the methods, the
 * dirty mask is read and written only under the instance lock.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;

public class NameAnalysisTopOnlineBannerBindingImpl extends NameAnalysisTopOnlineBannerBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views with ids only.
     * mapBindings therefore fills just the tagged slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and fills a two-slot array. Slot 0 is the root ConstraintLayout and
     * slot 1 is the banner image view, and the private constructor casts both.
     */
    public NameAnalysisTopOnlineBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NameAnalysisTopOnlineBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags served only to let mapBindings find these views, so they are reset to null once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.vNameAnalysisTopBanner.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone means a full refresh, and it falls inside
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any dirty bit is set, which lasts from a setItem or invalidateAll
        // until executeBindings zeroes the mask.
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
        // Any id other than BR.item returns false, telling the caller the variable is not part of
        // this layout.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.TeacherTopBannerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.TeacherTopBannerBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORs in 0x1 so a pending full refresh is kept. For example, after the constructor the
            // mask is 0x2, and setItem makes it 0x3.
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
            // Copies the mask and clears it in one locked step. A setItem that arrives during this
            // pass then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.TeacherTopBannerBean item = mItem;
        java.lang.String itemImgUrl = null;
        boolean itemIsShow = false;

        // Example: with dirtyFlags 0x1, 0x1 & 0x3 = 0x1, which is non-zero, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay, so false and null reach the adapters below.
                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.isShow
                    itemIsShow = item.isShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.vNameAnalysisTopBanner, itemIsShow);
            com.talvavan.lib.base.ext.bindingadapter.ImageViewAdapter.setNormalUrl(this.vNameAnalysisTopBanner, itemImgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
