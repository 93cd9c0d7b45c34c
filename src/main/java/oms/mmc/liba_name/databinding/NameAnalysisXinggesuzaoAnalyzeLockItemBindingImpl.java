/*
 * Fills the locked character analysis item from a XingGeAnalysisBean. The title goes into one
 * view, and up to three graph titles from item.content go into three label views. setItem raises
 * bit 0x1 and asks for a rebind, and executeBindings reads the title and list once per pass. The
 * click listener is attached only on a full refresh, because it reads the current mItem when the
 * click happens. Two views with ids but no expressions, slots 6 and 7, are handed to the
 * superclass so callers can reach them.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.lib.base.bean.GraphBean;
import com.talvavan.lib.base.bean.XingGeAnalysisBean;
import com.talvavan.lib.base.ext.bindingadapter.ViewAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

/**
 * Locked character analysis: the title, the titles of the first three graphs as labels, and a
 * debounced click on the check view that runs item.unlockClick. Dirty bits: 0x1 item, 0x2 a full
 * refresh.
 */
public class NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl extends NameAnalysisXinggesuzaoAnalyzeLockItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 6 and 7; mapBindings finds them by id rather than by tag, since
        // no expression uses them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_xinggesuzao_analyze_bg, 6);
        sViewsWithIds.put(R.id.Name_bottom, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five bound views at 1 to 5, and the two id-only views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NameAnalysisXinggesuzaoAnalyzeLockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order 7, 6, 5, 2, 3, 4, 1; this order must match its
        // parameters or views would be swapped.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Only the bound views have their lookup tags cleared; slots 6 and 7 were found by id and
        // keep their tags.
        this.NameXinggesuzaoAnalyzeCheck.setTag(null);
        this.NameXinggesuzaoAnalyzeLabel1.setTag(null);
        this.NameXinggesuzaoAnalyzeLabel2.setTag(null);
        this.NameXinggesuzaoAnalyzeLabel3.setTag(null);
        this.NameXinggesuzaoAnalyzeTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The id 1 returns as sourceId; the single callback never needs to check it.
        mCallback1 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.item == variableId) {
            setItem((XingGeAnalysisBean) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable XingGeAnalysisBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        XingGeAnalysisBean item = mItem;
        String itemTitle = null;
        List<GraphBean> itemContent = null;
        GraphBean itemContent0 = null;
        GraphBean itemContent1 = null;
        GraphBean itemContent2 = null;
        // A null item, or one with null content, still enters this branch, so the title and all
        // three labels are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemContent = item.getContent();
            }
            if (itemContent != null) {
                // getFromList returns null for an index past the end. For example, a list of two
                // graphs fills labels 1 and 2 and leaves label 3 empty.
                itemContent0 = getFromList(itemContent, 0);
                itemContent1 = getFromList(itemContent, 1);
                itemContent2 = getFromList(itemContent, 2);
            }
            TextViewBindingAdapter.setText(this.NameXinggesuzaoAnalyzeTitle, itemTitle);
            // A graph entry that is itself null also gives an empty label instead of throwing.
            TextViewBindingAdapter.setText(this.NameXinggesuzaoAnalyzeLabel1, itemContent0 != null ? itemContent0.getTitle() : null);
            TextViewBindingAdapter.setText(this.NameXinggesuzaoAnalyzeLabel2, itemContent1 != null ? itemContent1.getTitle() : null);
            TextViewBindingAdapter.setText(this.NameXinggesuzaoAnalyzeLabel3, itemContent2 != null ? itemContent2.getTitle() : null);
        }
        // Bit 0x2 alone attaches the listener; a later setItem with only bit 0x1 keeps the one
        // already in place.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapter.onClickWithDebouncing(this.NameXinggesuzaoAnalyzeCheck, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The item is looked up at click time, so the unlock action of whichever item is bound
        // then runs; a null item or a null unlockClick makes the click do nothing.
        XingGeAnalysisBean item = mItem;
        if (item != null) {
            Function0<Unit> itemUnlockClick = item.getUnlockClick();
            if (itemUnlockClick != null) {
                itemUnlockClick.invoke();
            }
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
