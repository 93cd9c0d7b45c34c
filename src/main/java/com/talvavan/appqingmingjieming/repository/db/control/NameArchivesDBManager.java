/*
 * Keeps the app's person archives in sync between server records, local cases and the
 * contact/order database, and stores the default person in MMKV. Server records (RecordModel,
 * ForecastRecordModel, ApiArchivesBean) and local UserCaseBean cases are first turned into
 * BaseArchiveBean. insertContact(BaseArchiveBean) then writes one order row for each unlocked
 * service and a contact row tagged with AppId. Reads go the other way: contact rows are loaded,
 * and their unlock flags are rebuilt from the order rows stored under the same contact id. The
 * default person's id and cached JSON go to MMKV keys, and getDefaultUserCase refreshes that cache
 * every time it finds a person.
 */
package com.talvavan.appqingmingjieming.repository.db.control;

import android.content.Context;
import android.text.TextUtils;

import com.talvavan.lib.base.BaseApplication;
import com.talvavan.lib.base.name.bean.ApiArchivesBean;
import com.talvavan.lib.base.name.bean.BaseArchiveBean;
import com.talvavan.lib.base.name.bean.ForecastRecordModel;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.GsonUtils;
import com.velviria.talvavan.login.helper.LoginCoreUtil;
import com.talvavan.pay.DataTransfer;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.convert.ContactConvert;
import com.tencent.mmkv.MMKV;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import oms.mmc.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能 ：列表数据管理类
 */
public class NameArchivesDBManager {

    /**
     * Created eagerly when the class loads, so the constructor's database lookups run on first use
     * of the class; getInstance always returns this one object.
     */
    private static NameArchivesDBManager mInstance = new NameArchivesDBManager();
    private ContactDbCotroller mContactDbCotroller;
    private OrderDbCotroller mOrderDbCotroller;
    /**
     * Every contact and order row this class writes gets this app id, and load, loadAll and
     * isExistContact filter on it, so rows with other app ids stay invisible to those queries.
     */
    private String AppId = "qmjm_system";
    private final String SELECT_DEFALUT_PERSON = "new_defalutPerson";
    /**
     * Its value equals the literal key used by setDefaultPersonId and getDefaultPersonId.
     */
    private final String SELECT_DEFALUT_PERSON_SCQM = "default_person_id";
    /**
     * Shared parser for the server's updatedAt strings, which decide which gender mapping applies.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Fixed contact id that insertExampleContact writes and queryExampleContact looks up.
     */
    public static final String EXAMPLE_CONATCT_ID = "example666";

    /**
     * Both database controllers are fetched once with the application context and reused by all
     * methods except those that take their own Context.
     */
    public NameArchivesDBManager() {
        BaseApplication app = (BaseApplication) BaseApplication.getApplication();
        mContactDbCotroller = ContactDbCotroller.getInstance(app);
        mOrderDbCotroller = OrderDbCotroller.getInstance(app);
    }

    public static NameArchivesDBManager getInstance() {
        return mInstance;
    }


    /**
     * Returns false only when the bean, its data wrapper or the inner list is null or empty;
     * otherwise it returns true even if every item was null and skipped.
     */
    public boolean insertContact(ApiArchivesBean bean) {
        if (bean == null || bean.getData() == null) {
            return false;
        }

        List<BaseArchiveBean> list = bean.getData().getData();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BaseArchiveBean item : list) {
            if (item == null) {
                continue;
            }
            // Each item goes through insertContact(BaseArchiveBean), so its orders are saved along
            // with it.
            insertContact(item);
        }

