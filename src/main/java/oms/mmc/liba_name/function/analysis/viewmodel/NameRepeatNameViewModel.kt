/*
 * Holds the name, birthday, gender, name length and name type set by setupNameDatas, sends them to
 * the repository's name analysis request in getAnalysisData, and turns a returned
 * NameAnalysisDataBean into a one-item list published on dataList. setupNameDatas has to run
 * before getAnalysisData. If it does not, the request carries the defaults: an empty name and
 * birthday, MALE, length 1 and type 0.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.constants.CommonEnum

import javax.inject.Inject

import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.liba_name.repository.NameRepository

class NameRepeatNameViewModel @Inject constructor(
    private val nameRepository: NameRepository,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private var nameType = 0
    private var fullName = ""
    private var birthday = ""
    private var genderType = CommonEnum.GenderType.MALE
    private var nameLength = 1
    var dataList: MutableLiveData<List<Any>> = MutableLiveData()

    fun setupNameDatas(
        fullName: String,
        birthday: String,
        gender: String,
        nameLength: Int,
        nameType: Int,
    ) {
        this.fullName = fullName
        this.birthday = birthday
        // Only an exact match with MALE's flag gives MALE, so any other string, including an empty
        // one, gives FEMALE.
        genderType =
            if (gender == CommonEnum.GenderType.MALE.genderFlag) CommonEnum.GenderType.MALE else CommonEnum.GenderType.FEMALE
        this.nameLength = nameLength
        this.nameType = nameType

    }

    fun getAnalysisData(
        dataCallback: (NameAnalysisDataBean) -> Unit,
        emptyCallback: ((String) -> Unit)? = null,
    ) {
        // The repository calls dataCallback or emptyCallback itself, and this method returns
        // before knowing which.
        nameRepository.getNameAnalysis(
            fullName,
            birthday,
            genderType.genderFlag,
            nameLength,
            nameType,
            dataCallback,
            emptyCallback
        )
    }

    fun setNameAnalysisData(nameAnalysisDataBean: NameAnalysisDataBean) {
        val list = mutableListOf<Any>()
        // This sets the flag on the bean passed in, so the caller's object changes too.
        nameAnalysisDataBean.chongMingAnalysis.showMargin = false
        list.add(nameAnalysisDataBean.chongMingAnalysis)
        // postValue lets this run off the main thread, and observers get a list holding only the
        // repeat-name section.
        dataList.postValue(list)
    }
}
