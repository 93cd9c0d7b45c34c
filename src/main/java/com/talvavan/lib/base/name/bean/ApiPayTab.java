package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The paid name tiers offered for a case (GET /qmjm/v2/pay): one entry per tier or package, with
 * its pay point and whether it shows as a tab.
 */
public class ApiPayTab implements Serializable {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String name;
        private String code;
        private String field;
        private String pay_id;
        private int is_tab;
        private String tab_image;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getField() {
            return field;
        }

        public String getPay_id() {
            return pay_id;
        }

        public int getIs_tab() {
            return is_tab;
        }

        public String getTab_image() {
            return tab_image;
        }
    }
}
