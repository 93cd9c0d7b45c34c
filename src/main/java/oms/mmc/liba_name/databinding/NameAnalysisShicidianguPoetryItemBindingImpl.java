/*
 * Fills one verse row from a ShiCiDianGuBean. The formatted text goes through setFromHtml into the
 * title view, the plain verse goes into the shadow view, and the poem info goes into its own view.
 * setItem raises bit 0x1 and requests a rebind, and executeBindings then reads the item's three
 * strings once per pass. The click listener is attached only on a full refresh, because the
 * callback looks up the current mItem when the click happens. Swapping the item therefore never
 * requires attaching the listener again.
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

import com.talvavan.lib.base.bean.ShiCiDianGuBean;
import com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter;
import com.talvavan.lib.base.ext.bindingadapter.ViewAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oms.mmc.liba_name.BR;

/**
 * Shows one verse: the highlighted verse over its plain shadow, the poem's source line, and a
 * debounced "original text" click that runs item.originTextClick. Dirty bits: 0x1 item, 0x2 a full
 * refresh.
 */
public class NameAnalysisShicidianguPoetryItemBindingImpl extends NameAnalysisShicidianguPoetryItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public NameAnalysisShicidianguPoetryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NameAnalysisShicidianguPoetryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the text views in the order of slots 4, 3, 2, 1; swapping two of
        // them would put text into the wrong view.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.NameShicidiangeCheckAllPoetry.setTag(null);
        this.NameShicidianguPoetryInfo.setTag(null);
        this.NameShicidianguTitle.setTag(null);
        this.NameShicidianguTitleShadow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The id 1 comes back as sourceId in _internalCallbackOnClick; with a single callback,
        // that method never checks it.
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
            setItem((ShiCiDianGuBean) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable ShiCiDianGuBean Item) {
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
        // The item is read once into a local, so all three views in this pass come from the same
        // object even if setItem runs meanwhile.
        ShiCiDianGuBean item = mItem;
        String itemVerse = null;
        String itemFormatText = null;
        String itemPoetryInfo = null;
        // A null item still enters this branch, so all three views get null rather than keeping
        // text from an earlier item.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemVerse = item.getVerse();
                itemFormatText = item.getFormatText();
                itemPoetryInfo = item.getPoetryInfo();
            }
            NameAnalysisNameViewBindAdapter.setFromHtml(this.NameShicidianguTitle, itemFormatText);
            TextViewBindingAdapter.setText(this.NameShicidianguTitleShadow, itemVerse);
            TextViewBindingAdapter.setText(this.NameShicidianguPoetryInfo, itemPoetryInfo);
        }
        // Only bit 0x2 attaches the listener: the first bind after construction or invalidateAll
        // does it, and a later setItem (bit 0x1 alone) leaves the listener in place.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewAdapter.onClickWithDebouncing(this.NameShicidiangeCheckAllPoetry, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads mItem when the click happens, so the action of whichever item is bound at that
        // moment runs; a null item or a null originTextClick makes the click do nothing.
        ShiCiDianGuBean item = mItem;
        if (item != null) {
            Function0<Unit> itemOriginTextClick = item.getOriginTextClick();
            if (itemOriginTextClick != null) {
                itemOriginTextClick.invoke();
            }
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
