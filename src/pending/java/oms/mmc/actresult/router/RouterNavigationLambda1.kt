/*
 * No-op result handler that ignores both the result code and the returned Intent.
 */
package oms.mmc.actresult.router

import android.content.Intent

val launchResult1: (Int, Intent?) -> Unit = { _,_-> }
