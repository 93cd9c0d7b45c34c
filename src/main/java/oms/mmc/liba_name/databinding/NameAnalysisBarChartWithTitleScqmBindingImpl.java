/*
 * Binds a GraphBean to a layout made of a title text view and five copies of one included
 * bar-chart layout. setItem stores the bean, sets dirty bit 0x20 and requests a rebind.
 * executeBindings then reads the title and the bar-chart beans at indexes 0 to 4, gives bean i to
 * NameChongmingAnalyzeBarChartItem(i+1), shows that included layout only when its bean is
 * non-null, and then runs the pending bindings of all five included bindings. The dirty bits in
 * mDirtyFlags are read and written only inside synchronized(this) blocks.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisBarChartWithTitleScqmBindingImpl extends NameAnalysisBarChartWithTitleScqmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root ConstraintLayout, 1 the title text view, and 2 to 6
        // the five included layouts. The same count of 7 is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // All five includes sit under the view in slot 0 and fill slots 2 to 6, each from the same
        // layout resource, so the entries differ only by slot.
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm", "name_analysis_bar_chart_layout_scqm"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.name_analysis_bar_chart_layout_scqm, R.layout.name_analysis_bar_chart_layout_scqm,
                R.layout.name_analysis_bar_chart_layout_scqm, R.layout.name_analysis_bar_chart_layout_scqm,
                R.layout.name_analysis_bar_chart_layout_scqm});
        // Null means no views are mapped by resource id alone; the slots come from the layout's
        // binding tags and the include table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameAnalysisBarChartWithTitleScqmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of seven views or bindings,
        // indexed by the slot numbers above, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NameAnalysisBarChartWithTitleScqmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 5 matches the local ids 0 to 4 handled in onFieldChange; slots 2
        // to 6 become Item1 to Item5 in that order, and slot 1 is the title.
        super(bindingComponent, root, 5
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[2]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[3]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[4]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[5]
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Each included binding is registered as contained in this one, so its rebind requests are
        // passed up to this binding instead of running on their own.
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem1);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem2);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem3);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem4);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem5);
        // Clears the marker tag that mapBindings used to find this view.
        this.NameChongmingAnalyzeBarChartTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the "null" flag in the mapping below, not an item bit, but
                // executeBindings masks with 0x60. After invalidateAll, 0x40 & 0x60 = 0x40, which
                // is non-zero, so the item block still runs.
                mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so their views are fully redrawn by the
        // executeBindingsOn calls at the end of executeBindings.
        NameChongmingAnalyzeBarChartItem1.invalidateAll();
        NameChongmingAnalyzeBarChartItem2.invalidateAll();
        NameChongmingAnalyzeBarChartItem3.invalidateAll();
        NameChongmingAnalyzeBarChartItem4.invalidateAll();
        NameChongmingAnalyzeBarChartItem5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or any included binding reports
        // pending work; the first true found returns without checking the rest.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameChongmingAnalyzeBarChartItem1.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeBarChartItem2.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeBarChartItem3.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeBarChartItem4.hasPendingBindings()) {
            return true;
        }
        if (NameChongmingAnalyzeBarChartItem5.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id returns false and changes nothing, and a non-null
        // value that is not a GraphBean makes the cast throw ClassCastException.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        // Null is allowed; the next bind then hides all five included charts and sets the title to
        // null.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each of the five included bindings as well, so anything they
        // observe follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem1.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem2.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem3.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem4.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are not in item order: 0 is Item2, 1 Item4, 2 Item5, 3 Item1 and 4 Item3, each
        // setting the bit listed for it in the flag mapping. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameChongmingAnalyzeBarChartItem2((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 1 :
                return onChangeNameChongmingAnalyzeBarChartItem4((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 2 :
                return onChangeNameChongmingAnalyzeBarChartItem5((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 3 :
                return onChangeNameChongmingAnalyzeBarChartItem1((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
            case 4 :
                return onChangeNameChongmingAnalyzeBarChartItem3((oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the included binding dirty; any single-field
     * change returns false and sets no bit. The four handlers below follow the same rule, each
     * with its own bit.
     */
    private boolean onChangeNameChongmingAnalyzeBarChartItem2(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem4(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem5(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem1(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem3(oms.mmc.liba_name.databinding.NameAnalysisBarChartLayoutScqmBinding NameChongmingAnalyzeBarChartItem3, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setItem that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.GraphBean item = mItem;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean0 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean1 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean2 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean3 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean4 = null;
        java.lang.String itemTitle = null;
        boolean itemBarChartBean0IsNotNull = false;
        boolean itemBarChartBean1IsNotNull = false;
        boolean itemBarChartBean2IsNotNull = false;
        boolean itemBarChartBean3IsNotNull = false;
        boolean itemBarChartBean4IsNotNull = false;

        // 0x60 joins the item bit 0x20 and the invalidate bit 0x40. The child bits 0x1 to 0x10 are
        // outside this mask, so in this method they never cause the item to be read again.
        long itemDirtyFlags = dirtyFlags & 0x60L;
        if (itemDirtyFlags != 0L) {
            // With a null item, every bean and the title stay null, so all five included layouts
            // are hidden and the title is set to null.
            if (item != null) {
                // read item.getBarChartBean(4)
                itemBarChartBean4 = item.getBarChartBean(4);
                // read item.title
                itemTitle = item.getTitle();
                // read item.getBarChartBean(3)
                itemBarChartBean3 = item.getBarChartBean(3);
                // read item.getBarChartBean(2)
                itemBarChartBean2 = item.getBarChartBean(2);
                // read item.getBarChartBean(1)
                itemBarChartBean1 = item.getBarChartBean(1);
                // read item.getBarChartBean(0)
                itemBarChartBean0 = item.getBarChartBean(0);
            }

            // Visibility depends only on whether getBarChartBean returned null. Example: beans 0
            // and 1 present and 2 to 4 null show Item1 and Item2 and hide Item3 to Item5.
            itemBarChartBean4IsNotNull = (itemBarChartBean4) != (null);
            itemBarChartBean3IsNotNull = (itemBarChartBean3) != (null);
            itemBarChartBean2IsNotNull = (itemBarChartBean2) != (null);
            itemBarChartBean1IsNotNull = (itemBarChartBean1) != (null);
            itemBarChartBean0IsNotNull = (itemBarChartBean0) != (null);
        }
        if (itemDirtyFlags != 0L) {
            // Bean index i goes to Item(i+1), so getBarChartBean(0) feeds Item1 and
            // getBarChartBean(4) feeds Item5. Hidden items still receive their null bean through
            // setItem.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem1.getRoot(), itemBarChartBean0IsNotNull);
            this.NameChongmingAnalyzeBarChartItem1.setItem(itemBarChartBean0);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem2.getRoot(), itemBarChartBean1IsNotNull);
            this.NameChongmingAnalyzeBarChartItem2.setItem(itemBarChartBean1);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem3.getRoot(), itemBarChartBean2IsNotNull);
            this.NameChongmingAnalyzeBarChartItem3.setItem(itemBarChartBean2);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem4.getRoot(), itemBarChartBean3IsNotNull);
            this.NameChongmingAnalyzeBarChartItem4.setItem(itemBarChartBean3);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem5.getRoot(), itemBarChartBean4IsNotNull);
            this.NameChongmingAnalyzeBarChartItem5.setItem(itemBarChartBean4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzeBarChartTitle, itemTitle);
        }
        // Runs on every pass, even when only a child bit was dirty, after setItem above has given
        // the included bindings their new beans.
        executeBindingsOn(NameChongmingAnalyzeBarChartItem1);
        executeBindingsOn(NameChongmingAnalyzeBarChartItem2);
        executeBindingsOn(NameChongmingAnalyzeBarChartItem3);
        executeBindingsOn(NameChongmingAnalyzeBarChartItem4);
        executeBindingsOn(NameChongmingAnalyzeBarChartItem5);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameChongmingAnalyzeBarChartItem2
        flag 1 (0x2L): NameChongmingAnalyzeBarChartItem4
        flag 2 (0x4L): NameChongmingAnalyzeBarChartItem5
        flag 3 (0x8L): NameChongmingAnalyzeBarChartItem1
        flag 4 (0x10L): NameChongmingAnalyzeBarChartItem3
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
