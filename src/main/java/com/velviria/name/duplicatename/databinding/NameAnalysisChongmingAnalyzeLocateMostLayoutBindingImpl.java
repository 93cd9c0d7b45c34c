/*
 * Binds a GraphBean to a constraint layout that holds a map view, a title text view and five
 * included bar-chart layouts, each with its own nested binding. setItem and invalidateAll set bits
 * in a shared dirty mask under the object lock and then request a rebind. The rebind runs
 * executeBindings, which snapshots and clears that mask. When the item or everything is dirty, it
 * reads the title, the province data and bar-chart beans 0 through 4 from the item and passes them
 * to the map, the text view and the five nested bindings. It then executes each nested binding in
 * turn. A change reported by a nested binding only sets that binding's own dirty bit.
 */
package com.velviria.name.duplicatename.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.name.duplicatename.BR;
import com.velviria.name.duplicatename.R;

public class NameAnalysisChongmingAnalyzeLocateMostLayoutBindingImpl extends NameAnalysisChongmingAnalyzeLocateMostLayoutBinding {

    /**
     * Nine binding slots in all. Slot 0, the root, hosts five includes of the same bar-chart
     * layout, placed in order in slots 3 through 7, which the constructor casts to the five
     * province bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry only an id and take no binding expression; the scale image view lands in
     * slot 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout,
                R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_locate_most_scale, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills the nine-slot array that the private
     * constructor then unpacks by index.
     */
    public NameAnalysisChongmingAnalyzeLocateMostLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeLocateMostLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 5 is the count of observed local fields, one per included binding, matching
        // localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.talvavan.lib.base.view.ChinaMapView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[3]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[4]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[5]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[6]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            );
        // Clears the tags that were used to locate bound views while mapping.
        this.NameChongmingAnalyzeChainMap.setTag(null);
        this.NameChongmingAnalyzeLocateMost.setTag(null);
        // Registers each included binding as a child of this one, in the same order as their local
        // field ids.
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince1);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince2);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince3);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince4);
        setContainedBinding(this.NameChongmingAnalyzeLocateMostProvince5);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, even before setItem is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask. Bit 0x40 is the full-refresh bit, and on its
                // own it passes the 0x60 test in executeBindings, so every view is rebound from
                // the current item.
                mDirtyFlags = 0x40L;
        }
        // Nested bindings keep their own dirty state, so each one must be invalidated separately
        // or its bar-chart views would keep old values.
        NameChongmingAnalyzeLocateMostProvince1.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince2.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince3.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince4.invalidateAll();
        NameChongmingAnalyzeLocateMostProvince5.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit set or any of the five nested bindings reports
     * pending work; the nested checks run outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    /**
     * Accepts only the item variable id. Any other id leaves all state untouched and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null item is accepted; executeBindings then pushes a null title, null province data and
     * null bar-chart beans into every view.
     */
    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 marks the item as changed; together with 0x40 it forms the 0x60 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings instead of running it now, so several changes in a row can be
        // handled in one pass.
        super.requestRebind();
    }

    /**
     * Passes the owner down to all five nested bindings so they use the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince1.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince2.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince3.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince4.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeLocateMostProvince5.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 to 4 are the five province bindings, in the order registered in the
     * constructor; any other id is ignored and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameChongmingAnalyzeLocateMostProvince1((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameChongmingAnalyzeLocateMostProvince2((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNameChongmingAnalyzeLocateMostProvince3((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 3 :
                return onChangeNameChongmingAnalyzeLocateMostProvince4((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 4 :
                return onChangeNameChongmingAnalyzeLocateMostProvince5((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to the all-fields change id; any other field id leaves the mask alone and
     * returns false. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 belong to province bindings 1 through 5, one
     * handler each.
     */
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince1(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince2(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince3(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince4(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeLocateMostProvince5(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeLocateMostProvince5, int fieldId) {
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
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while views are
        // being set therefore marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean4 = null;
        java.util.List<com.talvavan.lib.base.bean.NamePopularProvinceBean> itemProvinceData = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean3 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean1 = null;
        com.talvavan.lib.base.bean.GraphBean item = mItem;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean2 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean0 = null;

        // Bits 0x1 to 0x10 on their own skip this block: a nested binding's own change needs no
        // new data from the item, only the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null item every local stays null, so the views are cleared rather than
                // keeping old values.
                if (item != null) {
                    // read com.talvavan.lib.base.bean.BarChartBean(4)
                    itemBarChartBean4 = item.getBarChartBean(4);
                    // read com.talvavan.lib.base.bean.BarChartBean(2)
                    itemBarChartBean1 = item.getBarChartBean(2);
                    // read item.title
                    itemTitle = item.getTitle();
                    // read com.talvavan.lib.base.bean.BarChartBean(3)
                    itemBarChartBean2 = item.getBarChartBean(3);
                    // read item.provinceData
                    itemProvinceData = item.getProvinceData();
                    // read com.talvavan.lib.base.bean.BarChartBean(1)
                    itemBarChartBean3 = item.getBarChartBean(1);
                    // read com.talvavan.lib.base.bean.BarChartBean(0)
                    itemBarChartBean0 = item.getBarChartBean(0);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setProvinceData(this.NameChongmingAnalyzeChainMap, itemProvinceData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLocateMost, itemTitle);
            // The local names do not match the indexes: itemBarChartBean3 holds getBarChartBean(1)
            // and itemBarChartBean1 holds getBarChartBean(2). Province bindings 1 to 5 therefore
            // receive beans 0 to 4 in order; for example, Province2 gets bean 1.
            this.NameChongmingAnalyzeLocateMostProvince1.setItem(itemBarChartBean0);
            this.NameChongmingAnalyzeLocateMostProvince2.setItem(itemBarChartBean3);
            this.NameChongmingAnalyzeLocateMostProvince3.setItem(itemBarChartBean1);
            this.NameChongmingAnalyzeLocateMostProvince4.setItem(itemBarChartBean2);
            this.NameChongmingAnalyzeLocateMostProvince5.setItem(itemBarChartBean4);
        }
        // Runs pending work in each nested binding now, in order 1 to 5, after their new items
        // were set above.
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince1);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince2);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince3);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince4);
        executeBindingsOn(NameChongmingAnalyzeLocateMostProvince5);
    }
}
