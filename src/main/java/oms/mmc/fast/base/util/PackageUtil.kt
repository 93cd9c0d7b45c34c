/*
 * Reports whether a class with the given name can be loaded by name.
 */
package oms.mmc.fast.base.util

object PackageUtil {
    @JvmStatic
    fun hasClassName(name: String): Boolean = try {
        Class.forName(name)
        true
    } catch (e: Exception) {
        false
    }
}
