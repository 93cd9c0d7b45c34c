/*
 * Paged collection response with the same nesting as the archive page: getData().getData() yields
 * the collected names, and code has no getter.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of collected names.
 */
public class ApiCollectionsBean implements Serializable {

    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<BaseCollectionBean> data;

        public List<BaseCollectionBean> getData() {
            return data;
        }
    }
}
