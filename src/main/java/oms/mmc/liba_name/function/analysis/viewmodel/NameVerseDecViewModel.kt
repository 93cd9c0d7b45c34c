/*
 * Holds six observable text fields for a verse detail screen: title, author, dynasty, type, verse
 * line and explanatory text. Other code sets and observes them, because the class loads nothing
 * itself.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.liba_name.repository.NameRepository

class NameVerseDecViewModel @Inject constructor(
    private val nameRepository: NameRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    var shiName: MutableLiveData<String> = MutableLiveData()
    var author: MutableLiveData<String> = MutableLiveData()
    var dynasty: MutableLiveData<String> = MutableLiveData()
    var type: MutableLiveData<String> = MutableLiveData()
    var verse: MutableLiveData<String> = MutableLiveData()
    var text: MutableLiveData<String> = MutableLiveData()
}
