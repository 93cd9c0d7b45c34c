package oms.mmc.app.eightcharacters.entity.paybean;

import oms.mmc.app.eightcharacters.entity.bean.BaseBean;

/**
 * A bought service that carries no extra data.
 */
public class NormalServiceBean extends BaseServiceBean {

    @Override
    public BaseBean newExtendInfo() {
        return new ExtendInfoBean();
    }

    /**
     * Empty extra data, sent as {}.
     */
    public class ExtendInfoBean implements BaseBean {
    }
}
