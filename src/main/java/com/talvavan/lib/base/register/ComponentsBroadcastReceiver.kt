/*
 * Listens for the login broadcast while a lifecycle owner is active and hands the login type to a
 * callback. The owner's onResume registers the receiver once, guarded by isRegister, and onDestroy
 * unregisters it. Nothing arrives unless the instance is added as an observer of a lifecycle.
 * Broadcasts that name another package are dropped.
 */
package com.talvavan.lib.base.register

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ComponentsBroadcastReceiver(context: Context,private val callback: (talvavanLoginType:Int) -> Unit) :
    DefaultLifecycleObserver {

    var context: Context

    /**
     * Stops repeated onResume calls from registering the same receiver twice; only onDestroy
     * clears it.
     */
    private var isRegister = false

    private var mLoginReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) {
                return
            }
            val talvavanLoginPkg = intent.getStringExtra("talvavan_login_pkg")
            // Only a talvavan_login_pkg equal to this app's package triggers the callback; a
            // missing or empty extra is ignored.
            if (!TextUtils.isEmpty(talvavanLoginPkg) && talvavanLoginPkg == context.packageName) {
                // A broadcast without talvavan_login_type reaches the callback as 0.
                val talvavanLoginType = intent.getIntExtra("talvavan_login_type", 0)
                callback(talvavanLoginType)

            }
        }
    }

    init {
        this.context = context
    }


    override fun onResume(owner: LifecycleOwner) {
        if (isRegister) {
            return
        }
        isRegister = true
        // Not exported on every API level (below 33 through a signature permission), so other
        // apps cannot send to this receiver.
        ContextCompat.registerReceiver(
            context,
            mLoginReceiver,
            IntentFilter("mmc.talvavan.login.action"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }


    override fun onDestroy(owner: LifecycleOwner) {
        if (isRegister) {
            isRegister = false
            // The flag guards this call because unregistering a receiver that was never registered
            // throws.
            mLoginReceiver?.let { context.unregisterReceiver(it) }
        }
    }
}
