/*
 * Binds a HanZiJieXiBean to one list item. JieShi is rendered as HTML into NameChineseJiesi, and
 * Character, ZiYi and LastNameRecommend are set as plain text in three unnamed text views. The
 * LastNameRecommend view shows only when the item is not a last name. A debounced click on that
 * view goes through mCallback11 to _internalCallbackOnClick, which passes the item's Character to
 * its containNameClick function. Dirty bit 0x1 marks a new item and 0x2 a full invalidation, and
 * both are guarded by synchronized(this).
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisChineseExplainItemBindingImpl extends NameAnalysisChineseExplainItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The two image views have ids but no bound values, so they
        // are mapped by id into slots 5 and 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_chinese_jiesi_bg, 5);
        sViewsWithIds.put(R.id.Name_chinese_bg, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public NameAnalysisChineseExplainItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 3 the unnamed text views, 4 NameChineseJiesi, and 5 and
        // 6 the image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NameAnalysisChineseExplainItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.NameChineseJiesi.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit 0x2 makes executeBindings refresh both the texts (mask 0x3)
                // and the click listener (mask 0x2).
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
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.HanZiJieXiBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.HanZiJieXiBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so the texts refresh but the click listener is not attached again.
            // The listener reads mItem at click time, so it still acts on the new item.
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
        com.talvavan.lib.base.bean.HanZiJieXiBean item = mItem;
        java.lang.String itemZiYi = null;
        java.lang.String itemLastNameRecommend = null;
        boolean itemIsLastName = false;
        java.lang.String itemCharacter = null;
        java.lang.String itemJieShi = null;
        boolean itemIsLastNameNot = false;

        long itemDirtyFlags = dirtyFlags & 0x3l;
        if (itemDirtyFlags != 0) {
            // With a null item, every string is null and itemIsLastName stays false, so
            // mboundView3 is still made visible, with null text.
            if (item != null) {
                // read item.ZiYi
                itemZiYi = item.getZiYi();
                // read item.LastNameRecommend
                itemLastNameRecommend = item.getLastNameRecommend();
                // read item.isLastName()
                itemIsLastName = item.isLastName();
                // read item.Character
                itemCharacter = item.getCharacter();
                // read item.JieShi
                itemJieShi = item.getJieShi();
            }


            // read !item.isLastName()
            itemIsLastNameNot = !itemIsLastName;
        }
        if (itemDirtyFlags != 0) {
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setFromHtml(this.NameChineseJiesi, itemJieShi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCharacter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemZiYi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemLastNameRecommend);
            // The value is the negation of isLastName(). Example: isLastName() true gives false
            // here and hides the view.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.mboundView3, itemIsLastNameNot);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only when the invalidate bit is set, that is after construction or a later
            // invalidateAll call.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.onClickWithDebouncing(this.mboundView3, mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talvavan.lib.base.bean.HanZiJieXiBean item = mItem;

        // With a null item or a null click function the click does nothing; otherwise the function
        // receives the current item's Character, which may be null.
        if (item != null) {
            // item.getContainNameClick()
            kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> itemContainNameClick = item.getContainNameClick();
            if (itemContainNameClick != null) {
                itemContainNameClick.invoke(item.getCharacter());
            }
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
