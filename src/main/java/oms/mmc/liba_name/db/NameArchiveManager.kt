/*
 * Turns server archive records into UserNameArchiveBean objects, saves each one as a contact row
 * with its paid-service orders, and reads them back, along with the id of the default person.
 * insertContact(ResultModel) maps each RecordModel to a bean and passes it to insertContact(bean).
 * That method fills a ContactWrapper and writes the order rows through insertOrders before it
 * saves the contact. getArchiveByContactWrapper maps a stored ContactWrapper back to a bean. The
 * default person's id is kept in MMKV and is read by getDefaultPersonContactWrapper and
 * getDefaultArchive.
 */
package oms.mmc.liba_name.db

import android.content.Context
import com.google.gson.JsonElement
import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.bean.UnlockBean
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.constants.CommonEnum.BirthdayType
import com.talvavan.lib.base.constants.CommonEnum.GenderType
import com.talvavan.lib.base.ext.nameApiTimeFormat
import com.talvavan.lib.base.ext.nameFormatTimeToLong
import com.talvavan.pay.PayHelper
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper
import com.tencent.mmkv.MMKV
import oms.mmc.fast.base.top.safeLet

/**
 * @desc 用户档案管理类(数据库操作/接口创建操作)
 */
class NameArchiveManager {

    /**
     * MMKV key for the default person's id; setNoDefaultPerson also stores this same string as the
     * value.
     */
    private val DEFAULT_PERSON_ID = "default_person_id"
    /**
     * App id written on every order row by insertOrders, while the contact row itself gets "1001".
     */
    private val appId = "qmjm_system"
    /**
     * Both controllers are used only through ?., so if one is null its writes are skipped and its
     * reads give null.
     */
    private var mContactDbController: ContactDbCotroller? = null
    private var mOrderDbController: OrderDbCotroller? = null

    /**
     * Service names as they appear in RecordModel.services and in the service field of stored
     * orders.
     */
    companion object {
        const val NEW_NAME_TYPE_TUIJIANJIMING = "tuijianqiming"
        const val NEW_NAME_TYPE_DAJIMING = "zixuanqiming"
        const val nameTypeTianJiangJiMing = "jixiangqiming"

    }

    init {
        // The controllers are obtained once, at construction, from the application context, so
        // BaseApplication must already be set up.
        val context = BaseApplication.getApplication() as Context
        mContactDbController = ContactDbCotroller.getInstance(context)
        mOrderDbController = OrderDbCotroller.getInstance(context)
    }

    /**
     * 插入联系人
     */
    fun insertContact(data: ResultModel<RecordModel>): List<UserNameArchiveBean>? {
        // A null or empty list returns null rather than an empty list.
        if (!data.list.isNullOrEmpty()) {
            val resultList: MutableList<UserNameArchiveBean> = ArrayList(data.list.size)
            val unlockList:MutableList<UserNameArchiveBean> = ArrayList()
            val unPayList:MutableList<UserNameArchiveBean> = ArrayList()
            // 原列表就地倒序
            val recordList = data.list!!
            recordList.reverse()
            // Any calendarType other than the lunar flag is taken as solar, and any gender other
            // than the female flag as male.
            recordList.forEach { recordModel: RecordModel ->
                val birthdayType = if (recordModel.calendarType == BirthdayType.LUNAR.dateFlag) {
                    BirthdayType.LUNAR
                } else BirthdayType.SOLAR

                val genderType = if (recordModel.gender == GenderType.FEMALE.genderFlag) {
                    GenderType.FEMALE
                } else GenderType.MALE

                val attributes = recordModel.attributes
                val jsonArray = attributes?.getAsJsonArray("list")
                for (element: JsonElement in jsonArray ?: emptyList<JsonElement>()) {
                    element.asJsonObject.get("family_name")
                }
                // familyName and birthday are force-unwrapped, so a record missing either one
                // throws and stops the whole batch. defaultHour() true means the hour is unknown,
                // hence the negation.
                val archiveBean = UserNameArchiveBean(
                    recordModel.familyName!!,
                    recordModel.birthday!!.nameFormatTimeToLong(),
                    birthdayType,
                    genderType,
                    !recordModel.defaultHour())

                archiveBean.id = recordModel.id
                // Each known service name sets its unlock flag to 1. Unknown names are ignored,
                // and a repeated name just sets the same flag again.
                if (recordModel.services != null && recordModel.services.list.isNotEmpty()) {
                    recordModel.services.list.forEach {
                        when (it.name) {
                            nameTypeTianJiangJiMing -> {
                                archiveBean.unlockBean.tianJiangJiMing = 1
                            }
                            NEW_NAME_TYPE_TUIJIANJIMING -> {
                                archiveBean.unlockBean.tuiJianJiMing = 1
                            }
                            NEW_NAME_TYPE_DAJIMING -> {
                                archiveBean.unlockBean.daJiMing = 1
                            }
                        }
                    }
                }


                // Every record is saved, paid or not, before it is sorted into a group.
                insertContact(archiveBean)
                if (archiveBean.unlockBean.isPayAnyQiMing()){
                    unlockList.add(archiveBean)
                }else{
                    unPayList.add(archiveBean)
                }
            }
            // Paid archives come first and unpaid ones after, each group in reversed server order.
            // For example, records A, B, C with only B paid come back as B, C, A.
            resultList.addAll(unlockList)
            resultList.addAll(unPayList)
            return resultList
        }
        return null
    }

