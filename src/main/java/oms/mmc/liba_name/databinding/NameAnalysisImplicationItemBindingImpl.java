/*
 * Wires a NameCommonTitleListDecAnalysisBean, an RAdapter and a title into the implication item.
 * Each setter stores its value, raises one dirty bit and requests a rebind. executeBindings then
 * takes the flags under the lock. It sets the adapter, swaps the dec lines into the RecyclerView
 * and passes the title to the included title binding, each only when its own bit or the refresh
 * bit is set. The included binding is kept in step through invalidation, pending checks, the
 * lifecycle owner and execution.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean;

import java.util.List;

import oms.mmc.fast.bindingadapter.RecyclerViewBindingAdapter;
import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

/**
 * Puts the title into the included title row and list.dec into the RecyclerView in slot 2. Dirty
 * bits: 0x1 list, 0x2 adapter, 0x4 title, 0x8 a full refresh.
 */
public class NameAnalysisImplicationItemBindingImpl extends NameAnalysisImplicationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // There are three slots: the root in 0, the included title in 1 and the RecyclerView in 2.
        // The include sits in the root (index 0) and fills slot 1 from the title layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"name_analysis_item_title_layout_scqm"}, new int[] {1},
            new int[] {R.layout.name_analysis_item_title_layout_scqm});
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NameAnalysisImplicationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameAnalysisImplicationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (NameAnalysisItemTitleLayoutScqmBinding) bindings[1]
            );
        this.NameImplicationRv.setTag(null);
        // Registers the included binding as a child, so a rebind it requests runs through this
        // binding.
        setContainedBinding(this.NameImplicationTitle);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full refresh also rewrites the title row's own
        // bindings.
        NameImplicationTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title row counts as pending here as well.
        return NameImplicationTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only when the id matches none of the three variables.
        boolean variableSet = true;
        if (BR.list == variableId) {
            setList((NameCommonTitleListDecAnalysisBean) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RAdapter) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setList(@Nullable NameCommonTitleListDecAnalysisBean List) {
        this.mList = List;
        synchronized(this) {
            // Each setter raises only its own bit, so the next pass redoes only the bindings that
            // depend on it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    public void setAdapter(@Nullable RAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        NameImplicationTitle.setLifecycleOwner(lifecycleOwner);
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
        NameCommonTitleListDecAnalysisBean list = mList;
        List<String> listDec = null;
        // 0xa is the adapter bit 0x2 plus the refresh bit 0x8; a change of list alone (0x1) keeps
        // the current adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            RecyclerViewBindingAdapter.setAdapter(this.NameImplicationRv, mAdapter);
        }
        // The adapter goes in before the lines, so a new adapter receives them in the same pass.
        if ((dirtyFlags & 0xbL) != 0) {
            if (list != null) {
                listDec = list.getDec();
            }
            // Mask 0xb adds the list bit to those two, so a new adapter also gets the lines again.
            // A null list, or a list with no dec, passes null lines.
            RecyclerViewBindingAdapter.swapData(this.NameImplicationRv, listDec, null, null);
        }
        // 0xc is the title bit 0x4 plus the refresh bit 0x8; for example, setTitle alone makes the
        // flags 0x4, so only this step and the child's pass run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.NameImplicationTitle.setTitle(mTitle);
        }
        // Runs the title row's pending bindings in this same pass, right after it got the title.
        executeBindingsOn(NameImplicationTitle);
    }
    /**
     * Field initializers run after the super constructor; invalidateAll in the constructor then
     * replaces this all-ones value with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
