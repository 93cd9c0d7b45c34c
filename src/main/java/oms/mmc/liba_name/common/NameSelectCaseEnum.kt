/*
 * Defines four kinds of choice for picking a name, each with an int type, a title from getString
 * and its own option list. Titles are read once, when the enum class is first loaded, but
 * getDataList wraps its DefaultConfig array again on each call.
 */
package oms.mmc.liba_name.common

import com.talvavan.lib.base.constants.DefaultConfig
import com.talvavan.lib.base.ext.getString
import oms.mmc.liba_name.R

/**
 * 取名的数据选择
 */
public enum class NameSelectCaseEnum(var type: Int, var title: String) {
    PIAN_PANG(0, getString(R.string.name_select_dialog_title_pianpang)) {
        override fun getDataList(): List<String> {
            return DefaultConfig.PIAN_PAN_LIST.asList()
        }

    },
    SHENG_MU(1, getString(R.string.name_select_dialog_title_shengmu)) {
        override fun getDataList(): List<String> {
            return DefaultConfig.PIN_YIN_SHENG_MU.asList()
        }

    },
    YUN_MU(2, getString(R.string.name_select_dialog_title_yunmu)) {
        override fun getDataList(): List<String> {
            return DefaultConfig.PIN_YIN_YUN_MU.asList()
        }

    },
    ZI_XING(3, getString(R.string.name_select_dialog_title_zixing)) {
        override fun getDataList(): List<String> {
            return DefaultConfig.ZI_XING_JIE_GOU.asList()
        }

    };

    /**
     * Each constant overrides this; asList gives a fixed-size view backed by the array, so it
     * can't grow or shrink.
     */
    abstract fun getDataList(): List<String>
}
