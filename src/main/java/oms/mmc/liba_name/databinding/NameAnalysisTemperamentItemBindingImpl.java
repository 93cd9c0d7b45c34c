/*
 * Spreads one YinLvContentBean over five child bindings. setItem raises bit 0x1, and
 * executeBindings then walks item.dec once and gives each child its part. It then runs every
 * child's pending bindings in the same pass, so parent and children update together.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are each passed down to all five
 * children, so the children always follow the parent's refresh state and lifecycle.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lib.base.bean.NameCommonTitleStringDecAnalysisBean;
import com.talvavan.lib.base.bean.SyllableZuHeContentBean;
import com.talvavan.lib.base.bean.YinDiaoZuHeContentBean;
import com.talvavan.lib.base.bean.YinLvContentBean;
import com.talvavan.lib.base.bean.YinLvJieXiBean;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

/**
 * Hands the item and the parts of item.dec to the five included layouts in slots 1 to 5. Dirty
 * bits: 0x1 item, 0x2 a full refresh.
 */
public class NameAnalysisTemperamentItemBindingImpl extends NameAnalysisTemperamentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Six slots in all: the root at 0 plus the five nested layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All five layouts sit directly inside the root (slot 0) and take slots 1 to 5 in this
        // order; the two syllable entries name the same resource but get separate slots and
        // bindings.
        sIncludes.setIncludes(0,
            new String[] {"name_analysis_temperament_title_layout", "name_analysis_temperament_yindiao_layout",
                "name_analysis_temperament_syllable_layout", "name_analysis_temperament_syllable_layout",
                "name_analysis_summary_analyze"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.name_analysis_temperament_title_layout, R.layout.name_analysis_temperament_yindiao_layout,
                R.layout.name_analysis_temperament_syllable_layout, R.layout.name_analysis_temperament_syllable_layout,
                R.layout.name_analysis_summary_analyze});
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NameAnalysisTemperamentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the child bindings for slots 1 to 5 from sIncludes, and the
        // constructor below casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NameAnalysisTemperamentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NameAnalysisTemperamentTitleLayoutBinding) bindings[1]
            , (NameAnalysisTemperamentYindiaoLayoutBinding) bindings[2]
            , (NameAnalysisTemperamentSyllableLayoutBinding) bindings[3]
            , (NameAnalysisTemperamentSyllableLayoutBinding) bindings[4]
            , (NameAnalysisSummaryAnalyzeBinding) bindings[5]
            );
        // Registers each child with this binding as its parent, so a child's own rebind requests
        // are handled through this binding's pass rather than separately.
        setContainedBinding(this.NameTemperamentTitleLayout);
        setContainedBinding(this.NameTemperamentYindiao);
        setContainedBinding(this.NameTemperamentShengmu);
        setContainedBinding(this.NameTemperamentYunmu);
        setContainedBinding(this.NameTemperamentSummary);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each child is invalidated too; otherwise a full refresh of the parent would leave their
        // views stale until each got a new item.
        NameTemperamentTitleLayout.invalidateAll();
        NameTemperamentYindiao.invalidateAll();
        NameTemperamentShengmu.invalidateAll();
        NameTemperamentYunmu.invalidateAll();
        NameTemperamentSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the parent or any child still has dirty flags; the parent check
        // runs first and ends early when true.
        return NameTemperamentTitleLayout.hasPendingBindings() || NameTemperamentYindiao.hasPendingBindings()
            || NameTemperamentShengmu.hasPendingBindings() || NameTemperamentYunmu.hasPendingBindings()
            || NameTemperamentSummary.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            setItem((YinLvContentBean) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable YinLvContentBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on keeps all five children on the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        NameTemperamentTitleLayout.setLifecycleOwner(lifecycleOwner);
        NameTemperamentYindiao.setLifecycleOwner(lifecycleOwner);
        NameTemperamentShengmu.setLifecycleOwner(lifecycleOwner);
        NameTemperamentYunmu.setLifecycleOwner(lifecycleOwner);
        NameTemperamentSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YinLvContentBean item = mItem;
        // Every part starts as null so a missing item or dec sends null to the matching child.
        YinLvJieXiBean itemDec = null;
        YinDiaoZuHeContentBean itemDecYinDiao = null;
        SyllableZuHeContentBean itemDecShengMu = null;
        SyllableZuHeContentBean itemDecYunMu = null;
        NameCommonTitleStringDecAnalysisBean itemDecAnalyze = null;
        // Covers item changes (0x1) and full refreshes (0x2): after construction and one setItem
        // the flags are 0x3, and every child gets its part in one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemDec = item.getDec();
            }
            // A null item leaves itemDec null, so all four parts stay null while the title child
            // still gets the null item itself.
            if (itemDec != null) {
                itemDecYinDiao = itemDec.getYinDiaoZuHeContent();
                itemDecShengMu = itemDec.getShengMuZuHeContent();
                itemDecYunMu = itemDec.getYunMuZuHeContent();
                itemDecAnalyze = itemDec.getAnalyzeContent();
            }
            // Setting the children here only raises their own dirty bits; the executeBindingsOn
            // calls below apply them.
            this.NameTemperamentTitleLayout.setItem(item);
            this.NameTemperamentYindiao.setItem(itemDecYinDiao);
            this.NameTemperamentShengmu.setItem(itemDecShengMu);
            this.NameTemperamentYunmu.setItem(itemDecYunMu);
            this.NameTemperamentSummary.setItem(itemDecAnalyze);
        }
        // Runs every child's pending bindings on each pass, even when this binding's own flags
        // were 0, so changes a child received directly are applied too.
        executeBindingsOn(NameTemperamentTitleLayout);
        executeBindingsOn(NameTemperamentYindiao);
        executeBindingsOn(NameTemperamentShengmu);
        executeBindingsOn(NameTemperamentYunmu);
        executeBindingsOn(NameTemperamentSummary);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
