/*
 * Binds one XingGeAnalysisBean to the unlock-item layout and forwards a click on one of its views
 * to the bean's callback. The constructor maps the view tree into nine slots, attaches the four
 * nested bindings and then calls invalidateAll, which schedules the first executeBindings pass.
 * setItem and nested changes set bits in mDirtyFlags under a lock. executeBindings snapshots those
 * bits, copies title, other text and up to three content entries into views and nested bindings,
 * and then runs the nested bindings' own pending passes. The click listener is read back through
 * _internalCallbackOnClick, which looks up mItem at click time.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

/**
 * Implementing this Listener lets mCallback10, built with source id 1, route its clicks to
 * _internalCallbackOnClick.
 */
public class NameAnalysisCommonAnalyzeUnlockItemBindingImpl extends NameAnalysisCommonAnalyzeUnlockItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine binding slots; setIncludes on slot 0 records that the root contains
        // four includes, stored at slots 3 to 6 with the layouts listed in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm", "name_analysis_common_analyze_layout", "name_analysis_common_analyze_layout", "name_analysis_common_analyze_layout"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.name_analysis_item_title_layout_scqm,
                R.layout.name_analysis_common_analyze_layout,
                R.layout.name_analysis_common_analyze_layout,
                R.layout.name_analysis_common_analyze_layout});
        // Views that have an id but no binding expression are found through this map: the
        // background goes to slot 7 and the bottom view to slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Name_common_analyze_bg, 7);
        sViewsWithIds.put(R.id.Name_bottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public NameAnalysisCommonAnalyzeUnlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[9] by slot: 0 root, 1 bottom button, 2 the clickable text, 3
        // title include, 4 to 6 content includes, 7 background, 8 bottom view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NameAnalysisCommonAnalyzeUnlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields give one observer slot per nested binding, ids 0 to 3, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) bindings[4]
            , (oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) bindings[5]
            , (oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) bindings[6]
            , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[3]
            );
        // Tags used while mapping views are cleared so they do not stay on the live views.
        this.NameCommonAnalyzeBottomBtn1.setTag(null);
        // Links each nested binding to this one so that a rebind request from a nested binding is
        // forwarded here.
        setContainedBinding(this.NameCommonAnalyzeContent1);
        setContainedBinding(this.NameCommonAnalyzeContent2);
        setContainedBinding(this.NameCommonAnalyzeContent3);
        setContainedBinding(this.NameCommonAnalyzeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback10 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        // Starts with every view unbound, so the first pass sets all text, visibility and the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 stands for the whole layout and is the bit
                // that both executeBindings blocks test, so one full pass follows.
                mDirtyFlags = 0x20L;
        }
        // Nested bindings are invalidated too, because their views are part of this layout's first
        // full bind.
        NameCommonAnalyzeTitle.invalidateAll();
        NameCommonAnalyzeContent1.invalidateAll();
        NameCommonAnalyzeContent2.invalidateAll();
        NameCommonAnalyzeContent3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending change here or in any nested binding counts, so callers that wait for
            // bindings include the nested views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (NameCommonAnalyzeTitle.hasPendingBindings()) {
            return true;
        }
        if (NameCommonAnalyzeContent1.hasPendingBindings()) {
            return true;
        }
        if (NameCommonAnalyzeContent2.hasPendingBindings()) {
            return true;
        }
        if (NameCommonAnalyzeContent3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false to tell the caller this layout has
        // no such variable. A value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.XingGeAnalysisBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talvavan.lib.base.bean.XingGeAnalysisBean Item) {
        // The field is assigned before the dirty bit is set, so the pass triggered below reads the
        // new bean.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x30, so the item block reruns, while the click block,
            // which tests only 0x20, does not.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Nested bindings get the same owner, so any observables inside them follow this layout's
        // lifecycle.
        NameCommonAnalyzeTitle.setLifecycleOwner(lifecycleOwner);
        NameCommonAnalyzeContent1.setLifecycleOwner(lifecycleOwner);
        NameCommonAnalyzeContent2.setLifecycleOwner(lifecycleOwner);
        NameCommonAnalyzeContent3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 3 identifies which nested binding changed; unknown ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeNameCommonAnalyzeTitle((oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
            case 1 :
                return onChangeNameCommonAnalyzeContent1((oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNameCommonAnalyzeContent2((oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) object, fieldId);
            case 3 :
                return onChangeNameCommonAnalyzeContent3((oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameCommonAnalyzeTitle(oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding NameCommonAnalyzeTitle, int fieldId) {
        // Only a change of the whole nested binding (BR._all) sets a bit. No block in
        // executeBindings tests bits 0x1 to 0x8, so such a bit only makes hasPendingBindings
        // report true until the next pass clears the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameCommonAnalyzeContent1(oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameCommonAnalyzeContent2(oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameCommonAnalyzeContent3(oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding NameCommonAnalyzeContent3, int fieldId) {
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
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change made during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetOther = null;
        com.talvavan.lib.base.bean.GraphBean contentViewModelGetItemAt1 = null;
        java.util.List<com.talvavan.lib.base.bean.GraphBean> itemContent = null;
        int contentSize = 0;
        com.talvavan.lib.base.bean.XingGeAnalysisBean item = mItem;
        com.talvavan.lib.base.bean.GraphBean contentViewModelGetItemAt2 = null;
        com.talvavan.lib.base.bean.GraphBean contentViewModelGetItemAt0 = null;
        boolean companiesSizeGt1 = false;
        boolean companiesSizeGt2 = false;

        if ((dirtyFlags & 0x30L) != 0) {



                // A null item leaves title, other text and content null and contentSize 0.
                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.other
                    itemGetOther = item.getOther();
                    // read item.content
                    itemContent = item.getContent();
                }


                // getFromList returns null for an index beyond the list, so short lists are safe.
                // For a content list of size 2, entries 0 and 1 are read and entry 2 becomes null.
                if (itemContent != null) {
                    // read fromList(content, 1)
                    contentViewModelGetItemAt1 = getFromList(itemContent, 1);
                    // read fromList(content, 2)
                    contentViewModelGetItemAt2 = getFromList(itemContent, 2);
                    // read fromList(content, 0)
                    contentViewModelGetItemAt0 = getFromList(itemContent, 0);

                    // read content.size()
                    contentSize = itemContent.size();
                }


                // read content.size() > 1
                companiesSizeGt1 = (contentSize) > (1);
                // read content.size() > 2
                companiesSizeGt2 = (contentSize) > (2);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameCommonAnalyzeBottomBtn1, itemGetOther);
            // The first content block has no visibility binding; it receives entry 0 even when
            // that entry is null.
            this.NameCommonAnalyzeContent1.setItem(contentViewModelGetItemAt0);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameCommonAnalyzeContent2.getRoot(), companiesSizeGt1);
            this.NameCommonAnalyzeContent2.setItem(contentViewModelGetItemAt1);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameCommonAnalyzeContent3.getRoot(), companiesSizeGt2);
            this.NameCommonAnalyzeContent3.setItem(contentViewModelGetItemAt2);
            this.NameCommonAnalyzeTitle.setTitle(itemGetTitle);
        }
        // The listener is attached only on a full invalidate. setItem does not need to reattach
        // it, because the callback reads mItem when the click happens.
        if ((dirtyFlags & 0x20L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.onClickWithDebouncing(this.mboundView2, mCallback10);
        }
        // The nested bindings' own passes run right after their items were set, so their views
        // change in this same frame.
        executeBindingsOn(NameCommonAnalyzeTitle);
        executeBindingsOn(NameCommonAnalyzeContent1);
        executeBindingsOn(NameCommonAnalyzeContent2);
        executeBindingsOn(NameCommonAnalyzeContent3);
    }

    // Forwards the click to the item's check callback, if any
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because mCallback10 is the only callback built with this
        // listener; a null item or null callback makes the click do nothing.
        com.talvavan.lib.base.bean.XingGeAnalysisBean item = mItem;
        if (item != null) {
            Function0<Unit> itemCheckClick = item.getCheckClick();
            if (itemCheckClick != null) {
                itemCheckClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
