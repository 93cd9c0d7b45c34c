package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The pay entries (banners) of a pay resource type (GET /qmjm/v2/pay/resource): each with its code,
 * its locked and unlocked images and, for an H5 banner, the action content.
 */
public class ApiPayListBean implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String lock_image;
        private String unlock_image;
        private String action_content;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLock_image() {
            return lock_image;
        }

        public String getUnlock_image() {
            return unlock_image;
        }

        public String getAction_content() {
            return action_content;
        }
    }
}
