/*
 * Shows a ChongMingAnalysisBean in the lock item layout. The bean's title goes to the title view,
 * and the titles of the first six GraphBeans in its graph list go to six label views. A debounced
 * click on the check view calls the bean's unlock callback. Dirty bit 0x1 marks a new item and bit
 * 0x2 marks a full refresh. No nested bindings or observed fields are involved, so onFieldChange
 * always returns false.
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

import com.talvavan.lib.base.bean.ChongMingAnalysisBean;
import com.talvavan.lib.base.bean.GraphBean;
import com.talvavan.lib.base.ext.bindingadapter.ViewAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisChongmingAnalyzeLockItemBindingImpl extends NameAnalysisChongmingAnalyzeLockItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background and bottom views carry no bound data and are found by id, in slots 9 and
        // 10.
        sViewsWithIds.put(R.id.Name_chongming_analyze_bg, 9);
        sViewsWithIds.put(R.id.Name_bottom, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback13;

    public NameAnalysisChongmingAnalyzeLockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: 0 is the root, 1 the title, 2 to 7 the six labels, 8 the check
        // view, and 9 and 10 the background and bottom views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChongmingAnalyzeLockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            );
        this.NameChongmingAnalyzeCheck.setTag(null);
        this.NameChongmingAnalyzeLabel1.setTag(null);
        this.NameChongmingAnalyzeLabel2.setTag(null);
        this.NameChongmingAnalyzeLabel3.setTag(null);
        this.NameChongmingAnalyzeLabel4.setTag(null);
        this.NameChongmingAnalyzeLabel5.setTag(null);
        this.NameChongmingAnalyzeLabel6.setTag(null);
        this.NameChongmingAnalyzeTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One listener is built once and reused on every pass. The source id 1 it carries is
        // ignored by _internalCallbackOnClick, which has only one click source to serve.
        mCallback13 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers both the text block (mask 0x3) and the click registration
                // (mask 0x2), so this one bit causes a complete bind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false. A value of the wrong type fails the cast here.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.ChongMingAnalysisBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.ChongMingAnalysisBean Item) {
        // The item is stored before flag 0x1 is set, so the next executeBindings reads the new
        // bean after it clears the flags.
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
        ChongMingAnalysisBean Item = mItem;
        List<GraphBean> ItemGraphList = null;
        GraphBean ItemGraph0 = null;
        GraphBean ItemGraph1 = null;
        GraphBean ItemGraph2 = null;
        GraphBean ItemGraph3 = null;
        GraphBean ItemGraph4 = null;
        GraphBean ItemGraph5 = null;
        String NameChongmingAnalyzeTitleGetTitle = null;
        String NameChongmingAnalyzeLabel1GetTitle = null;
        String NameChongmingAnalyzeLabel2GetTitle = null;
        String NameChongmingAnalyzeLabel3GetTitle = null;
        String NameChongmingAnalyzeLabel4GetTitle = null;
        String NameChongmingAnalyzeLabel5GetTitle = null;
        String NameChongmingAnalyzeLabel6GetTitle = null;

        // 0x3 covers both a new item (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (Item != null) {
                    // read Item.title
                    NameChongmingAnalyzeTitleGetTitle = Item.getTitle();
                    // read Item.graphList
                    ItemGraphList = Item.getGraphList();
                }

                // getFromList returns null for an index past the end of the list. With a list of
                // four graphs, for example, ItemGraph4 and ItemGraph5 stay null and labels 5 and 6
                // get null text.
                if (ItemGraphList != null) {
                    ItemGraph0 = getFromList(ItemGraphList, 0);
                    ItemGraph1 = getFromList(ItemGraphList, 1);
                    ItemGraph2 = getFromList(ItemGraphList, 2);
                    ItemGraph3 = getFromList(ItemGraphList, 3);
                    ItemGraph4 = getFromList(ItemGraphList, 4);
                    ItemGraph5 = getFromList(ItemGraphList, 5);
                }
                // label n shows the title of graph n - 1
                NameChongmingAnalyzeLabel1GetTitle = (ItemGraph0 != null) ? ItemGraph0.getTitle() : null;
                NameChongmingAnalyzeLabel2GetTitle = (ItemGraph1 != null) ? ItemGraph1.getTitle() : null;
                NameChongmingAnalyzeLabel3GetTitle = (ItemGraph2 != null) ? ItemGraph2.getTitle() : null;
                NameChongmingAnalyzeLabel4GetTitle = (ItemGraph3 != null) ? ItemGraph3.getTitle() : null;
                NameChongmingAnalyzeLabel5GetTitle = (ItemGraph4 != null) ? ItemGraph4.getTitle() : null;
                NameChongmingAnalyzeLabel6GetTitle = (ItemGraph5 != null) ? ItemGraph5.getTitle() : null;
        }
        // The click listener is registered only on a full refresh, not when the item changes.
        // Re-registering is not needed, because the callback reads mItem at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewAdapter.onClickWithDebouncing(this.NameChongmingAnalyzeCheck, mCallback13);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLabel1, NameChongmingAnalyzeLabel1GetTitle);
            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLabel2, NameChongmingAnalyzeLabel2GetTitle);
            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLabel3, NameChongmingAnalyzeLabel3GetTitle);
            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLabel4, NameChongmingAnalyzeLabel4GetTitle);
            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLabel5, NameChongmingAnalyzeLabel5GetTitle);
            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeLabel6, NameChongmingAnalyzeLabel6GetTitle);
            TextViewBindingAdapter.setText(this.NameChongmingAnalyzeTitle, NameChongmingAnalyzeTitleGetTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is read when the click happens, not when it is bound. With a null item or a
        // null unlock callback the click does nothing.
        ChongMingAnalysisBean Item = mItem;
        if (Item != null) {
            Function0<Unit> ItemUnlockClick = Item.getUnlockClick();
            if (ItemUnlockClick != null) {
                ItemUnlockClick.invoke();
            }
        }
    }
    /**
     * The all-ones start value is replaced with 0x2 by the constructor's invalidateAll before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
