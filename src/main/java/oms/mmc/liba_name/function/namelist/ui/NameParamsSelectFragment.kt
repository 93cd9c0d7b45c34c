/*
 * Lets the user pick filter options for a generated name list and returns them to the hosting
 * activity. newInstance stores a NameListParamsBean in the arguments. onViewCreated binds the
 * views, then, if a bean is present, fills the option lists in nameParamsViewModel, pushes the
 * bean into it and wires the picker dialogs. The layout reaches ClickProxy through data binding;
 * saving copies widget state into the bean passed from the layout, and resetting clears it. Dialog
 * results are written into nameParamsViewModel.nameParams, so saved values for radicals,
 * structure, initials and finals come from that bean.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.ext.parseToInt
import com.talvavan.lib.base.viewmodel.DataBindingConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import oms.mmc.liba_name.BR
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.common.NameSelectCaseEnum
import oms.mmc.liba_name.dialog.NameSelectCaseDialog
import oms.mmc.liba_name.function.namelist.viewmodel.NameParamsSelectViewModel
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_name.view.TagsLayout

/**
 * Hilt injects nameRepository when the fragment is attached, so it is ready by the time
 * onViewCreated calls setupTagsInfo.
 */
@AndroidEntryPoint
class NameParamsSelectFragment : Hilt_NameParamsSelectFragment() {

    /**
     * Scoped to this fragment by viewModels(). It holds the option lists, the displayed
     * selections, the stroke bounds and the bean the dialogs edit.
     */
    val nameParamsViewModel: NameParamsSelectViewModel by viewModels()

    /**
     * Used only in setupTagsInfo, to load the poetry and style groups.
     */
    @Inject
    lateinit var nameRepository: NameRepository

    // 辨音辨形
    private lateinit var mTvPianPang1: TextView
    private lateinit var mTvPianPang2: TextView

    // 姓名自型
    private lateinit var mTvZiXing1: TextView
    private lateinit var mTvZiXing2: TextView

    // 声母
    private lateinit var mTvShengMu1: TextView
    private lateinit var mTvShengMu2: TextView

    // 韵母
    private lateinit var mTvYunMu1: TextView
    private lateinit var mTvYunMu2: TextView

    //姓名长度
    private lateinit var mTagLayoutNameLength: TagsLayout

    //风格流派
    private lateinit var mTagLayoutStyles: TagsLayout

    // 首字筛选
    private lateinit var mEtFirstChar: EditText

    // 末尾筛选
    private lateinit var mEtSecondChar: EditText

    /**
     * In each pair, 1 feeds first_name and 2 feeds second_name when saving. mTagsLayoutShiCi feeds
     * shi_ci on the whole bean.
     */
    private lateinit var mTagsLayoutWuXing1: TagsLayout
    private lateinit var mTagsLayoutWuXing2: TagsLayout
    private lateinit var mTagsLayoutYinDiao1: TagsLayout
    private lateinit var mTagsLayoutYinDiao2: TagsLayout
    private lateinit var mTagsLayoutShiCi: TagsLayout


    companion object {
        /**
         * A null bean is allowed. onViewCreated then returns after finding the views, so no
         * options load and no dialog listeners are set.
         */
        fun newInstance(nameParams: NameListParamsBean? = null) = NameParamsSelectFragment().also {
            val bundle = Bundle().apply {
                putSerializable("nameParams", nameParams)
            }
            it.arguments = bundle
        }
    }


