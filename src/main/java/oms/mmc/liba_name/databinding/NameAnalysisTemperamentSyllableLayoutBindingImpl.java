/*
 * Fills the syllable-analysis layout from a SyllableZuHeContentBean. setItem stores the bean, sets
 * a dirty bit and schedules a rebind, and executeBindings later copies the title, syllable strings
 * and pronunciation strings into text views and passes the analysis and suggestion parts to two
 * nested bindings. Dirty state is one long of bit flags shared by setItem, invalidateAll, the
 * nested-binding change callbacks and executeBindings, guarded by synchronized blocks. The first
 * two syllables and pronunciations are written whenever the item is dirty, while the third and
 * fourth are shown or hidden by list size. Each pass ends by running both nested bindings.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisTemperamentSyllableLayoutBindingImpl extends NameAnalysisTemperamentSyllableLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes two layouts whose bindings land in slots 10 and 11; 16 is the
        // total slot count and must match the mapBindings call.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"name_temperament_analysis_layout", "name_temperament_suggest_layout"}, new int[]{10, 11}, new int[]{R.layout.name_temperament_analysis_layout, R.layout.name_temperament_suggest_layout});
        // Views that have an id but no binding expression are found by id and stored in slots 12
        // to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_temperament_syllable_bg, 12);
        sViewsWithIds.put(R.id.Name_syllable_cap_line, 13);
        sViewsWithIds.put(R.id.Name_syllable_baseline, 14);
        sViewsWithIds.put(R.id.Name_bottom, 15);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit flags: 0x1 means the suggestion include changed, 0x2 the analysis include changed, 0x4
     * the item was set, 0x8 a full invalidation. Higher bits appear only on the local copy inside
     * executeBindings. The field starts with all bits set until the constructor's invalidateAll
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public NameAnalysisTemperamentSyllableLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 16 slots that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NameAnalysisTemperamentSyllableLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two nested bindings watched through onFieldChange; each cast
        // must match the view type at that slot in the layout.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBinding) bindings[10]
                , (oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBinding) bindings[11]
        );
        // Clears the binding tags that were used to locate these views during mapping.
        this.NameSyllable1.setTag(null);
        this.NameSyllable2.setTag(null);
        this.NameSyllable3.setTag(null);
        this.NameSyllable4.setTag(null);
        this.NameSyllableFayin1.setTag(null);
        this.NameSyllableFayin2.setTag(null);
        this.NameSyllableFayin3.setTag(null);
        this.NameSyllableFayin4.setTag(null);
        this.NameSyllableTitle.setTag(null);
        // Marks the includes as contained so that rebind requests from them are routed through
        // this binding.
        setContainedBinding(this.NameYindiaoAnalysisLayout);
        setContainedBinding(this.NameYindiaoSuggestLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the bind methods and DataBindingUtil.getBinding find this binding from the root
        // view.
        setRootTag(root);
        // Forces a first full pass so every view reflects the item, even a null one, once the
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xc mask checked by executeBindings, so the whole item is
            // re-read on the next pass.
            mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated as well, because executeBindingsOn only does work on
        // children that have pending changes.
        NameYindiaoAnalysisLayout.invalidateAll();
        NameYindiaoSuggestLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either include still has any; the flag check
            // uses the same lock as setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameYindiaoAnalysisLayout.hasPendingBindings()) {
            return true;
        }
        if (NameYindiaoSuggestLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable exists here; returning false tells generic callers that set
        // variables by id that this id is unknown.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.SyllableZuHeContentBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock, and 0x4 is ORed in so that bits already pending are
     * kept.
     */
    public void setItem(@Nullable com.talvavan.lib.base.bean.SyllableZuHeContentBean Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the item property, then schedules a rebind instead of binding
        // immediately.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so lifecycle-aware expressions such as LiveData inside the includes follow
        // the same owner.
        NameYindiaoAnalysisLayout.setLifecycleOwner(lifecycleOwner);
        NameYindiaoSuggestLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order of the included bindings: 0 is the suggestion layout
        // and 1 the analysis layout.
        switch (localFieldId) {
            case 0:
                return onChangeNameYindiaoSuggestLayout((oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBinding) object, fieldId);
            case 1:
                return onChangeNameYindiaoAnalysisLayout((oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameYindiaoSuggestLayout(oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBinding NameYindiaoSuggestLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks it dirty, and returning true asks the base
        // class to schedule a rebind; any other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameYindiaoAnalysisLayout(oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBinding NameYindiaoAnalysisLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the flags and resets them in one locked step, so a setItem arriving mid-pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDecSyllableString1 = null;
        com.talvavan.lib.base.bean.SyllableZuHeContentBean item = mItem;
        java.util.List<java.lang.String> itemDecFaYin = null;
        java.util.List<java.util.List<java.lang.String>> itemDecSyllable = null;
        java.lang.String itemDecSyllableString0 = null;
        java.lang.String itemTitle = null;
        com.talvavan.lib.base.bean.SyllableDecBean itemDec = null;
        boolean nameSyllable3Visible = false;
        java.lang.String nameSyllableFayin4ValueFayin = null;
        boolean nameSyllable4Visible = false;
        boolean nameSyllableFayin3Visible = false;
        int javaLangStringItemDecSyllableSize = 0;
        int itemDecFaYinSize = 0;
        boolean nameSyllableFayin4Visible = false;
        java.lang.String nameSyllableFayin3ValueFayin = null;
        java.lang.String itemDecSyllableStringNameSyllable3NameSyllable3UnitTextViewS = null;
        java.lang.String itemDecSyllableStringNameSyllable4NameSyllable4UnitTextViewS = null;
        java.lang.String nameSyllableFayin1ValueFayin = null;
        com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean itemDecJianYiContent = null;
        java.lang.String itemDecSyllableString3 = null;
        java.lang.String nameSyllableFayin2ValueFayin = null;
        java.lang.String itemDecSyllableString2 = null;
        java.lang.String itemDecFaYin2 = null;
        java.lang.String itemDecFaYin3 = null;
        com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean itemDecAnalyzeContent = null;

        // 0xc means the item was set or everything was invalidated. A change inside an include
        // alone (0x1 or 0x2) skips this block and only reaches the executeBindingsOn calls at the
        // end.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null item or null dec leaves every read null and both sizes 0, so the optional
                // rows below end up hidden.
                if (item != null) {
                    // read item.dec
                    itemDec = item.getDec();
                    // read item.title
                    itemTitle = item.getTitle();
                }

                if (itemDec != null) {
                    // read item.dec.jianYiContent
                    itemDecJianYiContent = itemDec.getJianYiContent();
                    // read item.dec.syllable
                    itemDecSyllable = itemDec.getSyllable();
                    // read item.dec.getSyllableString(0)
                    itemDecSyllableString0 = itemDec.getSyllableString(0);
                    // read item.dec.analyzeContent
                    itemDecAnalyzeContent = itemDec.getAnalyzeContent();
                    // read item.dec.faYin
                    itemDecFaYin = itemDec.getFaYin();
                    // read item.dec.getSyllableString(1)
                    itemDecSyllableString1 = itemDec.getSyllableString(1);
                }

                if (itemDecSyllable != null) {
                    // read item.dec.syllable.size()
                    javaLangStringItemDecSyllableSize = itemDecSyllable.size();
                }
                // getFromList returns null rather than throwing when the index is past the end, so
                // a one-entry faYin list leaves the second pronunciation text null.
                if (itemDecFaYin != null) {
                    // read item.dec.faYin[1]
                    nameSyllableFayin2ValueFayin = getFromList(itemDecFaYin, 1);
                    // read item.dec.faYin.size()
                    itemDecFaYinSize = itemDecFaYin.size();
                    // read item.dec.faYin[0]
                    nameSyllableFayin1ValueFayin = getFromList(itemDecFaYin, 0);
                }

                // read (item.dec.syllable.size()) > (3)
                nameSyllable4Visible = (javaLangStringItemDecSyllableSize) > (3);
                // read (item.dec.syllable.size()) > (2)
                nameSyllable3Visible = (javaLangStringItemDecSyllableSize) > (2);
                // read (item.dec.faYin.size()) > (2)
                nameSyllableFayin3Visible = (itemDecFaYinSize) > (2);
                // read (item.dec.faYin.size()) > (3)
                nameSyllableFayin4Visible = (itemDecFaYinSize) > (3);
            // Each visibility result sets one bit of a pair on the local copy: 0x800/0x400 for
            // syllable 4, 0x20/0x10 for syllable 3, 0x200/0x100 for pronunciation 3, 0x80/0x40 for
            // pronunciation 4. Only the "visible" bit triggers the extra read below.
            if((dirtyFlags & 0xcL) != 0) {
                if(nameSyllable4Visible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(nameSyllable3Visible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(nameSyllableFayin3Visible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(nameSyllableFayin4Visible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Example: a syllable list of size 3 gives 3 > 2 true and 3 > 3 false, so bits 0x20 and
        // 0x400 are set; index 2 is read here and the index 3 read below is skipped.
        if (((dirtyFlags & 0x20L) != 0)) {
            if (itemDec != null) {
                // read item.dec.getSyllableString(2)
                itemDecSyllableString2 = itemDec.getSyllableString(2);
            }
        }
        if (((dirtyFlags & 0x800L) != 0)) {
            if (itemDec != null) {
                // read item.dec.getSyllableString(3)
                itemDecSyllableString3 = itemDec.getSyllableString(3);
            }
        }
        // Indices 2 and 3 of faYin are read only when the matching size check passed, so these
        // reads only reach entries that exist.
        if (((dirtyFlags & 0x80L) != 0)) {
            if (itemDecFaYin != null) {
                // read item.dec.faYin[3]
                itemDecFaYin3 = getFromList(itemDecFaYin, 3);
            }
        }
        if (((dirtyFlags & 0x200L) != 0)) {
            if (itemDecFaYin != null) {
                // read item.dec.faYin[2]
                itemDecFaYin2 = getFromList(itemDecFaYin, 2);
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // hidden entries get an empty text
            nameSyllableFayin3ValueFayin = ((nameSyllableFayin3Visible) ? (itemDecFaYin2) : (""));
            itemDecSyllableStringNameSyllable4NameSyllable4UnitTextViewS = ((nameSyllable4Visible) ? (itemDecSyllableString3) : (""));
            nameSyllableFayin4ValueFayin = ((nameSyllableFayin4Visible) ? (itemDecFaYin3) : (""));
            itemDecSyllableStringNameSyllable3NameSyllable3UnitTextViewS = ((nameSyllable3Visible) ? (itemDecSyllableString2) : (""));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Syllable texts go through setFromHtml, while pronunciations and the title use plain
            // setText; visibility is set beside each optional text.
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameSyllable1, itemDecSyllableString0);
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameSyllable2, itemDecSyllableString1);
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameSyllable3, itemDecSyllableStringNameSyllable3NameSyllable3UnitTextViewS);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameSyllable3, nameSyllable3Visible);
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameSyllable4, itemDecSyllableStringNameSyllable4NameSyllable4UnitTextViewS);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameSyllable4, nameSyllable4Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameSyllableFayin1, nameSyllableFayin1ValueFayin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameSyllableFayin2, nameSyllableFayin2ValueFayin);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameSyllableFayin3, nameSyllableFayin3Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameSyllableFayin3, nameSyllableFayin3ValueFayin);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameSyllableFayin4, nameSyllableFayin4Visible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameSyllableFayin4, nameSyllableFayin4ValueFayin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameSyllableTitle, itemTitle);
            // The includes receive their parts of the item here, and executeBindingsOn below
            // applies them in the same pass.
            this.NameYindiaoAnalysisLayout.setItem(itemDecAnalyzeContent);
            this.NameYindiaoSuggestLayout.setItem(itemDecJianYiContent);
        }
        // These calls sit outside the 0xc check, so a change inside an include is bound even when
        // the item itself did not change.
        executeBindingsOn(NameYindiaoAnalysisLayout);
        executeBindingsOn(NameYindiaoSuggestLayout);
    }
}
