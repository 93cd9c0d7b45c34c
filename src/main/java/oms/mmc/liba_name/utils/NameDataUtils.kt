/*
 * Turns a name list item into display-ready values: a formatted score tip, and three parallel
 * string arrays taken from the item's word list.
 */
package oms.mmc.liba_name.utils

import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.bean.NameListItemInfoBean

import oms.mmc.liba_name.R

object NameDataUtils {
    /**
     * A null score gives an empty string instead of a formatted tip, so callers can set the result
     * as text directly.
     */
    fun getScoreStr(score: String?): String {
        if (score == null) {
            return ""
        }
        return BaseApplication.getApplication().resources.getString(
            R.string.name_list_item_score_tip,
            score
        )
    }

    /**
     * All three array builders map wordList in the same order, so index i in each array refers to
     * the same word.
     */
    fun getHanZiArray(nameListItemInfoBean: NameListItemInfoBean): Array<String> {
        val wordList = nameListItemInfoBean.wordList
        return wordList.map {
            it.name
        }.toTypedArray()
    }

    fun getPinYinArray(nameListItemInfoBean: NameListItemInfoBean): Array<String> {
        val wordList = nameListItemInfoBean.wordList
        return wordList.map {
            it.pinyin
        }.toTypedArray()
    }

    fun getWuXingArray(nameListItemInfoBean: NameListItemInfoBean): Array<String> {
        val wordList = nameListItemInfoBean.wordList
        return wordList.map {
            it.wuxing
        }.toTypedArray()
    }
}
