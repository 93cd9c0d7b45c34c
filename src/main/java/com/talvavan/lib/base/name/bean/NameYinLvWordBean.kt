/*
 * Holds a name, its pinyin and a yinlv string. Custom serialization stores the two builders as
 * plain strings and rebuilds new SpannableStringBuilder objects when the object is read.
 */
package com.talvavan.lib.base.name.bean

import android.text.SpannableStringBuilder
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class NameYinLvWordBean(
    var name: SpannableStringBuilder,
    var pinyin: SpannableStringBuilder,
    var yinlv: String
) : Serializable {

    // Only the text is serialized; styling spans are not kept.
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(name.toString())
        out.writeObject(pinyin.toString())
        out.writeObject(yinlv)
    }

    /**
     * Fields are read back in the same order that writeObject wrote them.
     */
    private fun readObject(input: ObjectInputStream) {
        name = SpannableStringBuilder(input.readObject() as String)
        pinyin = SpannableStringBuilder(input.readObject() as String)
        yinlv = input.readObject() as String
    }
}
