/*
 * Converts network models (RecordModel, ServiceModel) into database wrapper objects and loads or
 * saves them through singleton database controllers. It covers two record kinds: single contacts
 * with their orders (ContactWrapper, OrderWrapper) and couples with their orders (HehunWrapper,
 * HehunOrderWrapper). The isOrder flag chooses between each controller's plain and order-variant
 * load and save methods. During conversion it also decides whether a record's embedded services
 * become order wrappers attached to that record. When converting services, a non-empty orderId
 * argument is given to every resulting order; otherwise each order takes its own service's
 * orderId.
 */
package com.talvavan.pay;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.model.ServiceModel;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.ContactDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.HehunDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.HehunOrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.control.iml.OrderDbCotroller;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * data转换工具类
 */
public class DataTransfer {

    /**
     * 获取合婚人员信息
     */
    public static HehunWrapper getHehunPerson(Context context, String contactId, boolean isOrder) {
        // Looks up a couple record by its contact id; isOrder selects the controller's
        // order-variant load instead of the plain one.
        HehunDbCotroller contactDbCotroller = HehunDbCotroller.getInstance(context);
        if (isOrder) {
            return contactDbCotroller.loadOrder(contactId);
        } else {
            return contactDbCotroller.load(contactId);
        }
    }


    /**
     * 保存RecordModel合婚信息到数据库
     */
    public static void saveHehunRecord(Context context, RecordModel item, String appId, boolean isOrder) {
        // Convenience overload that always saves the record as non-example data.
        saveHehunRecord(context, item, false, appId, isOrder);
    }

    public static void saveHehunRecord(Context context, RecordModel item, boolean isExample, String appId, boolean isOrder) {
        HehunDbCotroller mWrapperController = HehunDbCotroller.getInstance(context);
        // Conversion happens before the save, so with isOrder set the record's services are
        // already attached as orders when saveOrder runs.
        HehunWrapper mHehunWrapper = DataTransfer.recordToHehun(appId, item, isExample, isOrder);
        if (isOrder) {
            mWrapperController.saveOrder(mHehunWrapper);
        } else {
            mWrapperController.save(mHehunWrapper);
        }
    }

    /**
     * 获取指定人员的订单，并保存至数据库
     *
     * @param serviceModels 保存到数据库的订单数据
     * @param orderId       需要保存到当前字段的orderId,如果为空，则取里面每个子service的orderId
     * @param contactId     需要保存到当前字段的contactId
     * @param appId         需要保存到当前字段的appId
     */
    public static void saveHehunOrder(Context context, List<ServiceModel> serviceModels, String orderId, String contactId, String appId) {
        // Couple orders go to their own controller, separate from the single-contact
        // OrderDbCotroller used by saveOrder.
        HehunOrderDbCotroller orderDbCotroller = HehunOrderDbCotroller.getInstance(context);
        List<HehunOrderWrapper> orderWrappers = servicesToHehunOrder(orderId, contactId, appId, serviceModels);
        // A null or empty service list yields no wrappers, and the save call is skipped entirely.
        if (!orderWrappers.isEmpty()) {
            orderDbCotroller.saves(orderWrappers);
        }
    }


    /**
     * item must be non-null; every field is copied from it without checks, including null
     * timezones, unlike recordToContact.
     */
    private static HehunWrapper recordToHehun(String appId, RecordModel item, boolean isExample, boolean isOrder) {
        HehunWrapper wrapper = new HehunWrapper();
        wrapper.setContactId(item.getId());
        wrapper.setAppId(appId);
        //男方信息
        wrapper.setMaleName(item.getMaleName());
        wrapper.setMaleBirthday(item.getMaleBirthday());
        wrapper.setMaleCalendarType(item.getMaleCalendarType());
        wrapper.setMaleDefaultHour(item.getMaleDefaultHour());
        wrapper.setMaleTimezone(item.getMaleTimezone());
        //女方信息
        wrapper.setFemaleName(item.getFemaleName());
        wrapper.setFemaleBirthday(item.getFemaleBirthday());
        wrapper.setFemaleCalendarType(item.getFemaleCalendarType());
        wrapper.setFemaleDefaultHour(item.getFemaleDefaultHour());
        wrapper.setFemaleTimezone(item.getFemaleTimezone());
        // Copies the flag into the wrapper explicitly so the stored value always reflects this
        // call.
        if (isExample) {
            wrapper.setIsExample(true);
        } else {
            wrapper.setIsExample(false);
        }
        // Orders are attached only when isOrder is set, the record carries services, and
        // conversion produced at least one order; otherwise the wrapper's orders are left
        // untouched.
        if (isOrder) {
            ResultModel<ServiceModel> servicesResultModel = item.getServices();
            if (servicesResultModel != null) {
                // A null orderId makes each order take the orderId of its own service.
                List<HehunOrderWrapper> orderWrappers = servicesToHehunOrder(null, item.getId(), appId, servicesResultModel.getList());
                if (!orderWrappers.isEmpty()) {
                    wrapper.setOrders(orderWrappers);
                }
            }
        }
        return wrapper;
    }

