/*
 * Keeps local name-profile archives in the shared contact and order database. Each BaseArchiveBean
 * becomes one ContactWrapper row plus one OrderWrapper row for each service flag set to 1, all
 * stamped with this class's appId. Reads go the other way: contact rows are filtered by appId, and
 * their order rows are folded back into an UnlockBean. Server records are converted, saved locally
 * and returned with paid entries first. The default person id lives in MMKV, and
 * getCurrentUserCase rebuilds a UserCaseBean only when that id still resolves to a stored contact.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.TimeZoneUtils;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.OrderControl;
import com.velviria.talvavan.plugin.talvavan_database.convert.ContactConverter;
import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 取名的联系人管理
 */
public class ArchiveManager {

    /**
     * Created when the class loads, so the constructor runs then and BaseApplication.getInstance()
     * must already return the running application.
     */
    private static ArchiveManager INSTANCE = new ArchiveManager();

    private ContactControl contactDb;
    private OrderControl orderDb;


    private final String defaultPersonKey = "new_defalutPerson";
    /**
     * Stamped on every contact and order written here, and used as a filter by existsContact,
     * getContact and getAllContacts; rows under another app id stay invisible to those reads.
     */
    private String appId = "qmjm_system";
    /**
     * Used only by convertRecords to parse updatedAt; a string in any other pattern throws
     * ParseException, which convertRecords catches.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ArchiveManager() {
        BaseApplication application = (BaseApplication) BaseApplication.getInstance();
        contactDb = ContactControl.getInstance(application);
        orderDb = OrderControl.getInstance(application);
    }

    public static ArchiveManager getInstance() {

        return INSTANCE;
    }

    /**
     * 构建OrderWrapper
     */
    private OrderWrapper buildOrderWrapper(String contactId, String orderId, String appId, String service) {
        OrderWrapper orderWrapper = new OrderWrapper();
        orderWrapper.setContactId(contactId);
        orderWrapper.setOrderId(orderId);
        orderWrapper.setAppId(appId);
        orderWrapper.setService(service);
        return orderWrapper;
    }

    /**
     * 保存已解锁服务对应的订单
     */
    private void saveOrders(BaseArchiveBean archiveBean) {
        List<OrderWrapper> orderWrapperList = new ArrayList<>();
        BaseArchiveBean.UnlockBean unlockBean = archiveBean.getUnlock();
        if (unlockBean.getYibanming() == 1) {
            orderWrapperList.add(buildOrderWrapper(archiveBean.getId(), archiveBean.getUnique_id(), appId, "yibanming"));
        }
        if (unlockBean.getXiaojiming() == 1) {
            orderWrapperList.add(buildOrderWrapper(archiveBean.getId(), archiveBean.getUnique_id(), appId, "xiaojiming"));
        }
        if (unlockBean.getDajiming() == 1) {
            orderWrapperList.add(buildOrderWrapper(archiveBean.getId(), archiveBean.getUnique_id(), appId, "dajiming"));
        }
        if (unlockBean.getTuijianjiming() == 1) {
            orderWrapperList.add(buildOrderWrapper(archiveBean.getId(), archiveBean.getUnique_id(), appId, "tuijianjiming"));
        }
        if (unlockBean.getTianjiangjiming() == 1) {
            orderWrapperList.add(buildOrderWrapper(archiveBean.getId(), archiveBean.getUnique_id(), appId, "tianjiangjiming"));
        }
        orderDb.saveOrders(orderWrapperList);
    }

    /**
     * 清空所有联系人
     */
    public void clearContacts() {
        contactDb.clearAll();
    }

    /**
     * 删除联系人
     */
    public void deleteContact(String contactId) {
        if (TextUtils.isEmpty(contactId)) return;
        contactDb.deleteContact(contactId);
    }


