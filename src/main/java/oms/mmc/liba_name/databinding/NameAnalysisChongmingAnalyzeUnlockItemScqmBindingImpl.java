/*
 * Binds one ChongMingAnalysisBean to a layout whose root holds a title block, a margin view and
 * six further included sections, and hands parts of that bean to the included child bindings.
 * setItem records the bean and sets dirty bit 0x80, and invalidateAll sets 0x100. Either bit makes
 * executeBindings read the title, the showMargin flag and graphList entries 0 to 5, and pass each
 * to one child. Each of the seven child bindings is observed as local field n. A whole-binding
 * change in child n sets only bit 1<<n, so that child reruns its own bindings without the bean
 * being read again. mDirtyFlags is the state these methods share, and every method here reads or
 * writes it under the instance lock.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisChongmingAnalyzeUnlockItemScqmBindingImpl extends NameAnalysisChongmingAnalyzeUnlockItemScqmBinding {

    /**
     * These static tables are shared by every instance and tell mapBindings where included layouts
     * and id-only views sit in the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots are mapped. Slot 0 is the root ConstraintLayout, slot 1 a plain View, slots
        // 2 to 8 the seven included layouts, and slots 9 and 10 the two views found by id. The
        // count must equal the 11 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays line up by position: the seven layouts included under slot 0 go to
        // slots 2 to 8 in that order. The bar-chart layout is included three times, at slots 6, 7
        // and 8.
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm", "name_analysis_chongming_analyze_all_country_layout_scqm", "name_analysis_chongming_analyze_locate_most_layout_scqm", "name_analysis_chongming_analyze_sex_ratio_scqm", "name_analysis_bar_chart_with_title_scqm", "name_analysis_bar_chart_with_title_scqm", "name_analysis_bar_chart_with_title_scqm"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.name_analysis_item_title_layout_scqm,
                R.layout.name_analysis_chongming_analyze_all_country_layout_scqm,
                R.layout.name_analysis_chongming_analyze_locate_most_layout_scqm,
                R.layout.name_analysis_chongming_analyze_sex_ratio_scqm,
                R.layout.name_analysis_bar_chart_with_title_scqm,
                R.layout.name_analysis_bar_chart_with_title_scqm,
                R.layout.name_analysis_bar_chart_with_title_scqm});
        // Views with no binding expression are located by resource id; these two ids land in slots
        // 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_chongming_analyze_bg, 9);
        sViewsWithIds.put(R.id.Name_bottom, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameAnalysisChongmingAnalyzeUnlockItemScqmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills an 11-element array from the include
        // and id tables above; the private constructor then takes every view and child binding
        // from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeUnlockItemScqmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, one per included binding, matching
        // localFieldId 0 to 6 in onFieldChange. Slots are passed in parameter order, not slot
        // order, so slot 10 comes first and slot 4 last.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[10]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) bindings[7]
            , (android.view.View) bindings[1]
            , (oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeSexRatioScqmBinding) bindings[5]
            , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[2]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) bindings[8]
            , (oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding) bindings[3]
            , (oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding) bindings[4]
            );
        // Each included binding is registered as contained, so a rebind request from a child is
        // routed through this parent.
        setContainedBinding(this.NameChongmingAnalyzeAgeDistributed);
        setContainedBinding(this.NameChongmingAnalyzeConstellationDistributed);
        // The margin view and the root are the views this binding writes to directly; their tags
        // are reset once the views have been captured.
        this.NameChongmingAnalyzeMargin.setTag(null);
        setContainedBinding(this.NameChongmingAnalyzeSexRatio);
        setContainedBinding(this.NameChongmingAnalyzeTitle);
        setContainedBinding(this.NameChongmingAnalyzeZodiacDistributed);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.nameAnalysisChongmingAnalyzeAllCountryLayout);
        setContainedBinding(this.nameAnalysisChongmingAnalyzeLocateMostLayout);
        setRootTag(root);
        // It runs last so every field is assigned before the first rebind is requested. It also
        // replaces the all-ones initial value of mDirtyFlags with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR: any pending bits are replaced by 0x100, which still passes the
        // 0x180 mask in executeBindings (0x100 & 0x180 = 0x100), so the bean is read again on the
        // next pass.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, because their own dirty bits decide whether
        // executeBindingsOn rebinds them.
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
            // Bit 0x80 marks the bean as changed; together with 0x100 it forms the 0x180 mask that
            // gates reading the bean.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeNameAnalysisChongmingAnalyzeLocateMostLayout((oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding) object, fieldId);
            case 1 :
                return onChangeNameChongmingAnalyzeTitle((oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
            case 2 :
                return onChangeNameAnalysisChongmingAnalyzeAllCountryLayout((oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding) object, fieldId);
            case 3 :
                return onChangeNameChongmingAnalyzeZodiacDistributed((oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) object, fieldId);
            case 4 :
                return onChangeNameChongmingAnalyzeAgeDistributed((oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) object, fieldId);
            case 5 :
                return onChangeNameChongmingAnalyzeSexRatio((oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeSexRatioScqmBinding) object, fieldId);
            case 6 :
                return onChangeNameChongmingAnalyzeConstellationDistributed((oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameAnalysisChongmingAnalyzeLocateMostLayout(oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeLocateMostLayoutScqmBinding NameAnalysisChongmingAnalyzeLocateMostLayout, int fieldId) {
        // Only a whole-binding change (BR._all) of the child counts; any specific property id
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeTitle(oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding NameChongmingAnalyzeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameAnalysisChongmingAnalyzeAllCountryLayout(oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeAllCountryLayoutScqmBinding NameAnalysisChongmingAnalyzeAllCountryLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeZodiacDistributed(oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding NameChongmingAnalyzeZodiacDistributed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeAgeDistributed(oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding NameChongmingAnalyzeAgeDistributed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeSexRatio(oms.mmc.liba_name.databinding.NameAnalysisChongmingAnalyzeSexRatioScqmBinding NameChongmingAnalyzeSexRatio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeConstellationDistributed(oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding NameChongmingAnalyzeConstellationDistributed, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once into a local, so every value below comes from the same bean even if
        // setItem runs meanwhile.
        com.talvavan.lib.base.bean.ChongMingAnalysisBean item = mItem;
        // These defaults stay in place when the bean or its list is null: null title and entries,
        // and showMargin false.
        java.lang.String itemTitle = null;
        boolean itemShowMargin = false;
        java.util.List<com.talvavan.lib.base.bean.GraphBean> itemGraphList = null;
        com.talvavan.lib.base.bean.GraphBean graphList0 = null;
        com.talvavan.lib.base.bean.GraphBean graphList1 = null;
        com.talvavan.lib.base.bean.GraphBean graphList2 = null;
        com.talvavan.lib.base.bean.GraphBean graphList3 = null;
        com.talvavan.lib.base.bean.GraphBean graphList4 = null;
        com.talvavan.lib.base.bean.GraphBean graphList5 = null;

        // A pass triggered only by a child bit skips these reads and the child setters below. For
        // example, 0x8 & 0x180 = 0.
        if ((dirtyFlags & 0x180L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.graphList
                    itemGraphList = item.getGraphList();
                    // read item.showMargin
                    itemShowMargin = item.getShowMargin();
                }


                // getFromList yields null for an index past the end. A list with four entries
                // leaves graphList4 and graphList5 null, so the constellation and zodiac sections
                // receive null.
                if (itemGraphList != null) {
                    // read item.graphList.get(5)
                    graphList5 = getFromList(itemGraphList, 5);
                    // read item.graphList.get(0)
                    graphList0 = getFromList(itemGraphList, 0);
                    // read item.graphList.get(2)
                    graphList2 = getFromList(itemGraphList, 2);
                    // read item.graphList.get(4)
                    graphList4 = getFromList(itemGraphList, 4);
                    // read item.graphList.get(1)
                    graphList1 = getFromList(itemGraphList, 1);
                    // read item.graphList.get(3)
                    graphList3 = getFromList(itemGraphList, 3);
                }
        }
        // Entries map to sections as 0 all-country, 1 locate-most, 2 sex ratio, 3 age, 4
        // constellation and 5 zodiac. The title and margin flag come from the bean itself.
        if ((dirtyFlags & 0x180L) != 0) {

            this.NameChongmingAnalyzeAgeDistributed.setItem(graphList3);
            this.NameChongmingAnalyzeConstellationDistributed.setItem(graphList4);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeMargin, itemShowMargin);
            this.NameChongmingAnalyzeSexRatio.setItem(graphList2);
            this.NameChongmingAnalyzeTitle.setTitle(itemTitle);
            this.NameChongmingAnalyzeZodiacDistributed.setItem(graphList5);
            this.nameAnalysisChongmingAnalyzeAllCountryLayout.setItem(graphList0);
            this.nameAnalysisChongmingAnalyzeLocateMostLayout.setItem(graphList1);
        }
        // Each child runs its own pending bindings in this same pass, whether or not this pass
        // gave it a new item.
        executeBindingsOn(NameChongmingAnalyzeTitle);
        executeBindingsOn(nameAnalysisChongmingAnalyzeAllCountryLayout);
        executeBindingsOn(nameAnalysisChongmingAnalyzeLocateMostLayout);
        executeBindingsOn(NameChongmingAnalyzeSexRatio);
        executeBindingsOn(NameChongmingAnalyzeAgeDistributed);
        executeBindingsOn(NameChongmingAnalyzeConstellationDistributed);
        executeBindingsOn(NameChongmingAnalyzeZodiacDistributed);
    }
    // dirty flag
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
