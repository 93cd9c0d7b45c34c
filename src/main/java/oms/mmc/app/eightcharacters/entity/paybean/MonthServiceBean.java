/*
 * A bought service entry whose extra data is one month string. newExtendInfo creates a blank
 * ExtendInfoBean of the matching type, which setMonth fills and setExtend_info attaches.
 */
package oms.mmc.app.eightcharacters.entity.paybean;

import oms.mmc.app.eightcharacters.entity.bean.BaseBean;

/**
 * A bought monthly fortune (bazi_month): the service and the month it covers.
 */
public class MonthServiceBean extends BaseServiceBean {

    private ExtendInfoBean extend_info;

    public void setExtend_info(ExtendInfoBean extend_info) {
        this.extend_info = extend_info;
    }

    @Override
    public BaseBean newExtendInfo() {
        // The return type is BaseBean, so a caller must cast to MonthServiceBean.ExtendInfoBean to
        // reach setMonth.
        return new ExtendInfoBean();
    }

    public static class ExtendInfoBean implements BaseBean {

        private String month;

        public void setMonth(String month) {
            this.month = month;
        }
    }
}
