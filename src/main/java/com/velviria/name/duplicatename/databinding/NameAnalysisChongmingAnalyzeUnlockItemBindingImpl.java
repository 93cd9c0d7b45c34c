/*
 * Binds an item made of seven included layouts (a title, two single-graph layouts, a sex-ratio
 * layout and three titled bar charts) plus a margin view. Its one variable, a
 * ChongMingAnalysisBean, is split up in executeBindings: the title goes to the title binding,
 * showMargin to the margin view's visibility adapter, and graph-list entries 0 to 5 to the six
 * chart-like bindings. Invalidation, pending checks, the lifecycle owner and each rebind pass are
 * all forwarded to the seven children, so the item and its parts refresh together. mDirtyFlags,
 * guarded by this object's lock, is the shared state between the setters, onFieldChange and
 * executeBindings.
 */
package com.velviria.name.duplicatename.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velviria.name.duplicatename.BR;
import com.velviria.name.duplicatename.R;

public class NameAnalysisChongmingAnalyzeUnlockItemBindingImpl extends NameAnalysisChongmingAnalyzeUnlockItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in total. The root (slot 0) includes seven layouts at slots 2 to 8, and the
        // three titled bar charts at 6, 7 and 8 share the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout", "name_analysis_chongming_analyze_all_country_layout", "name_analysis_chongming_analyze_locate_most_layout", "name_analysis_chongming_analyze_sex_ratio", "name_analysis_bar_chart_with_title", "name_analysis_bar_chart_with_title", "name_analysis_bar_chart_with_title"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.name_analysis_item_title_layout,
                R.layout.name_analysis_chongming_analyze_all_country_layout,
                R.layout.name_analysis_chongming_analyze_locate_most_layout,
                R.layout.name_analysis_chongming_analyze_sex_ratio,
                R.layout.name_analysis_bar_chart_with_title,
                R.layout.name_analysis_bar_chart_with_title,
                R.layout.name_analysis_bar_chart_with_title});
        // Slots 9 and 10 are plain views reached by id. Slot 1, the margin view, is not in this
        // map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_bg, 9);
        sViewsWithIds.put(R.id.Name_bottom, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameAnalysisChongmingAnalyzeUnlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the IncludedLayouts size declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeUnlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one per included binding, so each child's changes reach
        // onFieldChange. The arguments follow the parent constructor's parameter order, not slot
        // order; for example, slot 10 comes first.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding) bindings[7]
            , (android.view.View) bindings[1]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeSexRatioBinding) bindings[5]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisItemTitleLayoutBinding) bindings[2]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding) bindings[8]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutBinding) bindings[3]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutBinding) bindings[4]
            );
        // setContainedBinding attaches each child to this binding so that a child's rebind
        // requests go through it. The margin view and the root only need their tags cleared.
        setContainedBinding(this.NameChongmingAnalyzeAgeDistributed);
        setContainedBinding(this.NameChongmingAnalyzeConstellationDistributed);
        this.NameChongmingAnalyzeMargin.setTag(null);
        setContainedBinding(this.NameChongmingAnalyzeSexRatio);
        setContainedBinding(this.NameChongmingAnalyzeTitle);
        setContainedBinding(this.NameChongmingAnalyzeZodiacDistributed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nameAnalysisChongmingAnalyzeAllCountryLayout);
        setContainedBinding(this.nameAnalysisChongmingAnalyzeLocateMostLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. With the item bit 0x80 it forms mask 0x180, which
                // gates all handling of the item in executeBindings.
                mDirtyFlags = 0x100L;
        }
        // The children are invalidated as well, because the full-rebind bit here only sends this
        // item's values again and each child has its own bindings to redo.
        NameChongmingAnalyzeTitle.invalidateAll();
        nameAnalysisChongmingAnalyzeAllCountryLayout.invalidateAll();
        nameAnalysisChongmingAnalyzeLocateMostLayout.invalidateAll();
        NameChongmingAnalyzeSexRatio.invalidateAll();
        NameChongmingAnalyzeAgeDistributed.invalidateAll();
        NameChongmingAnalyzeConstellationDistributed.invalidateAll();
        NameChongmingAnalyzeZodiacDistributed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of the seven children has work. The checks stop at
            // the first true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameChongmingAnalyzeTitle.hasPendingBindings()) {
            return true;
        }
        if (nameAnalysisChongmingAnalyzeAllCountryLayout.hasPendingBindings()) {
            return true;
        }
        if (nameAnalysisChongmingAnalyzeLocateMostLayout.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeSexRatio.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeAgeDistributed.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeConstellationDistributed.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeZodiacDistributed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.item is 7. It is the only variable, so any other id returns false.
            if (BR.item == variableId) {
                setItem((com.talvavan.lib.base.bean.ChongMingAnalysisBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.ChongMingAnalysisBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x80 makes the next pass split the new item across the children.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so any LiveData a child observes follows
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeTitle.setLifecycleOwner(lifecycleOwner);
        nameAnalysisChongmingAnalyzeAllCountryLayout.setLifecycleOwner(lifecycleOwner);
        nameAnalysisChongmingAnalyzeLocateMostLayout.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeSexRatio.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeAgeDistributed.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeConstellationDistributed.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeZodiacDistributed.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 6 map to the children in the flag order listed at the end. An
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNameAnalysisChongmingAnalyzeLocateMostLayout((com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameChongmingAnalyzeTitle((com.velviria.name.duplicatename.databinding.NameAnalysisItemTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNameAnalysisChongmingAnalyzeAllCountryLayout((com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutBinding) object, fieldId);
            case 3 :
                return onChangeNameChongmingAnalyzeZodiacDistributed((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding) object, fieldId);
            case 4 :
                return onChangeNameChongmingAnalyzeAgeDistributed((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding) object, fieldId);
            case 5 :
                return onChangeNameChongmingAnalyzeSexRatio((com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeSexRatioBinding) object, fieldId);
            case 6 :
                return onChangeNameChongmingAnalyzeConstellationDistributed((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameAnalysisChongmingAnalyzeLocateMostLayout(com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutBinding NameAnalysisChongmingAnalyzeLocateMostLayout, int fieldId) {
        // Only an all-fields change (BR._all, 0) of the child sets bit 0x1. Other field ids return
        // false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeTitle(com.velviria.name.duplicatename.databinding.NameAnalysisItemTitleLayoutBinding NameChongmingAnalyzeTitle, int fieldId) {
        // Same rule for the title binding, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameAnalysisChongmingAnalyzeAllCountryLayout(com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutBinding NameAnalysisChongmingAnalyzeAllCountryLayout, int fieldId) {
        // Bit 0x4, for the child that receives graph-list entry 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeZodiacDistributed(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeZodiacDistributed, int fieldId) {
        // Bit 0x8, for the chart that receives entry 5.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeAgeDistributed(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeAgeDistributed, int fieldId) {
        // Bit 0x10, for the chart that receives entry 3.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeSexRatio(com.velviria.name.duplicatename.databinding.NameAnalysisChongmingAnalyzeSexRatioBinding NameChongmingAnalyzeSexRatio, int fieldId) {
        // Bit 0x20, for the sex-ratio child that receives entry 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeConstellationDistributed(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartWithTitleBinding NameChongmingAnalyzeConstellationDistributed, int fieldId) {
        // Bit 0x40, for the chart that receives entry 4. Bits 0x1 to 0x40 lie outside mask 0x180:
        // they make hasPendingBindings true, but they do not cause the item to be split again.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem made during this pass sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null or false, so a null item or a null list still sends values: a
        // null title, false for the margin, and a null item for every chart.
        com.talvavan.lib.base.bean.ChongMingAnalysisBean item = mItem;
        java.lang.String itemTitle = null;
        boolean itemShowMargin = false;
        java.util.List<com.talvavan.lib.base.bean.GraphBean> itemGraphList = null;
        com.talvavan.lib.base.bean.GraphBean graphList0 = null;
        com.talvavan.lib.base.bean.GraphBean graphList1 = null;
        com.talvavan.lib.base.bean.GraphBean graphList2 = null;
        com.talvavan.lib.base.bean.GraphBean graphList3 = null;
        com.talvavan.lib.base.bean.GraphBean graphList4 = null;
        com.talvavan.lib.base.bean.GraphBean graphList5 = null;

        // Mask 0x180 is the item bit (0x80) or a full rebind (0x100). Child bits alone skip both
        // blocks.
        if ((dirtyFlags & 0x180L) != 0) {

                if (item != null) {
                    itemTitle = item.getTitle();
                    itemGraphList = item.getGraphList();
                    itemShowMargin = item.getShowMargin();
                }

                // getFromList returns null for an index outside the list. For example, a graph
                // list of four entries leaves graphList4 and graphList5 null, so the constellation
                // and zodiac charts receive null.
                if (itemGraphList != null) {
                    graphList5 = getFromList(itemGraphList, 5);
                    graphList0 = getFromList(itemGraphList, 0);
                    graphList2 = getFromList(itemGraphList, 2);
                    graphList4 = getFromList(itemGraphList, 4);
                    graphList1 = getFromList(itemGraphList, 1);
                    graphList3 = getFromList(itemGraphList, 3);
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Index mapping: 0 all-country layout, 1 locate-most layout, 2 sex ratio, 3 age, 4
            // constellation, 5 zodiac. Reordering the graph list moves data between sections.
            this.NameChongmingAnalyzeAgeDistributed.setItem(graphList3);
            this.NameChongmingAnalyzeConstellationDistributed.setItem(graphList4);
            // Takes showMargin from the item, or false when the item is null.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeMargin, itemShowMargin);
            this.NameChongmingAnalyzeSexRatio.setItem(graphList2);
            this.NameChongmingAnalyzeTitle.setTitle(itemTitle);
            this.NameChongmingAnalyzeZodiacDistributed.setItem(graphList5);
            this.nameAnalysisChongmingAnalyzeAllCountryLayout.setItem(graphList0);
            this.nameAnalysisChongmingAnalyzeLocateMostLayout.setItem(graphList1);
        }
        // These run after the setItem calls above, so each child applies its new item in this same
        // pass. They also run on every pass, which carries out changes flagged only by a child's
        // own bit.
        executeBindingsOn(NameChongmingAnalyzeTitle);
        executeBindingsOn(nameAnalysisChongmingAnalyzeAllCountryLayout);
        executeBindingsOn(nameAnalysisChongmingAnalyzeLocateMostLayout);
        executeBindingsOn(NameChongmingAnalyzeSexRatio);
        executeBindingsOn(NameChongmingAnalyzeAgeDistributed);
        executeBindingsOn(NameChongmingAnalyzeConstellationDistributed);
        executeBindingsOn(NameChongmingAnalyzeZodiacDistributed);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameAnalysisChongmingAnalyzeLocateMostLayout
        flag 1 (0x2L): NameChongmingAnalyzeTitle
        flag 2 (0x4L): nameAnalysisChongmingAnalyzeAllCountryLayout
        flag 3 (0x8L): NameChongmingAnalyzeZodiacDistributed
        flag 4 (0x10L): NameChongmingAnalyzeAgeDistributed
        flag 5 (0x20L): NameChongmingAnalyzeSexRatio
        flag 6 (0x40L): NameChongmingAnalyzeConstellationDistributed
        flag 7 (0x80L): item
        flag 8 (0x100L): null
    flag mapping end*/
}
