/*
 * Binds a GraphBean to a title text and five included bar-chart rows, and each row gets one
 * BarChartBean read from the bean by index 0 to 4. All changes reach the views through one
 * dirty-flag word: setItem and invalidateAll set bits, and the five child bindings can set their
 * own bits through onFieldChange. executeBindings takes and clears that word. It refreshes the
 * title and rows only when the item bit or the full-invalidate bit is set, then always runs the
 * children's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also pass
 * down into all five children.
 */
package com.velviria.name.duplicatename.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.name.duplicatename.BR;
import com.velviria.name.duplicatename.R;

public class NameAnalysisBarChartWithTitleBindingImpl extends NameAnalysisBarChartWithTitleBinding  {

    /**
     * Include table for the root layout at view index 0. The same bar-chart row layout is included
     * five times, at binding slots 2 to 6, and the table is sized for the seven slots that
     * mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout", "name_analysis_bar_chart_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.name_analysis_bar_chart_layout,
                R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout,
                R.layout.name_analysis_bar_chart_layout, R.layout.name_analysis_bar_chart_layout});
        // No views are looked up by id alone; every bound view comes from a binding slot.
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout at slot 0, kept so its tag can be cleared once the bindings are
     * mapped.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NameAnalysisBarChartWithTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a seven-slot array: slot 0 is the root, slot 1
        // the title text view and slots 2 to 6 the included row bindings, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NameAnalysisBarChartWithTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the local field count, one observed field per included row, and it matches ids
        // 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[2]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[3]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[4]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[5]
            , (com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Registering each row as a contained binding lets a change inside that row reach this
        // binding's onFieldChange.
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem1);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem2);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem3);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem4);
        setContainedBinding(this.NameChongmingAnalyzeBarChartItem5);
        // Clearing the tags leaves these views without the markers that were used to find them
        // during mapping.
        this.NameChongmingAnalyzeBarChartTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Construction ends with a full invalidate, so the first pass binds everything even if
        // setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is an assignment, not an OR. Any earlier bits are replaced by 0x40, and that bit
        // alone is enough for executeBindings because it tests against 0x60.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated too, so each one reruns all of its own bindings on the next
        // pass.
        NameChongmingAnalyzeBarChartItem1.invalidateAll();
        NameChongmingAnalyzeBarChartItem2.invalidateAll();
        NameChongmingAnalyzeBarChartItem3.invalidateAll();
        NameChongmingAnalyzeBarChartItem4.invalidateAll();
        NameChongmingAnalyzeBarChartItem5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the writers use. The rows are then asked in
        // order, and the first one with pending work ends the scan with true.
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
        // Only BR.item is accepted. Any other id returns false and changes nothing, and a value of
        // the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.GraphBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.GraphBean Item) {
        // A null item is accepted; executeBindings then treats all five beans and the title as
        // null.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 marks the item as changed. It falls inside the 0x60 mask, so the next pass
            // rebinds the title and all rows.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all five rows, so their observations follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem1.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem2.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem3.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem4.setLifecycleOwner(lifecycleOwner);
        NameChongmingAnalyzeBarChartItem5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the flag table, not row number: id 0 is row 2, 1 is row 4, 2 is row 5,
        // 3 is row 1 and 4 is row 3. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNameChongmingAnalyzeBarChartItem2((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameChongmingAnalyzeBarChartItem4((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNameChongmingAnalyzeBarChartItem5((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 3 :
                return onChangeNameChongmingAnalyzeBarChartItem1((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
            case 4 :
                return onChangeNameChongmingAnalyzeBarChartItem3((com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem2(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem2, int fieldId) {
        // Only a whole-binding change (BR._all) marks row 2 dirty with bit 0x1 and reports the
        // change; every other field id is ignored. The four handlers below use the same rule, each
        // with its own bit from the flag table.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem4(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem5(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem1(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameChongmingAnalyzeBarChartItem3(com.velviria.name.duplicatename.databinding.NameAnalysisBarChartLayoutBinding NameChongmingAnalyzeBarChartItem3, int fieldId) {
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
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // therefore sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.GraphBean item = mItem;
        java.lang.String itemTitle = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean3 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean4 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean2 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean1 = null;
        com.talvavan.lib.base.bean.BarChartBean itemBarChartBean0 = null;
        boolean visibilityBarChartRefollow3ItemBoolean = false;

        // Mask 0x60 covers the item bit (0x20) and the full-invalidate bit (0x40). Row bits 0x1 to
        // 0x10 on their own skip this block: flags 0x1 give 0x1 & 0x60 = 0, so only the child
        // passes at the end run.
        if ((dirtyFlags & 0x60L) != 0) {



                // With a null item every local stays null. All five rows then get a false
                // visibility value and a null bean, and the title gets null text.
                if (item != null) {
                    // read item.barChartBean4
                    itemBarChartBean4 = item.getBarChartBean(4);
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.barChartBean3
                    itemBarChartBean3 = item.getBarChartBean(3);
                    // read item.barChartBean2
                    itemBarChartBean2 = item.getBarChartBean(2);
                    // read item.barChartBean1
                    itemBarChartBean1 = item.getBarChartBean(1);
                    // read item.barChartBean0
                    itemBarChartBean0 = item.getBarChartBean(0);
                }


                // read item.barChartBean4 != null
                visibilityBarChartRefollow3ItemBoolean = (itemBarChartBean4) != (null);
        }
        // Bean index and row number are offset by one, so bean 0 goes to row 1 and bean 4 goes to
        // row 5. Each row's visibility value is whether its bean is non-null.
        if ((dirtyFlags & 0x60L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem1.getRoot(), (itemBarChartBean0) != (null));
            this.NameChongmingAnalyzeBarChartItem1.setItem(itemBarChartBean0);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem2.getRoot(), (itemBarChartBean1) != (null));
            this.NameChongmingAnalyzeBarChartItem2.setItem(itemBarChartBean1);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem3.getRoot(), (itemBarChartBean2) != (null));
            this.NameChongmingAnalyzeBarChartItem3.setItem(itemBarChartBean2);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem4.getRoot(), (itemBarChartBean3) != (null));
            this.NameChongmingAnalyzeBarChartItem4.setItem(itemBarChartBean3);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameChongmingAnalyzeBarChartItem5.getRoot(), visibilityBarChartRefollow3ItemBoolean);
            this.NameChongmingAnalyzeBarChartItem5.setItem(itemBarChartBean4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameChongmingAnalyzeBarChartTitle, itemTitle);
        }
        // The children are executed on every pass, whatever the flags were. A row whose own data
        // changed therefore still refreshes when this binding's item did not.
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
