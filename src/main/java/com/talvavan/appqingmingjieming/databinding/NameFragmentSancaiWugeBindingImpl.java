/*
 * Connects seven LiveData text values of NameSanCaiWuGeViewModel to the text views of the
 * name_fragment_sancai_wuge layout. mDirtyFlags is a nine-bit mask: bits 0 to 6 follow the seven
 * LiveData fields, bit 7 the vm itself, and bit 8 a full refresh. setVm, the onChange handlers and
 * invalidateAll set bits and request a rebind. executeBindings later takes and clears the mask
 * under the lock, re-reads only the affected LiveData, re-registers its observers on them and sets
 * the matching views' text. The single sanCaiJixiong value is shown in four views at once.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.appqingmingjieming.BR;
import com.talvavan.appqingmingjieming.R;

public class NameFragmentSancaiWugeBindingImpl extends NameFragmentSancaiWugeBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id to a slot in the bindings array, for example R.id.vSanCaiTitle to slot 11.
     * Slots 0 to 10 hold the root and the ten text views that receive bound text, and slots 11 to
     * 17 come from this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vSanCaiTitle, 11);
        sViewsWithIds.put(R.id.vSanCaiPeiZhi_layout, 12);
        sViewsWithIds.put(R.id.vMingGeJianPiTitle, 13);
        sViewsWithIds.put(R.id.vBaseYunShiTitle, 14);
        sViewsWithIds.put(R.id.vSuccessYunShiTitle, 15);
        sViewsWithIds.put(R.id.vRenJiTitle, 16);
        sViewsWithIds.put(R.id.vXingGeTitle, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public NameFragmentSancaiWugeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, matching slots 0 to 17 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NameFragmentSancaiWugeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, matching the seven observer slots used in
        // executeBindings. Each view is then taken from bindings by slot in the order the base
        // constructor expects, for example slot 14 for vBaseYunShiTitle and slot 12 for the
        // LinearLayout.
        super(bindingComponent, root, 7
            , (com.talvavan.lib.base.widget.FontTextView) bindings[5]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[4]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[14]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[2]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[3]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[1]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[13]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[16]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[9]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[11]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[7]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[6]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[15]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[17]
            , (com.talvavan.lib.base.widget.FontTextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tags on the root and on each bound view now that mapBindings has
        // located them. setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.vBaseYunShiContent.setTag(null);
        this.vBaseYunShiIv.setTag(null);
        this.vMingGeJianPiContent.setTag(null);
        this.vMingGeJianPiContent2.setTag(null);
        this.vMingGeJianPiIv.setTag(null);
        this.vRenJiYunShiContent.setTag(null);
        this.vRenJiYunShiIv.setTag(null);
        this.vSuccessYunShiContent.setTag(null);
        this.vSuccessYunShiIv.setTag(null);
        this.vXingGeYunShiContent.setTag(null);
        setRootTag(root);
        // Marks everything pending, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask tested in executeBindings includes it
                // (0x1ff, 0x181 through 0x1c0), so this one bit makes every read and every setText
                // run. It replaces the mask rather than OR-ing into it, so the initial all-ones
                // value is dropped.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a change until the next executeBindings
            // zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable this layout knows. Any other id is ignored and returns false, so
        // the caller can tell it was not applied.
        if (BR.vm == variableId) {
            setVm((com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiWuGeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiWuGeViewModel Vm) {
        // mVm is assigned before the flag is set, so the rebind that follows reads the new model.
        // Bit 0x80 is in every per-field mask, so a new vm re-reads and re-registers all seven
        // LiveData fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that vm changed, then schedules the rebind that applies
        // it to the views.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to 6,
        // so each case matches one LiveData. Returning true reports that a rebind is needed, and
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSanCaiSuccessYunShiContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSanCaiRenJiYunShiContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSanCaiBaseYunShiContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSanCaiJixiong((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmMingGeJianPiContent2((androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 5 :
                return onChangeVmMingGeJianPiContent1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmSanCaiXingGeYunShiContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSanCaiSuccessYunShiContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmSanCaiSuccessYunShiContent, int fieldId) {
        // Only the whole-value change id BR._all marks the field dirty. For example, a new value
        // in sanCaiSuccessYunShiContent sets 0x1, and the 0x181 block in executeBindings then
        // re-reads it and updates vSuccessYunShiContent.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSanCaiRenJiYunShiContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmSanCaiRenJiYunShiContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSanCaiBaseYunShiContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmSanCaiBaseYunShiContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSanCaiJixiong(androidx.lifecycle.MutableLiveData<java.lang.String> VmSanCaiJixiong, int fieldId) {
        // Bit 0x8 feeds four views, so one change here rewrites all four Iv text views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMingGeJianPiContent2(androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> VmMingGeJianPiContent2, int fieldId) {
        // This LiveData holds a SpannableStringBuilder rather than a String, so styled text can
        // reach vMingGeJianPiContent2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMingGeJianPiContent1(androidx.lifecycle.MutableLiveData<java.lang.String> VmMingGeJianPiContent1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmSanCaiXingGeYunShiContent(androidx.lifecycle.MutableLiveData<java.lang.String> VmSanCaiXingGeYunShiContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the mask under the lock. A change that arrives during this pass sets
        // fresh bits and is applied on a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSanCaiSuccessYunShiContentGetValue = null;
        // vm is read once per pass. If it is null, each LiveData stays null, its observer slot is
        // emptied, and every affected view gets null text.
        com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiWuGeViewModel vm = mVm;
        java.lang.String vmSanCaiBaseYunShiContentGetValue = null;
        java.lang.String vmSanCaiJixiongGetValue = null;
        java.lang.String vmMingGeJianPiContent1GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSanCaiRenJiYunShiContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSanCaiSuccessYunShiContent = null;
        android.text.SpannableStringBuilder vmMingGeJianPiContent2GetValue = null;
        java.lang.String vmSanCaiXingGeYunShiContentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSanCaiBaseYunShiContent = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSanCaiJixiong = null;
        java.lang.String vmSanCaiRenJiYunShiContentGetValue = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableStringBuilder> vmMingGeJianPiContent2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMingGeJianPiContent1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSanCaiXingGeYunShiContent = null;

        // 0x1ff covers all nine bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (this LiveData), bit 7 (vm) and bit 8 (full refresh) together. Each
            // later block follows the same pattern with its own low bit; for example, 0x1c0 is bit
            // 6, bit 7 and bit 8.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.sanCaiSuccessYunShiContent
                        vmSanCaiSuccessYunShiContent = vm.getSanCaiSuccessYunShiContent();
                    }
                    // Points observer slot 0 at the current LiveData, replacing one held for an
                    // earlier vm. With null it only removes the old observer.
                    updateLiveDataRegistration(0, vmSanCaiSuccessYunShiContent);


                    // getValue may be null if the LiveData has not been set yet. The view then
                    // receives null text.
                    if (vmSanCaiSuccessYunShiContent != null) {
                        // read vm.sanCaiSuccessYunShiContent.getValue()
                        vmSanCaiSuccessYunShiContentGetValue = vmSanCaiSuccessYunShiContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.sanCaiRenJiYunShiContent
                        vmSanCaiRenJiYunShiContent = vm.getSanCaiRenJiYunShiContent();
                    }
                    updateLiveDataRegistration(1, vmSanCaiRenJiYunShiContent);


                    if (vmSanCaiRenJiYunShiContent != null) {
                        // read vm.sanCaiRenJiYunShiContent.getValue()
                        vmSanCaiRenJiYunShiContentGetValue = vmSanCaiRenJiYunShiContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.sanCaiBaseYunShiContent
                        vmSanCaiBaseYunShiContent = vm.getSanCaiBaseYunShiContent();
                    }
                    updateLiveDataRegistration(2, vmSanCaiBaseYunShiContent);


                    if (vmSanCaiBaseYunShiContent != null) {
                        // read vm.sanCaiBaseYunShiContent.getValue()
                        vmSanCaiBaseYunShiContentGetValue = vmSanCaiBaseYunShiContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.sanCaiJixiong
                        vmSanCaiJixiong = vm.getSanCaiJixiong();
                    }
                    updateLiveDataRegistration(3, vmSanCaiJixiong);


                    if (vmSanCaiJixiong != null) {
                        // read vm.sanCaiJixiong.getValue()
                        vmSanCaiJixiongGetValue = vmSanCaiJixiong.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.mingGeJianPiContent2
                        vmMingGeJianPiContent2 = vm.getMingGeJianPiContent2();
                    }
                    updateLiveDataRegistration(4, vmMingGeJianPiContent2);


                    if (vmMingGeJianPiContent2 != null) {
                        // read vm.mingGeJianPiContent2.getValue()
                        vmMingGeJianPiContent2GetValue = vmMingGeJianPiContent2.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.mingGeJianPiContent1
                        vmMingGeJianPiContent1 = vm.getMingGeJianPiContent1();
                    }
                    updateLiveDataRegistration(5, vmMingGeJianPiContent1);


                    if (vmMingGeJianPiContent1 != null) {
                        // read vm.mingGeJianPiContent1.getValue()
                        vmMingGeJianPiContent1GetValue = vmMingGeJianPiContent1.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.sanCaiXingGeYunShiContent
                        vmSanCaiXingGeYunShiContent = vm.getSanCaiXingGeYunShiContent();
                    }
                    updateLiveDataRegistration(6, vmSanCaiXingGeYunShiContent);


                    if (vmSanCaiXingGeYunShiContent != null) {
                        // read vm.sanCaiXingGeYunShiContent.getValue()
                        vmSanCaiXingGeYunShiContentGetValue = vmSanCaiXingGeYunShiContent.getValue();
                    }
            }
        }
        // The views are written under the same masks as the reads, so each setText uses a value
        // read in this pass. Views whose bits are clear keep their current text.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBaseYunShiContent, vmSanCaiBaseYunShiContentGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The one sanCaiJixiong value is written to all four Iv views, so they always show the
            // same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vBaseYunShiIv, vmSanCaiJixiongGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vMingGeJianPiIv, vmSanCaiJixiongGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRenJiYunShiIv, vmSanCaiJixiongGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vSuccessYunShiIv, vmSanCaiJixiongGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vMingGeJianPiContent, vmMingGeJianPiContent1GetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The span-carrying value is passed as is, so any styling it holds reaches the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vMingGeJianPiContent2, vmMingGeJianPiContent2GetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vRenJiYunShiContent, vmSanCaiRenJiYunShiContentGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vSuccessYunShiContent, vmSanCaiSuccessYunShiContentGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vXingGeYunShiContent, vmSanCaiXingGeYunShiContentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.sanCaiSuccessYunShiContent
        flag 1 (0x2L): vm.sanCaiRenJiYunShiContent
        flag 2 (0x4L): vm.sanCaiBaseYunShiContent
        flag 3 (0x8L): vm.sanCaiJixiong
        flag 4 (0x10L): vm.mingGeJianPiContent2
        flag 5 (0x20L): vm.mingGeJianPiContent1
        flag 6 (0x40L): vm.sanCaiXingGeYunShiContent
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
