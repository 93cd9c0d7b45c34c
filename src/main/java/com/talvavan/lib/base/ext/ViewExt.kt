package com.talvavan.lib.base.ext

import android.view.View

/**
 * A click listener that ignores a second click within [interval] ms of the last handled one.
 */
fun View.setNoDoubleClick(interval: Long = 500L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}
