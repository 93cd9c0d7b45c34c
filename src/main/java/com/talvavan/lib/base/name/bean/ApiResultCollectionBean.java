package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * Answer to adding a collected name; only the status code is read.
 */
public class ApiResultCollectionBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }
}
