/*
 * Serializable wrapper holding the list of DuplicateBean entries as one object.
 */
package com.velviria.name.duplicatename.bean

import java.io.Serializable

data class NameDuplicateBean(
    var data: List<DuplicateBean>
) : Serializable
