/*
 * Serializable holder pairing a title with a string named json.
 */
package com.talvavan.lib.base.bean

import java.io.Serializable

data class AiTestNameBean(var title: String, var json: String):Serializable
