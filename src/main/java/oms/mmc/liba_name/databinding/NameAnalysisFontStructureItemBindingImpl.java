/*
 * Maps the inflated font structure item into fields once, then turns a ZiXingJieGouContentBean
 * into text, backgrounds and visibility on four character slots and four Bihua text views, and
 * forwards sub-beans to five nested bindings of included layouts. setItem, invalidateAll and the
 * onChange handlers record changes as bits in mDirtyFlags, and executeBindings takes and clears
 * them in one step. Only the item bit 0x10 or the full-refresh bit 0x20 makes this layout's own
 * views be rewritten. Nested bindings receive the lifecycle owner, invalidation and an
 * executeBindings pass from this binding.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean;
import com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean;
import com.talvavan.lib.base.bean.ZiXingDecBean;
import com.talvavan.lib.base.bean.ZiXingJieGouContentBean;
import com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter;
import com.talvavan.lib.base.ext.bindingadapter.ViewAdapter;

import java.util.List;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisFontStructureItemBindingImpl extends NameAnalysisFontStructureItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots for the array mapBindings fills: 0 to 12 are tagged views of this layout,
        // 13 to 17 included layouts, 18 and 19 views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // All five includes sit directly under the root at index 0;
        // name_font_structure_analyze_layout appears twice, at slots 14 and 15, which the
        // constructor gives to the Zixing and Bihua fields.
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm", "name_font_structure_analyze_layout", "name_font_structure_analyze_layout", "name_temperament_suggest_layout", "name_analysis_summary_analyze"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {R.layout.name_analysis_item_title_layout_scqm, R.layout.name_font_structure_analyze_layout, R.layout.name_font_structure_analyze_layout,
                R.layout.name_temperament_suggest_layout, R.layout.name_analysis_summary_analyze});
        // These two views are located by their android:id and land in slots 18 and 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_font_structure_bg, 18);
        sViewsWithIds.put(R.id.Name_bottom, 19);
    }
    /**
     * Bits: 0x1 suggest layout, 0x2 Zixing layout, 0x4 title, 0x8 Bihua layout, 0x10 item, 0x20
     * full refresh; 0x40 to 0x200 are set only on the local copy in executeBindings. Starting at
     * -1 marks everything dirty until invalidateAll in the constructor replaces it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The summary layout binding is not a public field of the base class and has no case in
     * onFieldChange, unlike the other four nested bindings.
     */
    @Nullable
    private final NameAnalysisSummaryAnalyzeBinding mboundView01;
    /**
     * mboundView2, 5, 8 and 11 show character entries 0 to 3; they have no public field and only
     * executeBindings writes them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * mapBindings walks the inflated root and fills the 20-slot array that the private constructor
     * unpacks by index.
     */
    public NameAnalysisFontStructureItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NameAnalysisFontStructureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (NameFontStructureAnalyzeLayoutBinding) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (NameTemperamentSuggestLayoutBinding) bindings[16]
            , (NameAnalysisItemTitleLayoutScqmBinding) bindings[13]
            , (NameFontStructureAnalyzeLayoutBinding) bindings[14]
            );
        // Resets the tag each bound view carried in the layout, now that mapBindings has already
        // found it.
        this.NameFontStructureBihua1.setTag(null);
        this.NameFontStructureBihua2.setTag(null);
        this.NameFontStructureBihua3.setTag(null);
        this.NameFontStructureBihua4.setTag(null);
        // Registers the nested binding as contained in this one, as is done for each included
        // layout.
        setContainedBinding(this.NameFontStructureBihuaAnalyzeLayout);
        this.NameFontStructureCharacterBg1.setTag(null);
        this.NameFontStructureCharacterBg2.setTag(null);
        this.NameFontStructureCharacterBg3.setTag(null);
        this.NameFontStructureCharacterBg4.setTag(null);
        setContainedBinding(this.NameFontStructureSuggestLayout);
        setContainedBinding(this.NameFontStructureTitle);
        setContainedBinding(this.NameFontStructureZixingAnalyzeLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (NameAnalysisSummaryAnalyzeBinding) bindings[17];
        setContainedBinding(this.mboundView01);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view even before
        // setItem, showing the null-item state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone passes the 0x30 test in executeBindings, and
                // the per-child bits it drops are covered by invalidating each child directly
                // below.
                mDirtyFlags = 0x20L;
        }
        NameFontStructureTitle.invalidateAll();
        NameFontStructureZixingAnalyzeLayout.invalidateAll();
        NameFontStructureBihuaAnalyzeLayout.invalidateAll();
        NameFontStructureSuggestLayout.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock executeBindings uses to take and clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with pending work counts too, since executeBindings will run it.
        if (NameFontStructureTitle.hasPendingBindings()) {
            return true;
        }
        if (NameFontStructureZixingAnalyzeLayout.hasPendingBindings()) {
            return true;
        }
        if (NameFontStructureBihuaAnalyzeLayout.hasPendingBindings()) {
            return true;
        }
        if (NameFontStructureSuggestLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            // A non-null variable that is not a ZiXingJieGouContentBean throws ClassCastException
            // here.
            setItem((com.talvavan.lib.base.bean.ZiXingJieGouContentBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.ZiXingJieGouContentBean Item) {
        // The field is written before the dirty bit, so the pass scheduled by requestRebind reads
        // the new bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each nested binding gets the same owner so it observes under the same lifecycle as this
        // one.
        NameFontStructureTitle.setLifecycleOwner(lifecycleOwner);
        NameFontStructureZixingAnalyzeLayout.setLifecycleOwner(lifecycleOwner);
        NameFontStructureBihuaAnalyzeLayout.setLifecycleOwner(lifecycleOwner);
        NameFontStructureSuggestLayout.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the suggest layout, 1 Zixing, 2 title, 3 Bihua; any other id returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNameFontStructureSuggestLayout((NameTemperamentSuggestLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameFontStructureZixingAnalyzeLayout((NameFontStructureAnalyzeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNameFontStructureTitle((NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
            case 3 :
                return onChangeNameFontStructureBihuaAnalyzeLayout((NameFontStructureAnalyzeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameFontStructureSuggestLayout(NameTemperamentSuggestLayoutBinding NameFontStructureSuggestLayout, int fieldId) {
        // Only a whole-object change (BR._all) is tracked; a single property change returns false
        // and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameFontStructureZixingAnalyzeLayout(NameFontStructureAnalyzeLayoutBinding NameFontStructureZixingAnalyzeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameFontStructureTitle(NameAnalysisItemTitleLayoutScqmBinding NameFontStructureTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameFontStructureBihuaAnalyzeLayout(NameFontStructureAnalyzeLayoutBinding NameFontStructureBihuaAnalyzeLayout, int fieldId) {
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
        // Copying and clearing under the lock means a setItem arriving mid-pass sets a fresh bit
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZiXingJieGouContentBean item = mItem;
        String nameRowNameItemTitle = null;
        List<String> nameRowNameItemCharacter = null;
        NameCommonTitleListDecAnalysisBean nameRowNameItemJianYiContent = null;
        NameCommonTitleStringDecAnalysisBean nameRowNameItemAnalyzeContent = null;
        NameCommonTitleStringDecAnalysisBean nameRowNameItemZiXingContent = null;
        NameCommonTitleStringDecAnalysisBean nameRowNameItemBiHuaContent = null;
        String nameRowNameItemStructureAndBiHuaVal0 = null;
        String nameRowNameItemStructureAndBiHuaVal1 = null;
        String nameRowNameItemStructureAndBiHuaVal2 = null;
        String nameRowNameItemStructureAndBiHuaVal3 = null;
        int nameRowNameItemShapeBgVal0 = 0;
        int nameRowNameItemShapeBgVal1 = 0;
        int nameRowNameItemShapeBgVal2 = 0;
        int nameRowNameItemShapeBgVal3 = 0;
        String characterValFromIndex0 = null;
        String characterValFromIndex1 = null;
        boolean nameFontStructureShowBihua3 = false;
        boolean nameFontStructureShowBihua4 = false;
        boolean nameFontStructureShowCharacter3 = false;
        boolean nameFontStructureShowCharacter4 = false;

        // Child-only bits 0x1 to 0x8 skip this block and leave this layout's own views as they
        // were.
        if ((dirtyFlags & 0x30L) != 0) {
            ZiXingDecBean nameRowNameItemDec = null;
            // With a null item every value stays null, 0 or false, so texts are cleared and the
            // optional slots hidden.
            if (item != null) {
                nameRowNameItemDec = item.getDec();
                nameRowNameItemTitle = item.getTitle();
            }
            List<String> nameRowNameItemJiegou = null;
            if (nameRowNameItemDec != null) {
                nameRowNameItemJiegou = nameRowNameItemDec.getJiegou();
                nameRowNameItemCharacter = nameRowNameItemDec.getCharacter();
                nameRowNameItemJianYiContent = nameRowNameItemDec.getJianYiContent();
                nameRowNameItemStructureAndBiHuaVal3 = nameRowNameItemDec.getStructureAndBiHua(3);
                nameRowNameItemStructureAndBiHuaVal2 = nameRowNameItemDec.getStructureAndBiHua(2);
                nameRowNameItemAnalyzeContent = nameRowNameItemDec.getAnalyzeContent();
                nameRowNameItemZiXingContent = nameRowNameItemDec.getZiXingContent();
                nameRowNameItemStructureAndBiHuaVal1 = nameRowNameItemDec.getStructureAndBiHua(1);
                nameRowNameItemStructureAndBiHuaVal0 = nameRowNameItemDec.getStructureAndBiHua(0);
                nameRowNameItemShapeBgVal0 = nameRowNameItemDec.getShapeBg(0);
                nameRowNameItemShapeBgVal1 = nameRowNameItemDec.getShapeBg(1);
                nameRowNameItemShapeBgVal3 = nameRowNameItemDec.getShapeBg(3);
                nameRowNameItemBiHuaContent = nameRowNameItemDec.getBiHuaContent();
                nameRowNameItemShapeBgVal2 = nameRowNameItemDec.getShapeBg(2);
            }

            // Bihua3 and Bihua4 visibility comes from the size of the jiegou list, while their
            // text comes from getStructureAndBiHua; the two are read separately.
            int nameRowNameItemJiegouSize = 0;
            if (nameRowNameItemJiegou != null) {
                nameRowNameItemJiegouSize = nameRowNameItemJiegou.size();
            }
            int nameRowNameItemCharacterSize = 0;
            if (nameRowNameItemCharacter != null) {
                // getFromList returns null for an index past the end, so a one-entry list gives
                // null for index 1 instead of throwing.
                characterValFromIndex1 = getFromList(nameRowNameItemCharacter, 1);
                nameRowNameItemCharacterSize = nameRowNameItemCharacter.size();
                characterValFromIndex0 = getFromList(nameRowNameItemCharacter, 0);
            }

            // Example: a jiegou list of size 3 gives ShowBihua3 true (3 > 2) and ShowBihua4 false
            // (3 > 3 fails); a missing list counts as size 0 and hides both.
            nameFontStructureShowBihua4 = nameRowNameItemJiegouSize > 3;
            nameFontStructureShowBihua3 = nameRowNameItemJiegouSize > 2;
            nameFontStructureShowCharacter4 = nameRowNameItemCharacterSize > 3;
            nameFontStructureShowCharacter3 = nameRowNameItemCharacterSize > 2;

            // mark which character entries are available to read below
            if (nameFontStructureShowCharacter4) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            if (nameFontStructureShowCharacter3) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }

        // With three characters the block above set 0x80 and 0x100, so index 2 is read and index 3
        // is skipped; without the 0x30 block neither bit is set and both stay null.
        String characterValFromIndex2 = ((dirtyFlags & 0x80L) != 0 && nameRowNameItemCharacter != null) ? getFromList(nameRowNameItemCharacter, 2) : null;
        String characterValFromIndex3 = ((dirtyFlags & 0x200L) != 0 && nameRowNameItemCharacter != null) ? getFromList(nameRowNameItemCharacter, 3) : null;
        String characterValFromIndex2Text = null;
        String characterValFromIndex3Text = null;
        if ((dirtyFlags & 0x30L) != 0) {
            // Hidden slots get an empty string instead of null: with three characters mboundView8
            // shows entry 2 and mboundView11 shows nothing.
            characterValFromIndex2Text = nameFontStructureShowCharacter3 ? characterValFromIndex2 : "";
            characterValFromIndex3Text = nameFontStructureShowCharacter4 ? characterValFromIndex3 : "";
        }

        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.NameFontStructureBihua1, nameRowNameItemStructureAndBiHuaVal0);
            TextViewBindingAdapter.setText(this.NameFontStructureBihua2, nameRowNameItemStructureAndBiHuaVal1);
            TextViewBindingAdapter.setText(this.NameFontStructureBihua3, nameRowNameItemStructureAndBiHuaVal2);
            // Text is written before visibility, so a hidden slot still receives its text value.
            ViewAdapter.setVisible(this.NameFontStructureBihua3, nameFontStructureShowBihua3);
            TextViewBindingAdapter.setText(this.NameFontStructureBihua4, nameRowNameItemStructureAndBiHuaVal3);
            ViewAdapter.setVisible(this.NameFontStructureBihua4, nameFontStructureShowBihua4);
            // Nested bindings only receive their beans here; their views change in the
            // executeBindingsOn calls at the end.
            this.NameFontStructureBihuaAnalyzeLayout.setItem(nameRowNameItemBiHuaContent);
            // Background ints come from getShapeBg; a null Dec leaves 0 for all four.
            NameAnalysisNameViewBindAdapter.setTextViewBg(this.NameFontStructureCharacterBg1, nameRowNameItemShapeBgVal0);
            NameAnalysisNameViewBindAdapter.setTextViewBg(this.NameFontStructureCharacterBg2, nameRowNameItemShapeBgVal1);
            NameAnalysisNameViewBindAdapter.setTextViewBg(this.NameFontStructureCharacterBg3, nameRowNameItemShapeBgVal2);
            // Character backgrounds 3 and 4 follow the character-list size, not the jiegou size
            // used for the Bihua views.
            ViewAdapter.setVisible(this.NameFontStructureCharacterBg3, nameFontStructureShowCharacter3);
            NameAnalysisNameViewBindAdapter.setTextViewBg(this.NameFontStructureCharacterBg4, nameRowNameItemShapeBgVal3);
            ViewAdapter.setVisible(this.NameFontStructureCharacterBg4, nameFontStructureShowCharacter4);
            this.NameFontStructureSuggestLayout.setItem(nameRowNameItemJianYiContent);
            this.NameFontStructureTitle.setTitle(nameRowNameItemTitle);
            this.NameFontStructureZixingAnalyzeLayout.setItem(nameRowNameItemZiXingContent);
            this.mboundView01.setItem(nameRowNameItemAnalyzeContent);
            TextViewBindingAdapter.setText(this.mboundView11, characterValFromIndex3Text);
            TextViewBindingAdapter.setText(this.mboundView2, characterValFromIndex0);
            TextViewBindingAdapter.setText(this.mboundView5, characterValFromIndex1);
            TextViewBindingAdapter.setText(this.mboundView8, characterValFromIndex2Text);
        }
        // Runs on every pass, even when no bit of this binding was set, so each nested binding
        // applies the beans given above and its own pending changes.
        executeBindingsOn(NameFontStructureTitle);
        executeBindingsOn(NameFontStructureZixingAnalyzeLayout);
        executeBindingsOn(NameFontStructureBihuaAnalyzeLayout);
        executeBindingsOn(NameFontStructureSuggestLayout);
        executeBindingsOn(mboundView01);
    }
}