    /**
     * Exposes a fresh ClickProxy as the BR.click binding variable, which lets the layout call
     * clickSaveParams and resetParams with its bean.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = DataBindingConfig(nameParamsViewModel)
        dataBindingConfig.addBindingParam(BR.click, ClickProxy())
        return dataBindingConfig
    }

    override fun onInflaterViewId(): Int {
        return R.layout.name_fragment_name_params_select
    }

    override fun useDataBinding(): Boolean {
        return true
    }

    /**
     * Inner class, so it can read this fragment's views and view model.
     */
    inner class ClickProxy {
        /**
         * 保存参数
         * @param nameParams
         */
        fun clickSaveParams(nameParams: NameListParamsBean) {
            // The event is logged before any field changes.
            EventHandle.onEvent("V1_0_freename_list_quedingshaixuan")
            nameParams.type = 1
            // Creates the nested beans when missing, so the han_zi, wu_xing and other assignments
            // below have a target.
            if (nameParams.first_name == null) {
                nameParams.first_name = NameListParamsBean.NameCharacterBean()
            }
            if (nameParams.second_name == null) {
                nameParams.second_name = NameListParamsBean.NameCharacterBean()
            }

            val lengthData = mTagLayoutNameLength.getSelectedTagsData()
            //处理长度
            val nameLengthDoubleValue = getString(R.string.name_select_name_length_double)
            // The length tags map to given_name_num by label. With none or both selected it is 2,
            // with only the double label it is 0, and with only the single label it is 1. The tag
            // data must equal the strings set in setupTagsInfo, or a lone selection falls to 1.
            if (lengthData.isEmpty() || lengthData.size == 2) {
                //默认
                nameParams.given_name_num = 2
            } else {
                if (lengthData[0] == nameLengthDoubleValue) {
                    //双字
                    nameParams.given_name_num = 0
                } else {
                    //单字
                    nameParams.given_name_num = 1
                }
            }
            nameParams.feng_ge = mTagLayoutStyles.getSelectedTagsData()
            nameParams.first_name.han_zi = mEtFirstChar.text.toString()
            nameParams.second_name.han_zi = mEtSecondChar.text.toString()
            //如果首字和末尾有一个不为空,则设置为双字
            if (nameParams.first_name.han_zi.isNullOrEmpty() && nameParams.second_name.han_zi.isNullOrEmpty()) {
            } else {
                nameParams.given_name_num = 0
                nameParams.han_zi = ""
            }
            nameParams.first_name.wu_xing = mTagsLayoutWuXing1.getSelectedTagsData()
            nameParams.second_name.wu_xing = mTagsLayoutWuXing2.getSelectedTagsData()
            // Tone positions are zero-based and are stored one-based as strings, e.g. selected
            // positions [0, 2] become ["1", "3"].
            val firstSelectedPositionList =
                mTagsLayoutYinDiao1.getSelectedPositionList().map { (it + 1).toString() }
            val secondSelectedPositionList =
                mTagsLayoutYinDiao2.getSelectedPositionList().map { (it + 1).toString() }
            nameParams.first_name.yin_diao = firstSelectedPositionList
            nameParams.second_name.yin_diao = secondSelectedPositionList
            nameParams.shi_ci = mTagsLayoutShiCi.getSelectedTagsData()

            // A null bound string falls back to 0 for the minimum and 99 for the maximum stroke
            // count.
            nameParams.first_name.bi_hua_min =
                nameParamsViewModel.firstNameBiHuaMin.get()?.parseToInt() ?: 0
            nameParams.first_name.bi_hua_max =
                nameParamsViewModel.firstNameBiHuaMax.get()?.parseToInt() ?: 99
            nameParams.second_name.bi_hua_min =
                nameParamsViewModel.secondNameBiHuaMin.get()?.parseToInt() ?: 0
            nameParams.second_name.bi_hua_max =
                nameParamsViewModel.secondNameBiHuaMax.get()?.parseToInt() ?: 99
            //处理完直接关闭
            (activity as? NameListNewActivity)?.apply {
                hideSelectFragment()
                updateNameParamsAndRefresh(nameParams)
            }
        }

        /**
         * 重置参数
         * @param nameParams
         */
        fun resetParams(nameParams: NameListParamsBean) {
            mEtFirstChar.setText("")
            mEtSecondChar.setText("")
            nameParams.resetSelectInfo()
            nameParamsViewModel.resetParams()
            setNameParams(nameParams)
        }

    }

