/*
 * Connects an AiTestNameBean to the AI-test result item layout. The constructor maps the layout's
 * nine views into slots, hands them to the base binding and marks a full refresh. setItem stores
 * the bean and raises bit 0x1. executeBindings later takes and clears the flags under the lock and
 * writes the title text only when the item or a refresh is pending. The other views are only
 * exposed as fields.
 */
package oms.mmc.liba_name.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talvavan.lib.base.bean.AiTestNameBean;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.R;

/**
 * Binds item.title into the title view; the tips and the "add teacher" view are found by id and
 * keep the text of the layout. Dirty bits: 0x1 item, 0x2 a full refresh.
 */
public class NameAnalysisGetAllAiTestResultItemBindingImpl extends NameAnalysisGetAllAiTestResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding expression. Slot 0 is the root and slot 1 the title
        // view, so these start at 2.
        sViewsWithIds.put(R.id.vAiTestTip1Tv, 2);
        sViewsWithIds.put(R.id.vAiTestTip2Tv, 3);
        sViewsWithIds.put(R.id.vAiTestTip3Tv, 4);
        sViewsWithIds.put(R.id.vAiTestTip4Tv, 5);
        sViewsWithIds.put(R.id.vAiTestTip5Tv, 6);
        sViewsWithIds.put(R.id.vAiTestTip6Tv, 7);
        sViewsWithIds.put(R.id.vAddTeacherWechat, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public NameAnalysisGetAllAiTestResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root, the title, six tips and the add-teacher view, which fill
        // slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NameAnalysisGetAllAiTestResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views, now that they are held in
        // fields.
        this.vAiTestTitleTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the refresh bit is left; executeBindings treats
                // 0x2 like a changed item and rewrites the title anyway.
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
            setItem((AiTestNameBean) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable AiTestNameBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear
            // mDirtyFlags, so a change is not lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and none can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AiTestNameBean item = mItem;
        String itemTitle = null;
        // Mask 0x3 is the item bit 0x1 plus the refresh bit 0x2. For example, after invalidateAll
        // (0x2) this runs even with no item set, and a null item writes null, which leaves the
        // title empty.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
            TextViewBindingAdapter.setText(this.vAiTestTitleTv, itemTitle);
        }
    }
    /**
     * Field initializers run after the super constructor; invalidateAll in the constructor then
     * replaces this all-ones value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
