/*
 * Keeps a cloned copy of the name-list filter parameters and turns its fields into observable
 * display values for a selection screen. Callers must call setUpNameParams before anything reads
 * nameParams. It stores the clone and then runs every update step, each writing one or more
 * LiveData fields. Most list selections are published as the list itself, or as null when missing
 * or empty. Tone selections are looked up by index in shengDiaoTotalList, so that list needs
 * values before setup. Text summaries come from selectedListShowStr. The four stroke-count fields
 * are cleared at construction and by resetParams.
 */
package oms.mmc.liba_name.function.namelist.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.ext.getString

import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean

@Suppress("PropertyName", "MemberVisibilityCanBePrivate")
class NameParamsSelectViewModel : BaseViewModel() {
    /**
     * Declared lateinit, so reading it before setUpNameParams throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nameParams: NameListParamsBean
    var saveCallback: ((params: NameListParamsBean) -> Unit)? = null

    /**
     * This class reads only shengDiaoTotalList and never writes any of the total lists. It writes
     * only the selected lists and text values.
     */
    var shiciGroupTotalList: MutableLiveData<List<String>> = MutableLiveData()
    var shiciGroupSelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var stylesGroupTotalList: MutableLiveData<List<String>> = MutableLiveData()
    var stylesGroupSelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var nameLengthTotalList: MutableLiveData<List<String>> = MutableLiveData()
    var nameLengthSelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var wuXingTotalList: MutableLiveData<List<String>> = MutableLiveData()
    var wuXing1SelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var wuXing2SelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var shengDiaoTotalList: MutableLiveData<List<String>> = MutableLiveData()
    var shengDiao1SelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var shengDiao2SelectedList: MutableLiveData<List<String>> = MutableLiveData()
    var selectedShengMu1 = MutableLiveData<String>()
    var selectedShengMu2 = MutableLiveData<String>()
    var selectedYunMu1 = MutableLiveData<String>()
    var selectedYunMu2 = MutableLiveData<String>()
    var selectedPianPang1 = MutableLiveData<String>()
    var selectedPianPang2 = MutableLiveData<String>()
    var selectedZiXing1 = MutableLiveData<String>()
    var selectedZiXing2 = MutableLiveData<String>()
    var familyNameTip = MutableLiveData<String>()

    var firstNameBiHuaMin = ObservableField<String>()
    var firstNameBiHuaMax = ObservableField<String>()
    var secondNameBiHuaMin = ObservableField<String>()
    var secondNameBiHuaMax = ObservableField<String>()

    /**
     * Sets the same empty state that resetParams restores.
     */
    init {
        firstNameBiHuaMin.set(null)
        firstNameBiHuaMax.set(null)
        secondNameBiHuaMin.set(null)
        secondNameBiHuaMax.set(null)
    }

    /**
     * 设置入参Bean
     */
    fun setUpNameParams(params: NameListParamsBean) {
        // Stores the result of clone() rather than params itself, then refreshes every observable
        // from it. The cast throws ClassCastException if clone() returns another type.
        nameParams = params.clone() as NameListParamsBean
        updateParamsValue()
    }

    /**
     * 更新所有值
     */
    private fun updateParamsValue() {
        // Only the two tone steps depend on other state, namely shengDiaoTotalList. The remaining
        // steps read nameParams alone.
        updateNameLengthValue()
        updateStylesValue()
        updateWuXing1Value()
        updateWuXing2Value()
        updateYinDiao1Value()
        updateYinDiao2Value()
        updateZiXingPianPangValue()
        updateShengMuYunMuValue()
        updateShiCiValue()
        updateFamilyValue()
    }

    private fun updateNameLengthValue() {
        val nameLength = nameParams.given_name_num
        val selectedList = ArrayList<String>(2)
        val doubleName = getString(R.string.name_select_name_length_double)
        val singleName = getString(R.string.name_select_name_length_single)
        // Maps 0 to the double-name label only, 1 to the single-name label only, and 2 to both
        // labels in that order. Any other value publishes an empty list rather than null.
        when (nameLength) {
            0 -> selectedList.add(doubleName)
            1 -> selectedList.add(singleName)
            2 -> {
                selectedList.add(doubleName)
                selectedList.add(singleName)
            }
        }
        nameLengthSelectedList.value = selectedList
    }

    private fun updateStylesValue() {
        val selectedList = nameParams.feng_ge
        // A null list and an empty list both publish null, so observers cannot tell the two apart.
        if (!selectedList.isNullOrEmpty()) {
            stylesGroupSelectedList.value = selectedList
        } else {
            stylesGroupSelectedList.value = null
        }
    }

