/*
 * Abstract payment bean that carries a service string and makes each subclass supply its own
 * extend-info BaseBean.
 */
package oms.mmc.app.eightcharacters.entity.paybean;

import oms.mmc.app.eightcharacters.entity.bean.BaseBean;

public abstract class BaseServiceBean implements BaseBean {

    protected String service;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
    public abstract BaseBean newExtendInfo();
}
