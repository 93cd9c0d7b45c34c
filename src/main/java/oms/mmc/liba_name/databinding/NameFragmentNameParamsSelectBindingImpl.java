/*
 * Binds a layout of edit texts, text views and TagsLayout groups to a NameParamsSelectViewModel
 * and a NameParamsSelectFragment.ClickProxy. Setting vm or click, or a change in any of the 25
 * LiveData and ObservableField values read from vm, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then reads only the vm properties whose bits are set, moves its
 * observers onto the current objects, and pushes the values into the views. Four edit texts are
 * two-way: text typed into them is written back into vm's ObservableFields, which report the
 * change through onFieldChange like any other value. The confirm and reset views send their clicks
 * through _internalCallbackOnClick to the click proxy, passing vm.getNameParams().
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

/**
 * Implements the library's OnClickListener.Listener so the two click listeners built in the
 * constructor can call back into _internalCallbackOnClick with their numeric id, and this class
 * can then read the current mVm and mClick at the moment of the click instead of at bind time.
 */
public class NameFragmentNameParamsSelectBindingImpl extends NameFragmentNameParamsSelectBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout pulls in no included bindings; it is passed to mapBindings
     * only so that the call matches the library signature.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of the two views that carry no binding expression to their slots in the
     * bindings array, so mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 23 and 24 sit after 0 to 22, which the tagged views take; the constructor passes
        // bindings[23] and bindings[24] as the two EditTexts named etFirstChar and etSecondChar.
        sViewsWithIds.put(R.id.NameParamsSelect_etFirstChar, 23);
        sViewsWithIds.put(R.id.NameParamsSelect_etSecondChar, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback5 (id 2) is put on the confirm view and mCallback4 (id 1) on the reset view in
     * executeBindings; both are made once in the constructor and kept for the life of the binding,
     * so clicks reach whichever vm and click are set when they happen.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener NameParamsSelectEtBiHua1Maxandroid_textAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user edits NameParamsSelectEtBiHua1Max, through the text watcher that
        // executeBindings attaches on a full invalidate. It reads the current text and stores it
        // in vm.firstNameBiHuaMax. That set makes the field notify slot 18, which dirties bit
        // 0x40000 and leads to a setText on the same view with the same string.
        @Override
        public void onChange() {
            // Inverse of vm.firstNameBiHuaMax.get()
            //         is vm.firstNameBiHuaMax.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(NameParamsSelectEtBiHua1Max);
            // localize variables for thread safety
            // vm
            oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
            // vm.firstNameBiHuaMax
            androidx.databinding.ObservableField<java.lang.String> vmFirstNameBiHuaMax = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.firstNameBiHuaMax != null
            boolean vmFirstNameBiHuaMaxJavaLangObjectNull = false;



            // mVm is copied into a local first, so a setVm call from another thread during this
            // method cannot turn the checked reference null between the test and the use.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // If vm is null, or it returns a null field, the typed text is dropped and nothing
                // in the model changes; the view keeps showing what was typed until the next
                // rebind writes a value back.
                vmFirstNameBiHuaMax = vm.getFirstNameBiHuaMax();

                vmFirstNameBiHuaMaxJavaLangObjectNull = (vmFirstNameBiHuaMax) != (null);
                if (vmFirstNameBiHuaMaxJavaLangObjectNull) {




                    // getTextString gives the view's current text as a String, so the cast here
                    // changes nothing at runtime; an empty box stores whatever getTextString
                    // returns for empty text.
                    vmFirstNameBiHuaMax.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, but for NameParamsSelectEtBiHua1Min and
     * vm.firstNameBiHuaMin; the set reports through slot 22, which dirties bit 0x400000.
     */
    private androidx.databinding.InverseBindingListener NameParamsSelectEtBiHua1MinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.firstNameBiHuaMin.get()
            //         is vm.firstNameBiHuaMin.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(NameParamsSelectEtBiHua1Min);
            // localize variables for thread safety
            // vm
            oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
            // vm.firstNameBiHuaMin
            androidx.databinding.ObservableField<java.lang.String> vmFirstNameBiHuaMin = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.firstNameBiHuaMin != null
            boolean vmFirstNameBiHuaMinJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The field is looked up again on every keystroke rather than cached, so after
                // setVm swaps the model, typed text goes to the new vm's field at once.
                vmFirstNameBiHuaMin = vm.getFirstNameBiHuaMin();

                vmFirstNameBiHuaMinJavaLangObjectNull = (vmFirstNameBiHuaMin) != (null);
                if (vmFirstNameBiHuaMinJavaLangObjectNull) {




                    vmFirstNameBiHuaMin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for NameParamsSelectEtBiHua2Max into vm.secondNameBiHuaMax; the set comes back
     * through slot 19 and bit 0x80000, which the block guarded by mask 0xa080000 reads and which
     * leads to a setText on this view.
     */
    private androidx.databinding.InverseBindingListener NameParamsSelectEtBiHua2Maxandroid_textAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.secondNameBiHuaMax.get()
            //         is vm.secondNameBiHuaMax.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(NameParamsSelectEtBiHua2Max);
            // localize variables for thread safety
            // vm
            oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
            // vm.secondNameBiHuaMax
            androidx.databinding.ObservableField<java.lang.String> vmSecondNameBiHuaMax = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.secondNameBiHuaMax != null
            boolean vmSecondNameBiHuaMaxJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSecondNameBiHuaMax = vm.getSecondNameBiHuaMax();

                vmSecondNameBiHuaMaxJavaLangObjectNull = (vmSecondNameBiHuaMax) != (null);
                if (vmSecondNameBiHuaMaxJavaLangObjectNull) {




                    vmSecondNameBiHuaMax.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back for NameParamsSelectEtBiHua2Min into vm.secondNameBiHuaMin; the set comes back
     * through slot 16 and bit 0x10000.
     */
    private androidx.databinding.InverseBindingListener NameParamsSelectEtBiHua2MinandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.secondNameBiHuaMin.get()
            //         is vm.secondNameBiHuaMin.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(NameParamsSelectEtBiHua2Min);
            // localize variables for thread safety
            // vm
            oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
            // vm.secondNameBiHuaMin
            androidx.databinding.ObservableField<java.lang.String> vmSecondNameBiHuaMin = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.secondNameBiHuaMin != null
            boolean vmSecondNameBiHuaMinJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSecondNameBiHuaMin = vm.getSecondNameBiHuaMin();

                vmSecondNameBiHuaMinJavaLangObjectNull = (vmSecondNameBiHuaMin) != (null);
                // Both null checks must pass before the set. A vm that exists but has no field for
                // this value ignores edits without throwing.
                if (vmSecondNameBiHuaMinJavaLangObjectNull) {




                    vmSecondNameBiHuaMin.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * One bit per source of change: bits 0 to 24 match observer slots 0 to 24 (bit n is 1L << n),
     * bit 25 (0x2000000) marks a new vm, bit 26 (0x4000000) a new click, and bit 27 (0x8000000) a
     * full invalidate. It starts at -1L, every bit set, and the constructor then replaces that
     * with 0x8000000 through invalidateAll. It is read and written only inside synchronized(this).
     */
    private  long mDirtyFlags = -1L;

    public NameFragmentNameParamsSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflated views are collected into an array of 25 slots: tagged views by the index in
        // their tag, the two id'd views by sViewsWithIds. The array is then handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private NameFragmentNameParamsSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 25 passed to super sizes the observer slots 0 to 24 that updateRegistration and
        // updateLiveDataRegistration fill; a new observed vm property would need a new slot
        // number, its own dirty bit and a wider count here.
        super(bindingComponent, root, 25
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[1]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[2]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[20]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[4]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[5]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[6]
            , (oms.mmc.liba_name.view.TagsLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to place it; the two
        // id'd EditTexts at slots 23 and 24 carried no such tag and are not touched.
        this.NameParamsSelectEtBiHua1Max.setTag(null);
        this.NameParamsSelectEtBiHua1Min.setTag(null);
        this.NameParamsSelectEtBiHua2Max.setTag(null);
        this.NameParamsSelectEtBiHua2Min.setTag(null);
        this.NameParamsSelectTagLayoutNameLength.setTag(null);
        this.NameParamsSelectTagLayoutStyles.setTag(null);
        this.NameParamsSelectTagsLayoutShiCi.setTag(null);
        this.NameParamsSelectTagsLayoutWuXing1.setTag(null);
        this.NameParamsSelectTagsLayoutWuXing2.setTag(null);
        this.NameParamsSelectTagsLayoutYinDiao1.setTag(null);
        this.NameParamsSelectTagsLayoutYinDiao2.setTag(null);
        this.NameParamsSelectTvConfirm.setTag(null);
        this.NameParamsSelectTvFamilyName.setTag(null);
        this.NameParamsSelectTvPianPang1.setTag(null);
        this.NameParamsSelectTvPianPang2.setTag(null);
        this.NameParamsSelectTvReset.setTag(null);
        this.NameParamsSelectTvShengMu1.setTag(null);
        this.NameParamsSelectTvShengMu2.setTag(null);
        this.NameParamsSelectTvYunMu1.setTag(null);
        this.NameParamsSelectTvYunMu2.setTag(null);
        this.NameParamsSelectTvZiXing1.setTag(null);
        this.NameParamsSelectTvZiXing2.setTag(null);
        // Slot 0 holds the root ConstraintLayout; it has no binding of its own and is kept only so
        // its tag can be cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the root view as owned by this binding, so the library can later find this binding
        // from the root.
        setRootTag(root);
        // listeners
        mCallback5 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 2);
        // The second argument is the id that _internalCallbackOnClick switches on: 1 means reset,
        // 2 means confirm.
        mCallback4 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field and both callbacks exist, because the first
        // executeBindings uses all of them; it sets bit 27 so that first pass attaches the text
        // watchers and click listeners too.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 27 alone. Every read block's mask includes 0x8000000, so
     * the next pass reloads every value as well as attaching listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Only asks for a pass; the views change later, when the library runs executeBindings.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including bit 26 from setClick, even though that
     * bit alone updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. A cast fails with ClassCastException if the object has the
     * wrong type for vm or click; a null value is passed through and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment.ClickProxy) variable);
        }
        else {
            // An unknown id sets nothing and returns false, so callers that try variables on
            // several bindings can tell this one did not take it.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the bit is set, so any pass that sees bit 0x2000000 also sees
     * the new vm. Because every read mask includes 0x2000000, swapping vm rereads every property
     * and moves every observer slot to the new model's objects.
     */
    @Override
    public void setVm(@Nullable oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps bits that other changes set and no pass has consumed yet; a plain
            // assignment would lose them.
            mDirtyFlags |= 0x2000000L;
        }
        // Tells observers of this binding, if any, that its vm property changed, before the rebind
        // is queued.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * mClick is read only inside _internalCallbackOnClick, so the new proxy applies from the next
     * click. Bit 0x4000000 is left out of the 0xbffffff gate in executeBindings, so a click change
     * alone reads nothing from vm and updates no view.
     */
    @Override
    public void setClick(@Nullable oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Called when an observed object in a slot reports a change; the slot number picks the
     * handler, and each handler sets the dirty bit 1L << slot. For example, slot 16
     * (secondNameBiHuaMin) sets 0x10000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts match the types registered for each slot in executeBindings: slots 16, 18, 19
        // and 22 hold ObservableField values, the rest MutableLiveData. Renumbering a slot in one
        // place without the other would break the cast.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedPianPang1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmNameLengthSelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeVmSelectedYunMu2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmShengDiao2SelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeVmSelectedShengMu2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmNameLengthTotalList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeVmStylesGroupSelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 7 :
                return onChangeVmWuXing1SelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 8 :
                return onChangeVmShengDiaoTotalList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 9 :
                return onChangeVmSelectedZiXing2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmShiciGroupTotalList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 11 :
                return onChangeVmShengDiao1SelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 12 :
                return onChangeVmSelectedPianPang2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmShiciGroupSelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 14 :
                return onChangeVmWuXing2SelectedList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 15 :
                return onChangeVmSelectedYunMu1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmSecondNameBiHuaMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmFamilyNameTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmFirstNameBiHuaMax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeVmSecondNameBiHuaMax((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeVmWuXingTotalList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 21 :
                return onChangeVmSelectedZiXing1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeVmFirstNameBiHuaMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeVmSelectedShengMu1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeVmStylesGroupTotalList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        // A slot number outside 0 to 24 is ignored and asks for no rebind.
        return false;
    }
    /**
     * Only a change reported with BR._all, meaning the whole value, marks bit 0x1; any other field
     * id returns false and no rebind follows. Returning true tells the library to request a
     * rebind.
     */
    private boolean onChangeVmSelectedPianPang1(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedPianPang1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. The name-length TagsLayout block checks mask 0xa000022, so a change in either
     * the selected list (0x2) or the total list (0x20) redraws it with both lists.
     */
    private boolean onChangeVmNameLengthSelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmNameLengthSelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedYunMu2(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedYunMu2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8. Both the block that reads shengDiao2SelectedList (mask 0xa000108) and the one
     * that reads shengDiaoTotalList (mask 0xa000908) include it, so both lists are fresh when the
     * second tone layout is redrawn.
     */
    private boolean onChangeVmShengDiao2SelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmShengDiao2SelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedShengMu2(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedShengMu2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNameLengthTotalList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmNameLengthTotalList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStylesGroupSelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmStylesGroupSelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWuXing1SelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmWuXing1SelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100. shengDiaoTotalList is shared by the YinDiao1 and YinDiao2 layouts, so this
     * one bit redraws both (masks 0xa000900 and 0xa000108).
     */
    private boolean onChangeVmShengDiaoTotalList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmShengDiaoTotalList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedZiXing2(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedZiXing2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShiciGroupTotalList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmShiciGroupTotalList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShengDiao1SelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmShengDiao1SelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedPianPang2(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedPianPang2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShiciGroupSelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmShiciGroupSelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWuXing2SelectedList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmWuXing2SelectedList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedYunMu1(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedYunMu1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds an ObservableField, not LiveData, so it is registered with updateRegistration;
     * its changes, including those from the inverse listener, land here and set 0x10000.
     */
    private boolean onChangeVmSecondNameBiHuaMin(androidx.databinding.ObservableField<java.lang.String> VmSecondNameBiHuaMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFamilyNameTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmFamilyNameTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirstNameBiHuaMax(androidx.databinding.ObservableField<java.lang.String> VmFirstNameBiHuaMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecondNameBiHuaMax(androidx.databinding.ObservableField<java.lang.String> VmSecondNameBiHuaMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x100000. wuXingTotalList feeds both WuXing layouts, so this bit appears in masks
     * 0xa100080 and 0xa104000 and both redraw.
     */
    private boolean onChangeVmWuXingTotalList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmWuXingTotalList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedZiXing1(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedZiXing1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFirstNameBiHuaMin(androidx.databinding.ObservableField<java.lang.String> VmFirstNameBiHuaMin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedShengMu1(androidx.lifecycle.MutableLiveData<java.lang.String> VmSelectedShengMu1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000000. Slot 24 pairs with slot 6 (stylesGroupSelectedList), which is why the
     * styles mask is 0xb000040 rather than starting with 0xa.
     */
    private boolean onChangeVmStylesGroupTotalList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmStylesGroupTotalList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a pass: it takes the pending bits, reads the vm values those bits guard, updates
     * observer registrations, then writes the values into views. Every pass reads vm and its
     * values fresh, not from the last pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step; a change that arrives while
            // views are being written sets new bits in mDirtyFlags and is handled on the next pass
            // rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.String> vmShiciGroupTotalListGet = null;
        java.lang.String vmSelectedYunMu2Get = null;
        java.lang.String vmSelectedShengMu2Get = null;
        java.util.List<java.lang.String> vmStylesGroupSelectedListGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedZiXing2 = null;
        // mVm and mClick are copied once, so every block in this pass works on the same model even
        // if setVm runs concurrently.
        oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
        java.util.List<java.lang.String> vmNameLengthTotalListGet = null;
        java.lang.String vmSelectedZiXing2Get = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedPianPang2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFamilyNameTip = null;
        java.lang.String vmSelectedZiXing1Get = null;
        java.lang.String vmSelectedShengMu1Get = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedYunMu2 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedPianPang1 = null;
        java.lang.String vmSelectedPianPang1Get = null;
        java.lang.String vmFirstNameBiHuaMinGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmWuXingTotalList = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedZiXing1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedYunMu1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedShengMu1 = null;
        java.lang.String vmSecondNameBiHuaMaxGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmStylesGroupTotalList = null;
        java.util.List<java.lang.String> vmWuXingTotalListGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmShengDiaoTotalList = null;
        java.lang.String vmSecondNameBiHuaMinGet = null;
        java.lang.String vmFamilyNameTipGet = null;
        java.util.List<java.lang.String> vmNameLengthSelectedListGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmWuXing1SelectedList = null;
        // click is copied but not used below; clicks are handled in _internalCallbackOnClick,
        // which reads mClick itself.
        oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmNameLengthSelectedList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmNameLengthTotalList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmShengDiao2SelectedList = null;
        java.util.List<java.lang.String> vmShengDiao2SelectedListGet = null;
        java.lang.String vmSelectedPianPang2Get = null;
        java.lang.String vmFirstNameBiHuaMaxGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSelectedShengMu2 = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmStylesGroupSelectedList = null;
        java.util.List<java.lang.String> vmShiciGroupSelectedListGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmFirstNameBiHuaMax = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmShengDiao1SelectedList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmWuXing2SelectedList = null;
        androidx.databinding.ObservableField<java.lang.String> vmFirstNameBiHuaMin = null;
        androidx.databinding.ObservableField<java.lang.String> vmSecondNameBiHuaMax = null;
        java.lang.String vmSelectedYunMu1Get = null;
        java.util.List<java.lang.String> vmWuXing1SelectedListGet = null;
        java.util.List<java.lang.String> vmShengDiao1SelectedListGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmSecondNameBiHuaMin = null;
        java.util.List<java.lang.String> vmShengDiaoTotalListGet = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmShiciGroupSelectedList = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> vmShiciGroupTotalList = null;
        java.util.List<java.lang.String> vmStylesGroupTotalListGet = null;
        java.util.List<java.lang.String> vmWuXing2SelectedListGet = null;

        // 0xbffffff is every bit from 0 to 27 except bit 26. For example, dirtyFlags = 0x4000000
        // (only setClick ran) skips all reads, and the view blocks below find no match either.
        if ((dirtyFlags & 0xbffffffL) != 0) {

            // Each block runs when its own slot bit, a new vm (0x2000000) or a full invalidate
            // (0x8000000) is set. With a null vm the local stays null, the registration below
            // drops its observer, and the view gets a null value.
            if ((dirtyFlags & 0xa000001L) != 0) {

                    if (vm != null) {
                        // read vm.selectedPianPang1
                        vmSelectedPianPang1 = vm.getSelectedPianPang1();
                    }
                    // Moves slot 0's observer onto the LiveData just read; if vm now returns
                    // another object, the old one is no longer observed, and a null argument
                    // clears the slot.
                    updateLiveDataRegistration(0, vmSelectedPianPang1);


                    if (vmSelectedPianPang1 != null) {
                        // read vm.selectedPianPang1.getValue()
                        vmSelectedPianPang1Get = vmSelectedPianPang1.getValue();
                    }
            }
            // The selected and total name-length lists are read together because the TagsLayout
            // adapter takes both; a change in either one sets a bit in 0xa000022.
            if ((dirtyFlags & 0xa000022L) != 0) {

                    if (vm != null) {
                        // read vm.nameLengthSelectedList
                        vmNameLengthSelectedList = vm.getNameLengthSelectedList();
                        // read vm.nameLengthTotalList
                        vmNameLengthTotalList = vm.getNameLengthTotalList();
                    }
                    updateLiveDataRegistration(1, vmNameLengthSelectedList);
                    updateLiveDataRegistration(5, vmNameLengthTotalList);


                    if (vmNameLengthSelectedList != null) {
                        // read vm.nameLengthSelectedList.getValue()
                        vmNameLengthSelectedListGet = vmNameLengthSelectedList.getValue();
                    }
                    if (vmNameLengthTotalList != null) {
                        // read vm.nameLengthTotalList.getValue()
                        vmNameLengthTotalListGet = vmNameLengthTotalList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa000004L) != 0) {

                    if (vm != null) {
                        // read vm.selectedYunMu2
                        vmSelectedYunMu2 = vm.getSelectedYunMu2();
                    }
                    updateLiveDataRegistration(2, vmSelectedYunMu2);


                    if (vmSelectedYunMu2 != null) {
                        // read vm.selectedYunMu2.getValue()
                        vmSelectedYunMu2Get = vmSelectedYunMu2.getValue();
                    }
            }
            // Reads only the second selected tone list, though the mask also holds bit 0x100; the
            // total tone list it pairs with is read by the block with mask 0xa000908, which covers
            // bits 0x8, 0x100 and 0x800.
            if ((dirtyFlags & 0xa000108L) != 0) {

                    if (vm != null) {
                        // read vm.shengDiao2SelectedList
                        vmShengDiao2SelectedList = vm.getShengDiao2SelectedList();
                    }
                    updateLiveDataRegistration(3, vmShengDiao2SelectedList);


                    if (vmShengDiao2SelectedList != null) {
                        // read vm.shengDiao2SelectedList.getValue()
                        vmShengDiao2SelectedListGet = vmShengDiao2SelectedList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa000010L) != 0) {

                    if (vm != null) {
                        // read vm.selectedShengMu2
                        vmSelectedShengMu2 = vm.getSelectedShengMu2();
                    }
                    updateLiveDataRegistration(4, vmSelectedShengMu2);


                    if (vmSelectedShengMu2 != null) {
                        // read vm.selectedShengMu2.getValue()
                        vmSelectedShengMu2Get = vmSelectedShengMu2.getValue();
                    }
            }
            // Mask 0xb000040 combines bit 6 and bit 24 with the vm and invalidate bits; either
            // styles list changing reloads both.
            if ((dirtyFlags & 0xb000040L) != 0) {

                    if (vm != null) {
                        // read vm.stylesGroupSelectedList
                        vmStylesGroupSelectedList = vm.getStylesGroupSelectedList();
                        // read vm.stylesGroupTotalList
                        vmStylesGroupTotalList = vm.getStylesGroupTotalList();
                    }
                    updateLiveDataRegistration(6, vmStylesGroupSelectedList);
                    updateLiveDataRegistration(24, vmStylesGroupTotalList);


                    if (vmStylesGroupSelectedList != null) {
                        // read vm.stylesGroupSelectedList.getValue()
                        vmStylesGroupSelectedListGet = vmStylesGroupSelectedList.getValue();
                    }
                    if (vmStylesGroupTotalList != null) {
                        // read vm.stylesGroupTotalList.getValue()
                        vmStylesGroupTotalListGet = vmStylesGroupTotalList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa100080L) != 0) {

                    if (vm != null) {
                        // read vm.wuXing1SelectedList
                        vmWuXing1SelectedList = vm.getWuXing1SelectedList();
                    }
                    updateLiveDataRegistration(7, vmWuXing1SelectedList);


                    if (vmWuXing1SelectedList != null) {
                        // read vm.wuXing1SelectedList.getValue()
                        vmWuXing1SelectedListGet = vmWuXing1SelectedList.getValue();
                    }
            }
            // The shared total tone list is reread when it changes (0x100) or when either selected
            // tone list changes (0x8 or 0x800), so whichever YinDiao layout is redrawn receives a
            // value, not null.
            if ((dirtyFlags & 0xa000908L) != 0) {

                    if (vm != null) {
                        // read vm.shengDiaoTotalList
                        vmShengDiaoTotalList = vm.getShengDiaoTotalList();
                    }
                    updateLiveDataRegistration(8, vmShengDiaoTotalList);


                    if (vmShengDiaoTotalList != null) {
                        // read vm.shengDiaoTotalList.getValue()
                        vmShengDiaoTotalListGet = vmShengDiaoTotalList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa000200L) != 0) {

                    if (vm != null) {
                        // read vm.selectedZiXing2
                        vmSelectedZiXing2 = vm.getSelectedZiXing2();
                    }
                    updateLiveDataRegistration(9, vmSelectedZiXing2);


                    if (vmSelectedZiXing2 != null) {
                        // read vm.selectedZiXing2.getValue()
                        vmSelectedZiXing2Get = vmSelectedZiXing2.getValue();
                    }
            }
            if ((dirtyFlags & 0xa002400L) != 0) {

                    if (vm != null) {
                        // read vm.shiciGroupTotalList
                        vmShiciGroupTotalList = vm.getShiciGroupTotalList();
                        // read vm.shiciGroupSelectedList
                        vmShiciGroupSelectedList = vm.getShiciGroupSelectedList();
                    }
                    updateLiveDataRegistration(10, vmShiciGroupTotalList);
                    updateLiveDataRegistration(13, vmShiciGroupSelectedList);


                    if (vmShiciGroupTotalList != null) {
                        // read vm.shiciGroupTotalList.getValue()
                        vmShiciGroupTotalListGet = vmShiciGroupTotalList.getValue();
                    }
                    if (vmShiciGroupSelectedList != null) {
                        // read vm.shiciGroupSelectedList.getValue()
                        vmShiciGroupSelectedListGet = vmShiciGroupSelectedList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa000900L) != 0) {

                    if (vm != null) {
                        // read vm.shengDiao1SelectedList
                        vmShengDiao1SelectedList = vm.getShengDiao1SelectedList();
                    }
                    updateLiveDataRegistration(11, vmShengDiao1SelectedList);


                    if (vmShengDiao1SelectedList != null) {
                        // read vm.shengDiao1SelectedList.getValue()
                        vmShengDiao1SelectedListGet = vmShengDiao1SelectedList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa001000L) != 0) {

                    if (vm != null) {
                        // read vm.selectedPianPang2
                        vmSelectedPianPang2 = vm.getSelectedPianPang2();
                    }
                    updateLiveDataRegistration(12, vmSelectedPianPang2);


                    if (vmSelectedPianPang2 != null) {
                        // read vm.selectedPianPang2.getValue()
                        vmSelectedPianPang2Get = vmSelectedPianPang2.getValue();
                    }
            }
            if ((dirtyFlags & 0xa104000L) != 0) {

                    if (vm != null) {
                        // read vm.wuXing2SelectedList
                        vmWuXing2SelectedList = vm.getWuXing2SelectedList();
                    }
                    updateLiveDataRegistration(14, vmWuXing2SelectedList);


                    if (vmWuXing2SelectedList != null) {
                        // read vm.wuXing2SelectedList.getValue()
                        vmWuXing2SelectedListGet = vmWuXing2SelectedList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa008000L) != 0) {

                    if (vm != null) {
                        // read vm.selectedYunMu1
                        vmSelectedYunMu1 = vm.getSelectedYunMu1();
                    }
                    updateLiveDataRegistration(15, vmSelectedYunMu1);


                    if (vmSelectedYunMu1 != null) {
                        // read vm.selectedYunMu1.getValue()
                        vmSelectedYunMu1Get = vmSelectedYunMu1.getValue();
                    }
            }
            // The four ObservableField slots (16, 18, 19, 22) use updateRegistration and get();
            // the LiveData slots use updateLiveDataRegistration and getValue().
            if ((dirtyFlags & 0xa010000L) != 0) {

                    if (vm != null) {
                        // read vm.secondNameBiHuaMin
                        vmSecondNameBiHuaMin = vm.getSecondNameBiHuaMin();
                    }
                    // Keeping this registration is what turns the inverse listener's set into a
                    // later setText on the matching view; the library's setText leaves the view
                    // alone when the text is unchanged, so typing does not loop.
                    updateRegistration(16, vmSecondNameBiHuaMin);


                    if (vmSecondNameBiHuaMin != null) {
                        // read vm.secondNameBiHuaMin.get()
                        vmSecondNameBiHuaMinGet = vmSecondNameBiHuaMin.get();
                    }
            }
            if ((dirtyFlags & 0xa020000L) != 0) {

                    if (vm != null) {
                        // read vm.familyNameTip
                        vmFamilyNameTip = vm.getFamilyNameTip();
                    }
                    updateLiveDataRegistration(17, vmFamilyNameTip);


                    if (vmFamilyNameTip != null) {
                        // read vm.familyNameTip.getValue()
                        vmFamilyNameTipGet = vmFamilyNameTip.getValue();
                    }
            }
            if ((dirtyFlags & 0xa040000L) != 0) {

                    if (vm != null) {
                        // read vm.firstNameBiHuaMax
                        vmFirstNameBiHuaMax = vm.getFirstNameBiHuaMax();
                    }
                    updateRegistration(18, vmFirstNameBiHuaMax);


                    if (vmFirstNameBiHuaMax != null) {
                        // read vm.firstNameBiHuaMax.get()
                        vmFirstNameBiHuaMaxGet = vmFirstNameBiHuaMax.get();
                    }
            }
            if ((dirtyFlags & 0xa080000L) != 0) {

                    if (vm != null) {
                        // read vm.secondNameBiHuaMax
                        vmSecondNameBiHuaMax = vm.getSecondNameBiHuaMax();
                    }
                    updateRegistration(19, vmSecondNameBiHuaMax);


                    if (vmSecondNameBiHuaMax != null) {
                        // read vm.secondNameBiHuaMax.get()
                        vmSecondNameBiHuaMaxGet = vmSecondNameBiHuaMax.get();
                    }
            }
            // Mask 0xa104080 covers the total list (0x100000) and both selected lists (0x80 and
            // 0x4000), mirroring the two WuXing view blocks so the shared total list is present
            // whichever layout redraws.
            if ((dirtyFlags & 0xa104080L) != 0) {

                    if (vm != null) {
                        // read vm.wuXingTotalList
                        vmWuXingTotalList = vm.getWuXingTotalList();
                    }
                    updateLiveDataRegistration(20, vmWuXingTotalList);


                    if (vmWuXingTotalList != null) {
                        // read vm.wuXingTotalList.getValue()
                        vmWuXingTotalListGet = vmWuXingTotalList.getValue();
                    }
            }
            if ((dirtyFlags & 0xa200000L) != 0) {

                    if (vm != null) {
                        // read vm.selectedZiXing1
                        vmSelectedZiXing1 = vm.getSelectedZiXing1();
                    }
                    updateLiveDataRegistration(21, vmSelectedZiXing1);


                    if (vmSelectedZiXing1 != null) {
                        // read vm.selectedZiXing1.getValue()
                        vmSelectedZiXing1Get = vmSelectedZiXing1.getValue();
                    }
            }
            if ((dirtyFlags & 0xa400000L) != 0) {

                    if (vm != null) {
                        // read vm.firstNameBiHuaMin
                        vmFirstNameBiHuaMin = vm.getFirstNameBiHuaMin();
                    }
                    updateRegistration(22, vmFirstNameBiHuaMin);


                    if (vmFirstNameBiHuaMin != null) {
                        // read vm.firstNameBiHuaMin.get()
                        vmFirstNameBiHuaMinGet = vmFirstNameBiHuaMin.get();
                    }
            }
            if ((dirtyFlags & 0xa800000L) != 0) {

                    if (vm != null) {
                        // read vm.selectedShengMu1
                        vmSelectedShengMu1 = vm.getSelectedShengMu1();
                    }
                    updateLiveDataRegistration(23, vmSelectedShengMu1);


                    if (vmSelectedShengMu1 != null) {
                        // read vm.selectedShengMu1.getValue()
                        vmSelectedShengMu1Get = vmSelectedShengMu1.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa040000L) != 0) {
            // Writes vm.firstNameBiHuaMax into its edit text; null comes through as the library's
            // handling of null text, for example when vm is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectEtBiHua1Max, vmFirstNameBiHuaMaxGet);
        }
        // Runs only on a full invalidate, so watchers and click listeners are attached once, on
        // the first pass, and are not added again on setVm or field changes.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // The three null arguments leave out the before, on and after callbacks; only the
            // inverse listener is set, which copies edits back into vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.NameParamsSelectEtBiHua1Max, (null), (null), (null), NameParamsSelectEtBiHua1Maxandroid_textAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.NameParamsSelectEtBiHua1Min, (null), (null), (null), NameParamsSelectEtBiHua1MinandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.NameParamsSelectEtBiHua2Max, (null), (null), (null), NameParamsSelectEtBiHua2Maxandroid_textAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.NameParamsSelectEtBiHua2Min, (null), (null), (null), NameParamsSelectEtBiHua2MinandroidTextAttrChanged);
            // Confirm goes to mCallback5 (id 2) and reset to mCallback4 (id 1), matching the cases
            // in _internalCallbackOnClick.
            this.NameParamsSelectTvConfirm.setOnClickListener(mCallback5);
            this.NameParamsSelectTvReset.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xa400000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectEtBiHua1Min, vmFirstNameBiHuaMinGet);
        }
        if ((dirtyFlags & 0xa080000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectEtBiHua2Max, vmSecondNameBiHuaMaxGet);
        }
        if ((dirtyFlags & 0xa010000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectEtBiHua2Min, vmSecondNameBiHuaMinGet);
        }
        if ((dirtyFlags & 0xa000022L) != 0) {
            // Hands the selected list and the total list to TagsLayoutBindAdapter; either may be
            // null if vm or the LiveData is null or holds no value yet.
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagLayoutNameLength, vmNameLengthSelectedListGet, vmNameLengthTotalListGet);
        }
        if ((dirtyFlags & 0xb000040L) != 0) {
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagLayoutStyles, vmStylesGroupSelectedListGet, vmStylesGroupTotalListGet);
        }
        if ((dirtyFlags & 0xa002400L) != 0) {
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagsLayoutShiCi, vmShiciGroupSelectedListGet, vmShiciGroupTotalListGet);
        }
        if ((dirtyFlags & 0xa100080L) != 0) {
            // Both WuXing layouts receive the same vmWuXingTotalListGet, each paired with its own
            // selected list.
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagsLayoutWuXing1, vmWuXing1SelectedListGet, vmWuXingTotalListGet);
        }
        if ((dirtyFlags & 0xa104000L) != 0) {
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagsLayoutWuXing2, vmWuXing2SelectedListGet, vmWuXingTotalListGet);
        }
        if ((dirtyFlags & 0xa000900L) != 0) {
            // Both YinDiao layouts share vmShengDiaoTotalListGet, paired with the first and second
            // selected tone lists respectively.
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagsLayoutYinDiao1, vmShengDiao1SelectedListGet, vmShengDiaoTotalListGet);
        }
        if ((dirtyFlags & 0xa000108L) != 0) {
            oms.mmc.liba_name.ext.bindingadapter.TagsLayoutBindAdapter.setSelectedList(this.NameParamsSelectTagsLayoutYinDiao2, vmShengDiao2SelectedListGet, vmShengDiaoTotalListGet);
        }
        if ((dirtyFlags & 0xa020000L) != 0) {
            // familyNameTip is one-way: it is shown in a TextView with no inverse listener, unlike
            // the four edit texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvFamilyName, vmFamilyNameTipGet);
        }
        if ((dirtyFlags & 0xa000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvPianPang1, vmSelectedPianPang1Get);
        }
        if ((dirtyFlags & 0xa001000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvPianPang2, vmSelectedPianPang2Get);
        }
        if ((dirtyFlags & 0xa800000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvShengMu1, vmSelectedShengMu1Get);
        }
        if ((dirtyFlags & 0xa000010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvShengMu2, vmSelectedShengMu2Get);
        }
        if ((dirtyFlags & 0xa008000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvYunMu1, vmSelectedYunMu1Get);
        }
        if ((dirtyFlags & 0xa000004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvYunMu2, vmSelectedYunMu2Get);
        }
        if ((dirtyFlags & 0xa200000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvZiXing1, vmSelectedZiXing1Get);
        }
        if ((dirtyFlags & 0xa000200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameParamsSelectTvZiXing2, vmSelectedZiXing2Get);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor; any id other than 1
        // or 2 does nothing.
        switch(sourceId) {
            // Confirm: mVm and mClick are read at click time, so the proxy and model set most
            // recently are used.
            case 2: {
                // localize variables for thread safety
                // vm
                oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
                // click
                oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment.ClickProxy click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                clickJavaLangObjectNull = (click) != (null);
                // The call happens only when both click and vm are non-null; otherwise the click
                // is silently ignored, for example one that arrives before setClick.
                if (clickJavaLangObjectNull) {
                    if (vmJavaLangObjectNull) {


                        // vm.getNameParams() is evaluated at the moment of the click and passed to
                        // the proxy's clickSaveParams.
                        click.clickSaveParams(vm.getNameParams());
                    }
                }
                break;
            }
            // Reset: same null rules as confirm, but the current vm.getNameParams() goes to
            // resetParams.
            case 1: {
                // localize variables for thread safety
                // vm
                oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel vm = mVm;
                // click
                oms.mmc.liba_name.function.namelist.ui.NameParamsSelectFragment.ClickProxy click = mClick;


                // click != null
                boolean clickJavaLangObjectNull = false;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    if (vmJavaLangObjectNull) {


                        // Any view updates after the reset come only through the vm's observed
                        // values changing, which set dirty bits as onFieldChange describes.
                        click.resetParams(vm.getNameParams());
                    }
                }
                break;
            }
        }
    }
}
