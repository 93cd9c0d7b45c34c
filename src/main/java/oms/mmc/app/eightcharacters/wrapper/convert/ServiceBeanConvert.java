/*
 * Creates an OrderWrapper for a service purchase from a service key, a contact id and optional
 * year or month info. The title comes from OrderItemConvert and the order id starts empty. The
 * extend-info field keeps only the year for "bazi_year" or the month for "bazi_month", and is
 * empty otherwise.
 */
package oms.mmc.app.eightcharacters.wrapper.convert;

import android.text.TextUtils;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import oms.mmc.app.eightcharacters.entity.bean.ExtendInfoBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseServicesBean;
import oms.mmc.app.eightcharacters.wrapper.base.BaseBeanConvert;

public class ServiceBeanConvert implements BaseBeanConvert<OrderWrapper, ResponseServicesBean> {

    /**
     * This four-argument overload is the conversion that fills the wrapper; the single-bean
     * overload returns null. orderItemConvert must be non-null, since it is called
     * unconditionally.
     */
    public OrderWrapper beanConvertWrapper(String service, OrderItemConvert orderItemConvert,
                                           ExtendInfoBean extendInfo, String contactDigest) {
        OrderWrapper orderWrapper = newBeanInstance();
        orderWrapper.setContactId(contactDigest);
        orderWrapper.setAppId("bzpp");
        orderWrapper.setOrderId("");
        orderWrapper.setService(service);
        String orderItemName = orderItemConvert.getOrderItemName(service, extendInfo);
        orderWrapper.setTitle(orderItemName);
        // An empty service or a missing extendInfo also gives an empty extend-info field.
        if (!TextUtils.isEmpty(service) && extendInfo != null) {
            if ("bazi_year".equals(service)) {
                orderWrapper.setExtendInfo(extendInfo.getYear());
            } else if ("bazi_month".equals(service)) {
                orderWrapper.setExtendInfo(extendInfo.getMonth());
            } else {
                orderWrapper.setExtendInfo("");
            }
        } else {
            orderWrapper.setExtendInfo("");
        }
        return orderWrapper;
    }

    @Override
    public OrderWrapper newBeanInstance() {
        return new OrderWrapper();
    }

    @Deprecated
    @Override
    public OrderWrapper beanConvertWrapper(ResponseServicesBean bean) {
        return null;
    }
}
