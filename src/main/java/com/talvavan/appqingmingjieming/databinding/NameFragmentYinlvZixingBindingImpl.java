/*
 * Implements the bindings for name_fragment_yinlv_zixing: it locates the views, observes four
 * LiveData fields of NameYinLvFenXiViewModel and copies their current values into four text views.
 * State lives in the bit set mDirtyFlags, where bits 0 to 3 mark a changed LiveData, bit 4 a new
 * view model and bit 5 a full invalidation. setVm, onFieldChange and invalidateAll only set bits
 * and request a rebind. executeBindings later takes and clears the bits under the same lock,
 * refreshes only the views whose bits were set, and re-registers an observer whenever it re-reads
 * a LiveData.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.BR;
import com.talvavan.appqingmingjieming.R;

public class NameFragmentYinlvZixingBindingImpl extends NameFragmentYinlvZixingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots 5 to 12 in the array
     * filled by mapBindings; slot 0 is the root, and slots 1 to 4 are the four text views that
     * receive values.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vYinLvZiXingTitle, 5);
        sViewsWithIds.put(R.id.vZongPinTv, 6);
        sViewsWithIds.put(R.id.vYinlvFenXiTitle, 7);
        sViewsWithIds.put(R.id.rv_yinlvZiXing, 8);
        sViewsWithIds.put(R.id.vYinlvFaYinDianPin, 9);
        sViewsWithIds.put(R.id.rv_ShenMu, 10);
        sViewsWithIds.put(R.id.vYunMuFenXiPin, 11);
        sViewsWithIds.put(R.id.rv_YunMu, 12);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NameFragmentYinlvZixingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, and the private constructor reads
        // each of these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NameFragmentYinlvZixingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[3]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[5]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[9]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[7]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[11]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[4]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[1]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[2]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The views located through their layout tags have those tags cleared once they are
        // captured.
        this.mboundView0.setTag(null);
        this.vShenMuJianYiTv.setTag(null);
        this.vYunMuJianYiTv.setTag(null);
        this.vZongPinContentTv.setTag(null);
        this.vZongPinJianYiTv.setTag(null);
        // Stores this binding on the root view so that a later lookup of the binding for that root
        // finds it.
        setRootTag(root);
        // Forces the first executeBindings to fill all four text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 5 (0x20) lies inside each of the masks 0x31, 0x32,
                // 0x34 and 0x38, so the next pass re-reads all four LiveData.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known; any other id leaves the binding unchanged and returns
        // false.
        if (BR.vm == variableId) {
            setVm((com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvFenXiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvFenXiViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 4 (0x10) also lies inside all four masks, so a new or null model makes the next
            // pass re-read and re-observe every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and a true result tells
        // the base class that the binding changed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFaYinDianPinContent((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeVmZongPinContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmYunMuFenXiContent((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeVmShenMuFenXiContent((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFaYinDianPinContent(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> VmFaYinDianPinContent, int fieldId) {
        // Only BR._all is acted on, and it sets bit 0, so a new faYinDianPin value later refreshes
        // vZongPinJianYiTv through mask 0x31.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZongPinContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmZongPinContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYunMuFenXiContent(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> VmYunMuFenXiContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShenMuFenXiContent(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> VmShenMuFenXiContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvFenXiViewModel vm = mVm;
        java.lang.String vmZongPinContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmZongPinContent = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> vmFaYinDianPinContent = null;
        android.text.SpannableStringBuilder vmFaYinDianPinContentGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> vmYunMuFenXiContent = null;
        android.text.SpannableStringBuilder vmYunMuFenXiContentGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> vmShenMuFenXiContent = null;
        android.text.SpannableStringBuilder vmShenMuFenXiContentGetValue = null;

        // 0x3f covers bits 0 to 5, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 0, 4 and 5. With dirtyFlags 0x2, only zongPinContent changed: 0x2 &
            // 0x31 is 0, so this block is skipped, while 0x2 & 0x32 is 0x2, so only that LiveData
            // is re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.faYinDianPinContent
                        vmFaYinDianPinContent = vm.getFaYinDianPinContent();
                    }
                    // Re-registering slot 0 moves the observer to the LiveData of the current
                    // model, and a null argument leaves slot 0 unobserved.
                    updateLiveDataRegistration(0, vmFaYinDianPinContent);


                    // With no model or no LiveData, the value stays null, and setText then
                    // receives null.
                    if (vmFaYinDianPinContent != null) {
                        // read vm.faYinDianPinContent.getValue()
                        vmFaYinDianPinContentGetValue = vmFaYinDianPinContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.zongPinContent
                        vmZongPinContent = vm.getZongPinContent();
                    }
                    updateLiveDataRegistration(1, vmZongPinContent);


                    if (vmZongPinContent != null) {
                        // read vm.zongPinContent.getValue()
                        vmZongPinContentGetValue = vmZongPinContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.yunMuFenXiContent
                        vmYunMuFenXiContent = vm.getYunMuFenXiContent();
                    }
                    updateLiveDataRegistration(2, vmYunMuFenXiContent);


                    if (vmYunMuFenXiContent != null) {
                        // read vm.yunMuFenXiContent.getValue()
                        vmYunMuFenXiContentGetValue = vmYunMuFenXiContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.shenMuFenXiContent
                        vmShenMuFenXiContent = vm.getShenMuFenXiContent();
                    }
                    updateLiveDataRegistration(3, vmShenMuFenXiContent);


                    if (vmShenMuFenXiContent != null) {
                        // read vm.shenMuFenXiContent.getValue()
                        vmShenMuFenXiContentGetValue = vmShenMuFenXiContent.getValue();
                    }
            }
        }
        // Each view is written under the same mask its value was read under, so a value that is
        // null only because it was not read is never written.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vShenMuJianYiTv, vmShenMuFenXiContentGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vYunMuJianYiTv, vmYunMuFenXiContentGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vZongPinContentTv, vmZongPinContentGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // vZongPinJianYiTv shows the faYinDianPinContent value, while vZongPinContentTv above
            // shows zongPinContent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vZongPinJianYiTv, vmFaYinDianPinContentGetValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.faYinDianPinContent
        flag 1 (0x2L): vm.zongPinContent
        flag 2 (0x4L): vm.yunMuFenXiContent
        flag 3 (0x8L): vm.shenMuFenXiContent
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
