/*
 * Holds one character's analysis fields and builds display text by filling string-resource format
 * patterns, either with character alone or with pinYin, buShou, the biHua count converted to text,
 * and shuXing.
 */
package com.talvavan.lib.base.bean

import com.talvavan.lib.base.R
import com.talvavan.lib.base.ext.getString
import java.io.Serializable

data class HanZiJieXiBean(
    var character: String,
    var pinYin: String,
    var buShou: String,
    var biHua: Int,
    var shuXing: String,
    var jieShi: String,
    var isLastName: Boolean,
    @Transient var containNameClick: (String) -> Unit
) : Serializable {
    /**
     * 姓氏推荐文案
     */
    fun getLastNameRecommend(): String =
        String.format(getString(R.string.name_last_name_recommend_format), character)


    /**
     * 字意
     */
    fun getZiYi(): String =
        String.format(getString(R.string.name_ziyi_format), pinYin, buShou, biHua.toString(), shuXing)

}
