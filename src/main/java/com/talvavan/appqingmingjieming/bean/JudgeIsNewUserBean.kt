/*
 * Wraps one Data record with a msg string; both are Serializable.
 */
package com.talvavan.appqingmingjieming.bean

import java.io.Serializable

data class JudgeIsNewUserBean(
    val `data`: Data,
    val msg: String
) : Serializable
