package com.talvavan.lib.base.name.bean;

/**
 * Response envelope whose data field is an encrypted string.
 */
public class DataApiBean {
    private String data;

    public String getData() {
        return data;
    }
}
