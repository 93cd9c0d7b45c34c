/*
 * Creates OrderWrapper records for a service under a contact. The title comes from
 * OrderTitleHelper, and only the year and month services also store the raw year or month from the
 * extend info as extra data.
 */
package oms.mmc.app.eightcharacters.converter;

import android.text.TextUtils;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import oms.mmc.app.eightcharacters.entity.bean.ExtendInfoBean;
import oms.mmc.app.eightcharacters.entity.bean.ResponseServicesBean;
import oms.mmc.app.eightcharacters.wrapper.base.BaseBeanConvert;

public class OrderWrapperConvert implements BaseBeanConvert<OrderWrapper, ResponseServicesBean> {

    public OrderWrapper buildOrder(String service, OrderTitleHelper helper,
                                   ExtendInfoBean extendInfoBean, String contactId) {
        // The order id starts empty and the app id is fixed to "bzpp". The title is computed
        // before the early return below, so it is set even when the bean is null.
        OrderWrapper w = newBeanInstance();
        w.setContactId(contactId);
        w.setAppId("bzpp");
        w.setOrderId("");
        w.setService(service);
        w.setTitle(helper.titleFor(service, extendInfoBean));
        // With no service or no bean, the extend info is an empty string rather than null.
        if (TextUtils.isEmpty(service) || extendInfoBean == null) {
            w.setExtendInfo("");
            return w;
        }
        if ("bazi_year".equals(service)) {
            String year = extendInfoBean.getYear();
            w.setExtendInfo(year);
        } else if ("bazi_month".equals(service)) {
            String month = extendInfoBean.getMonth();
            w.setExtendInfo(month);
        } else {
            w.setExtendInfo("");
        }
        return w;
    }

    /**
     * Always returns null; populated orders come from buildOrder.
     */
    @Deprecated
    @Override
    public OrderWrapper beanConvertWrapper(ResponseServicesBean b) {
        return null;
    }

    @Override
    public OrderWrapper newBeanInstance() {
        return new OrderWrapper();
    }
}
