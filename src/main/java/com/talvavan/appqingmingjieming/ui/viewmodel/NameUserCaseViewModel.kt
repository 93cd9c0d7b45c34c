/*
 * Keeps the current UserCaseBean in a LiveData that screens observe, and turns results from the
 * main screen into archive, record and contact work. Records and archives are posted through
 * RecordOrderRepository. Their companion callbacks write the returned id into the bean, open the
 * analysis or pay screen, and cache the bean in ArchiveManager. Contacts are created through
 * ContactManager and stored in ContactControl, which also sets the default contact id. Most flows
 * end with initUserCase and a refresh or tab switch on MainActivity, so the order matters: the
 * bean is saved first and the UI is refreshed afterwards.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.talvavan.appqingmingjieming.commom.IntentConstants
import com.talvavan.appqingmingjieming.pay.RecordOrderRepository
import com.talvavan.appqingmingjieming.repository.db.control.ArchiveManager
import com.talvavan.appqingmingjieming.repository.db.control.CollectionManager
import com.talvavan.appqingmingjieming.ui.activity.MainActivity
import com.talvavan.appqingmingjieming.ui.activity.NameAnalysisActivity
import com.talvavan.appqingmingjieming.ui.activity.NameDisplayAndPayActivity
import com.talvavan.appqingmingjieming.ui.activity.NameInputFamilyActivity
import com.talvavan.lib.base.core.PluginAppController
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.BaseArchiveBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.utils.AppPrefs
import com.talvavan.lib.base.utils.GsonUtils
import com.talvavan.lib.base.utils.StatisticsUtils
import com.talvavan.lib.base.utils.UserPreferences
import com.talvavan.pay.model.RecordModel
import com.talvavan.service.manager.ServiceManager
import com.velviria.talvavan.login.core.LoginMsgHandler
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import oms.mmc.app.eightcharacters.api.ContactManager
import oms.mmc.app.eightcharacters.converter.ResponseContactConvert
import oms.mmc.app.eightcharacters.entity.bean.ResponseContactBean
import oms.mmc.app.eightcharacters.net.base.ContactResultListener
import oms.mmc.app.eightcharacters.tools.ContactRequestBuilder
import oms.mmc.app.eightcharacters.tools.UserTools
import oms.mmc.bcview.config.DragViewConfig
import oms.mmc.bcview.listener.DefaultBCViewListener
import oms.mmc.fast.base.extensions.dpToPx
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.repository.dto.model.BCData
import java.util.Calendar

class NameUserCaseViewModel: BaseViewModel() {
    /**
     * The result handlers are static and take the view model as `owner`, so the posting lambdas
     * pass `this` in to reach the context and the LiveData.
     */
    companion object {

        /**
         * An empty or null `r` means the post failed and only a toast is shown. Otherwise `r`
         * becomes both the record id and the archive id. `first` picks the source page, "jieming"
         * when true and "home" otherwise, for the analysis screen.
         */
        private fun onAddRecordResult(recordModel: RecordModel, userCase: UserCaseBean, first: Boolean, owner: NameUserCaseViewModel, r: String?) {
            if(!TextUtils.isEmpty(r)){
                recordModel.id = r
                userCase.setRecordId(r)
                userCase.setArchiveId(r)
                val page = if(first) "jieming" else "home"
                NameAnalysisActivity.startCollectionCaseFromInput(owner.getContext(), userCase, false, first, "", page)
                ArchiveManager.getInstance().setUserCaseCacheJie(GsonUtils.toJson(userCase))
            }else{
                Toast.makeText(owner.getContext(), "添加失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * On success this opens the pay screen and makes `r` the default person. It then saves and
         * caches the bean as JSON and re-runs initUserCase, so the LiveData is rebuilt from
         * ArchiveManager's current user case.
         */
        private fun onCreateArchiveResult(recordModel: RecordModel, userCase: UserCaseBean, owner: NameUserCaseViewModel, r: String?) {
            if(!TextUtils.isEmpty(r)){
                recordModel.id = r
                userCase.setRecordId(r)
                userCase.setArchiveId(r)
                // Marks the case as a due-date case only when the record's gender string equals
                // "unkown" exactly.
                userCase.setYuChanQi(recordModel.gender=="unkown")
                NameDisplayAndPayActivity.start(owner.getContext() as Activity?, userCase, "qiming")
                ArchiveManager.getInstance().defaultPersonId = r
                ArchiveManager.getInstance().saveUserCase(userCase)
                ArchiveManager.getInstance().userCaseCache = GsonUtils.toJson(userCase)
                owner.initUserCase()
                EventStats.track("V474_new_files_check_succed|新建档案_保存成功")
            }else{
                EventStats.track("V474_new_files_check_lose|新建档案_保存失败")
                Toast.makeText(owner.getContext(), "联系人添加失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * baseArchive is read in initUserCase to copy the family name and gender.
     */
    private var baseArchive: BaseArchiveBean ?= null
    private var contactApi: ContactManager ?= null
    private var contactDb: ContactControl ?= null
    private val userCaseLiveData = MutableLiveData<UserCaseBean>()
    private var contactWrapper: ContactWrapper ?= null
    /**
     * getCurrentIndex returns this value, which starts at -1.
     */
    private var currentIndex: Int = -1

    init {
        contactApi = ContactManager.getInstance()
    }

    private fun refreshMainActivity() {
        (getContext() as? MainActivity)?.scheduleTab1Update()
    }

    /**
     * Makes sure the LiveData holds a bean, then publishes ArchiveManager's current user case, or
     * a default bean when there is none.
     */
    fun initUserCase(){
        // getUserCase reads the LiveData value, which is null until the first save, so this seeds
        // an empty bean before the setters below run.
        if(null == getUserCase()){
            saveUserCase(UserCaseBean())
        }
        var userCase: UserCaseBean? = ArchiveManager.getInstance().currentUserCase
        if(userCase == null){
            getUserCase()?.setFamilyName("")
            getUserCase()?.setGivenName("")
            getUserCase()?.setSize(UserCaseBean.Size.Double)
            getUserCase()?.setGender(UserCaseBean.Gender.Male)
            val cTime = Calendar.getInstance()
            cTime.timeInMillis = 0
            // The Calendar is first zeroed to the epoch, and the indexed assignment then calls
            // set(year, month, date, hour, minute, second). The result is the start of the current
            // hour with 0 milliseconds, for example 14:37:22 today becomes 14:00:00.000.
            cTime[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH], Calendar.getInstance()[Calendar.DATE], Calendar.getInstance()[Calendar.HOUR_OF_DAY], 0] =  0
            getUserCase()?.setBirthday(cTime.timeInMillis,
                UserCaseBean.Birthday.DateType.Solar, UserCaseBean.Birthday.AccurateTime.Known
            )
            // In the default branch, the value finally saved is the bean that was just filled in
            // on the LiveData.
            userCase = getUserCase() ?: return
        }else if(baseArchive != null) {
            getUserCase()?.setFamilyName(baseArchive?.family_name)
            getUserCase()?.setGender(baseArchive!!.gender)
            val bean = getUserCase()
            if(null != bean){
                saveUserCase(bean)
            }
        }
        // Publishes whichever bean `userCase` refers to at this point, so observers are always
        // notified once at the end.
        saveUserCase(userCase)
    }

    fun checkNameBind() {
        // Local data is cleared only when both flags are true: the name data has been synced and
        // the account is bound.
        val asyncUpload = AppPrefs.getInstance().get("name_data_async", false)
        val bindStatus = AppPrefs.getInstance().get("name_bind", false)
        // 已同步且已绑定时清除本地数据
        if (asyncUpload && bindStatus) {
            // 清除数据库和缓存
            ArchiveManager.getInstance().userCaseCache = ""
            // Contacts and collections are cleared before the empty bean is published, so
            // observers reload from storage that is already empty.
            ArchiveManager.getInstance().clearContacts()
            CollectionManager.getInstance().clearAll()
            saveUserCase(UserCaseBean())
            refreshMainActivity()
            selectMainTab(2)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The branches below are independent if checks, not else-if. All but the last require
        // REQUEST_CODE_NAME_MAIN, and the last one handles request code 2 in the same way as
        // RESULT_CODE_UPDATE.
        if(requestCode == IntentConstants.REQUEST_CODE_NAME_MAIN && resultCode == IntentConstants.RESULT_CODE_NAME_ARCHIVES_CHANGE_DEFAULT){
            initUserCase()
            refreshMainActivity()
        }

        if(requestCode == IntentConstants.REQUEST_CODE_NAME_MAIN && resultCode == IntentConstants.RESULT_CODE_NAME_ARCHIVES_ADD){
            val familyName = getUserCase()?.getName()?.familyName
            // Only an empty family name stops here. A null bean or a null name still goes on to
            // the family input screen.
            if("" == familyName){
                return
            }
            (getContext() as? MainActivity)?.let { NameInputFamilyActivity.start(it) }
        }

        if(requestCode == IntentConstants.REQUEST_CODE_NAME_MAIN && resultCode == IntentConstants.RESULT_CODE_NAME_USER_ADD){
            // Expects the result intent to carry a serializable UserCaseBean under the key
            // "userCase".
            val userCase = data?.extras?.getSerializable("userCase") as UserCaseBean
            createArchive(userCase)
            refreshMainActivity()
        }

        if(requestCode == IntentConstants.REQUEST_CODE_NAME_MAIN && resultCode == IntentConstants.RESULT_CODE_NAME_USERANALYSIS_ADD){
            refreshMainActivity()
            val userCase = data?.extras?.getSerializable("userCase") as UserCaseBean
            payForAnalysis(userCase, false)
        }

        if(requestCode == IntentConstants.REQUEST_CODE_NAME_MAIN && resultCode == IntentConstants.RESULT_CODE_UPDATE){
            initUserCase()
            refreshMainActivity()
        }

        if(requestCode == 2 && resultCode == IntentConstants.RESULT_CODE_UPDATE){
            initUserCase()
            refreshMainActivity()
        }
    }

    fun refresh(){
        initUserCase()
    }

    fun selectMainTab(i: Int) {
        (getContext() as? MainActivity)?.refreshFragment(i)
    }

    fun saveUserCase(userCaseBean: UserCaseBean){
        userCaseLiveData.setValue(userCaseBean)
    }

    fun selectMainPage(page: Int) {
        (getContext() as? MainActivity)?.selectTab(page)
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun createContact(bean: UserCaseBean?, goMain: Boolean) {
        // The ContactControl instance is fetched before the null check, so it is replaced on every
        // call.
        contactDb = ContactControl.getInstance(getContext())
        if(bean == null){
            return
        }
        val birthday = bean.getBirthday()
        val cTime = Calendar.getInstance()
        cTime.timeInMillis = birthday?.dateTime ?: 0L
        // The year and the day of year are compared, so a later day within the current year is
        // rejected too. A null birthday reads as 1970 and passes.
        val now = Calendar.getInstance()
        if(cTime[Calendar.YEAR] > now[Calendar.YEAR] || (cTime[Calendar.YEAR] == now[Calendar.YEAR] && cTime[Calendar.DAY_OF_YEAR] > now[Calendar.DAY_OF_YEAR])){
            Toast.makeText(getContext(), "八字生日不能大于当前日期，请再重新设置合理日期", Toast.LENGTH_SHORT).show()
            return
        }
        // The request body stays null unless both a gender and a birthday date type are present,
        // and null is then passed to the API.
        var bodyJson: String? = null
        val gender = bean.getGender()
        if (gender != null) {
            val type = birthday?.dateType
            if (type != null) {
                val name = bean.getName()?.familyName + bean.getName()?.givenName
                // An accurateTime index of 1 is sent as a known birth time.
                val known = birthday?.accurateTime?.index == 1
                bodyJson = ContactRequestBuilder.buildContactRequestJson(
                    name,
                    gender.index,
                    cTime,
                    type.index,
                    known
                )
            }
        }
        // onFreshLogin and onError are empty, so a failed create leaves the current contact and
        // default id unchanged.
        contactApi?.createContactWithToken(bodyJson, object : ContactResultListener.CreateResultTokenListener {
            override fun onFreshLogin() {
            }

            override fun onError() {
            }

            override fun onCreateResultSuccess(bean: ResponseContactBean) {
                val contactDigest = bean.getContact_digest()
                // When a local contact already has the returned digest, it becomes the default
                // only if goMain is set.
                val wrapper = contactDb?.getContact(contactDigest)
                if (null != wrapper) {
                    if(goMain){
                        contactWrapper = wrapper
                        AppPrefs.getInstance().setDefaultContactId(contactWrapper?.getContactId())
                        UserTools.notifyUserUpdated()
                        selectMainPage(2)
                    }
                } else {
                    // A contact new to the local database is converted, saved and made the default
                    // even when goMain is false. goMain only decides the switch to main tab 2.
                    val newWrapper = ResponseContactConvert().beanConvertWrapper(bean)
                    contactDb?.saveContact(newWrapper)
                    if (null != newWrapper) {
                        contactWrapper = newWrapper
                        AppPrefs.getInstance().setDefaultContactId(contactWrapper?.getContactId())
                        UserTools.notifyUserUpdated()
                    }
                    if(goMain){
                        selectMainPage(2)
                    }
                }
            }
        })
    }

    fun getBCDragViewConfig(): DragViewConfig {
        return DragViewConfig().apply {
            pageId = "homeFloatView"

            // The key provider is a lambda, so the access token is read each time the config asks
            // for it, not once when the config is built.
            keyProvider = { LoginMsgHandler.getInstance().accessToken2 }

            // 120 dp is converted to pixels with the current display density.
            marginEnd = dpToPx(120)

            listener = object : DefaultBCViewListener() {
                override fun onClick(data: BCData) {
                    if (data.trackPoint?.isNotEmpty() == true) {
                    }

                    // Opening the module needs an Activity context. Any other context type is
                    // passed as null.
                    PluginAppController.getInstance().openModule(getContext() as? Activity, data)
                }

                override fun onDismiss(data: BCData) {
                    if (data.trackPoint?.isNotEmpty() == true) {
                    }
                }

                override fun onShow(data: BCData) {
                    if (data.trackPoint?.isNotEmpty() == true) {
                    }
                }
            }
        }
    }

    fun getCurrentIndex(): Int {
        return currentIndex
    }

    fun refreshRecordList(activity: android.app.Activity) {
        ServiceManager.getInstance().nameAnalysisService?.refreshAnalysisRecordList(activity)
    }

    fun getUserCase(): UserCaseBean? {
        return userCaseLiveData.value
    }

    fun getUserCaseLiveData(): MutableLiveData<UserCaseBean> {
        return userCaseLiveData
    }

    fun payForAnalysis(userCase: UserCaseBean?, first: Boolean) {
        if(userCase == null){
            return
        }
        // Copies the name object's given and family names back through the setters before the
        // record model is built from the bean.
        userCase.setGivenName(userCase.name.givenName)
        userCase.setFamilyName(userCase.name.familyName)
        val recordModel = RecordOrderRepository.getInstance().buildRecordModel(userCase)
        // The calling screen's class name is sent with the record, and the callback hands `r` to
        // onAddRecordResult together with `first`.
        RecordOrderRepository.getInstance().postRecord(getContext(), getContext()?.javaClass?.name, recordModel) { r ->
            onAddRecordResult(recordModel, userCase, first, this, r)
        }
    }

    /**
     * 创建档案
     * @param userCase 档案信息
     */
    fun createArchive(userCase: UserCaseBean?) {
        if(userCase == null){
            return
        }
        // The bean is published before the post, so observers show it even if creating the archive
        // fails.
        saveUserCase(userCase)
        val recordModel = RecordOrderRepository.getInstance().buildRecordModel(userCase)
        // Posts through the channel-based endpoint, unlike payForAnalysis, and handles the result
        // with onCreateArchiveResult.
        RecordOrderRepository.getInstance().postRecordByChannel(getContext(), getContext()?.javaClass?.name, recordModel) { r ->
            onCreateArchiveResult(recordModel, userCase, this, r)
        }
    }

    fun onHomeEnter() {
        EventStats.track("V474_home_enter|进入首页")
        // The home-enter event is tracked on every call, and the first-install report is sent only
        // while the first-install flag is set.
        if (UserPreferences.getInstance().isFirstInstall) {
            StatisticsUtils.reportFirstInstall(getContext())
        }
    }
}
