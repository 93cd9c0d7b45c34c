/*
 * Result handler that discards the result code and Intent, doing nothing.
 */
package oms.mmc.actresult.router

import android.content.Intent

val launchResult2: (Int, Intent?) -> Unit = { _, _-> }
