/*
 * Concrete binding for name_item_tianjiang. A static table maps four child view ids to slots 1–4
 * of the array that mapBindings fills from the root, with slot 0 holding the root
 * ConstraintLayout, and the private constructor casts those slots into the base fields. Dirty-flag
 * state moves only between the single bit set by invalidateAll and zero after executeBindings,
 * which writes nothing to any view; setVariable ignores its argument.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.NameAnalysisTopNameView;

import oms.mmc.liba_name.R;

public class NameItemTianjiangBindingImpl extends NameItemTianjiangBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the casts in the private constructor (1 and 4 ImageView, 2
        // NameAnalysisTopNameView, 3 TextView); changing one side alone yields a
        // ClassCastException or a swapped field.
        sViewsWithIds.put(R.id.NameListItem_ivCollectFlag, 1);
        sViewsWithIds.put(R.id.NameListItem_nameView, 2);
        sViewsWithIds.put(R.id.NameListItem_tvPiPeiScore, 3);
        sViewsWithIds.put(R.id.NameListItem_ivGo, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public NameItemTianjiangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the bindings array: the root at index 0 plus the four id-mapped views at 1–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NameItemTianjiangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (NameAnalysisTopNameView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on root so the
        // binding can later be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit used; requestRebind schedules executeBindings, which
            // resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings sets mDirtyFlags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as accepted even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
