/*
 * A singleton function object that accepts an Exception and ignores it.
 */
package com.talvavan.appqingmingjieming.utils

internal object PreDownLoadErrorCallback : (Exception) -> Unit {
    override fun invoke(exception: Exception) {
    }
}
