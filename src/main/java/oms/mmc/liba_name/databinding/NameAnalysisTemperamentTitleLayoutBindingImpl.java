/*
 * Fills the temperament title layout from a YinLvContentBean. setItem stores the bean and sets bit
 * 0x2, and invalidateAll sets 0x4. On the next rebind pass, executeBindings writes the dec pinyin
 * into the text view and hands the title to the included title binding. A change reported by that
 * include sets 0x1, which does not refresh this layout's own views but still reaches the final
 * executeBindingsOn call. Flags are read and cleared under the same lock the setters use.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisTemperamentTitleLayoutBindingImpl extends NameAnalysisTemperamentTitleLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the pinyin text, 2 the included title layout, and 3 the
        // background image, found by id only.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"name_analysis_item_title_layout_scqm"}, new int[]{2}, new int[]{R.layout.name_analysis_item_title_layout_scqm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_implication_bg, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public NameAnalysisTemperamentTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NameAnalysisTemperamentTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[2]
        );
        this.NameTemperamentChinesePinyin.setTag(null);
        // Marks the include as contained so its rebind requests are routed through this binding.
        setContainedBinding(this.NameTemperamentTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // First full pass, so the views reflect the item, even when it is null, once the rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        NameTemperamentTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameTemperamentTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable exists here; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.YinLvContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.YinLvContentBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        NameTemperamentTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title binding. Only a BR._all change marks it
                // dirty, and returning true lets the base class schedule a rebind.
                return onChangeNameTemperamentTitle((oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameTemperamentTitle(oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding NameTemperamentTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a setItem during the pass sets bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.YinLvContentBean item = mItem;
        java.lang.String itemDecChinesePinYin = null;
        java.lang.String itemTitle = null;
        com.talvavan.lib.base.bean.YinLvJieXiBean itemDec = null;

        // 0x6 covers both an item set and a full invalidation; a null item or null dec leaves the
        // pinyin and the title null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.dec
                    itemDec = item.getDec();
                }

                if (itemDec != null) {
                    // read item.dec.chinesePinYin
                    itemDecChinesePinYin = itemDec.getChinesePinYin();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameTemperamentChinesePinyin, itemDecChinesePinYin);
            // The include's pending work, including this title, is run by executeBindingsOn below
            // in the same pass.
            this.NameTemperamentTitle.setTitle(itemTitle);
        }
        executeBindingsOn(NameTemperamentTitle);
    }
}
