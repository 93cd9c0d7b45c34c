/*
 * A singleton function object that accepts an InputStream and ignores it.
 */
package com.talvavan.appqingmingjieming.utils

import java.io.InputStream

internal object PreDownLoadSuccessCallback : (InputStream) -> Unit {
    override fun invoke(inputStream: InputStream) {
    }
}