    /**
     * Every lateinit view is assigned here. Clicks into ClickProxy before this point would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化View
        mTvPianPang1 = view.findViewById(R.id.NameParamsSelect_tvPianPang1)
        mTvPianPang2 = view.findViewById(R.id.NameParamsSelect_tvPianPang2)
        mTvZiXing1 = view.findViewById(R.id.NameParamsSelect_tvZiXing1)
        mTvZiXing2 = view.findViewById(R.id.NameParamsSelect_tvZiXing2)
        mTvShengMu1 = view.findViewById(R.id.NameParamsSelect_tvShengMu1)
        mTvShengMu2 = view.findViewById(R.id.NameParamsSelect_tvShengMu2)
        mTvYunMu1 = view.findViewById(R.id.NameParamsSelect_tvYunMu1)
        mTvYunMu2 = view.findViewById(R.id.NameParamsSelect_tvYunMu2)
        mTagLayoutNameLength = view.findViewById(R.id.NameParamsSelect_tagLayoutNameLength)
        mTagLayoutStyles = view.findViewById(R.id.NameParamsSelect_tagLayoutStyles)
        mEtFirstChar = view.findViewById(R.id.NameParamsSelect_etFirstChar)
        mEtSecondChar = view.findViewById(R.id.NameParamsSelect_etSecondChar)
        mTagsLayoutWuXing1 = view.findViewById(R.id.NameParamsSelect_tagsLayoutWuXing1)
        mTagsLayoutWuXing2 = view.findViewById(R.id.NameParamsSelect_tagsLayoutWuXing2)
        mTagsLayoutYinDiao1 = view.findViewById(R.id.NameParamsSelect_tagsLayoutYinDiao1)
        mTagsLayoutYinDiao2 = view.findViewById(R.id.NameParamsSelect_tagsLayoutYinDiao2)
        mTagsLayoutShiCi = view.findViewById(R.id.NameParamsSelect_tagsLayoutShiCi)

        //初始化数据
        //解析参数
        val param = arguments?.getSerializable("nameParams") as NameListParamsBean? ?: return
        setupTagsInfo(param)
        setNameParams(param)
        setupViewSelectInfo()
    }

    /**
     * Group type 1 fills the poetry list and type 0 fills the styles list, each set from the
     * repository callback. The length options are ordered single, then double.
     */
    private fun setupTagsInfo(nameParams: NameListParamsBean) {
        //拉取诗词列表
        nameRepository.getNameGroups(1, {
            nameParamsViewModel.shiciGroupTotalList.value = it
        })
        //拉取流派列表
        nameRepository.getNameGroups(0, {
            nameParamsViewModel.stylesGroupTotalList.value = it
        })
        //姓名长度
        val nameLengthList = arrayListOf(
            getString(R.string.name_select_name_length_single),
            getString(R.string.name_select_name_length_double),
        )
        // The string arrays are spread into lists for the view model's five-element and tone
        // options.
        val wuXingList = listOf(*resources.getStringArray(R.array.base_common_wuxing))
        val shengDiaoList = listOf(*resources.getStringArray(R.array.base_common_yin_diao))
        this.nameParamsViewModel.apply {
            this.nameLengthTotalList.value = nameLengthList
            this.wuXingTotalList.value = wuXingList
            this.shengDiaoTotalList.value = shengDiaoList
        }
    }

    /**
     * Each text view opens the dialog for its case type, preloaded with the current choice from
     * nameParamsViewModel.nameParams. The callback stores the result back there and updates the
     * matching display string through selectedListShowStr.
     */
    private fun setupViewSelectInfo() {
        mTvPianPang1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.PIAN_PANG,
                nameParamsViewModel.nameParams.first_name.bu_shou
            ) {
                nameParamsViewModel.nameParams.first_name.bu_shou = it
                nameParamsViewModel.selectedPianPang1.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvPianPang2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.PIAN_PANG,
                nameParamsViewModel.nameParams.second_name.bu_shou
            ) {
                nameParamsViewModel.nameParams.second_name.bu_shou = it
                nameParamsViewModel.selectedPianPang2.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvZiXing1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.ZI_XING,
                nameParamsViewModel.nameParams.first_name.jie_gou
            ) {
                nameParamsViewModel.nameParams.first_name.jie_gou = it
                nameParamsViewModel.selectedZiXing1.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvZiXing2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.ZI_XING,
                nameParamsViewModel.nameParams.second_name.jie_gou
            ) {
                nameParamsViewModel.nameParams.second_name.jie_gou = it
                nameParamsViewModel.selectedZiXing2.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvShengMu1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.SHENG_MU,
                nameParamsViewModel.nameParams.first_name.sheng_mu
            ) {
                nameParamsViewModel.nameParams.first_name.sheng_mu = it
                nameParamsViewModel.selectedShengMu1.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvShengMu2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.SHENG_MU,
                nameParamsViewModel.nameParams.second_name.sheng_mu
            ) {
                nameParamsViewModel.nameParams.second_name.sheng_mu = it
                nameParamsViewModel.selectedShengMu2.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvYunMu1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.YUN_MU,
                nameParamsViewModel.nameParams.first_name.yun_mu
            ) {
                nameParamsViewModel.nameParams.first_name.yun_mu = it
                nameParamsViewModel.selectedYunMu1.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
        mTvYunMu2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.YUN_MU,
                nameParamsViewModel.nameParams.second_name.yun_mu
            ) {
                nameParamsViewModel.nameParams.second_name.yun_mu = it
                nameParamsViewModel.selectedYunMu2.value = nameParamsViewModel.selectedListShowStr(it)
            }
        }
    }

    /**
     * Presets the dialog only when a selection exists. It is shown on childFragmentManager, tagged
     * with the dialog's simple class name.
     */
    private fun showSelectDialog(
        dialogType: NameSelectCaseEnum,
        selectedList: List<String>?,
        callback: (List<String>) -> Unit
    ) {
        val fragment = NameSelectCaseDialog(dialogType, callback)
        if (selectedList != null)
            fragment.setSelectedList(selectedList)
        fragment.show(childFragmentManager, fragment.javaClass.simpleName)
    }

    /**
     * Shared by onViewCreated and resetParams to load a bean into the view model.
     */
    fun setNameParams(nameParams: NameListParamsBean) {
        this.nameParamsViewModel.setUpNameParams(nameParams)
    }


}