    /**
     * services转为订单数据
     *
     * @param orderId       需要保存到当前字段的orderId,如果为空，则取里面每个子service的orderId
     * @param contactId     需要保存到当前字段的contactId
     * @param appId         需要保存到当前字段的appId
     * @param serviceModels 转换前的数据
     * @return 返回转换后的数据
     */
    private static List<HehunOrderWrapper> servicesToHehunOrder(String orderId, String contactId, String appId, List<ServiceModel> serviceModels) {
        // Always returns a list, empty for a null or empty input, so callers can test isEmpty
        // without a null check.
        List<HehunOrderWrapper> orderWrappers = new ArrayList<>();
        if (serviceModels != null && !serviceModels.isEmpty()) {
            for (int i = 0; i < serviceModels.size(); i++) {
                ServiceModel serviceModel = serviceModels.get(i);
                HehunOrderWrapper wrapper = new HehunOrderWrapper();
                wrapper.setContactId(contactId);
                wrapper.setAppId(appId);
                // Example: orderId "A1" gives every order "A1"; orderId null or "" makes each
                // order use serviceModel.getOrderId().
                wrapper.setOrderId(TextUtils.isEmpty(orderId) ? serviceModel.getOrderId() : orderId);
                wrapper.setService(serviceModel.getName());
                JsonObject params = serviceModel.getParams();
                // Extra parameters are stored as JSON text only when present and non-empty;
                // otherwise extendInfo keeps the wrapper's default.
                if (params != null && params.size() > 0) {
                    wrapper.setExtendInfo(params.toString());
                }
                orderWrappers.add(wrapper);
            }
        }
        return orderWrappers;
    }

    /**
     * 获取指定人员信息
     */
    public static ContactWrapper getPerson(Context context, String contactId, boolean isOrder) {
        // Single-contact counterpart of getHehunPerson; isOrder selects loadOrder over load.
        ContactDbCotroller contactDbCotroller = ContactDbCotroller.getInstance(context);
        if (isOrder) {
            return contactDbCotroller.loadOrder(contactId);
        } else {
            return contactDbCotroller.load(contactId);
        }
    }

    /**
     * 保存RecordModel到数据库
     */
    public static void saveRecord(Context context, RecordModel item, String appId, boolean isOrder) {
        // Convenience overload that saves the record as non-example data.
        saveRecord(context, item, false, appId, isOrder);
    }

    /**
     * 保存RecordModel到数据库
     */
    public static void saveRecord(Context context, RecordModel item, boolean isExample, String appId, boolean isOrder) {
        ContactDbCotroller mWrapperController = ContactDbCotroller.getInstance(context);
        // With isOrder set, the record's services are converted and attached as orders before
        // saveOrder is called.
        ContactWrapper mContactWrapper = DataTransfer.recordToContact(appId, item, isExample, isOrder);
        if (isOrder) {
            mWrapperController.saveOrder(mContactWrapper);
        } else {
            mWrapperController.save(mContactWrapper);
        }
    }

    /**
     * 保存RecordModel列表到数据库
     */
    public static void saveRecord(Context context, List<RecordModel> list, String appId, boolean isOrder) {
        // list must be non-null, and every item is stored as non-example data; unlike saveOrder,
        // an empty list is still passed to the controller.
        ContactDbCotroller mWrapperController = ContactDbCotroller.getInstance(context);
        List<ContactWrapper> contactWrapperList = new ArrayList<>();
        for (RecordModel item : list) {
            ContactWrapper mContactWrapper = DataTransfer.recordToContact(appId, item, false, isOrder);
            contactWrapperList.add(mContactWrapper);
        }
        if (isOrder) {
            mWrapperController.savesOrder(contactWrapperList);
        } else {
            mWrapperController.saves(contactWrapperList);
        }
    }

