/*
 * Fills one name list row: four text views show the overall, yinLv, jieGou and wuXing scores, each
 * taken from the dec string of a score object on the bound bean and passed through
 * NameDataUtils.getScoreStr. A long bit set, mDirtyFlags, is shared under a lock on this:
 * setNameInfo and invalidateAll set bits and schedule a rebind, and executeBindings takes and
 * clears the bits, re-reads the bean and writes all four texts together. Changes made inside the
 * bean after it is set are not watched, so only another setNameInfo call refreshes the row.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;
import oms.mmc.liba_name.utils.NameDataUtils;

public class NameItemNameListBindingImpl extends NameItemNameListBinding {

    /**
     * No included sub-layouts, so mapBindings has none to wire.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id fill slots 5 to 8 of the bindings array; slots 0 to 4 hold the root
        // and the score texts, which the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.NameListItem_ivCollectFlag, 5);
        sViewsWithIds.put(R.id.NameListItem_nameView, 6);
        sViewsWithIds.put(R.id.NameListItem_llScore, 7);
        sViewsWithIds.put(R.id.NameListItem_ivGo, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public NameItemNameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover every view the row binds or exposes; mapBindings walks the inflated
        // tree once to fill them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NameItemNameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched. Slot 4 is the overall score
        // text, found by its tag.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.talvavan.lib.base.bean.NameAnalysisTopNameView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that was used to find each bound view during mapping.
        this.NameListItemTvPiPeiScore.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets a dirty bit, so the first pass writes all texts even if no bean is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full refresh. Assigning instead of OR-ing drops bit 0, which
                // is harmless because the pass treats both bits alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, e.g. 0x1 after a setter call that has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the nameInfo id is handled; any other id returns false, which tells the caller this
        // layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.nameInfo == variableId) {
            setNameInfo((com.talvavan.lib.base.bean.NameListItemInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNameInfo(@Nullable com.talvavan.lib.base.bean.NameListItemInfoBean NameInfo) {
        this.mNameInfo = NameInfo;
        synchronized(this) {
            // OR keeps a pending full refresh, e.g. 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind runs.
        notifyPropertyChanged(BR.nameInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock: bits a setter sets during this pass survive and
            // trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreDec = null;
        com.talvavan.lib.base.bean.NameScoreBean scoreContent = null;
        com.talvavan.lib.base.bean.NameListItemInfoBean nameInfo = mNameInfo;
        java.lang.String jieGouScoreC = null;
        com.talvavan.lib.base.bean.NameScoreBean jieGouScoreContent = null;
        com.talvavan.lib.base.bean.NameScoreBean wuXingScoreContent = null;
        java.lang.String NameItemNameListTvPiPeiscoreValue = null;
        java.lang.String JieGouScoreValue = null;
        java.lang.String WuXingScoreValue = null;
        java.lang.String YinLvScoreValue = null;
        com.talvavan.lib.base.bean.NameScoreBean yinLvScoreContent = null;
        java.lang.String yinLvScoreC = null;
        java.lang.String wuXingScoreC = null;

        // Mask 0x3 covers both bits; e.g. 0x1 left by setNameInfo gives 0x1 & 0x3 = 1, so the bean
        // is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every score object and dec stays null, and getScoreStr is still
                // called with null for each of the four texts.
                if (nameInfo != null) {
                    // read nameInfo.jieGouScoreContent
                    jieGouScoreContent = nameInfo.getJieGouScoreContent();
                    // read nameInfo.wuXingScoreContent
                    wuXingScoreContent = nameInfo.getWuXingScoreContent();
                    // read nameInfo.scoreContent
                    scoreContent = nameInfo.getScoreContent();
                    // read nameInfo.yinLvScoreContent
                    yinLvScoreContent = nameInfo.getYinLvScoreContent();
                }


                // Each score object may be absent on its own; only that one's dec stays null.
                if (jieGouScoreContent != null) {
                    // read nameInfo.jieGouScoreContent.DEC
                    jieGouScoreC = jieGouScoreContent.getDec();
                }
                if (wuXingScoreContent != null) {
                    // read nameInfo.wuXingScoreContent.DEC
                    wuXingScoreC = wuXingScoreContent.getDec();
                }
                if (scoreContent != null) {
                    // read nameInfo.scoreContent.DEC
                    scoreDec = scoreContent.getDec();
                }
                if (yinLvScoreContent != null) {
                    // read nameInfo.yinLvScoreContent.DEC
                    yinLvScoreC = yinLvScoreContent.getDec();
                }


                // read NameDataUtils.INSTANCE.getScoreStr(nameInfo.jieGouScoreContent.DEC)
                JieGouScoreValue = NameDataUtils.INSTANCE.getScoreStr(jieGouScoreC);
                // read NameDataUtils.INSTANCE.getScoreStr(nameInfo.wuXingScoreContent.DEC)
                WuXingScoreValue = NameDataUtils.INSTANCE.getScoreStr(wuXingScoreC);
                // read NameDataUtils.INSTANCE.getScoreStr(nameInfo.scoreContent.DEC)
                NameItemNameListTvPiPeiscoreValue = NameDataUtils.INSTANCE.getScoreStr(scoreDec);
                // read NameDataUtils.INSTANCE.getScoreStr(nameInfo.yinLvScoreContent.DEC)
                YinLvScoreValue = NameDataUtils.INSTANCE.getScoreStr(yinLvScoreC);
        }
        // Same mask as the read step, so texts are written exactly when they were recomputed;
        // TextViewBindingAdapter leaves a view alone if its text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameListItemTvPiPeiScore, NameItemNameListTvPiPeiscoreValue);
                // Slot 1 shows the yinLv score, slot 2 jieGou and slot 3 wuXing.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, YinLvScoreValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, JieGouScoreValue);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, WuXingScoreValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nameInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
