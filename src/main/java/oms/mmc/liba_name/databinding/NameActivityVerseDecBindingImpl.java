/*
 * Copies six LiveData<String> values from the verse view model into text views whenever those
 * values or the model itself change. Changes are recorded as bits in mDirtyFlags: bits 0x1 to 0x20
 * mark the six LiveData fields, 0x40 marks a new view model, and 0x80 marks a full invalidation.
 * setVm and the onChange handlers only set bits and request a rebind. executeBindings later takes
 * the bits, re-reads and re-registers the affected LiveData, and writes only the views whose mask
 * matched. Every read and write of mDirtyFlags is done under the instance lock.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameActivityVerseDecBindingImpl extends NameActivityVerseDecBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 15 of the array that mapBindings fills; slots 0 to 6 hold
        // the root and the six text views with bound values, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CommonSelectType_topBar, 7);
        sViewsWithIds.put(R.id.Name_verse_dec_bg, 8);
        sViewsWithIds.put(R.id.Name_verse_dec_shi_name_label, 9);
        sViewsWithIds.put(R.id.Name_verse_dec_author_label, 10);
        sViewsWithIds.put(R.id.Name_verse_dec_dynasty_label, 11);
        sViewsWithIds.put(R.id.Name_verse_dec_type_label, 12);
        sViewsWithIds.put(R.id.Name_verse_dec_verse_label, 13);
        sViewsWithIds.put(R.id.Name_verse_dec_origin_label, 14);
        sViewsWithIds.put(R.id.Name_bottom, 15);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x80, which
     * still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public NameActivityVerseDecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 16 slots, one more than the highest index, 15, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NameActivityVerseDecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed LiveData fields, matching localFieldId 0 to 5 in
        // onFieldChange; array slots follow the superclass parameter order, so for example slot 6
        // becomes NameVerseDecOrigin and slot 1 becomes NameVerseDecShiName.
        super(bindingComponent, root, 6
                , (CommonTopBarView) bindings[7]
                , (android.view.View) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
        // Clears the tags on the bound views now that mapBindings has located them.
        this.NameVerseDecAuthor.setTag(null);
        this.NameVerseDecDynasty.setTag(null);
        this.NameVerseDecOrigin.setTag(null);
        this.NameVerseDecShiName.setTag(null);
        this.NameVerseDecType.setTag(null);
        this.NameVerseDecVerse.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all six views; with no model
        // set yet, each view is given a null value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping earlier bits; 0x80 alone is enough because every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; it clears the flags when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // vm is the only variable this layout declares; any other id leaves the binding unchanged
        // and returns false, and a value of the wrong type fails the cast.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x40 is part of every field mask, so replacing the model makes the next pass re-read
            // and re-register all six LiveData, which drops the observers on the old model's
            // fields.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the vm property changed, then schedules the
        // rebind that applies it.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 Verse, 1 Text, 2
        // ShiName, 3 Type, 4 Author, 5 Dynasty; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeVmVerse((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmShiName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmAuthor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmDynasty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmVerse(androidx.lifecycle.MutableLiveData<java.lang.String> VmVerse, int fieldId) {
        // Only a whole-value change (BR._all) counts; returning true asks the base class to
        // schedule a rebind, while other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmText(androidx.lifecycle.MutableLiveData<java.lang.String> VmText, int fieldId) {
        // Same rule as the Verse handler, setting bit 0x2 for the Text field.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmShiName(androidx.lifecycle.MutableLiveData<java.lang.String> VmShiName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmType(androidx.lifecycle.MutableLiveData<java.lang.String> VmType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAuthor(androidx.lifecycle.MutableLiveData<java.lang.String> VmAuthor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmDynasty(androidx.lifecycle.MutableLiveData<java.lang.String> VmDynasty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change that arrives while the views
        // are being set lands in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmVerseGetValue = null;
        java.lang.String vmTextGetValue = null;
        // The model is read once into a local, so all six fields in this pass come from the same
        // model even if setVm runs meanwhile.
        oms.mmc.liba_name.function.analysis.viewmodel.NameVerseDecViewModel vm = mVm;
        java.lang.String vmShiNameGetValue = null;
        java.lang.String vmTypeGetValue = null;
        java.lang.String vmAuthorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVerse = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
        java.lang.String vmDynastyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmShiName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmAuthor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDynasty = null;

        // 0xff covers all eight bits; when none is set, nothing is read, every later mask also
        // fails, and no view is touched.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80; for example 0xc1 = 0x80 | 0x40
            // | 0x1, so a change only to Author (0x10) skips this block and re-reads Author alone
            // through 0xd0.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.Verse
                        vmVerse = vm.getVerse();
                    }
                    // Runs even when vmVerse is null, so replacing the model with null stops
                    // observing the old LiveData in slot 0.
                    updateLiveDataRegistration(0, vmVerse);
                    if (vmVerse != null) {
                        // read vm.Verse.getValue()
                        vmVerseGetValue = vmVerse.getValue();
                    }
                }


            if ((dirtyFlags & 0xc2L) != 0) {
                    if (vm != null) {
                        // read vm.Text
                        vmText = vm.getText();
                    }
                    updateLiveDataRegistration(1, vmText);
                    if (vmText != null) {
                        // read vm.Text.getValue()
                        vmTextGetValue = vmText.getValue();
                    }
                }


            if ((dirtyFlags & 0xc4L) != 0) {
                    if (vm != null) {
                        // read vm.ShiName
                        vmShiName = vm.getShiName();
                    }
                    updateLiveDataRegistration(2, vmShiName);
                    if (vmShiName != null) {
                        // read vm.ShiName.getValue()
                        vmShiNameGetValue = vmShiName.getValue();
                    }
                }


            if ((dirtyFlags & 0xc8L) != 0) {
                    if (vm != null) {
                        // read vm.Type
                        vmType = vm.getType();
                    }
                    updateLiveDataRegistration(3, vmType);
                    if (vmType != null) {
                        // read vm.Type.getValue()
                        vmTypeGetValue = vmType.getValue();
                    }
                }


            if ((dirtyFlags & 0xd0L) != 0) {
                    if (vm != null) {
                        // read vm.Author
                        vmAuthor = vm.getAuthor();
                    }
                    updateLiveDataRegistration(4, vmAuthor);
                    if (vmAuthor != null) {
                        // read vm.Author.getValue()
                        vmAuthorGetValue = vmAuthor.getValue();
                    }
                }


            if ((dirtyFlags & 0xe0L) != 0) {
                    if (vm != null) {
                        // read vm.Dynasty
                        vmDynasty = vm.getDynasty();
                    }
                    updateLiveDataRegistration(5, vmDynasty);
                    if (vmDynasty != null) {
                        // read vm.Dynasty.getValue()
                        vmDynastyGetValue = vmDynasty.getValue();
                    }
                }
        }
        // Views are written under the same masks used for reading above, so fields that did not
        // change keep their current text.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameVerseDecAuthor, vmAuthorGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameVerseDecDynasty, vmDynastyGetValue);
        }
        // NameVerseDecOrigin shows the model's Text value.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameVerseDecOrigin, vmTextGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameVerseDecShiName, vmShiNameGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameVerseDecType, vmTypeGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The verse is written through the setFromHtml adapter instead of plain setText.
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameVerseDecVerse, vmVerseGetValue);
        }
    }
}
