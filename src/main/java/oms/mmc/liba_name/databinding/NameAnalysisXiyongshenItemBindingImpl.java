/*
 * Locates the layout's views, copies the item's title into the included title binding, and records
 * pending work as bits in mDirtyFlags. Calls to setItem and invalidateAll, and changes reported by
 * the included binding, each set a bit and request a rebind. executeBindings later reads and
 * clears the bits under a lock and pushes only what changed. The included binding is kept in step,
 * because invalidation, pending checks, the lifecycle owner and execution are all forwarded to it.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisXiyongshenItemBindingImpl extends NameAnalysisXiyongshenItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots, one per mapped view. Slot 0, the root, contains the include that
        // fills slot 1 with the title layout's binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm"},
            new int[] {1},
            new int[] {R.layout.name_analysis_item_title_layout_scqm});
        // Views that have ids but no expressions still take slots 2 to 5, so the constructor can
        // pick them out of the bindings array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcy_bazipaipang, 2);
        sViewsWithIds.put(R.id.rcy_xiyongshen, 3);
        sViewsWithIds.put(R.id.tv_advice, 4);
        sViewsWithIds.put(R.id.diy_names, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NameAnalysisXiyongshenItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NameAnalysisXiyongshenItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[1]
            , (oms.mmc.liba_name.view.NamesViewVertical) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Registers the title binding as a child, so its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.NameGuoXueTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which leaves only bit 0x4. Because 0x4 lies inside the
                // 0x6 mask, the next executeBindings re-reads the title.
                mDirtyFlags = 0x4L;
        }
        NameGuoXueTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock. The child is asked only
            // when nothing is pending here.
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
        // Only BR.item is accepted. Any other id returns false, so a generic caller can tell that
        // the variable is not part of this layout.
        if (BR.item == variableId) {
            setItem((oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean.SuanFaDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean.SuanFaDataBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks item as dirty. The lock keeps this write from racing with
            // executeBindings clearing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same owner as this one.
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
        // Only a whole-binding change is recorded. Any other fieldId returns false, and no rebind
        // follows.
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
            // The flags are copied and zeroed in one step, so a change that arrives during the
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean.SuanFaDataBean item = mItem;

        // Example: after setItem alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the title
        // is re-read. If only the child changed, the flags are 0x1, 0x1 & 0x6 is 0, and the title
        // is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves itemTitle null, and that null is still handed to the title
                // binding below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.NameGuoXueTitle.setTitle(itemTitle);
        }
        // Runs even when no bit was set here, so the title binding can flush its own pending
        // changes.
        executeBindingsOn(NameGuoXueTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameGuoXueTitle
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
