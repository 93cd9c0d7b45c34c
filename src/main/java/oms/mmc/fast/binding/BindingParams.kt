/*
 * Carries the values that the base screens assign to data-binding variables.
 */
package oms.mmc.fast.binding

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

class BindingParams(
    val viewModel: ViewModel,
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null,
    val listener: RecyclerView.RecyclerListener? = null
) {
    /**
     * Keyed by BR variable id, and filled after construction.
     */
    val extraBindings = SparseArray<Any>()
}
