/*
 * A bought service entry whose extra data is one year string. newExtendInfo creates a blank
 * ExtendInfoBean of the matching type, which setYear fills and setExtend_info attaches.
 */
package oms.mmc.app.eightcharacters.entity.paybean;

import oms.mmc.app.eightcharacters.entity.bean.BaseBean;

/**
 * A bought yearly fortune (bazi_year): the service and the year it covers.
 */
public class YearServiceBean extends BaseServiceBean {

    private ExtendInfoBean extend_info;

    public void setExtend_info(ExtendInfoBean extend_info) {
        this.extend_info = extend_info;
    }

    @Override
    public BaseBean newExtendInfo() {
        // The return type is BaseBean, so a caller must cast to YearServiceBean.ExtendInfoBean to
        // reach setYear.
        return new ExtendInfoBean();
    }

    public static class ExtendInfoBean implements BaseBean {

        private String year;

        public void setYear(String year) {
            this.year = year;
        }
    }
}
