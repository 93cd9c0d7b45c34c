/*
 * Connects the popular-name list fragment layout to a click handler. The constructor maps nine
 * views into a bindings array, passes seven of them to the superclass fields, and keeps the root
 * and one sort TextView privately. It also builds three click listeners tagged with source ids 1
 * to 3, and invalidateAll then marks a full rebind so the first executeBindings pass attaches
 * them. Each click enters _internalCallbackOnClick, which reads mClick at that moment, so a
 * ClickProxy set later takes effect without re-attaching anything. mDirtyFlags is shared between
 * the setters and the binding pass and is touched only under synchronized(this).
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameFragmentNamePopularListBindingImpl extends NameFragmentNamePopularListBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to fixed bindings-array slots 4 to 8;
     * slots 0 to 3 hold the root, the male and female TextViews and mboundView3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.NamePopularList_clTopTip, 4);
        sViewsWithIds.put(R.id.NamePopularList_refreshLayout, 5);
        sViewsWithIds.put(R.id.NamePopularList_rlList, 6);
        sViewsWithIds.put(R.id.NamePopularList_emptyView, 7);
        sViewsWithIds.put(R.id.NamePopularList_guideBuyView, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextView in slot 3 has no public field; its clicks reach clickSort through source id 3.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Together with mCallback16 above, these carry source ids 2 (mCallback16, female), 3
     * (mCallback17, sort) and 1 (mCallback15, male), matching the cases in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;

    /**
     * The 9 is the size of the bindings array, one slot for each index 0 to 8 used below.
     */
    public NameFragmentNamePopularListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NameFragmentNamePopularListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass constructor's parameter order; the 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.talvavan.lib.base.view.EmptyView) bindings[7]
                , (oms.mmc.liba_pay.BottomGuidePayView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags mapBindings used to find these views.
        this.NamePopularListTvFemale.setTag(null);
        this.NamePopularListTvMale.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 2);
        mCallback17 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 3);
        mCallback15 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners exist, because the binding pass it schedules is what attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with only the full-rebind bit, the one bit
            // executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel) variable);
        } else if (BR.click == variableId) {
            setClick((oms.mmc.liba_name.function.popular.ui.NamePopularListFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_name.function.popular.viewmodel.NamePopularListViewModel Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable oms.mmc.liba_name.function.popular.ui.NamePopularListFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized (this) {
            // Sets the click bit; executeBindings tests only 0x4, so the pass this triggers
            // attaches nothing, and the new proxy is picked up when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.liba_name.function.popular.ui.NamePopularListFragment.ClickProxy click = mClick;
        // Listeners are attached only on a full rebind. After invalidateAll the flags are 0x4 and
        // this runs; after setClick alone they are 0x2, 0x2 & 0x4 is 0, and the step is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.NamePopularListTvFemale.setOnClickListener(mCallback16);
            this.NamePopularListTvMale.setOnClickListener(mCallback15);
            this.mboundView3.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        oms.mmc.liba_name.function.popular.ui.NamePopularListFragment.ClickProxy click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Unknown source ids fall through without action, and each case does nothing while no
        // ClickProxy is set.
        switch (sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.changeGenderMale();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.changeGenderFemale();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.clickSort();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    */
    // flag mapping end
}
