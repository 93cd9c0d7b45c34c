package oms.mmc.app.eightcharacters.entity.bean;

/**
 * One service that the server lists as bought for a contact.
 */
public class ResponseServicesBean {

    private String service;
    private ExtendInfoBean extend_info;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public ExtendInfoBean getExtend_info() {
        return extend_info;
    }

    public void setExtend_info(ExtendInfoBean extend_info) {
        this.extend_info = extend_info;
    }
}
