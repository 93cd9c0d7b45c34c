/*
 * Lifecycle observer that turns login broadcasts into the activity's login and logout callbacks.
 * The receiver is registered on ON_CREATE and unregistered on ON_DESTROY, tying it to the
 * activity's lifetime. An int extra chooses the callback: 1 runs the login callback, 2 the logout
 * callback. Any other value, or a missing extra read as -1, is ignored.
 */
package oms.mmc.liba_home.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MainLoginStatusObserver(
    private val mainActivity: ShiCiQiMingMainActivity,
    private val loginSuccessCallback: () -> Unit,
    private val logoutCallback: () -> Unit
) : LifecycleEventObserver {

    /**
     * Kept so the same receiver instance can be unregistered; it stays null until ON_CREATE, which
     * makes unregistering a no-op if creation was never observed.
     */
    private var mLoginBroadCast: MyBroadCastReceiver? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                registerLoginBroadCast()
            }
            Lifecycle.Event.ON_DESTROY -> {
                unRegisterLoginBroadCast()
            }
            else -> {

            }
        }
    }

    private fun registerLoginBroadCast() {
        mLoginBroadCast = MyBroadCastReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("mmc.talvavan.login.action")
        }
        // RECEIVER_NOT_EXPORTED restricts delivery to broadcasts sent from within this app.
        ContextCompat.registerReceiver(mainActivity, mLoginBroadCast!!, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun unRegisterLoginBroadCast() {
        mLoginBroadCast?.let {
            mainActivity.unregisterReceiver(it)
        }
    }


    inner class MyBroadCastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Null intents and intents with any other action are dropped without calling either
            // callback.
            if (intent == null) return
            if ("mmc.talvavan.login.action" == intent.action) {
                // 1: 登录, 2: 退出登录
                when (intent.getIntExtra("talvavan_login_type", -1)) {
                    1 -> {
                        handleLogin()
                    }
                    2 -> {
                        handleLogout()
                    }
                }
            }
        }
    }

    private fun handleLogin() {
       loginSuccessCallback.invoke()
    }

    private fun handleLogout() {
       logoutCallback.invoke()
    }
}
