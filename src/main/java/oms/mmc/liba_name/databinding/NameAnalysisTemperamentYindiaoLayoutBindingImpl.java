/*
 * Pushes one item's title, tone list, YinDiao list and picture resources into this layout's views,
 * and forwards two content parts to included layouts. The constructor maps 23 view slots and calls
 * invalidateAll. setItem and invalidateAll set bits in mDirtyFlags, guarded by synchronized(this),
 * and request a rebind. executeBindings later snapshots and clears those bits and reads the item
 * once. It updates views only when the item bits 0x4 or 0x8 are set. The third and fourth entry of
 * each list show only when the list is long enough; shorter lists give empty text, a null picture
 * and setVisible(false).
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisTemperamentYindiaoLayoutBindingImpl extends NameAnalysisTemperamentYindiaoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves 23 binding slots in total; root slot 0 holds the two includes in slots 16 and
        // 17, each paired with its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"name_temperament_analysis_layout", "name_temperament_suggest_layout"},
            new int[] {16, 17},
            new int[] {R.layout.name_temperament_analysis_layout, R.layout.name_temperament_suggest_layout});
        // Views that have an id but no binding expression get slots 18 to 22, so mapBindings can
        // place them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_temperament_yindiao_bg, 18);
        sViewsWithIds.put(R.id.Name_yindiao_bg, 19);
        sViewsWithIds.put(R.id.Name_yindiao_Scale_bg, 20);
        sViewsWithIds.put(R.id.Name_yindiao_line1, 21);
        sViewsWithIds.put(R.id.Name_bottom, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView3, 5, 7 and 9 have no public field; they show YinDiao entries one to four.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;

    public NameAnalysisTemperamentYindiaoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 23 slots that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private NameAnalysisTemperamentYindiaoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observed local fields, namely the two included bindings,
        // which have ids 0 and 1 in onFieldChange. Arguments follow the base constructor's
        // parameter order, so the slot numbers are not sequential.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBinding) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBinding) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.NameYindiao1.setTag(null);
        this.NameYindiao2.setTag(null);
        this.NameYindiao3.setTag(null);
        this.NameYindiao4.setTag(null);
        // Links the included binding to this one so that a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.NameYindiaoAnalysisLayout);
        this.NameYindiaoLine2.setTag(null);
        this.NameYindiaoLine3.setTag(null);
        setContainedBinding(this.NameYindiaoSuggestLayout);
        this.NameYindiaoTitle.setTag(null);
        this.NameYindiaoTone1.setTag(null);
        this.NameYindiaoTone2.setTag(null);
        this.NameYindiaoTone3.setTag(null);
        this.NameYindiaoTone4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns it.
        setRootTag(root);
        // Schedules the first full bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already means everything is dirty, and it
                // replaces the all-ones start value.
                mDirtyFlags = 0x8L;
        }
        // Invalidation cascades so the included layouts are also fully rebound.
        NameYindiaoAnalysisLayout.invalidateAll();
        NameYindiaoSuggestLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.YinDiaoZuHeContentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.YinDiaoZuHeContentBean Item) {
        // The field is written before the lock and before notifying, so observers and the next
        // executeBindings see the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.item);
        // Only schedules executeBindings, so several setItem calls before the next frame collapse
        // into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData inside the included layouts observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        NameYindiaoAnalysisLayout.setLifecycleOwner(lifecycleOwner);
        NameYindiaoSuggestLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameYindiaoSuggestLayout((oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameYindiaoAnalysisLayout((oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameYindiaoSuggestLayout(oms.mmc.liba_name.databinding.NameTemperamentSuggestLayoutBinding NameYindiaoSuggestLayout, int fieldId) {
        // The 0x1 and 0x2 bits only make hasPendingBindings true; executeBindings clears them, and
        // the included layouts are rebound at its end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameYindiaoAnalysisLayout(oms.mmc.liba_name.databinding.NameTemperamentAnalysisLayoutBinding NameYindiaoAnalysisLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem arriving during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mItem once so every view in this pass comes from the same item.
        com.talvavan.lib.base.bean.YinDiaoZuHeContentBean item = mItem;
        android.graphics.drawable.Drawable yinDiao2PicRes = null;
        android.graphics.drawable.Drawable yinDiao4PicRes = null;
        java.lang.String tone3 = null;
        java.util.List<java.lang.Integer> dec$Level = null;
        java.lang.String tone1FromTone = null;
        com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean decAnalyzeContent = null;
        java.util.List<java.lang.String> dec$YinDiao = null;
        java.lang.String title = null;
        java.lang.String tone4 = null;
        java.lang.String tone2FromTone = null;
        java.lang.String yinDiao2FromYindiao = null;
        boolean ToneSize3MoreThan2 = false;
        com.talvavan.lib.base.bean.YinDiaoDecBean dec = null;
        boolean ToneSize4MoreThan3 = false;
        boolean LevelSize3MoreThan2 = false;
        boolean LevelSize4MoreThan3 = false;
        boolean YinDiaoSize4MoreThan3 = false;
        android.graphics.drawable.Drawable yinDiao1PicRes = null;
        android.graphics.drawable.Drawable yinDiao3PicRes = null;
        int decLevelSize = 0;
        com.talvavan.lib.base.bean.NameCommonTitleListDecAnalysisBean decJianYiContent = null;
        java.lang.String yinDiao1 = null;
        java.lang.String yinDiao4 = null;
        java.util.List<java.lang.String> dec$Tone = null;
        java.lang.String yinDiao3 = null;
        boolean YinDiaoSize3MoreThan2 = false;
        int ToneCount = 0;
        int YinDiaoCount = 0;

        // 0xc covers both item triggers: 0x4 from setItem and 0x8 from invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null item, dec and title stay null and every count stays 0, so all
                // comparisons are false and each optional view gets setVisible(false).
                if (item != null) {
                    // read item.dec
                    dec = item.getDec();
                    // read item.title
                    title = item.getTitle();
                }


                if (dec != null) {
                    // read dec.jianYiContent
                    decJianYiContent = dec.getJianYiContent();
                    // read dec.tone
                    dec$Tone = dec.getTone();
                    // read dec.analyzeContent
                    decAnalyzeContent = dec.getAnalyzeContent();
                    // read dec.YinDiao
                    dec$YinDiao = dec.getYinDiao();
                    // read dec.yinDiaoPicRes[0]
                    yinDiao1PicRes = dec.getYinDiaoPicRes(0);
                    // read dec.level
                    dec$Level = dec.getLevel();
                    // read dec.yinDiaoPicRes[1]
                    yinDiao2PicRes = dec.getYinDiaoPicRes(1);
                }


                // getFromList returns null for an index past the end, so a tone list of zero or
                // one entries gives null text for tone one or two without throwing.
                if (dec$Tone != null) {
                    // read dec.tone[0]
                    tone1FromTone = getFromList(dec$Tone, 0);
                    // read dec.tone[1]
                    tone2FromTone = getFromList(dec$Tone, 1);
                    // read dec.tone.size()
                    ToneCount = dec$Tone.size();
                }
                if (dec$YinDiao != null) {
                    // read dec.YinDiao[0]
                    yinDiao1 = getFromList(dec$YinDiao, 0);
                    // read dec.YinDiao.size()
                    YinDiaoCount = dec$YinDiao.size();
                    // read dec.YinDiao[1]
                    yinDiao2FromYindiao = getFromList(dec$YinDiao, 1);
                }
                if (dec$Level != null) {
                    // read dec.level.size()
                    decLevelSize = dec$Level.size();
                }

            // read (dec.tone.size()) > (2)
            ToneSize3MoreThan2 = (ToneCount) > (2);
            // read (dec.tone.size()) > (3)
            ToneSize4MoreThan3 = (ToneCount) > (3);
            // read (dec.YinDiao.size()) > (3)
            YinDiaoSize4MoreThan3 = (YinDiaoCount) > (3);
            // read (dec.YinDiao.size()) > (2)
            YinDiaoSize3MoreThan2 = (YinDiaoCount) > (2);
            // read (dec.level.size()) > (3)
            LevelSize4MoreThan3 = (decLevelSize) > (3);
            // read (dec.level.size()) > (2)
            LevelSize3MoreThan2 = (decLevelSize) > (2);
            // Each comparison sets one of a pair of bits in the local copy only; just the bit for
            // "true" (0x20, 0x2000, 0x200, 0x80, 0x800, 0x8000) leads to a read below.
            if((dirtyFlags & 0xcL) != 0) {
                if(ToneSize3MoreThan2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(ToneSize4MoreThan3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(YinDiaoSize4MoreThan3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(YinDiaoSize3MoreThan2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(LevelSize4MoreThan3) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(LevelSize3MoreThan2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }

        // optional entries are only read when the matching list is long enough
        if ((dirtyFlags & 0x2000L) != 0 && dec$Tone != null) {
            // read dec.tone[3]
            tone4 = getFromList(dec$Tone, 3);
        }
        if ((dirtyFlags & 0x200L) != 0 && dec$YinDiao != null) {
            // read dec.YinDiao[3]
            yinDiao4 = getFromList(dec$YinDiao, 3);
        }
        // Picture four depends on the level list size, not the YinDiao list; a level list of four
        // entries leads to getYinDiaoPicRes(3).
        if ((dirtyFlags & 0x800L) != 0 && dec != null) {
            // read dec.yinDiaoPicRes[3]
            yinDiao4PicRes = dec.getYinDiaoPicRes(3);
        }
        if ((dirtyFlags & 0x20L) != 0 && dec$Tone != null) {
            // read dec.tone[2]
            tone3 = getFromList(dec$Tone, 2);
        }
        // Picture three likewise follows the level list, needing more than two level entries.
        if ((dirtyFlags & 0x8000L) != 0 && dec != null) {
            // read dec.yinDiaoPicRes[2]
            yinDiao3PicRes = dec.getYinDiaoPicRes(2);
        }
        if ((dirtyFlags & 0x80L) != 0 && dec$YinDiao != null) {
            // read dec.YinDiao[2]
            yinDiao3 = getFromList(dec$YinDiao, 2);
        }

        // Values that were not read are replaced by "" or null, so a hidden view does not keep
        // text or a picture from an earlier item.
        if ((dirtyFlags & 0xcL) != 0) {
            tone3 = ToneSize3MoreThan2 ? tone3 : "";
            yinDiao3 = YinDiaoSize3MoreThan2 ? yinDiao3 : "";
            yinDiao4 = YinDiaoSize4MoreThan3 ? yinDiao4 : "";
            yinDiao4PicRes = LevelSize4MoreThan3 ? yinDiao4PicRes : null;
            tone4 = ToneSize4MoreThan3 ? tone4 : "";
            yinDiao3PicRes = LevelSize3MoreThan2 ? yinDiao3PicRes : null;
        }

        if ((dirtyFlags & 0xcL) != 0) {

                // Pictures one and two are set on every item pass without a size check; the third
                // and fourth pictures share their visibility flags with line views two and three.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.NameYindiao1, yinDiao1PicRes);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.NameYindiao2, yinDiao2PicRes);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameYindiao3, LevelSize3MoreThan2);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.NameYindiao3, yinDiao3PicRes);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameYindiao4, LevelSize4MoreThan3);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.NameYindiao4, yinDiao4PicRes);
            // Passing the item parts here only schedules the included bindings; executeBindingsOn
            // below runs them in this same pass.
            this.NameYindiaoAnalysisLayout.setItem(decAnalyzeContent);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameYindiaoLine2, LevelSize3MoreThan2);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameYindiaoLine3, LevelSize4MoreThan3);
            this.NameYindiaoSuggestLayout.setItem(decJianYiContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameYindiaoTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameYindiaoTone1, tone1FromTone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameYindiaoTone2, tone2FromTone);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameYindiaoTone3, ToneSize3MoreThan2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameYindiaoTone3, tone3);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameYindiaoTone4, ToneSize4MoreThan3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameYindiaoTone4, tone4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, yinDiao1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, yinDiao2FromYindiao);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.mboundView7, YinDiaoSize3MoreThan2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, yinDiao3);
                com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.mboundView9, YinDiaoSize4MoreThan3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, yinDiao4);
        }
        // Runs the included bindings on every pass, including one triggered only by their 0x1 or
        // 0x2 bits.
        executeBindingsOn(NameYindiaoAnalysisLayout);
        executeBindingsOn(NameYindiaoSuggestLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
