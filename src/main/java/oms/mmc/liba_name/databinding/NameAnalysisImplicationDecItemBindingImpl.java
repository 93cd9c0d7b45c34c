/*
 * Binds the dec string straight into the root AppCompatTextView, which is the layout's only view.
 * setDec, or setVariable with BR.dec, stores the value, raises bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock and writes the text when either
 * bit is set.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.liba_name.BR;

/**
 * The root is the text view that shows dec; dirty bit 0x1 is dec, 0x2 a full refresh.
 */
public class NameAnalysisImplicationDecItemBindingImpl extends NameAnalysisImplicationDecItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView mboundView0;

    public NameAnalysisImplicationDecItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the slot count: only the root view, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NameAnalysisImplicationDecItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (AppCompatTextView) bindings[0];
        // Drops the binding tag from the view now that it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, not ORs, so a pending dec bit is dropped; that loses nothing, since 0x2
                // also writes the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.dec == variableId) {
            setDec((String) variable);
            return true;
        }
        return false;
    }

    public void setDec(@Nullable String Dec) {
        this.mDec = Dec;
        synchronized(this) {
            // Set under the lock that executeBindings also takes, so the bit is either seen by the
            // current pass or left for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dec);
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
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 covers dec (0x1) and a refresh (0x2); a null dec leaves the text view empty.
            TextViewBindingAdapter.setText(this.mboundView0, mDec);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
