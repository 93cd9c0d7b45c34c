/*
 * Holds one observable list of ShiCiDianGuBean entries for a verse list screen, filled by whoever
 * posts to it.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.talvavan.lib.base.bean.ShiCiDianGuBean

import javax.inject.Inject

import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.liba_name.repository.NameRepository

class NameVerseListViewModel @Inject constructor(
    private val nameRepository: NameRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    var list: MutableLiveData<List<ShiCiDianGuBean>> = MutableLiveData()
}
