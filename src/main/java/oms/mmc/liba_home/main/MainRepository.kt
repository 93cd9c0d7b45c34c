/*
 * Singleton repository with placeholder requests: getOrderInfo only logs, and getCurrentArchive
 * simulates a two-second fetch.
 */
package oms.mmc.liba_home.main

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Singleton
class MainRepository @Inject constructor() {
    fun getOrderInfo() {
        Log.e("Moore","开始请求订单")
    }

    fun getCurrentArchive(callback: (String) -> Unit) {
        // The blocking sleep runs on the IO dispatcher inside async, while the callback runs on
        // the main dispatcher after await, so callers may update UI from it.
        GlobalScope.launch(Dispatchers.Main) {
            val result = async(Dispatchers.IO) {
                Log.e("Moore","开始请求档案")
                Thread.sleep(2000)
                Log.e("Moore","请求档案成功")
            }
            result.await()
            // The callback always receives the same fixed literal name.
            callback("张三")
        }
    }
}
