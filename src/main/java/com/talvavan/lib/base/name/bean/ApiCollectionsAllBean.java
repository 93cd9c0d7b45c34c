package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * All collected names of the user (GET /qmjm/v2/archives/collection with all=1).
 */
public class ApiCollectionsAllBean implements Serializable {

    private int code;
    private String msg;
    private List<BaseCollectionBean> data;

    public int getCode() {
        return code;
    }

    public List<BaseCollectionBean> getData() {
        return data;
    }
}
