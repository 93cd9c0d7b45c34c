/*
 * Binds the name list layout. The constructor locates views through mapBindings and hands them to
 * the parent class. Changes are tracked in mDirtyFlags: setVm, setClick, a LiveData change and
 * invalidateAll each set one bit, and requestRebind later runs executeBindings, which clears the
 * bits and updates only what they select. The count-tip TextView follows vm's LiveData through
 * observable slot 0, which onFieldChange watches. Clicks on the two text views come back through
 * _internalCallbackOnClick with source id 1 or 2 and are forwarded to the current click proxy.
 */
package oms.mmc.liba_name.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lib.base.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.namelist.ui.NameListFragment;
import oms.mmc.liba_name.function.namelist.viewmodel.NameListViewModel;
import oms.mmc.liba_name.generated.callback.OnClickListener;
import oms.mmc.liba_pay.BottomGuidePayView;

public class NameFragmentNameListBindingImpl extends NameFragmentNameListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array from mapBindings. Slots 1 to 3 are the bound text
        // views, which mapBindings finds by their tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.NameList_clTopTip, 4);
        sViewsWithIds.put(R.id.NameList_refreshLayout, 5);
        sViewsWithIds.put(R.id.NameList_rlList, 6);
        sViewsWithIds.put(R.id.NameList_emptyView, 7);
        sViewsWithIds.put(R.id.NameList_guideBuyView, 8);
        sViewsWithIds.put(R.id.NameList_sortWindowShadow, 9);
        sViewsWithIds.put(R.id.vRvScrollToTopImg, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;

    public NameFragmentNameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array: the root in slot 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NameFragmentNameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, used for the count-tip LiveData.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (EmptyView) bindings[7]
            , (BottomGuidePayView) bindings[8]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (View) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[10]
            );
        // Clears the tags mapBindings used to find these views.
        this.NameListTvNameCountTip.setTag(null);
        this.NameListTvResearch.setTag(null);
        this.NameListTvTopMenu.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any other bits, but 0x8 alone passes both masks
            // in executeBindings (0x8 & 0xb = 0x8), so nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids give false so the caller can tell this layout lacks that variable; an object
        // of the wrong type fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((NameListViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((NameListFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable NameListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings instead of running it, so several setters in a row share one
        // pass.
        super.requestRebind();
    }
    public void setClick(@Nullable NameListFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 lies outside the 0xb mask in executeBindings, so a new click proxy redraws
            // nothing; the callbacks read mClick at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one executeBindings fills through updateLiveDataRegistration(0,
                // ...).
                return onChangeVmMNameCountTip((MutableLiveData<SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMNameCountTip(MutableLiveData<SpannableString> VmMNameCountTip, int fieldId) {
        // Only a whole-value change (BR._all) sets flag 0x1; returning true tells the base class
        // to schedule a rebind.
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
            // Taking and clearing the flags under the lock means changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NameListViewModel vm = mVm;
        CharSequence vmMNameCountTipGetValue = null;
        NameListFragment.ClickProxy click = mClick;
        MutableLiveData<SpannableString> vmMNameCountTip = null;

        // 0xb is 0x1 | 0x2 | 0x8, so the text is recomputed when the LiveData value, the view
        // model or everything changed. Example: setVm leaves 0x2, and 0x2 & 0xb = 0x2, so the text
        // refreshes.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.mNameCountTip
                    vmMNameCountTip = vm.getMNameCountTip();
                }
                // Points slot 0 at the current LiveData, or at nothing when vm or its LiveData is
                // null, so a replaced view model's updates stop arriving here.
                updateLiveDataRegistration(0, vmMNameCountTip);


                if (vmMNameCountTip != null) {
                    // read vm.mNameCountTip.getValue()
                    vmMNameCountTipGetValue = vmMNameCountTip.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null vm, LiveData or value leaves the text view with null text.
            TextViewBindingAdapter.setText(this.NameListTvNameCountTip, (CharSequence) vmMNameCountTipGetValue);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached after construction and not on
        // every variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.NameListTvResearch.setOnClickListener(mCallback9);
            this.NameListTvTopMenu.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        NameListFragment.ClickProxy click = mClick;
        boolean clickJavaLangObjectNull = false;




        // Both source ids end in click.research(); with no proxy set the click does nothing.
        switch(sourceId) {
            case 1: {
                // is click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.research();
                }
                break;
            }
            case 2: {
                // is click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.research();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mNameCountTip
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