    /**
     * 插入档案
     */
    fun insertContact(archiveBean: UserNameArchiveBean): Long {
        // Inside run, unqualified names resolve to the wrapper first, so appId here sets the
        // wrapper's field, not the manager's.
        return ContactWrapper().run {
            contactId   = archiveBean.id
            calendarType = archiveBean.birthdayType.dateFlag
            // The stored flag has the opposite sense of isSureHour: a known hour is saved as
            // default hour "no".
            defaultHour = if (archiveBean.isSureHour) "no" else "yes"
            gender      = archiveBean.genderType.type
            isExample   = false
            name        = archiveBean.familyName
            birthday    = archiveBean.birthday.nameApiTimeFormat()
            timeZone    = PayHelper.getTimezoneOffset()
            appId       = "1001"

            // Order rows are written before the contact row. The method returns the controller's
            // save result, or 0 when there is no controller.
            insertOrders(archiveBean)

            mContactDbController?.save(this) ?: 0
        }
    }

    /**
     * Only the tianJiangJiMing service becomes an order row; tuiJianJiMing and daJiMing are not
     * stored here. When nothing qualifies, an empty list is still passed to saves.
     */
    private fun insertOrders(contactsBean: UserNameArchiveBean) {
        val list: MutableList<OrderWrapper> = ArrayList()
        if (contactsBean.unlockBean.isPayTianJiang()) {
            val orderUniqueId = contactsBean.id
            // Both arguments are the contact id, so the order's orderId equals its contactId.
            safeLet(orderUniqueId, contactsBean.id) { uniqueId, id ->
                list.add(getOrderWrapper(id, uniqueId, appId, nameTypeTianJiangJiMing))
            }
        }
        mOrderDbController?.saves(list)
    }

    private fun getOrderWrapper(id: String, uniqueId: String, appId: String, service: String): OrderWrapper {
        return OrderWrapper().apply {
            contactId = id
            orderId = uniqueId
            this.appId = appId
            this.service = service
        }
    }

    /**
     * Loads the default contact together with its orders; gives null when no default id is stored
     * or no row is found.
     */
    fun getDefaultArchive(): UserNameArchiveBean? {
        return getDefaultPersonContactWrapper(true)?.let { getArchiveByContactWrapper(it) }
    }

    /**
     * Only a stored tianJiangJiMing order sets an unlock flag here, so the other flags written by
     * insertContact are not restored.
     */
    fun getArchiveByContactWrapper(contactWrapper: ContactWrapper?): UserNameArchiveBean? {
        return contactWrapper?.let {
            val birthType = if (it.calendarType == BirthdayType.LUNAR.dateFlag) BirthdayType.LUNAR else BirthdayType.SOLAR
            val genderType = if (it.gender == GenderType.FEMALE.type) GenderType.FEMALE else GenderType.MALE

            // Any value other than "yes", including null, counts as a known hour.
            val isSureHour = (it.defaultHour != "yes")

            val unlockBean = UnlockBean()
            it.orders?.forEach { o ->
                if(o?.service == NameArchiveManager.nameTypeTianJiangJiMing) {
                    unlockBean.tianJiangJiMing = 1
                }
            }

            UserNameArchiveBean(it.name!!, it.birthday!!.nameFormatTimeToLong(), birthType, genderType, isSureHour, unlockBean).apply {
                id = contactWrapper.contactId
            }
        }
    }

    fun getDefaultPersonContactWrapper(withOrder: Boolean): ContactWrapper? {
        val defaultPersonId = getDefaultPersonId()
        var contactWrapper: ContactWrapper? = null
        // A null or empty id skips the database. withOrder chooses loadOrder, whose orders supply
        // the unlock flags used by getDefaultArchive.
        if (!defaultPersonId.isNullOrEmpty()) {
            if (withOrder)
                contactWrapper = mContactDbController?.loadOrder(defaultPersonId)
            else
                contactWrapper = mContactDbController?.load(defaultPersonId)
        }
        return contactWrapper
    }

    fun setNoDefaultPerson() {
        // Stores the key itself as the value, so the id read back afterwards is this marker
        // string, not an empty one.
        MMKV.defaultMMKV()?.encode(DEFAULT_PERSON_ID, DEFAULT_PERSON_ID)
    }

    fun setDefaultPerson(id: String?) {
        MMKV.defaultMMKV()?.encode(DEFAULT_PERSON_ID, id)
    }

    /**
     * Gives "" when nothing is stored, and null when defaultMMKV() returns null.
     */
    fun getDefaultPersonId(): String? = MMKV.defaultMMKV()?.decodeString(DEFAULT_PERSON_ID, "")

}