    /**
     * 将ContactWrapper转换为BaseArchiveBean
     *
     * @return BaseArchiveBean
     */
    public BaseArchiveBean toArchiveBean(ContactWrapper contactWrapper) {
        if (contactWrapper == null) {
            return null;
        }
        BaseArchiveBean baseArchiveBean = new BaseArchiveBean();
        baseArchiveBean.setId(contactWrapper.getContactId());
        baseArchiveBean.setBirthday(contactWrapper.getBirthday());
        baseArchiveBean.setFamily_name(contactWrapper.getName());
        baseArchiveBean.setGender(contactWrapper.getGender());
        JSONObject object = JsonUtils.toJson(contactWrapper.getExtra());
        String uniqueId = object.optString("unique_id");
        baseArchiveBean.setYuChanQi(object.optBoolean("isYuChanQi"));
        baseArchiveBean.setUnique_id(uniqueId);
        try {
            // "yes" maps to 0 and any other string to 1. A null defaultHour throws here; the throw
            // is caught, so default_hour keeps the bean's initial value.
            if(contactWrapper.getDefaultHour().equals("yes")){
                baseArchiveBean.setDefault_hour(0);
            }else {
                baseArchiveBean.setDefault_hour(1);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        List<OrderWrapper> orderWrapperList = orderDb.getOrdersByContact(contactWrapper.getContactId());
        BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
        unlockBean.setYibanming(1);
        unlockBean.setXiaojiming(1);
        unlockBean.setDajiming(0);
        unlockBean.setTuijianjiming(0);
        unlockBean.setTianjiangjiming(0);
        if (!orderWrapperList.isEmpty()) {
            for (OrderWrapper orderWrapper : orderWrapperList) {
                if (orderWrapper.getService().equals("yibanming")) {
                    unlockBean.setYibanming(1);
                } else if (orderWrapper.getService().equals("xiaojiming")) {
                    unlockBean.setXiaojiming(1);
                } else if (orderWrapper.getService().equals("dajiming")) {
                    unlockBean.setDajiming(1);
                } else if (orderWrapper.getService().equals("tuijianjiming")) {
                    unlockBean.setTuijianjiming(1);
                } else if (orderWrapper.getService().equals("tianjiangjiming")) {
                    unlockBean.setTianjiangjiming(1);
                }
            }
        }
        baseArchiveBean.setUnlock(unlockBean);
        return baseArchiveBean;
    }

    /**
     * 获取当前的联系人
     */
    public UserCaseBean getCurrentUserCase() {

        Context context = BaseApplication.getInstance();
        String personId = getDefaultContactId(context, true);
        if (TextUtils.isEmpty(personId)) {
            return null;
        }
        ContactWrapper contactWrapper = contactDb.getContact(personId);
        if (null != contactWrapper && null != contactWrapper.getName()) {
            JSONObject object = JsonUtils.toJson(contactWrapper.getExtra());
            String uniqueId = object.optString("unique_id");
            boolean isYuChanQi = object.optBoolean("isYuChanQi");
            // Unlike toArchiveBean, this passes the raw defaultHour string on instead of the 0/1
            // index.
            UserCaseBean baseInfoBean = UserCaseBean.getInstance(contactWrapper.getName(),
                    contactWrapper.getGender(),
                    contactWrapper.getBirthday(),
                    contactWrapper.getDefaultHour(),
                    isYuChanQi);
            baseInfoBean.setArchiveId(contactWrapper.getContactId());
            baseInfoBean.setRecordId(uniqueId);
            baseInfoBean.setYuChanQi(isYuChanQi);
            return baseInfoBean;
        }
        return null;
    }

    /**
     * Returns "" when nothing has been stored under this key.
     */
    public String getUserCaseCache() {
        return MMKV.defaultMMKV().decodeString("userCaseCache", "");
    }

    public String getDefaultPersonId() {
        return MMKV.defaultMMKV().decodeString(defaultPersonKey, "");
    }

    /**
     * 获取默认联系人id
     *
     * @param isWithOrders true获取带有标签的联系人，false获取完整信息，但没有标签
     */

    public String getDefaultContactId(Context context, boolean isWithOrders) {
        String personId = getDefaultPersonId();
        if (TextUtils.isEmpty(personId)) {
            return "";
        } else {
            try {
                ContactControl mContactControl = ContactControl.getInstance(context);
                if (isWithOrders) {
                    return mContactControl.getContactWithOrders(personId).getContactId();
                } else {
                    return mContactControl.getContact(personId).getContactId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return "";
    }

    /**
     * Writes order rows before the contact row and returns saveContact's result. Every contact is
     * saved as solar, non-example, with the device's current time-zone offset. The extra JSON
     * carries unique_id and isYuChanQi, which toArchiveBean and getCurrentUserCase read back.
     */
    public long saveArchive(BaseArchiveBean baseArchiveBean) {
        ContactWrapper contactWrapper = new ContactWrapper();
        contactWrapper.setContactId(baseArchiveBean.getId());
        contactWrapper.setCalendarType("solar");
        // default_hour 0 is stored as "yes" and anything else as "no", matching the check in
        // toArchiveBean.
        contactWrapper.setDefaultHour(baseArchiveBean.getDefault_hour() == 0 ? "yes" : "no");
        contactWrapper.setGender(baseArchiveBean.getGender());
        contactWrapper.setIsExample(false);
        contactWrapper.setName(baseArchiveBean.getFamily_name());
        contactWrapper.setBirthday(baseArchiveBean.getBirthday());
        contactWrapper.setTimeZone(TimeZoneUtils.getTimeZoneOffsetHours());
        contactWrapper.setAppId(appId);
        JSONObject obj = new JSONObject();

        try {
            obj.put("unique_id", baseArchiveBean.getUnique_id());
            obj.put("isYuChanQi", baseArchiveBean.isYuChanQi());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contactWrapper.setExtra(obj.toString());
        saveOrders(baseArchiveBean);
        return contactDb.saveContact(contactWrapper);
    }

    /**
     * Each record is turned into an archive, saved locally via saveArchive, and sorted into a paid
     * or unpaid group by UnlockBean.isPay(). The result lists paid entries first, then unpaid
     * ones, each group keeping the server's order.
     */
    public List<BaseArchiveBean> convertRecords(ResultModel<RecordModel> model) {

        List<BaseArchiveBean> arraySet = new ArrayList<>();
        List<BaseArchiveBean> beanNoPayList = new ArrayList<>();
        List<BaseArchiveBean> beanIsPayList = new ArrayList<>();

        for (RecordModel recordModel : model.getList()) {

            BaseArchiveBean archiveBean = new BaseArchiveBean();
            archiveBean.setId(recordModel.getId());
            // The server id serves both as the local contact id and as the unique_id that becomes
            // the order id.
            archiveBean.setUnique_id(recordModel.getId());

            archiveBean.setFamily_name(recordModel.getFamilyName());

            // The fallback is one above the cutoff tested below, so an updatedAt that fails to
            // parse falls into the newer gender mapping.
            long time = 1558699200001L;
            try {
                time = dateFormat.parse(recordModel.getUpdatedAt()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            boolean isFemale = "female".equals(recordModel.getGender());
            // 以该时间点为界，性别取值的含义不同
            if (time > 1558699200000L) {
                if (isFemale) {
                    archiveBean.setGender(0);
                    archiveBean.setYuChanQi(false);
                } else if ("male".equals(recordModel.getGender())) {
                    archiveBean.setGender(1);
                    archiveBean.setYuChanQi(false);
                } else {
                    archiveBean.setGender(-1);
                    archiveBean.setYuChanQi(true);
                }
            } else {
                if (isFemale) {
                    archiveBean.setGender(1);
                    archiveBean.setYuChanQi(false);
                } else if ("male".equals(recordModel.getGender())) {
                    archiveBean.setGender(0);
                    archiveBean.setYuChanQi(false);
                } else {
                    archiveBean.setGender(-1);
                    archiveBean.setYuChanQi(true);
                }
            }

            archiveBean.setBirthday(recordModel.getBirthday());
            String birth = recordModel.getBirthday();
            // Parses the characters from index 8 up to, but not including, the last one. For
            // example, "201901011230" yields substring(8, 11) = "123", which is above 0, so
            // default_hour is 1; "000" would give 0. A non-numeric slice or a birthday shorter
            // than nine characters throws, and that throw is not caught, so the whole conversion
            // stops.
            long birthTime = Long.parseLong(birth.substring(8, birth.length() - 1));
            if (birthTime > 0) {
                archiveBean.setDefault_hour(1);
            } else {
                archiveBean.setDefault_hour(0);
            }
            BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
            unlockBean.setYibanming(1);
            unlockBean.setXiaojiming(1);
            unlockBean.setDajiming(0);
            unlockBean.setTianjiangjiming(0);
            unlockBean.setTuijianjiming(0);
            // Server service names map to local flags: zixuanqiming to dajiming, tuijianqiming to
            // tuijianjiming, jixiangqiming to tianjiangjiming. Other names are ignored, and
            // yibanming and xiaojiming stay 1.
            if (null != recordModel.getServices() && !recordModel.getServices().getList().isEmpty()) {
                for (ServiceModel serviceModel : recordModel.getServices().getList()) {
                    String serviceName = serviceModel.getName();
                    if (serviceName.equals("zixuanqiming")) {
                        unlockBean.setDajiming(1);
                    } else if (serviceName.equals("tuijianqiming")) {
                        unlockBean.setTuijianjiming(1);
                    } else if (serviceName.equals("jixiangqiming")) {
                        unlockBean.setTianjiangjiming(1);
                    }
                }
            }
            archiveBean.setUnlock(unlockBean);
            // Because yibanming and xiaojiming are 1 here, saveOrders writes at least those two
            // order rows for every converted record.
            saveArchive(archiveBean);
            if (archiveBean.getUnlock().isPay()) {
                beanIsPayList.add(archiveBean);
            } else {
                beanNoPayList.add(archiveBean);
            }


        }
        arraySet.addAll(beanIsPayList);
        arraySet.addAll(beanNoPayList);
        return arraySet;
    }

    /**
     * Does nothing if a contact with this archive id already exists under appId. Otherwise it
     * saves the profile with every unlock flag at 0, so saveOrders writes no order rows.
     * default_hour takes the index of the birthday's accurate-time value.
     */
    public void saveUserCase(UserCaseBean userCaseBean) {
        if (existsContact(userCaseBean)) return;

        BaseArchiveBean baseArchiveBean = new BaseArchiveBean();
        baseArchiveBean.setId(userCaseBean.getArchiveId());
        baseArchiveBean.setUnique_id(userCaseBean.getRecordId());
        baseArchiveBean.setFamily_name(userCaseBean.getName().getFamilyName());
        baseArchiveBean.setBirthday(userCaseBean.getBirthday().getApiFormat());
        baseArchiveBean.setGender(userCaseBean.getGender().getIndex());
        baseArchiveBean.setYuChanQi(userCaseBean.isYuChanQi());
        baseArchiveBean.setDefault_hour(userCaseBean.getBirthday().getAccurateTime().getIndex());
        baseArchiveBean.setUnique_id(userCaseBean.getRecordId());

        BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
        unlockBean.setXiaojiming(0);
        unlockBean.setDajiming(0);
        unlockBean.setTuijianjiming(0);
        unlockBean.setTianjiangjiming(0);
        unlockBean.setYibanming(0);
        baseArchiveBean.setUnlock(unlockBean);
        saveArchive(baseArchiveBean);
    }

    /**
     * Matches on both contact id and appId, so the same id saved under another app does not count.
     */
    public boolean existsContact(final UserCaseBean userCase) {
        List<ContactWrapper> list = contactDb.queryContacts(
                ContactEntityDao.Properties.ContactId.eq(userCase.getArchiveId()),
                ContactEntityDao.Properties.AppId.eq(appId)
        );
        return list.size() > 0;
    }

    /**
     * Returns null for a null id. The query is also skipped, giving null, when the control reports
     * no DAO or no rows. Otherwise it takes the first row matching both id and appId.
     */
    public ContactWrapper getContact(String contactId) {
        if (contactId == null)
            return null;
        ContactWrapper contactWrapper = null;

        if (!contactDb.isEmpty() && !contactDb.isNoHaveData()) {

            List<ContactEntity> list = contactDb
                    .getDao()
                    .queryBuilder()
                    .where(ContactEntityDao.Properties.ContactId.eq(contactId))
                    .where(ContactEntityDao.Properties.AppId.eq(appId))
                    .limit(1)
                    .list();
            if (contactDb.isListNoEmpty(list)) {
                ContactEntity entity = list.get(0);
                if (entity != null) {
                    contactWrapper = new ContactConverter().toWrapper(entity);
                }
            }
        }
        return contactWrapper;
    }

    /**
     * Returns only this appId's contacts, ordered by descending row Id. The list is empty, never
     * null, when nothing matches.
     */
    public List<ContactWrapper> getAllContacts() {
        List<ContactWrapper> wrapperList = new ArrayList<>();
        if (!contactDb.isEmpty() && !contactDb.isNoHaveData()) {
            List<ContactEntity> list = contactDb
                    .getDao()
                    .queryBuilder()
                    .orderDesc(ContactEntityDao.Properties.Id)
                    .where(ContactEntityDao.Properties.AppId.eq(appId))
                    .list();
            if (contactDb.isListNoEmpty(list)) {
                ContactConverter converter = new ContactConverter();
                for (ContactEntity entity : list) {
                    wrapperList.add(converter.toWrapper(entity));
                }
            }
        }
        return wrapperList;
    }

    /**
     * Runs toArchiveBean for each contact, which makes one order query per contact.
     */
    public List<BaseArchiveBean> getAllArchives() {
        List<ContactWrapper> contactWrappers = getAllContacts();
        List<BaseArchiveBean> archiveBeans = new ArrayList<>();
        for (ContactWrapper contactWrapper : contactWrappers) {
            archiveBeans.add(toArchiveBean(contactWrapper));
        }
        return archiveBeans;
    }

    /**
     * Stored under "userCaseCacheJie", a different key from the one getUserCaseCache reads.
     */
    public void setUserCaseCacheJie(String userCaseCache) {
        MMKV.defaultMMKV().encode("userCaseCacheJie", userCaseCache);
    }

    public void setUserCaseCache(String userCaseCache) {
        MMKV.defaultMMKV().encode("userCaseCache", userCaseCache);
    }

    /**
     * Read back by getDefaultPersonId, and through it by getDefaultContactId and
     * getCurrentUserCase.
     */
    public void setDefaultPersonId(String personId) {
        MMKV.defaultMMKV().encode(defaultPersonKey, personId);
    }
}
