/*
 * Persists one boolean flag through BaseStorage's getData and saveData, shared through a single
 * companion instance.
 */
package com.talvavan.lib.base.utils

class ShenHeStorage : BaseStorage() {

    companion object {
        private const val IS_SHEN_HE = "is_shen_he"

        @JvmStatic
        val instance = ShenHeStorage()
    }

    fun getIsShenHeDevices(): Boolean {
        // Reads true until a value has been saved.
        return getData(IS_SHEN_HE, true)
    }

    fun saveIsShenHeDevices(isShenHeDevices: Boolean) {
        saveData(IS_SHEN_HE, isShenHeDevices)
    }
}
