/*
 * Keeps the user's saved names: it reads them from the shared NameCollectProvider, filters them,
 * and adds or removes entries through the same provider. Each read also updates an observable flag
 * that says whether any usable saved name exists. A screen therefore watches the flag and gets the
 * list through a callback rather than a return value.
 */
package oms.mmc.liba_name.function.collect.viewmodel

import androidx.lifecycle.MutableLiveData
import com.talvavan.lib.base.bean.UserInfo
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.db.control.NameCollectProvider
import com.talvavan.lib.base.utils.Pinyin4jUtil
import oms.mmc.fast.vm.BaseViewModel

class NameCollectViewModel : BaseViewModel() {

    private var mCollectProvider = NameCollectProvider.getInstance()
    /**
     * Starts false and becomes true only after a read that leaves at least one entry. It is
     * written with value, so the methods that write it must run on the main thread.
     */
    private val isHasCollectData = MutableLiveData<Boolean>()

    init {
        isHasCollectData.value = false
    }

    fun isHasCollectData(): MutableLiveData<Boolean> {
        return isHasCollectData
    }

    /**
     * The callback fires only when entries remain after filtering. If the provider returns
     * nothing, or every entry lacks pinyin, only the flag is set to false, so callers must not
     * wait on the callback.
     */
    fun getCollectNameInfos(dataCallback: (List<UserInfo>) -> Unit) {
        val list = mCollectProvider.getAllCollect()
        val cullNameList = ArrayList<UserInfo>()
        if (list.isEmpty()) {
            isHasCollectData.value = false
        } else {
            // Drop entries that have no pinyin
            list.forEachIndexed { index, userInfo ->
                if (userInfo != null && null == userInfo.pingyins) {
                    cullNameList.add(userInfo)
                }
            }
            list.removeAll(cullNameList)
            if (list.isEmpty()) {
                isHasCollectData.value = false
            }else{
                isHasCollectData.value = true
                dataCallback.invoke(list)
            }
        }
    }

    fun deleteCollect(userInfo: UserInfo) {
        mCollectProvider.deleteCollect(userInfo)
    }

    fun addCollect(userNameArchiveBean: UserNameArchiveBean, addCallback: ((UserInfo) -> Unit)?) {
        val pinYinStrings = Pinyin4jUtil.getPinYin(userNameArchiveBean.familyName + userNameArchiveBean.realName)
        // If no pinyin comes back, nothing is stored and addCallback is not called.
        if (null != pinYinStrings && pinYinStrings.isNotEmpty()) {
            val stringBuffer = StringBuffer()
            pinYinStrings.forEach {
                stringBuffer.append(it).append("|")
            }
            // Strips the trailing separator, which the non-empty check above guarantees was
            // appended; pieces zhang and san become zhang|san.
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
            val userInfo = mCollectProvider.addCollect(userNameArchiveBean, stringBuffer.toString(), null, "userInput")

            addCallback?.invoke(userInfo)
        }
    }

}
