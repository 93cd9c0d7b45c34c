/*
 * Binds an analysis item to the unlock layout. It fills the title, up to four content sections
 * from the item's content list and a bottom text, and wires a click that runs the item's
 * checkClick. Five included layouts are child bindings: invalidateAll, hasPendingBindings and
 * setLifecycleOwner are passed on to each of them, and their changes arrive through onFieldChange.
 * Setting the item or invalidating sets dirty bits and schedules executeBindings, which pushes
 * values into the children and then runs their pending bindings in the same pass. Each update of
 * the dirty mask inside the methods happens under the instance lock.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_name.BR;

public class NameAnalysisXinggesuzaoAnalyzeUnlockItemBindingImpl extends NameAnalysisXinggesuzaoAnalyzeUnlockItemBinding implements oms.mmc.liba_name.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total. The five included layouts hang off slot 0, the root, and
        // take slots 3 to 7 in the order title, content1, content2 (tag layout), content3 and
        // content4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"name_analysis_item_title_layout_scqm", "name_analysis_common_analyze_layout", "name_analysis_evaluate_tag_layout", "name_analysis_common_analyze_layout", "name_analysis_common_analyze_layout"},
            new int[] {3, 4, 5, 6, 7},
            new int[] {oms.mmc.liba_name.R.layout.name_analysis_item_title_layout_scqm, oms.mmc.liba_name.R.layout.name_analysis_common_analyze_layout, oms.mmc.liba_name.R.layout.name_analysis_evaluate_tag_layout, oms.mmc.liba_name.R.layout.name_analysis_common_analyze_layout, oms.mmc.liba_name.R.layout.name_analysis_common_analyze_layout});
        // The background and bottom views are found by id only and get slots 8 and 9; they carry
        // no bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(oms.mmc.liba_name.R.id.Name_xinggesuzao_analyze_bg, 8);
        sViewsWithIds.put(oms.mmc.liba_name.R.id.Name_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public NameAnalysisXinggesuzaoAnalyzeUnlockItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten-slot array described by the two static tables, and the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NameAnalysisXinggesuzaoAnalyzeUnlockItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, one per included child binding, matching the
        // cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) bindings[4]
            , (oms.mmc.liba_name.databinding.NameAnalysisEvaluateTagLayoutBinding) bindings[5]
            , (oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) bindings[6]
            , (oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) bindings[7]
            , (oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) bindings[3]
            );
        this.NameXinggesuzaoAnalyzeBottomBtn1.setTag(null);
        // Registering each child lets its changes reach this binding through onFieldChange.
        setContainedBinding(this.NameXinggesuzaoAnalyzeContent1);
        setContainedBinding(this.NameXinggesuzaoAnalyzeContent2);
        setContainedBinding(this.NameXinggesuzaoAnalyzeContent3);
        setContainedBinding(this.NameXinggesuzaoAnalyzeContent4);
        setContainedBinding(this.NameXinggesuzaoAnalyzeTitle);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the clickable text view. It is kept in a private field because only the click
        // listener is bound to it.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new oms.mmc.liba_name.generated.callback.OnClickListener(this, 1);
        // Runs last so that the listener and every child exist before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, the full-refresh bit, which executeBindings tests both in the 0x60
                // mask and on its own for the click listener.
                mDirtyFlags = 0x40L;
        }
        // Each child is invalidated too, so the first pass refreshes the included layouts as well.
        NameXinggesuzaoAnalyzeTitle.invalidateAll();
        NameXinggesuzaoAnalyzeContent1.invalidateAll();
        NameXinggesuzaoAnalyzeContent2.invalidateAll();
        NameXinggesuzaoAnalyzeContent3.invalidateAll();
        NameXinggesuzaoAnalyzeContent4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, because executeBindings runs the
        // children's bindings.
        if (NameXinggesuzaoAnalyzeTitle.hasPendingBindings()) {
            return true;
        }
        if (NameXinggesuzaoAnalyzeContent1.hasPendingBindings()) {
            return true;
        }
        if (NameXinggesuzaoAnalyzeContent2.hasPendingBindings()) {
            return true;
        }
        if (NameXinggesuzaoAnalyzeContent3.hasPendingBindings()) {
            return true;
        }
        if (NameXinggesuzaoAnalyzeContent4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false, leaving the variable unclaimed.
        if (BR.item == variableId) {
            setItem((com.talvavan.lib.base.bean.XingGeAnalysisBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talvavan.lib.base.bean.XingGeAnalysisBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Example: after the constructor the mask is 0x40. setItem makes it 0x60, and either
            // bit passes the 0x60 test in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child receives the same owner as this binding.
        NameXinggesuzaoAnalyzeTitle.setLifecycleOwner(lifecycleOwner);
        NameXinggesuzaoAnalyzeContent1.setLifecycleOwner(lifecycleOwner);
        NameXinggesuzaoAnalyzeContent2.setLifecycleOwner(lifecycleOwner);
        NameXinggesuzaoAnalyzeContent3.setLifecycleOwner(lifecycleOwner);
        NameXinggesuzaoAnalyzeContent4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order the children were registered, not their names. For
        // example, id 1 is Content3 and id 4 is Content2.
        switch (localFieldId) {
            case 0 :
                return onChangeNameXinggesuzaoAnalyzeContent1((oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNameXinggesuzaoAnalyzeContent3((oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeNameXinggesuzaoAnalyzeTitle((oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding) object, fieldId);
            case 3 :
                return onChangeNameXinggesuzaoAnalyzeContent4((oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding) object, fieldId);
            case 4 :
                return onChangeNameXinggesuzaoAnalyzeContent2((oms.mmc.liba_name.databinding.NameAnalysisEvaluateTagLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameXinggesuzaoAnalyzeContent1(oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent1, int fieldId) {
        // Only a change to the whole child binding (BR._all) marks this binding dirty. Returning
        // true lets the framework schedule a rebind, which reaches the child through
        // executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bits 0x1 to 0x10 only trigger a pass; the value updates in executeBindings
                    // depend only on 0x20 and 0x40.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameXinggesuzaoAnalyzeContent3(oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameXinggesuzaoAnalyzeTitle(oms.mmc.liba_name.databinding.NameAnalysisItemTitleLayoutScqmBinding NameXinggesuzaoAnalyzeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameXinggesuzaoAnalyzeContent4(oms.mmc.liba_name.databinding.NameAnalysisCommonAnalyzeLayoutBinding NameXinggesuzaoAnalyzeContent4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameXinggesuzaoAnalyzeContent2(oms.mmc.liba_name.databinding.NameAnalysisEvaluateTagLayoutBinding NameXinggesuzaoAnalyzeContent2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so an update that arrives during this
            // pass starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talvavan.lib.base.bean.XingGeAnalysisBean item = mItem;
        java.lang.String itemTitle = null;
        java.lang.String itemOther = null;
        boolean itemContentSizeInt2 = false;
        com.talvavan.lib.base.bean.GraphBean itemContentGet3 = null;
        com.talvavan.lib.base.bean.GraphBean itemContentGet1 = null;
        java.util.List<com.talvavan.lib.base.bean.GraphBean> itemContent = null;
        com.talvavan.lib.base.bean.GraphBean itemContentGet2 = null;
        boolean itemContentSizeInt3 = false;
        com.talvavan.lib.base.bean.GraphBean itemContentGet0 = null;
        int itemContentSize = 0;

        // 0x60 combines the item bit 0x20 and the full-refresh bit 0x40, so a change from a child
        // alone, such as 0x1, skips reading the item.
        if ((dirtyFlags & 0x60L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.other
                    itemOther = item.getOther();
                    // read item.content
                    itemContent = item.getContent();
                }
                // getFromList returns null for an index past the end. A short list therefore gives
                // null for the missing sections instead of throwing.
                if (itemContent != null) {
                    // read item.content.get(3)
                    itemContentGet3 = getFromList(itemContent, 3);
                    // read item.content.get(1)
                    itemContentGet1 = getFromList(itemContent, 1);
                    // read item.content.size
                    itemContentSize = itemContent.size();
                    // read item.content.get(2)
                    itemContentGet2 = getFromList(itemContent, 2);
                    // read item.content.get(0)
                    itemContentGet0 = getFromList(itemContent, 0);
                }


                // read item.content.size > 3
                itemContentSizeInt3 = (itemContentSize) > (3);
                // read item.content.size > 2
                itemContentSizeInt2 = (itemContentSize) > (2);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.NameXinggesuzaoAnalyzeBottomBtn1, itemOther);
            // Content1 and Content2 have no visibility toggle; with an empty list they receive
            // null items.
            this.NameXinggesuzaoAnalyzeContent1.setItem(itemContentGet0);
            this.NameXinggesuzaoAnalyzeContent2.setItem(itemContentGet1);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameXinggesuzaoAnalyzeContent3.getRoot(), itemContentSizeInt2);
            this.NameXinggesuzaoAnalyzeContent3.setItem(itemContentGet2);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.NameXinggesuzaoAnalyzeContent4.getRoot(), itemContentSizeInt3);
            this.NameXinggesuzaoAnalyzeContent4.setItem(itemContentGet3);
            this.NameXinggesuzaoAnalyzeTitle.setTitle(itemTitle);
        }
        // The listener is attached only on a full refresh, not on a change of item, because the
        // callback reads mItem at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.onClickWithDebouncing(this.mboundView2, this.mCallback14);
        }
        // Running the children's bindings here means the values set above show up in this same
        // pass.
        executeBindingsOn(NameXinggesuzaoAnalyzeTitle);
        executeBindingsOn(NameXinggesuzaoAnalyzeContent1);
        executeBindingsOn(NameXinggesuzaoAnalyzeContent2);
        executeBindingsOn(NameXinggesuzaoAnalyzeContent3);
        executeBindingsOn(NameXinggesuzaoAnalyzeContent4);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talvavan.lib.base.bean.XingGeAnalysisBean item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.checkClick
        kotlin.jvm.functions.Function0<kotlin.Unit> itemCheckClick = null;



        // mItem is copied to a local first, so the null check and the call below use the same
        // item.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // A null item or a null checkClick means the click does nothing.
            itemCheckClick = item.getCheckClick();
            if (itemCheckClick != null) {
                itemCheckClick.invoke();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): NameXinggesuzaoAnalyzeContent1
        flag 1 (0x2L): NameXinggesuzaoAnalyzeContent3
        flag 2 (0x4L): NameXinggesuzaoAnalyzeTitle
        flag 3 (0x8L): NameXinggesuzaoAnalyzeContent4
        flag 4 (0x10L): NameXinggesuzaoAnalyzeContent2
        flag 5 (0x20L): item
        flag 6 (0x40L): null
    flag mapping end*/
}
