/*
 * mapBindings scans the root for the ids in sViewsWithIds, and the views it finds go to the parent
 * constructor by slot. mDirtyFlags tracks pending work: invalidateAll sets it to 1 and asks for a
 * rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is non-zero.
 * setVariable returns false for every variable id.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.app.eightcharacters.R;

/**
 * The layout has no variables: the binder sets the views itself, so executeBindings has nothing to
 * apply.
 */
public class ItemBaziTopUserMessageBindingImpl extends ItemBaziTopUserMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. Slot 0 is the root, which is why the array
    // size passed below is 6.
    sViewsWithIds.put(R.id.bazi_user_head, 1);
    sViewsWithIds.put(R.id.bazi_user_name, 2);
    sViewsWithIds.put(R.id.bazi_user_sex, 3);
    sViewsWithIds.put(R.id.bazi_user_birthday, 4);
    sViewsWithIds.put(R.id.bazi_user_file, 5);
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll then sets it to 1; in both cases
   * a binding is pending until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public ItemBaziTopUserMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemBaziTopUserMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the slots above: slot 4 is bazi_user_birthday, passed first as a TextView.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1],
        (TextView) bindings[2], (ImageView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is only read or written inside synchronized(this), so these three methods see one
    // consistent value across threads.
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
