/*
 * Data binding for base_data_binding_layout that stores the lifecycle owner, adapter and recycler
 * listener passed through setVariable in BaseBinding's fields. executeBindings only clears the
 * dirty flags, so this class never applies the stored values to views. hasPendingBindings reports
 * true from construction, or from invalidateAll, until the next executeBindings.
 */
package oms.mmc.fast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import oms.mmc.fast.BR;

public class BaseDataBindingLayoutBinding extends BaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  /**
   * Starts with every bit set, so bindings count as pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLayout frameLayout;

  public BaseDataBindingLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects one bound view, the root FrameLayout, into the bindings array passed to the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  private BaseDataBindingLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields, which is why onFieldChange never has anything to react to.
    super(bindingComponent, root, 0);
    this.frameLayout = (FrameLayout) bindings[0];
    // Clears the layout tag once the binding exists, after DataBinderMapperImpl has already
    // checked it.
    this.frameLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and asks for a rebind.
    invalidateAll();
  }

  public void setLifecycle(LifecycleOwner lifecycleRegistry) {
    this.lifecycleOwner = lifecycleRegistry;
  }

  public void setAdapter(RecyclerView.Adapter adapter) {
    this.adapter = adapter;
  }

  public void setRecyclerListener(RecyclerView.RecyclerListener listener) {
    this.recyclerListener = listener;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Unknown IDs, such as viewModel, return false, so the caller knows the variable was not
    // taken.
    switch (variableId) {
      case BR.lifecycle :
        setLifecycle((LifecycleOwner) variable);
        return true;
      case BR.adapter:
          setAdapter((RecyclerView.Adapter) variable);
          return true;
      case  BR.recyclerListener:
        setRecyclerListener((RecyclerView.RecyclerListener) variable);
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the entire rebind; hasPendingBindings then returns false.
      dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }


  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets a nonzero flag, so hasPendingBindings returns true until executeBindings runs.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
