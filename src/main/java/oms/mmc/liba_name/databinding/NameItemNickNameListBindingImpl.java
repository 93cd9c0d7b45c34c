/*
 * Fills one nickname row: one text view shows the bean's name and the other its meaning.
 * setNickNameInfo and invalidateAll set bits in mDirtyFlags under a lock on this and schedule a
 * rebind; executeBindings takes and clears the bits, re-reads the bean and writes both texts.
 * Changes made inside the bean after it is set are not watched, so only another setter call
 * refreshes the row.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;

public class NameItemNickNameListBindingImpl extends NameItemNickNameListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id: the root and both texts are all found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameItemNickNameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the name text and 2 the meaning text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameItemNickNameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find the bound views during mapping.
        this.NickNameItemTvName.setTag(null);
        this.NickNameItemTvYuYi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit, so the first pass writes both texts even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.nickNameInfo == variableId) {
            setNickNameInfo((oms.mmc.liba_name.bean.ApiNickNameBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNickNameInfo(@Nullable oms.mmc.liba_name.bean.ApiNickNameBean.DataBean NickNameInfo) {
        this.mNickNameInfo = NickNameInfo;
        synchronized(this) {
            // OR keeps a pending full refresh, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nickNameInfo);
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
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String NickNameInfoName = null;
        oms.mmc.liba_name.bean.ApiNickNameBean.DataBean nickNameInfo = mNickNameInfo;
        java.lang.String NickNameInfoMeaning = null;

        // Either bit triggers a re-read, e.g. 0x1 & 0x3 = 1 after a setter call.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves both strings null, which shows as empty text.
                if (nickNameInfo != null) {
                    // read NickNameInfo.meaning
                    NickNameInfoMeaning = nickNameInfo.getMeaning();
                    // read NickNameInfo.name
                    NickNameInfoName = nickNameInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NickNameItemTvName, NickNameInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NickNameItemTvYuYi, NickNameInfoMeaning);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NickNameInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
