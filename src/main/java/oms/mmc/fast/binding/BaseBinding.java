/*
 * Data binding base class that holds a lifecycle owner, adapter and recycler listener for
 * subclasses to fill in.
 */
package oms.mmc.fast.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected LifecycleOwner lifecycleOwner;

    protected RecyclerView.Adapter adapter;

    protected RecyclerView.RecyclerListener recyclerListener;

}
