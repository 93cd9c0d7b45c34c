/*
 * Binds a GraphBean to a layout that holds a map view, a title text view, a scale image and five
 * nested bar-chart bindings. setItem stores the bean, sets dirty bit 0x20 and requests a rebind.
 * executeBindings then reads the province list, the title and bar-chart beans 0 to 4 from the
 * bean. It pushes the list into the map through NameAnalysisNameViewBindAdapter, hands each
 * bar-chart bean to one nested binding and sets the title text. Dirty state lives in mDirtyFlags,
 * guarded by synchronizing on this, and invalidation, lifecycle owner and pending checks are
 * forwarded to all five nested bindings.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter;
import com.talvavan.lib.base.view.ChinaMapViewScqm;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBindingImpl extends NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 9 matches the nine binding slots passed to mapBindings. The five includes go
        // into slots 3 to 7 under the root in slot 0, and all of them inflate the same bar-chart
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.name_analysis_bar_chart_layout_scqm, R.layout.name_analysis_bar_chart_layout_scqm, R.layout.name_analysis_bar_chart_layout_scqm, R.layout.name_analysis_bar_chart_layout_scqm, R.layout.name_analysis_bar_chart_layout_scqm});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scale image is found by its id rather than by a binding tag, so it is mapped here to
        // slot 8, the last slot.
        sViewsWithIds.put(R.id.Name_chongming_analyze_locate_most_scale, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 9-element array in which each slot
        // holds either a view or a nested binding. The private constructor then casts each slot by
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of locally observed fields, one per nested bar-chart binding,
        // which matches localFieldId 0 to 4 in onFieldChange. The slots are used as follows: 2 is
        // the map, 1 is the title text, 3 to 7 are the provinces and 8 is the scale image.
        super(bindingComponent, root, 5
            , (ChinaMapViewScqm) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[3]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[4]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[5]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[6]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        this.NameChongmingAnalyzeChainMap.setTag(null);
        this.NameChongmingAnalyzeLocateMost.setTag(null);
        // Registering each included bar-chart binding as contained in this one ties its rebinds
        // and change reports to this parent.
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince1);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince2);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince3);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince4);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, once every field is assigned, because it touches the nested bindings and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits with 0x40 alone. That bit is
                // enough because executeBindings tests the mask 0x60, so every view derived from
                // the item is refreshed. The nested bindings are invalidated on their own below.
                mDirtyFlags = 0x40L;
        }
        NameChongmingAnalyzeLocateMostProvince1.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince2.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince3.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince4.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock; each nested binding is then
            // asked in turn, and the first one that reports pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameChongmingAnalyzeLocateMostProvince1.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeLocateMostProvince2.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeLocateMostProvince3.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeLocateMostProvince4.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeLocateMostProvince5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is accepted, and any other id returns false so the caller can tell the
        // variable is not part of this layout. A non-null value of another type fails the cast
        // with a ClassCastException, while null passes through.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        // The field is written before bit 0x20 is set, so a later executeBindings that clears the
        // flags and then reads mItem sees the new value. A null item is allowed and clears every
        // bound view on the next pass.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince1.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince2.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince3.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince4.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 map to Province1 to Province5, and any other id is ignored with
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameChongmingAnalyzeLocateMostProvince1((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 1 :
                return onChangeNameChongmingAnalyzeLocateMostProvince2((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 2 :
                return onChangeNameChongmingAnalyzeLocateMostProvince3((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 3 :
                return onChangeNameChongmingAnalyzeLocateMostProvince4((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 4 :
                return onChangeNameChongmingAnalyzeLocateMostProvince5((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince1(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince1, int fieldId) {
        // Only a whole-object change (BR._all) on the nested binding marks bit 0x1 and asks for a
        // rebind. A change to a single property returns false and leaves this binding's flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince2(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince3(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince4(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince5(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeLocateMostProvince5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setItem that arrives during the
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String NameChongmingAnalyzeLocateMostNameChongmingAnalyzeLocateMostProvince = null;
        java.util.List<com.talvavan.lib.base.bean.NamePopularProvinceBean> ItemProvinceData = null;
        com.talvavan.lib.base.bean.BarChartBean ItemBarChartBean4 = null;
        com.talvavan.lib.base.bean.BarChartBean ItemBarChartBean2 = null;
        com.talvavan.lib.base.bean.GraphBean Item = mItem;
        com.talvavan.lib.base.bean.BarChartBean ItemBarChartBean3 = null;
        com.talvavan.lib.base.bean.BarChartBean ItemBarChartBean0 = null;
        com.talvavan.lib.base.bean.BarChartBean ItemBarChartBean1 = null;

        // 0x60 is the item bit 0x20 combined with the full-refresh bit 0x40. For example, flags of
        // 0x4 (only Province3 changed) skip both item blocks and reach only the executeBindingsOn
        // calls.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null item every local stays null. The map then receives null province
                // data, each nested binding receives a null item and the title text is set to
                // null.
                if (Item != null) {
                    // read Item.getBarChartBean(4)
                    ItemBarChartBean4 = Item.getBarChartBean(4);
                    // read Item.provinceData
                    ItemProvinceData = Item.getProvinceData();
                    // read Item.getBarChartBean(2)
                    ItemBarChartBean2 = Item.getBarChartBean(2);
                    // read Item.getBarChartBean(3)
                    ItemBarChartBean3 = Item.getBarChartBean(3);
                    // read Item.getBarChartBean(0)
                    ItemBarChartBean0 = Item.getBarChartBean(0);
                    // read Item.getBarChartBean(1)
                    ItemBarChartBean1 = Item.getBarChartBean(1);
                    // read Item.getTitle()
                    NameChongmingAnalyzeLocateMostNameChongmingAnalyzeLocateMostProvince = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            NameAnalysisNameViewBindAdapter.setProvinceData(this.NameChongmingAnalyzeChainMap, ItemProvinceData);
            // The nested bindings are numbered from 1 but the beans from 0, so Province1 gets bean
            // 0 and Province5 gets bean 4.
            this.NameChongmingAnalyzeLocateMostProvince1.setItem(ItemBarChartBean0);
            this.NameChongmingAnalyzeLocateMostProvince2.setItem(ItemBarChartBean1);
            this.NameChongmingAnalyzeLocateMostProvince3.setItem(ItemBarChartBean2);
            this.NameChongmingAnalyzeLocateMostProvince4.setItem(ItemBarChartBean3);
            this.NameChongmingAnalyzeLocateMostProvince5.setItem(ItemBarChartBean4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLocateMost, NameChongmingAnalyzeLocateMostNameChongmingAnalyzeLocateMostProvince);
        }
        // These calls run on every pass, whatever the item bits, so pending work inside a nested
        // binding is flushed even when only that binding changed.
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince1);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince2);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince3);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince4);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince5);
    }
    /**
     * The all-ones start value never reaches executeBindings, because the constructor's
     * invalidateAll replaces it with 0x40 first.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameChongmingAnalyzeLocateMostProvince1
        flag 1 (0x2L): NameChongmingAnalyzeLocateMostProvince2
        flag 2 (0x4L): NameChongmingAnalyzeLocateMostProvince3
        flag 3 (0x8L): NameChongmingAnalyzeLocateMostProvince4
        flag 4 (0x10L): NameChongmingAnalyzeLocateMostProvince5
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
