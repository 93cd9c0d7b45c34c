/*
 * Null checks that can be called on any nullable receiver.
 */
package com.talvavan.lib.base.ext

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null
