/*
 * Pairs a service name and its order number with extra data typed as BaseBean, so either a
 * YearInfoBean or a MonthInfoBean can fill extend_info while the field keeps one declared type.
 */
package oms.mmc.app.eightcharacters.entity.bean;

/**
 * One bought service sent with a contact to the contacts API.
 */
public class ReqServicesBean {

    private String service;
    private String order_sn;
    private BaseBean extend_info;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public BaseBean getExtend_info() {
        return extend_info;
    }

    public void setExtend_info(BaseBean extend_info) {
        this.extend_info = extend_info;
    }
}