    /**
     * 获取指定人员的订单，并保存至数据库
     *
     * @param serviceModels 保存到数据库的订单数据
     * @param orderId       需要保存到当前字段的orderId,如果为空，则取里面每个子service的orderId
     * @param contactId     需要保存到当前字段的contactId
     * @param appId         需要保存到当前字段的appId
     */
    public static void saveOrder(Context context, List<ServiceModel> serviceModels, String orderId, String contactId, String appId) {
        // Single-contact counterpart of saveHehunOrder; nothing is saved when the conversion
        // yields no orders.
        OrderDbCotroller orderDbCotroller = OrderDbCotroller.getInstance(context);
        List<OrderWrapper> orderWrappers = servicesToOrder(orderId, contactId, appId, serviceModels);
        if (!orderWrappers.isEmpty()) {
            orderDbCotroller.saves(orderWrappers);
        }
    }

    /**
     * RecordModel转为ContactWrapper
     *
     * @param isOrder 是否转为订单
     * @param isExample 是否为示例数据
     */
    public static ContactWrapper recordToContact(String appId, RecordModel item,boolean isExample, boolean isOrder) {
        ContactWrapper wrapper = new ContactWrapper();
        wrapper.setContactId(item.getId());
        wrapper.setAppId(appId);
        wrapper.setName(item.getName());
        // Gender is stored as 1 for male and 0 otherwise.
        wrapper.setGender(item.isMale() ? 1 : 0);
        wrapper.setBirthday(item.getBirthday());
        wrapper.setCalendarType(item.getCalendarType());
        wrapper.setDefaultHour(item.getDefaultHour());
        // A null timezone leaves the wrapper's own default in place instead of overwriting it with
        // null.
        if (item.getTimezone() != null) {
            wrapper.setTimeZone(item.getTimezone());
        }
        if (isExample) {
            wrapper.setIsExample(true);
        } else {
            wrapper.setIsExample(false);
        }
        // Orders are attached only for order records with a non-null services result that converts
        // to at least one order.
        if (isOrder) {
            ResultModel<ServiceModel> servicesResultModel = item.getServices();
            if (servicesResultModel != null) {
                // Passing null for orderId makes each order keep its own service's orderId.
                List<OrderWrapper> orderWrappers = servicesToOrder(null, item.getId(), appId, servicesResultModel.getList());
                if (!orderWrappers.isEmpty()) {
                    wrapper.setOrders(orderWrappers);
                }
            }
        }
        return wrapper;
    }

    /**
     * services转为订单数据
     *
     * @param orderId       需要保存到当前字段的orderId,如果为空，则取里面每个子service的orderId
     * @param contactId     需要保存到当前字段的contactId
     * @param appId         需要保存到当前字段的appId
     * @param serviceModels 转换前的数据
     * @return 返回转换后的数据
     */
    public static List<OrderWrapper> servicesToOrder(String orderId, String contactId, String appId, List<ServiceModel> serviceModels) {
        // Public single-contact counterpart of servicesToHehunOrder, with the same null-safe
        // empty-list result and orderId rule.
        List<OrderWrapper> orderWrappers = new ArrayList<>();
        if (serviceModels != null && !serviceModels.isEmpty()) {
            for (int i = 0; i < serviceModels.size(); i++) {
                ServiceModel serviceModel = serviceModels.get(i);
                OrderWrapper wrapper = new OrderWrapper();
                wrapper.setContactId(contactId);
                wrapper.setAppId(appId);
                // A non-empty orderId argument overrides every service's own orderId, e.g. "A1"
                // for all orders, while null or "" keeps each service's value.
                wrapper.setOrderId(TextUtils.isEmpty(orderId) ? serviceModel.getOrderId() : orderId);
                wrapper.setService(serviceModel.getName());
                JsonObject params = serviceModel.getParams();
                if (params != null && params.size() > 0) {
                    // Only non-empty parameter objects are serialised into extendInfo as JSON
                    // text.
                    wrapper.setExtendInfo(params.toString());
                }
                orderWrappers.add(wrapper);
            }
        }
        return orderWrappers;
    }

}