    private fun updateWuXing1Value() {
        val selectedList = nameParams.first_name?.wu_xing
        // Follows the same null-or-empty rule as styles, applied to first_name. A null first_name
        // also yields null.
        if (!selectedList.isNullOrEmpty()) {
            wuXing1SelectedList.value = selectedList
        } else {
            wuXing1SelectedList.value = null
        }
    }

    private fun updateWuXing2Value() {
        val selectedList = nameParams.second_name?.wu_xing
        if (!selectedList.isNullOrEmpty()) {
            wuXing2SelectedList.value = selectedList
        } else {
            wuXing2SelectedList.value = null
        }
    }

    private fun updateYinDiao1Value() {
        val selectedList = nameParams.first_name?.yin_diao
        if (!selectedList.isNullOrEmpty()) {
            // Each entry is converted with toInt() and used as a 1-based index. For example, "2"
            // picks index 1 of shengDiaoTotalList. If that list is null, the entry becomes "". An
            // index out of range throws IndexOutOfBoundsException.
            shengDiao1SelectedList.value = selectedList.map { shengDiaoTotalList.value?.get(it.toInt() - 1) ?: "" }
        } else {
            shengDiao1SelectedList.value = null
        }
    }

    private fun updateYinDiao2Value() {
        val selectedList = nameParams.second_name?.yin_diao
        if (!selectedList.isNullOrEmpty()) {
            // Uses the same 1-based lookup as the first_name tones, applied to second_name.
            shengDiao2SelectedList.value = selectedList.map { shengDiaoTotalList.value?.get(it.toInt() - 1) ?: "" }
        } else {
            shengDiao2SelectedList.value = null
        }
    }

    private fun updateShengMuYunMuValue() {
        val selectedList1 = nameParams.first_name?.sheng_mu
        // A null first_name or second_name passes null here, so the field shows the common prompt
        // text.
        selectedShengMu1.value = selectedListShowStr(selectedList1)
        val selectedList2 = nameParams.second_name?.sheng_mu
        selectedShengMu2.value = selectedListShowStr(selectedList2)
        val selectedList3 = nameParams.first_name?.yun_mu
        selectedYunMu1.value = selectedListShowStr(selectedList3)
        val selectedList4 = nameParams.second_name?.yun_mu
        selectedYunMu2.value = selectedListShowStr(selectedList4)
    }

    private fun updateZiXingPianPangValue() {
        val selectedList1 = nameParams.first_name?.bu_shou
        selectedPianPang1.value = selectedListShowStr(selectedList1)
        val selectedList2 = nameParams.second_name?.bu_shou
        selectedPianPang2.value = selectedListShowStr(selectedList2)
        val selectedList3 = nameParams.first_name?.jie_gou
        selectedZiXing1.value = selectedListShowStr(selectedList3)
        val selectedList4 = nameParams.second_name?.jie_gou
        selectedZiXing2.value = selectedListShowStr(selectedList4)
    }

    private fun updateShiCiValue() {
        val selectedList = nameParams.shi_ci
        if (!selectedList.isNullOrEmpty()) {
            shiciGroupSelectedList.value = selectedList
        } else {
            shiciGroupSelectedList.value = null
        }
    }

    private fun updateFamilyValue() {
        val familyName = nameParams.family_name
        // If family_name is null, the string template renders the word null followed by " +".
        familyNameTip.value = "$familyName +"
    }

    /**
     * 一个通用的list转字符串，空列表时返回通用提示
     */
    fun selectedListShowStr(selectedList: List<String>?): String {
        // The prompt is read from resources on every call, even when the list is not empty.
        val commonTip = BaseApplication.getApplication().resources.getString(R.string.name_common_select_common_choose_tip)
        if (selectedList.isNullOrEmpty()) {
            return commonTip
        } else {
            // Appends each item followed by a comma, then drops the final comma. For example,
            // ["a","b"] becomes "a,b," and then "a,b". The list is non-empty on this path, so
            // there is always a comma to remove.
            val sb = StringBuilder()
            selectedList.map {
                sb.append(it)
                sb.append(',')
            }
            // 删除最后一个逗号
            sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }
    }

    /**
     * Clears only the four stroke-count fields. nameParams and all LiveData values stay as they
     * were.
     */
    fun resetParams() {
        firstNameBiHuaMin.set(null)
        firstNameBiHuaMax.set(null)
        secondNameBiHuaMin.set(null)
        secondNameBiHuaMax.set(null)
    }
}
