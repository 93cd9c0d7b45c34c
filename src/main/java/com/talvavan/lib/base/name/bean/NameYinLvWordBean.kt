package com.talvavan.lib.base.name.bean

import android.text.SpannableStringBuilder
import java.io.Serializable

/**
 * Name and pinyin are spannable so styles can mark individual characters.
 */
data class NameYinLvWordBean(
    var name: SpannableStringBuilder,
    var pinyin: SpannableStringBuilder,
    var yinlv: String
) : Serializable {
}