        return true;
    }

    /**
     * Builds and saves one archive per server record, then returns them with paid archives first
     * and unpaid ones after.
     */
    public List<BaseArchiveBean> insertContact(ResultModel<RecordModel> model) {
        List<BaseArchiveBean> list = new ArrayList<>();
        List<BaseArchiveBean> uplist = new ArrayList<>();
        List<BaseArchiveBean> uplistHasFay = new ArrayList<>();
        List<RecordModel> resultList = model.getList();
        // Reverses the model's own list in place, so the caller's ResultModel is left reversed,
        // and both output groups keep this reversed order.
        Collections.reverse(resultList);
        for (RecordModel item : resultList) {
            BaseArchiveBean bean = new BaseArchiveBean();
            bean.setId(item.getId());
            bean.setUnique_id(item.getId());
            bean.setFamily_name(item.getFamilyName());
            // 新版已经修复 gender_int ; gender; gender_text 字段 之前的版本需要做适配
            long updatedLong;
            try {
                Date updatedTime = dateFormat.parse(item.getUpdatedAt());
                updatedLong = updatedTime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                // An unparseable updatedAt is set one millisecond past the cutoff, so the record
                // uses the newer gender mapping.
                updatedLong = 1558699200001L;
            }

            // Records updated after the fixed cutoff use female→0 and male→1; anything other than
            // those two strings gives -1 and marks the archive as yuChanQi.
            if (updatedLong > 1558699200000L) {
                if ("female".equals(item.getGender())) {
                    bean.setGender(0);
                    bean.setYuChanQi(false);
                } else if ("male".equals(item.getGender())) {
                    bean.setGender(1);
                    bean.setYuChanQi(false);
                } else {
                    // 未知性别
                    bean.setGender(-1);
                    bean.setYuChanQi(true);
                }
            } else {
                // Records updated at or before the cutoff store the two genders the other way
                // round (female→1, male→0), which adapts data saved by older versions.
                if ("female".equals(item.getGender())) {
                    bean.setGender(1);
                    bean.setYuChanQi(false);
                } else if ("male".equals(item.getGender())) {
                    bean.setGender(0);
                    bean.setYuChanQi(false);
                } else {
                    // 未知性别
                    bean.setGender(-1);
                    bean.setYuChanQi(true);
                }
            }

            bean.setBirthday(item.getBirthday());
            //19920619164700 精确还是不精确的判断 yyyyMMddHHmmss
            String birthday = item.getBirthday();
            // The hour part is taken from index 8 up to the last character, and any non-zero value
            // means an exact time. For example, "19920619164700" gives "16470", which is above 0,
            // so default_hour becomes 1; "19920619000000" gives 0, so it stays 0.
            String substring = birthday.substring(8, birthday.length() - 1);
            long timestamp = Long.parseLong(substring);
            if (timestamp > 0) {
                //精确
                bean.setDefault_hour(1);
            } else {
                bean.setDefault_hour(0);
            }

            // Every server record starts with yibanming and xiaojiming unlocked and the other
            // three locked; purchased services then switch single flags on.
            BaseArchiveBean.UnlockBean unlock = new BaseArchiveBean.UnlockBean();
            unlock.setYibanming(1);
            unlock.setXiaojiming(1);
            unlock.setDajiming(0);
            unlock.setTianjiangjiming(0);
            unlock.setTuijianjiming(0);
            // Server service names map to local flags: zixuanqiming→dajiming,
            // tuijianqiming→tuijianjiming, jixiangqiming→tianjiangjiming. Any other name is
            // ignored.
            if (item.getServices() != null && !item.getServices().getList().isEmpty()) {
                for (ServiceModel serviceModel : item.getServices().getList()) {
                    String serviceName = serviceModel.getName();
                    if (serviceName.equals("zixuanqiming")) {
                        unlock.setDajiming(1);
                    } else if (serviceName.equals("tuijianqiming")) {
                        unlock.setTuijianjiming(1);
                    } else if (serviceName.equals("jixiangqiming")) {
                        unlock.setTianjiangjiming(1);
                    }
                }
            }
            bean.setUnlock(unlock);
            //insert是否已经支付
            insertContact(bean);
            // Grouping uses UnlockBean.isPay after the save, so the returned order depends on the
            // flags built above.
            if (bean.getUnlock().isPay()) {
                //给已支付的
                uplistHasFay.add(bean);
            } else {
                //给未支付的
                uplist.add(bean);
            }
        }


        // Paid archives come first, so callers can show them at the top of the list.
        list.addAll(uplistHasFay);
        list.addAll(uplist);

        return list;
    }

    /**
     * Same flow as the RecordModel overload for due-date (forecast) records, except the input list
     * is not reversed and every archive is marked yuChanQi.
     */
    public List<BaseArchiveBean> insertContactWithYuChanQi(ResultModel<ForecastRecordModel> model) {
        List<BaseArchiveBean> list = new ArrayList<>();
        List<BaseArchiveBean> uplist = new ArrayList<>();
        List<BaseArchiveBean> uplistHasFay = new ArrayList<>();
        List<ForecastRecordModel> resultList = model.getList();
        for (ForecastRecordModel item : resultList) {
            BaseArchiveBean bean = new BaseArchiveBean();
            bean.setId(item.getId());
            // A "yes" default-hour flag means the time is not exact, so it maps to 0 and anything
            // else maps to 1, matching how insertContact(BaseArchiveBean) writes it back.
            if (item.getDefaultHour().equals("yes")) {
                bean.setDefault_hour(0);
            } else {
                bean.setDefault_hour(1);
            }
            bean.setUnique_id(item.getId());
            bean.setFamily_name(item.getFamilyName());
            // 新版已经修复 gender_int ; gender; gender_text 字段 之前的版本需要做适配
            long updatedLong;
            try {
                Date updatedTime = dateFormat.parse(item.getUpdatedAt());
                updatedLong = updatedTime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                updatedLong = 1558699200001L;
            }

            // Same cutoff rule as the other overload, but an unknown gender only sets -1 here,
            // because yuChanQi is forced on below anyway.
            if (updatedLong > 1558699200000L) {
                if ("female".equals(item.getGender())) {
                    bean.setGender(0);
                } else if ("male".equals(item.getGender())) {
                    bean.setGender(1);
                } else {
                    // 未知性别
                    bean.setGender(-1);
                }
            } else {
                if ("female".equals(item.getGender())) {
                    bean.setGender(1);
                } else if ("male".equals(item.getGender())) {
                    bean.setGender(0);
                } else {
                    // 未知性别
                    bean.setGender(-1);
                }
            }

            // An all-zero forecast birthday means there is no due date, so the record's own
            // birthday is used instead.
            if (item.getForecastBirthday().equals("00000000000000")) {
                bean.setBirthday(item.getBirthday());
            } else {
                bean.setBirthday(item.getForecastBirthday());
            }
            bean.setYuChanQi(true);

            BaseArchiveBean.UnlockBean unlock = new BaseArchiveBean.UnlockBean();
            unlock.setYibanming(1);
            unlock.setXiaojiming(1);
            unlock.setDajiming(0);
            unlock.setTianjiangjiming(0);
            unlock.setTuijianjiming(0);
            if (item.getServices() != null && !item.getServices().getList().isEmpty()) {
                for (ServiceModel serviceModel : item.getServices().getList()) {
                    String serviceName = serviceModel.getName();
                    if (serviceName.equals("zixuanqiming")) {
                        unlock.setDajiming(1);
                    } else if (serviceName.equals("tuijianqiming")) {
                        unlock.setTuijianjiming(1);
                    } else if (serviceName.equals("jixiangqiming")) {
                        unlock.setTianjiangjiming(1);
                    }
                }
            }
            bean.setUnlock(unlock);
            //insert是否已经支付
            insertContact(bean);
            if (bean.getUnlock().isPay()) {
                //给已支付的
                uplistHasFay.add(bean);
            } else {
                //给未支付的
                uplist.add(bean);
            }
        }

        list.addAll(uplistHasFay);
        list.addAll(uplist);

        return list;
    }

    /**
     * insert命盘
     *
     * @param bean 命盘信息
     * @return
     */
    public long insertContact(BaseArchiveBean bean) {
        // Converts the archive into a contact row using the solar calendar, the current timezone
        // offset and AppId. The server's unique id and the yuChanQi flag travel in the JSON extra
        // field.
        ContactWrapper contactWrapper = new ContactWrapper();
        contactWrapper.setContactId(bean.getId());
        contactWrapper.setCalendarType("solar");
        // default_hour 0 is stored as "yes" (default hour) and 1 as "no" (exact time);
        // getArchiveByContactWrapper reverses this.
        if (bean.getDefault_hour() == 0) {
            //默认时辰
            contactWrapper.setDefaultHour("yes");
        } else {
            //不是默认 精确
            contactWrapper.setDefaultHour("no");
        }
        contactWrapper.setGender(bean.getGender());
        contactWrapper.setIsExample(false);
        contactWrapper.setName(bean.getFamily_name());
        contactWrapper.setBirthday(bean.getBirthday());
        contactWrapper.setTimeZone(LoginCoreUtil.getTimezoneOffset());
        contactWrapper.setAppId(AppId);

        // If a put fails, the error is only printed, and the extra holds whatever keys were added
        // before the failure.
        JSONObject obj = new JSONObject();
        try {
            obj.put("unique_id", bean.getUnique_id());
            obj.put("isYuChanQi", bean.isYuChanQi());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contactWrapper.setExtra(obj.toString());

        //新更新了订单信息
        insertOrders(bean);
        // Order rows are written before the contact row; the result of the contact save is
        // returned to the caller.
        return mContactDbCotroller.save(contactWrapper);
    }

    /**
     * 将命例添加到命盘列表中
     *
     * @param userCaseBean 命例
     */
    public void insertContact(UserCaseBean userCaseBean) {
        // Returns without writing if a contact with this archive id already exists under AppId, so
        // repeated calls add nothing.
        if (isExistContact(userCaseBean)) {
            return;
        }
        BaseArchiveBean bean = new BaseArchiveBean();
        bean.setId(userCaseBean.getArchiveId());
        bean.setUnique_id(userCaseBean.getRecordId());
        bean.setFamily_name(userCaseBean.getName().getFamilyName());
        bean.setBirthday(userCaseBean.getBirthday().getApiFormat());
        bean.setGender(userCaseBean.getGender().getIndex());
        bean.setYuChanQi(userCaseBean.isYuChanQi());

        // The accuracy index of the case's birthday becomes default_hour directly.
        bean.setDefault_hour(userCaseBean.getBirthday().getAccurateTime().getIndex());

        bean.setUnique_id(userCaseBean.getRecordId());
        BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
        // All flags are 0, so insertOrders writes no order rows for a locally added case.
        unlockBean.setXiaojiming(0);
        unlockBean.setDajiming(0);
        unlockBean.setTuijianjiming(0);
        unlockBean.setTianjiangjiming(0);
        unlockBean.setYibanming(0);
        bean.setUnlock(unlockBean);

        insertContact(bean);

    }

    // 判断命盘是否已经存在
    public boolean isExistContact(UserCaseBean userCaseBean) {
        if (userCaseBean == null) {
            return false;
        }
        // True when at least one contact matches both the archive id and AppId; a null case
        // returns false.
        return mContactDbCotroller.loadMultQuery(
                ContactEntityDao.Properties.ContactId.eq(userCaseBean.getArchiveId()),
                ContactEntityDao.Properties.AppId.eq(AppId)).size() > 0;
    }


    /**
     * Builds one order row for each unlock flag equal to 1. Each row carries the archive id as
     * contact id and unique_id as order id, and all of them are saved in one batch.
     */
    private void insertOrders(BaseArchiveBean bean) {
        List<OrderWrapper> contactWrapperList = new ArrayList<>();
        BaseArchiveBean.UnlockBean unlockBean = bean.getUnlock();
        if (unlockBean.getYibanming() == 1) {
            //一般
            OrderWrapper yibanming = getOrderWrapper(bean.getId(), bean.getUnique_id(), AppId, "yibanming");
            contactWrapperList.add(yibanming);
        }

        if (unlockBean.getXiaojiming() == 1) {
            //小吉
            OrderWrapper xiaojiming = getOrderWrapper(bean.getId(), bean.getUnique_id(), AppId, "xiaojiming");
            contactWrapperList.add(xiaojiming);
        }

        if (unlockBean.getDajiming() == 1) {
            //大吉
            OrderWrapper dajiming = getOrderWrapper(bean.getId(), bean.getUnique_id(), AppId, "dajiming");
            contactWrapperList.add(dajiming);
        }

        if (unlockBean.getTuijianjiming() == 1) {
            //推荐
            OrderWrapper tuijianjiming = getOrderWrapper(bean.getId(), bean.getUnique_id(), AppId, "tuijianjiming");
            contactWrapperList.add(tuijianjiming);
        }

        if (unlockBean.getTianjiangjiming() == 1) {
            //天降
            OrderWrapper tianjiangjiming = getOrderWrapper(bean.getId(), bean.getUnique_id(), AppId, "tianjiangjiming");
            contactWrapperList.add(tianjiangjiming);
        }

        mOrderDbCotroller.saves(contactWrapperList);
    }

    private OrderWrapper getOrderWrapper(String contactId, String id, String appId, String service) {
        OrderWrapper wrapper = new OrderWrapper();
        wrapper.setContactId(contactId);
        wrapper.setOrderId(id);
        wrapper.setAppId(appId);
        wrapper.setService(service);

        return wrapper;
    }

    /**
     * 查询所有命盘的列表
     *
     * @return
     */
    public List<BaseArchiveBean> queryContacts() {
        // Converts every AppId contact from loadAll, in the same order, through
        // getArchiveByContactWrapper, which also rebuilds each archive's unlock flags from its
        // orders.
        List<ContactWrapper> list = loadAll();
        List<BaseArchiveBean> beans = new ArrayList<>();
        for (ContactWrapper item : list) {
            beans.add(getArchiveByContactWrapper(item));
        }

        return beans;
    }

    /**
     * 插入例子的命盘
     *
     * @return
     */
    public long insertExampleContact() {
        // The sample archive has every service unlocked, so saving it writes all five order rows
        // under EXAMPLE_CONATCT_ID.
        BaseArchiveBean bean = new BaseArchiveBean();
        bean.setId(EXAMPLE_CONATCT_ID);
        bean.setUnique_id(EXAMPLE_CONATCT_ID);
        bean.setFamily_name("林");
        bean.setBirthday("19920619164700");
        bean.setGender(1);
        bean.setDefault_hour(1);
        BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
        unlockBean.setXiaojiming(1);
        unlockBean.setDajiming(1);
        unlockBean.setTuijianjiming(1);
        unlockBean.setTianjiangjiming(1);
        unlockBean.setYibanming(1);
        bean.setUnlock(unlockBean);
        return insertContact(bean);
    }

    /**
     * @param contactId
     * @return 查询命盘信息
     */
    public ContactWrapper load(String contactId) {
        ContactWrapper contactWrapper = null;
        // Returns null for a null id, for an empty controller, or when no row matches under AppId.
        if (contactId == null) {
            return contactWrapper;
        }
        if (mContactDbCotroller.isEmpty() || mContactDbCotroller.isNoHaveData()) {
            return contactWrapper;
        }
        // At most one row is fetched, so if duplicates exist the query returns one of them.
        List<ContactEntity> list = mContactDbCotroller.getContactDao().queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(contactId))
                .where(ContactEntityDao.Properties.AppId.eq(AppId))
                .limit(1)
                .list();
        if (mContactDbCotroller.isListNoEmpty(list)) {
            ContactEntity contactEntity = list.get(0);
            if (contactEntity == null) {
                return contactWrapper;
            }
            ContactConvert convert = new ContactConvert();
            contactWrapper = convert.EntityConvertWrapper(contactEntity);
        }
        return contactWrapper;
    }

    /**
     * @return 加载所有的命盘
     */
    public List<ContactWrapper> loadAll() {
        List<ContactWrapper> contactWrappers = new ArrayList<>();
        if (mContactDbCotroller.isEmpty() || mContactDbCotroller.isNoHaveData()) {
            return contactWrappers;
        }

        // Rows are sorted by descending Id and limited to AppId before each entity is converted to
        // a wrapper.
        List<ContactEntity> list = mContactDbCotroller.getContactDao().queryBuilder()
                .orderDesc(ContactEntityDao.Properties.Id)
                .where(ContactEntityDao.Properties.AppId.eq(AppId))
                .list();
        if (mContactDbCotroller.isListNoEmpty(list)) {
            ContactConvert convert = new ContactConvert();
            for (ContactEntity item : list) {
                ContactWrapper wrapper = convert.EntityConvertWrapper(item);
                contactWrappers.add(wrapper);
            }
        }

        return contactWrappers;
    }

    /**
     * 将命盘信息转化为 命例
     *
     * @param contactWrapper 命盘信息
     * @return
     */
    public BaseArchiveBean getArchiveByContactWrapper(ContactWrapper contactWrapper) {
        if (contactWrapper == null) {
            return null;
        }

        BaseArchiveBean bean = new BaseArchiveBean();
        bean.setId(contactWrapper.getContactId());
        bean.setBirthday(contactWrapper.getBirthday());
        bean.setFamily_name(contactWrapper.getName());
        bean.setGender(contactWrapper.getGender());
        // unique_id and isYuChanQi come from the extra JSON; with optString/optBoolean, missing
        // keys become "" and false.
        JSONObject obj = JsonUtils.toJson(contactWrapper.getExtra());
        String unique_id = obj.optString("unique_id");
        boolean yuchanqi = obj.optBoolean("isYuChanQi");
        bean.setYuChanQi(yuchanqi);
        bean.setUnique_id(unique_id);
        // A null default hour throws inside this block and is only printed, so default_hour is
        // left at the bean's own default.
        try {
            if (contactWrapper.getDefaultHour().equals("yes")) {
                bean.setDefault_hour(0);
            } else {
                bean.setDefault_hour(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Order rows stored under this contact id decide which services appear unlocked.
        List<OrderWrapper> ordenList = mOrderDbCotroller.load(contactWrapper.getContactId());
        BaseArchiveBean.UnlockBean unlockBean = new BaseArchiveBean.UnlockBean();
        // The baseline always unlocks yibanming and xiaojiming, so an archive with no orders (such
        // as one from insertContact(UserCaseBean)) still reads back with those two set to 1.
        unlockBean.setYibanming(1);
        unlockBean.setXiaojiming(1);
        unlockBean.setDajiming(0);
        unlockBean.setTuijianjiming(0);
        unlockBean.setTianjiangjiming(0);
        if (!ordenList.isEmpty()) {
            for (OrderWrapper item : ordenList) {
                if (item.getService().equals("yibanming")) {
                    //一般
                    unlockBean.setYibanming(1);
                } else if (item.getService().equals("xiaojiming")) {
                    //小吉
                    unlockBean.setXiaojiming(1);
                } else if (item.getService().equals("dajiming")) {
                    //大吉
                    unlockBean.setDajiming(1);
                } else if (item.getService().equals("tuijianjiming")) {
                    //推荐
                    unlockBean.setTuijianjiming(1);
                } else if (item.getService().equals("tianjiangjiming")) {
                    //天降
                    unlockBean.setTianjiangjiming(1);
                }
            }
        }
        bean.setUnlock(unlockBean);
        return bean;
    }

    /**
     * Returns true on the first order, in any AppId contact, whose service is one of the five
     * local service names; it returns false when no such order exists.
     */
    public boolean hasPayAny() {
        boolean ispay = false;
        List<ContactWrapper> contactWrappers = loadAll();
        for (ContactWrapper item : contactWrappers) {
            List<OrderWrapper> ordens = item.getOrders();
            for (OrderWrapper order : ordens) {
                if (order.getService().equals("yibanming")) {
                    //一般
                    ispay = true;
                    return ispay;
                } else if (order.getService().equals("xiaojiming")) {
                    //小吉
                    ispay = true;
                    return ispay;
                } else if (order.getService().equals("dajiming")) {
                    //大吉
                    ispay = true;
                    return ispay;
                } else if (order.getService().equals("tuijianjiming")) {
                    //推荐
                    ispay = true;
                    return ispay;
                } else if (order.getService().equals("tianjiangjiming")) {
                    //天降
                    ispay = true;
                    return ispay;
                }
            }
        }

        return ispay;
    }

    public UserCaseBean queryExampleContact() {
        // Unlike load, this lookup does not filter on AppId, and unique() expects at most one
        // matching row.
        ContactEntity entity = mContactDbCotroller.getContactDao().queryBuilder()
                .where(ContactEntityDao.Properties.ContactId.eq(EXAMPLE_CONATCT_ID))
                .unique();

        if (entity == null) {
            return null;
        }

        UserCaseBean bean = UserCaseBean.getInstance(entity.getName(), entity.getGender(), entity.getBirthday(), entity.getDefaultHour(), false);
        bean.setArchiveId(entity.getContactId());
        return bean;
    }

    /**
     * 命例
     *
     * @param archiveId
     * @return
     */
    public UserCaseBean getContactByContactId(String archiveId) {
        // Builds a case from the controller's load result, with the yuChanQi flag read from the
        // extra JSON; returns null if nothing was found.
        ContactWrapper contactWrapper = mContactDbCotroller.load(archiveId);
        if (contactWrapper == null) {
            return null;
        }

        // 是否预算期准确出生时间
        JSONObject obj = JsonUtils.toJson(contactWrapper.getExtra());
        boolean yuchanqi = obj.optBoolean("isYuChanQi");
        UserCaseBean model = UserCaseBean.getInstance(contactWrapper.getName(),
                contactWrapper.getGender(), contactWrapper.getBirthday(),
                contactWrapper.getDefaultHour(), yuchanqi);

        model.setArchiveId(contactWrapper.getContactId());
        return model;
    }

    /**
     * 获取默认的命例
     *
     * @return
     */
    public UserCaseBean getDefaultUserCase() {
        UserCaseBean userCaseBean = null;
        // 保存命盘id
        String defaultPersonId = getDefaultPersonId(BaseApplication.getApplication(), true);
        if (TextUtils.isEmpty(defaultPersonId)) {
            return null;
        }
        ContactWrapper contactWrapper = mContactDbCotroller.loadOrder(defaultPersonId);
        if (contactWrapper == null || contactWrapper.getName() == null) {
            return null;
        }

        JSONObject obj = null;
        String uniqueId = "";
        boolean yuchanqi = false;
        // Extra is parsed only when present; otherwise the record id falls back to the default
        // person id and yuChanQi stays false.
        if (contactWrapper.getExtra() != null) {
            obj = JsonUtils.toJson(contactWrapper.getExtra());
            uniqueId = obj.optString("unique_id");
            yuchanqi = obj.optBoolean("isYuChanQi");
        }
        userCaseBean = UserCaseBean.getInstance(contactWrapper.getName(),
                contactWrapper.getGender(),
                contactWrapper.getBirthday(),
                contactWrapper.getDefaultHour(), yuchanqi);
        userCaseBean.setArchiveId(contactWrapper.getContactId());
        // 云平台唯一id
        if (!TextUtils.isEmpty(uniqueId)) {
            userCaseBean.setRecordId(uniqueId);
        } else {
            userCaseBean.setRecordId(defaultPersonId);
        }

        userCaseBean.setYuChanQi(yuchanqi);
        // Each successful lookup overwrites the cached JSON under "userCaseCache", which
        // getDefaultPerson reads back.
        setDefaultPerson(GsonUtils.toJson(userCaseBean));
        return userCaseBean;
    }

    //记录默认人的ID
    public void setDefaultPersonId(String id) {
        // Only the id is stored; getDefaultPersonId(Context, boolean) checks it against the
        // database before it is used.
        MMKV.defaultMMKV().encode("default_person_id", id);
    }

    public String getDefaultPersonId() {
        return MMKV.defaultMMKV().decodeString("default_person_id", "");
    }

    /**
     * 获取默认人的信息
     *
     * @param id 人的唯一id
     * @return
     */
    public ContactWrapper getDefaultPersonById(Context context, String id, boolean isOrder) {
        // An empty id returns null before any database access; isOrder picks loadOrder or load on
        // a controller built from the given context.
        if (TextUtils.isEmpty(id)) {
            return null;

        }
        ContactDbCotroller contactDbCotroller = ContactDbCotroller.getInstance(context);
        if (isOrder) {
            return contactDbCotroller.loadOrder(id);

        } else {
            return contactDbCotroller.load(id);

        }
    }

    /**
     * 获取默认人的id
     *
     * @return
     */
    public String getDefaultPersonId(Context context, boolean isOrder) {
        //默认人
        String defaultPersonId = getDefaultPersonId();
        // Returns "" when nothing is stored. Otherwise it returns the contact id found by
        // loadOrder or load for the stored id.
        if (TextUtils.isEmpty(defaultPersonId)) {
            return "";
        }

        // Any exception, including a null lookup result whose getContactId is then called, is
        // printed and ends in "".
        try {
            ContactDbCotroller contactDbCotroller = ContactDbCotroller.getInstance(context);
            if (isOrder) {
                return contactDbCotroller.loadOrder(defaultPersonId).getContactId();

            } else {
                return contactDbCotroller.load(defaultPersonId).getContactId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * 按生日过滤，返回 contactId
     *
     * @return
     */
    public String filterPerson(Context context, String birthday) {
        // Matches on birthday only, across all app ids, and returns the first match's contact id,
        // or null when nothing matches.
        ContactDbCotroller contactDbCotroller = ContactDbCotroller.getInstance(context);
        List<ContactWrapper> wrapperList = contactDbCotroller.loadMultQuery(ContactEntityDao.Properties.Birthday.eq(birthday));
        if (!wrapperList.isEmpty()) {
            return wrapperList.get(0).getContactId();
        }
        return null;
    }

    public void saveOrder(Context cotext, List<ServiceModel> serviceList, String contactId, String selectOrde) {
        // Passes the arguments to DataTransfer with the fixed "qiming" tag.
        DataTransfer.saveOrder(cotext, serviceList, contactId, selectOrde, "qiming");
    }

    public void deleteAll(Context cotext) {
        ContactDbCotroller contactDbCotroller = ContactDbCotroller.getInstance(cotext);
        // Calls the controller's deleteAllOrder on a controller obtained from the given context.
        contactDbCotroller.deleteAllOrder();
    }

    public void deleteAll() {
        mContactDbCotroller.deleteAllOrder();
    }

    /**
     * An empty id is ignored; otherwise the controller deletes by this id.
     */
    public void deleteById(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        mContactDbCotroller.delete(id);
    }

    public void setDefaultPerson(String json) {
        // Raw JSON cache for the default case; getDefaultUserCase writes it and getDefaultPerson
        // returns "" when it is absent.
        MMKV.defaultMMKV().encode("userCaseCache", json);
    }

    public String getDefaultPerson() {
        String json = MMKV.defaultMMKV().decodeString("userCaseCache", "");
        return json;
    }

    /**
     * Separate JSON cache under "userCaseCacheJie", apart from the one used by setDefaultPerson.
     */
    public void setDefaultJieMingPerson(String json) {
        MMKV.defaultMMKV().encode("userCaseCacheJie", json);
    }

    public String getDefaultJieMingPerson() {
        String json = MMKV.defaultMMKV().decodeString("userCaseCacheJie", "");
        return json;
    }

}
