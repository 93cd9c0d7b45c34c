/*
 * Pairs a title with its syllable description.
 */
package com.talvavan.lib.base.name.bean

import java.io.Serializable

data class SyllableZuHeContentBean(
        var title: String,
        var dec: SyllableDecBean
) : Serializable
