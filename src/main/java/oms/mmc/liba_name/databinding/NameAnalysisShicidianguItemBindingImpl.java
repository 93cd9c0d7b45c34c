/*
 * Implements the shicidiangu item binding. It reads the item's title and dec.shiCiDianGuList,
 * gives the title to the included title binding and the first three list entries to the three
 * poetry bindings. It also passes list-size tests to ViewAdapter.setVisible for poetry rows 2 and
 * 3 and the check-all views. setItem and invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings consumes the bits and then runs the four included bindings. A click on
 * the check-all background reaches _internalCallbackOnClick, which calls the item's verseListClick
 * function.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.ShiCiContentListBean;
import com.talvavan.lib.base.bean.ShiCiDianGuBean;
import com.talvavan.lib.base.bean.ShiCiJieXiBean;
import com.talvavan.lib.base.ext.bindingadapter.ViewAdapter;

import java.util.List;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

public class NameAnalysisShicidianguItemBindingImpl extends NameAnalysisShicidianguItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine bound views: 0 is the root, 1 the check-all background, 2 a text view without an
        // id, 3 the title include, 4 to 6 the poetry includes, and 7 and 8 the views with ids. The
        // private constructor casts by these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm", "name_analysis_shicidiangu_poetry_item", "name_analysis_shicidiangu_poetry_item", "name_analysis_shicidiangu_poetry_item"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.name_analysis_item_title_layout_scqm,
                R.layout.name_analysis_shicidiangu_poetry_item,
                R.layout.name_analysis_shicidiangu_poetry_item,
                R.layout.name_analysis_shicidiangu_poetry_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Name_shicidiangu_bg, 7);
        sViewsWithIds.put(R.id.Name_bottom, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public NameAnalysisShicidianguItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NameAnalysisShicidianguItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of four local fields matches the ids 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding) bindings[4]
            , (oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding) bindings[5]
            , (oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding) bindings[6]
            , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // Links each included binding to this one so that their rebind requests go through this
        // binding.
        setContainedBinding(this.NameShicidiangePoetry1);
        setContainedBinding(this.NameShicidiangePoetry2);
        setContainedBinding(this.NameShicidiangePoetry3);
        setContainedBinding(this.NameShicidiangeTitle);
        this.NameShicidianguCheckAllPoetryBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The only click callback, with source id 1. It is created once here and attached in
        // executeBindings only on a full refresh.
        mCallback12 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It falls in the 0x30 mask, so all item-driven
                // views refresh, and only this bit reattaches the click callback.
                mDirtyFlags = 0x20L;
        }
        NameShicidiangeTitle.invalidateAll();
        NameShicidiangePoetry1.invalidateAll();
        NameShicidiangePoetry2.invalidateAll();
        NameShicidiangePoetry3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four included bindings also counts.
        if (NameShicidiangeTitle.hasPendingBindings()) {
            return true;
        }
        if (NameShicidiangePoetry1.hasPendingBindings()) {
            return true;
        }
        if (NameShicidiangePoetry2.hasPendingBindings()) {
            return true;
        }
        if (NameShicidiangePoetry3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.ShiCiContentListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.ShiCiContentListBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x10 marks the item as changed. The click handler reads mItem at click time, so it
            // sees the new item even before the rebind runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        NameShicidiangeTitle.setLifecycleOwner(lifecycleOwner);
        NameShicidiangePoetry1.setLifecycleOwner(lifecycleOwner);
        NameShicidiangePoetry2.setLifecycleOwner(lifecycleOwner);
        NameShicidiangePoetry3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow field order: 0 is the title, 1 poetry 2, 2 poetry 1 and 3
        // poetry 3. Each maps to its own bit, 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeNameShicidiangeTitle((oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
            case 1 :
                return onChangeNameShicidiangePoetry2((oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding) object, fieldId);
            case 2 :
                return onChangeNameShicidiangePoetry1((oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding) object, fieldId);
            case 3 :
                return onChangeNameShicidiangePoetry3((oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameShicidiangeTitle(oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding NameShicidiangeTitle, int fieldId) {
        // Only a whole-object change sets a bit. executeBindings never tests bits 0x1 to 0x8; they
        // only keep hasPendingBindings true until the next pass clears them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameShicidiangePoetry2(oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameShicidiangePoetry1(oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameShicidiangePoetry3(oms.mmc.liba_name.databinding.NameAnalysisShicidianguPoetryItemBinding NameShicidiangePoetry3, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setItem during this pass sets bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShiCiContentListBean item = mItem;
        String itemTitle = null;
        List<ShiCiDianGuBean> itemDecShiCiDianGuList = null;
        boolean itemDecShiCiDianGuListSizeGreater3 = false;
        ShiCiDianGuBean itemDecShiCiDianGuListItem0 = null;
        boolean itemDecShiCiDianGuListSizeGreater1 = false;
        boolean itemDecShiCiDianGuListSizeGreater2 = false;
        ShiCiDianGuBean itemDecShiCiDianGuListItem1 = null;
        ShiCiDianGuBean itemDecShiCiDianGuListItem2 = null;

        // Runs when the item changed or on a full refresh. A null item, dec or list leaves the
        // size at 0, so each case behaves like an empty list: all three size tests are false and
        // entry 0 is null.
        if ((dirtyFlags & 0x30L) != 0L) {
            ShiCiJieXiBean itemDec = null;
            int itemDecShiCiDianGuListSize = 0;
            if (item != null) {
                // read item.dec
                itemDec = item.getDec();
                // read item.title
                itemTitle = item.getTitle();
            }
            if (itemDec != null) {
                // read item.dec.shiCiDianGuList
                itemDecShiCiDianGuList = itemDec.getShiCiDianGuList();
            }
            if (itemDecShiCiDianGuList != null) {
                itemDecShiCiDianGuListSize = itemDecShiCiDianGuList.size();
                // ViewDataBinding.getFromList returns null for an index outside the list, so an
                // empty list gives a null entry 0 without throwing.
                itemDecShiCiDianGuListItem0 = getFromList(itemDecShiCiDianGuList, 0);
            }
            itemDecShiCiDianGuListSizeGreater1 = itemDecShiCiDianGuListSize > 1;
            itemDecShiCiDianGuListSizeGreater3 = itemDecShiCiDianGuListSize > 3;
            itemDecShiCiDianGuListSizeGreater2 = itemDecShiCiDianGuListSize > 2;
            // Bits 0x40 to 0x200 are set only in the local copy, never in mDirtyFlags. They record
            // which branch each size test took, so entries 1 and 2 are read only when they exist.
            if(itemDecShiCiDianGuListSizeGreater1) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if(itemDecShiCiDianGuListSizeGreater2) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // Example: a list of size 2 sets 0x80 and 0x100. Entry 1 is read here, the read of entry 2
        // below is skipped, and entry 2 stays null.
        if ((dirtyFlags & 0x80L) != 0 && itemDecShiCiDianGuList != null) {
            // read item.dec.shiCiDianGuList.get(1)
            itemDecShiCiDianGuListItem1 = getFromList(itemDecShiCiDianGuList, 1);
        }
        if ((dirtyFlags & 0x200L) != 0 && itemDecShiCiDianGuList != null) {
            // read item.dec.shiCiDianGuList.get(2)
            itemDecShiCiDianGuListItem2 = getFromList(itemDecShiCiDianGuList, 2);
        }
        // Applies the size tests again so that only entries that exist are passed on. When neither
        // item bit is set, both are nulled, though nothing uses them in that case.
        if ((dirtyFlags & 0x30L) != 0) {
            itemDecShiCiDianGuListItem1 = itemDecShiCiDianGuListSizeGreater1 ? itemDecShiCiDianGuListItem1 : null;
            itemDecShiCiDianGuListItem2 = itemDecShiCiDianGuListSizeGreater2 ? itemDecShiCiDianGuListItem2 : null;
        }
        else {
            itemDecShiCiDianGuListItem1 = null;
            itemDecShiCiDianGuListItem2 = null;
        }
        // Poetry row 1 gets no setVisible call and always receives entry 0, even when it is null.
        if ((dirtyFlags & 0x30L) != 0) {

            this.NameShicidiangePoetry1.setItem(itemDecShiCiDianGuListItem0);
            ViewAdapter.setVisible(this.NameShicidiangePoetry2.getRoot(), itemDecShiCiDianGuListSizeGreater1);
            this.NameShicidiangePoetry2.setItem(itemDecShiCiDianGuListItem1);
            ViewAdapter.setVisible(this.NameShicidiangePoetry3.getRoot(), itemDecShiCiDianGuListSizeGreater2);
            this.NameShicidiangePoetry3.setItem(itemDecShiCiDianGuListItem2);
            this.NameShicidiangeTitle.setTitle(itemTitle);
            // The check-all background and view 2 share the size-above-three test. With exactly
            // three entries all three rows get data, but both of these are passed false.
            ViewAdapter.setVisible(this.NameShicidianguCheckAllPoetryBg, itemDecShiCiDianGuListSizeGreater3);
            ViewAdapter.setVisible(this.mboundView2, itemDecShiCiDianGuListSizeGreater3);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            ViewAdapter.onClickWithDebouncing(this.NameShicidianguCheckAllPoetryBg, mCallback12);
        }
        // The included bindings run after their setters in the same pass, so the new values apply
        // at once.
        executeBindingsOn(NameShicidiangeTitle);
        executeBindingsOn(NameShicidiangePoetry1);
        executeBindingsOn(NameShicidiangePoetry2);
        executeBindingsOn(NameShicidiangePoetry3);
    }
    /**
     * Handles clicks from mCallback12. sourceId and the view are ignored because only one callback
     * exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.verseListClick != null
        boolean itemVerseListClickJavaLangObjectNull = false;
        // item.verseListClick.invoke()
        kotlin.Unit itemVerseListClickInvoke = null;
        // item.verseListClick
        kotlin.jvm.functions.Function0<kotlin.Unit> itemVerseListClick = null;
        // item
        com.talvavan.lib.base.bean.ShiCiContentListBean item = mItem;



        // Reads mItem at click time. With no item or no verseListClick the click does nothing; the
        // Unit that invoke returns is discarded.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // read item.verseListClick
            itemVerseListClick = item.getVerseListClick();
            // read item.verseListClick != null

            itemVerseListClickJavaLangObjectNull = (itemVerseListClick) != (null);
            if (itemVerseListClickJavaLangObjectNull) {



                // read item.verseListClick.invoke()
                itemVerseListClickInvoke = itemVerseListClick.invoke();
            }
        }
    }
    /**
     * Starts with every bit set, so the first pass refreshes everything. In the mapping below,
     * bits 6 to 9 are used only in executeBindings' local copy.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameShicidiangeTitle
        flag 1 (0x2L): NameShicidiangePoetry2
        flag 2 (0x4L): NameShicidiangePoetry1
        flag 3 (0x8L): NameShicidiangePoetry3
        flag 4 (0x10L): item
        flag 5 (0x20L): null
        flag 6 (0x40L): item.dec.shiCiDianGuList.size() > 1 is false
        flag 7 (0x80L): item.dec.shiCiDianGuList.size() > 1 is true
        flag 8 (0x100L): item.dec.shiCiDianGuList.size() > 2 is false
        flag 9 (0x200L): item.dec.shiCiDianGuList.size() > 2 is true
    flag mapping end*/
}
