/*
 * Binds one GraphBean to the common-analyze layout. The same bean goes to the included bar chart.
 * Its remark fills one text view and its decString fills a second, and each view is made visible
 * only when its text is not null. setItem sets dirty bit 0x2, invalidateAll sets 0x4, and a
 * whole-binding change in the bar chart sets 0x1. executeBindings reads the bean again only when
 * 0x2 or 0x4 is set, and it always lets the bar chart run its own pending bindings.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisCommonAnalyzeLayoutBindingImpl extends NameAnalysisCommonAnalyzeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots are used: 0 is the root, 1 the remark view, 2 the description view and 3 the
        // included bar chart. No views are found by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_bar_chart_with_title_scqm"},
            new int[] {3},
            new int[] {R.layout.name_analysis_bar_chart_with_title_scqm});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public NameAnalysisCommonAnalyzeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NameAnalysisCommonAnalyzeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the bar chart, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Registering the chart as contained routes its rebind requests through this binding.
        setContainedBinding(this.NameCommonAnalyzeBarChart);
        this.NameCommonAnalyzeRemark.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces any pending bits and lies inside the 0x6 mask, so the next pass
                // reads the bean again.
                mDirtyFlags = 0x4L;
        }
        NameCommonAnalyzeBarChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the chart also counts, even when this binding's own flags are clear.
        if (NameCommonAnalyzeBarChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.item is accepted; other ids return false, and a value that is not a
            // GraphBean fails in the cast.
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
        // Null is accepted: the next pass then gives the chart null and both text views null text
        // with a false visibility flag.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        NameCommonAnalyzeBarChart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the bar chart, is observed. Its whole-binding change sets bit 0x1, which
        // lies outside the 0x6 mask, so it only leads to the chart's own rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNameCommonAnalyzeBarChart((oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameCommonAnalyzeBarChart(oms.mmc.liba_name.databinding.NameAnalysisBarChartWithTitleScqmBinding NameCommonAnalyzeBarChart, int fieldId) {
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
        // Flags are copied and cleared under the lock, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.GraphBean item = mItem;
        java.lang.String itemDecString = null;
        java.lang.String itemRemark = null;
        boolean itemDecStringNotNull = false;
        boolean itemRemarkNotNull = false;

        // 0x6 is the item bit 0x2 plus the invalidate-all bit 0x4. For example, a pass with flags
        // 0x1 gives 0x1 & 0x6 = 0 and skips the text and item updates.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean both strings stay null, so both NotNull flags come out false.
                if (item != null) {
                    // read item.decString
                    itemDecString = item.getDecString();
                    // read item.remark
                    itemRemark = item.getRemark();
                }


                // read (item.decString) != (null)
                itemDecStringNotNull = (itemDecString) != (null);
                // read (item.remark) != (null)
                itemRemarkNotNull = (itemRemark) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The chart gets the whole bean rather than one part of it. Each text view gets
                // its string plus a visibility flag computed from that same string.
                this.NameCommonAnalyzeBarChart.setItem(item);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameCommonAnalyzeRemark, itemRemark);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameCommonAnalyzeRemark, itemRemarkNotNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDecString);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.mboundView2, itemDecStringNotNull);
        }
        // This runs on every pass, so the chart's pending changes are applied even when the bean
        // was not read.
        executeBindingsOn(NameCommonAnalyzeBarChart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameCommonAnalyzeBarChart
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
