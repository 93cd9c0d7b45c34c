package com.talvavan.lib.base.constants

import com.talvavan.lib.base.R
import com.velviria.name.duplicatename.constant.DefaultConfig as NameTables

/**
 * The naming tables (pinyin initials and finals, radicals, character structures), shared with the
 * duplicate-name module, and the background of each character structure.
 */
object DefaultConfig {
    val PIN_YIN_SHENG_MU = NameTables.PIN_YIN_SHENG_MU

    val PIN_YIN_YUN_MU = NameTables.PIN_YIN_YUN_MU

    val PIAN_PAN_LIST = NameTables.PIAN_PAN_LIST

    //字形结构
    val ZI_XING_JIE_GOU = NameTables.ZI_XING_JIE_GOU

    //字形结构背景，与 ZI_XING_JIE_GOU 一一对应
    private val ZI_XING_JIE_GOU_BG = intArrayOf(
        R.drawable.name_shape_danyi, R.drawable.name_shape_shangxia, R.drawable.name_shape_shangzhongxia,
        R.drawable.name_shape_zuoyou, R.drawable.name_shape_zuozhongyou,
        R.drawable.name_shape_zuoshangbaowei, R.drawable.name_shape_zuoxiabaowei,
        R.drawable.name_shape_youshangbaowei, R.drawable.name_shape_zuosanbaowei,
        R.drawable.name_shape_shangsanbaowei, R.drawable.name_shape_xiasanbaowei,
        R.drawable.name_shape_quanbaowei, R.drawable.name_shape_pinzi,
        R.drawable.name_shape_tianzi, R.drawable.name_shape_xiangqian
    )

    /**
     * 字形结构对应的背景；未知结构为灰色背景
     */
    fun getDrawableOfShape(shape: String): Int {
        val index = ZI_XING_JIE_GOU.indexOf(shape)
        return if (index >= 0) ZI_XING_JIE_GOU_BG[index] else R.drawable.name_shape_none
    }
}
