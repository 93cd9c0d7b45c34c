/*
 * Archive list response in which the page sits in data and the page's own data list holds the
 * archives, so callers read getData().getData(); code is parsed but has no getter.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's naming archives (GET /qmjm/v2/archives).
 */
public class ApiArchivesBean implements Serializable {

    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BaseArchiveBean> data;

        public List<BaseArchiveBean> getData() {
            return data;
        }
    }
}
