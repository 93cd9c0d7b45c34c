/*
 * Holds the form inputs for a repeated-name analysis, forwards them to NameRepeatRepository, and
 * turns a returned NameAnalysisDataBean into a list for observers. setupNameDatas must run before
 * getAnalysisData, or the request goes out with the defaults below: empty name and birthday, male,
 * length 1, type 0.
 */
package com.velviria.name.duplicatename.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.constants.CommonEnum
import com.velviria.name.duplicatename.repository.NameRepeatRepository
import oms.mmc.fast.vm.BaseViewModel

/**
 * 类名：NameRepeatNameViewModel
 *
 */
class NameRepeatNameViewModel :BaseViewModel(){
    private var fullName: String = ""
    private var birthday: String = ""
    private var genderType: CommonEnum.GenderType = CommonEnum.GenderType.MALE
    private var nameLength: Int = 1
    private var nameType: Int = 0

    /**
     * Each post replaces the whole list.
     */
    val dataList = MutableLiveData<List<Any>>()
    fun setupNameDatas(fullName: String, birthday: String, gender: String, nameLength: Int,nameType:Int) {
        this.fullName = fullName
        this.birthday = birthday
        // Only an exact match with the male flag yields MALE; any other string, including an empty
        // one, becomes FEMALE.
        genderType = if (gender == CommonEnum.GenderType.MALE.genderFlag) {
            CommonEnum.GenderType.MALE
        } else {
            CommonEnum.GenderType.FEMALE
        }
        this.nameLength = nameLength
        this.nameType = nameType
    }

    fun getAnalysisData(
        dataCallback: (data: NameAnalysisDataBean) -> Unit,
        emptyCallback: ((message: String) -> Unit)?=null
    ) {
        NameRepeatRepository.getNameAnalysis(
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
        val ls:MutableList<Any> = ArrayList()
        // Set before posting so observers see the margin flag already on; the posted list always
        // holds just this one item.
        nameAnalysisDataBean.chongMingAnalysis.showMargin = true
        ls.add(nameAnalysisDataBean.chongMingAnalysis)
        dataList.postValue(ls)
    }

}
