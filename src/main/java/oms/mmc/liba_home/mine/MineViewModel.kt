/*
 * Backs the mine screen by loading the user's login state, avatar, nickname and VIP flag into
 * LiveData, and by checking whether the user has any older orders or records. Construction fills
 * the fields and starts judgeOldOrder, which runs three repository checks in turn off the main
 * thread. The combined result of those checks drives isShowOldUserOrderIn. handleClickUserInfo
 * routes clicks to the profile or login screen based on isLogin, and onCleared cancels the pending
 * check.
 */
package oms.mmc.liba_home.mine

import android.app.Activity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.viewmodel.BaseViewModel
import com.velviria.talvavan.login.core.LoginMsgHandler
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import oms.mmc.liba_home.R
import oms.mmc.liba_home.repository.HomeRepository
import oms.mmc.liba_pay.manager.UnlockManager

class MineViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val savedState: SavedStateHandle
) :BaseViewModel(){

    var curActivity:Activity ?= null
    var userAvatarUrl : MutableLiveData<String> = MutableLiveData()
    var userNickName : MutableLiveData<String> = MutableLiveData()
    var isLogin : MutableLiveData<Boolean> = MutableLiveData()
    var isVip : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Kept only so onCleared can cancel the check, because a GlobalScope job is not tied to this
     * ViewModel.
     */
    private var oldOrderJob: Job? = null


    /**
     * Uses .value, which LiveData only allows on the main thread, so the ViewModel must be created
     * there.
     */
    init {
        isLogin.value = LoginMsgHandler.getMsgHandler().isLogin()
        if(isLogin.value == true){
            userAvatarUrl.value = LoginMsgHandler.getMsgHandler().userInFo.avatar
            val tempNickName = LoginMsgHandler.getMsgHandler().userInFo.nickName
            // A null or empty nickname shows a placeholder, while a logged-out user gets the
            // not-logged-in text and no avatar value.
            if(tempNickName.isNullOrEmpty()){
                userNickName.value = getString(R.string.home_mine_nick_name_empty)
            }else{
                userNickName.value = tempNickName
            }
        }else{
            userNickName.value = getString(R.string.home_mine_login_no_login)
        }

        isVip.value = UnlockManager.instance.isBuyVip()

        judgeOldOrder()
    }



    fun handleClickUserInfo(view: View){
        // Only a true value counts as logged in, so a null isLogin takes the login branch and
        // records the sign-in event.
        if(isLogin.value == true){
            LoginMsgHandler.getMsgHandler().msgClick.goProfile(view.context,false)
        }else{
            LoginMsgHandler.getMsgHandler().msgClick.goLogin(view.context)
            EventHandle.onEvent("V1_0_mine_signin")
        }
    }


    /**
     * 是否显示老的订单记录
     */

    var isShowBzOrder = false
    var isShowNameAnalysisBzOrder = false
    var isShowAiNameOrder = false
    /**
     * Has no value until judgeOldOrder finishes, so observers see nothing before then.
     */
    var isShowOldUserOrderIn = MutableLiveData<Boolean>()

    fun judgeOldOrder(){

        // Runs on Main so the LiveData writes below are legal, and the three withContext calls run
        // one after another rather than in parallel.
        oldOrderJob = GlobalScope.launch(Dispatchers.Main) {
            val requestHasBZOrder: Boolean = withContext(Dispatchers.Default) {reqBaZiData()}
            val requestHasAnalysisRecord: Boolean = withContext(Dispatchers.Default) {requestHasAnalysisRecord()}
            val requestHasNameRecord: Boolean = withContext(Dispatchers.Default) {requestHasNameRecord()}
            isShowBzOrder = requestHasBZOrder
            isShowNameAnalysisBzOrder = requestHasAnalysisRecord
            isShowAiNameOrder = requestHasNameRecord
            // Any single check is enough: for example, false for bazi, true for analysis and false
            // for naming gives true.
            if(isShowBzOrder || isShowNameAnalysisBzOrder || isShowAiNameOrder){
                isShowOldUserOrderIn.value = true
            }else{
                isShowOldUserOrderIn.value = false
            }
        }
    }


    private suspend fun requestHasAnalysisRecord(): Boolean {
        // Suspends until the repository's callback fires, ignores the callback argument and reads
        // the refreshed list instead; the coroutine stays suspended if the callback never arrives.
        return suspendCancellableCoroutine { continuation ->
            homeRepository.refreshAnalysisRecordList(
                    activity
            ) { _ ->
                continuation.resume(homeRepository.getRecordList().size > 0)
            }
        }
    }

    private suspend fun requestHasNameRecord(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            homeRepository.refreshNameRecordList(activity) { _ ->
                val hasQimingRecord = homeRepository.getNameRecordList().any {
                    // Only these three exact strings count as a naming record, and any other entry
                    // is ignored.
                    it == "jixiangqiming" ||
                            it == "tuijianqiming" ||
                            it == "zixuanqiming"
                }
                continuation.resume(hasQimingRecord)
            }
        }
    }


    private suspend fun reqBaZiData(): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val bzppOrder = homeRepository.getBZPPOrder(activity)
            // getBZPPOrder returns directly, so this resumes at once; a null order, null list or
            // empty list gives false.
            if (bzppOrder?.list != null && bzppOrder.list.size > 0) {
                continuation.resume(true)
            } else {
                continuation.resume(false)
            }
        }
    }

    override fun onCleared() {
        curActivity = null
        // Cancelling stops the LiveData update from running after the ViewModel is cleared.
        oldOrderJob?.cancel()
        super.onCleared()
    }

}
