/*
 * Fills one popular name row: the only bound text is the hot value view, which shows the dec
 * string of the bean's score object. Setting the bean or calling invalidateAll sets a bit in
 * mDirtyFlags under a lock on this and schedules a rebind; executeBindings takes and clears the
 * bits, re-reads the bean and writes that text. The other views are only located and exposed for
 * outside code to fill, and edits inside the bean are not watched.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameItemNamePopularListBindingImpl extends NameItemNamePopularListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 2 to 5; slot 0 (root) and slot 1 (hot value) are tagged in
        // the layout instead.
        sViewsWithIds.put(R.id.NamePopularListItem_nameView, 2);
        sViewsWithIds.put(R.id.NamePopularListItem_tvPinYin, 3);
        sViewsWithIds.put(R.id.NamePopularListItem_tvTip, 4);
        sViewsWithIds.put(R.id.NamePopularListItem_tvGoTip, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameItemNamePopularListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root and the five exposed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NameItemNamePopularListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so no observable fields are watched; slot 1 is the hot value text
        // found by tag.
        super(bindingComponent, root, 0
            , (com.talvavan.lib.base.bean.NameAnalysisTopNameView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to find the bound views during mapping.
        this.NamePopularListItemTvHotValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 requests a full refresh; overwriting bit 0 is harmless since the pass
                // treats both bits alike.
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
        // Any id other than popularInfo returns false; a value of the wrong type fails the cast
        // with ClassCastException.
        if (BR.popularInfo == variableId) {
            setPopularInfo((oms.mmc.liba_name.bean.NamePopularItemInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopularInfo(@Nullable oms.mmc.liba_name.bean.NamePopularItemInfoBean PopularInfo) {
        this.mPopularInfo = PopularInfo;
        synchronized(this) {
            // OR keeps a pending full refresh, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popularInfo);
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
            // Taking and clearing the bits under the lock keeps a setter call that lands mid-pass
            // from being lost; it sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreDec = null;
        oms.mmc.liba_name.bean.NamePopularItemInfoBean popularInfo = mPopularInfo;
        com.talvavan.lib.base.bean.NameScoreBean scoreContent = null;

        // Either bit, e.g. 0x1 & 0x3 = 1 after a setter call, re-reads the bean.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean or a missing score object leaves scoreDec null.
                if (popularInfo != null) {
                    // read popularInfo.scoreContent
                    scoreContent = popularInfo.getScoreContent();
                }


                if (scoreContent != null) {
                    // read popularInfo.scoreContent.DEC
                    scoreDec = scoreContent.getDec();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Written without formatting, unlike the score texts of the name list row; a null
            // value shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NamePopularListItemTvHotValue, scoreDec);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popularInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
