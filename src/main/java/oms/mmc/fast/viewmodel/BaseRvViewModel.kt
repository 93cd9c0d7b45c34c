/*
 * Holds the list and diff callback that a RecyclerView screen observes, and empties both when the
 * ViewModel is cleared.
 */
package oms.mmc.fast.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import oms.mmc.fast.multitype.RAdapter
import oms.mmc.fast.vm.BaseViewModel

open class BaseRvViewModel : BaseViewModel() {
    val list = MutableLiveData<List<Any>>()
    val diffCallback = ObservableField<RAdapter.DiffCallback>()

    override fun onCleared() {
        super.onCleared()
        // postValue delivers the empty list later on the main thread, not at once.
        list.postValue(emptyList())
        diffCallback.set(null)
    }
}
