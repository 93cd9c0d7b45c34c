/*
 * Fills the archive record item from a UserNameArchiveBean. The constructor maps eight views,
 * clears their tags and schedules a full rebind; setArchive stores the bean, sets the archive bit
 * and schedules another. executeBindings copies the two family-name characters, the gender name
 * and the birthday string into four TextViews, and shows the second-character view only when that
 * character is non-null. The three TextViews in slots 5 to 7 receive no data here. mDirtyFlags is
 * shared by the setters and the binding pass and is guarded by synchronized(this).
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameItemArchiveRecordBindingImpl extends NameItemArchiveRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no binding expression, so they only get fixed slots in the
        // bindings array.
        sViewsWithIds.put(R.id.ArchiveItem_tvIsPay, 5);
        sViewsWithIds.put(R.id.ArchiveItem_tvFreeGo, 6);
        sViewsWithIds.put(R.id.ArchiveItem_tvDefaultFlag, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4, filled with the birthday string; it has no public field.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public NameItemArchiveRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the bindings array size, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NameItemArchiveRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the superclass parameters: default flag 7, family names 1 and
        // 2, free-go 6, gender 3, is-pay 5.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.ArchiveItemTvFamilyName1.setTag(null);
        this.ArchiveItemTvFamilyName2.setTag(null);
        this.ArchiveItemTvGender.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; the all-ones initial value is replaced.
            mDirtyFlags = 0x2L;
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
        if (BR.archive == variableId) {
            setArchive((com.talvavan.lib.base.bean.UserNameArchiveBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArchive(@Nullable com.talvavan.lib.base.bean.UserNameArchiveBean Archive) {
        this.mArchive = Archive;
        synchronized (this) {
            // Marks only the archive bit; the binding pass treats it like a full rebind because it
            // tests both bits together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.archive);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String archiveFamilyNameFirstChar = null;
        java.lang.String archiveGenderTypeGenderName = null;
        com.talvavan.lib.base.constants.CommonEnum.GenderType archiveGenderType = null;
        java.lang.String archiveFamilyNameSecondChar = null;
        java.lang.String archiveBirthdayStr = null;
        boolean archiveFamilyNameSecondCharBooleanTrueBooleanFalse = false;
        com.talvavan.lib.base.bean.UserNameArchiveBean archive = mArchive;

        // The mask 0x3 covers both bits, so invalidateAll (0x2) and setArchive (0x1) each lead to
        // the same full read of the bean.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null archive every local stays null or false: all four texts are set from
                // null and the second-character view's visibility flag is false.
                if (archive != null) {
                    // read archive.familyNameSecondChar
                    archiveFamilyNameSecondChar = archive.getFamilyNameSecondChar();
                    // read archive.familyNameFirstChar
                    archiveFamilyNameFirstChar = archive.getFamilyNameFirstChar();
                    // read archive.genderType
                    archiveGenderType = archive.getGenderType();
                    // read archive.birthdayStr
                    archiveBirthdayStr = archive.getBirthdayStr();
                }


                // read (archive.familyNameSecondChar) != (null)
                archiveFamilyNameSecondCharBooleanTrueBooleanFalse = (archiveFamilyNameSecondChar) != (null);
                // read archive.genderType.genderName
                if (archiveGenderType != null) {
                    // The gender name is read only when the bean has a gender type; otherwise the
                    // gender text is set from null.
                    archiveGenderTypeGenderName = archiveGenderType.getGenderName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ArchiveItemTvFamilyName1, archiveFamilyNameFirstChar);
            // Visibility is set before the text. For example, a bean with a first character and a
            // null second character gives flag false and null text for the second view.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.ArchiveItemTvFamilyName2, archiveFamilyNameSecondCharBooleanTrueBooleanFalse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ArchiveItemTvFamilyName2, archiveFamilyNameSecondChar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ArchiveItemTvGender, archiveGenderTypeGenderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, archiveBirthdayStr);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): archive
        flag 1 (0x2L): null
    */
    // flag mapping end
}
