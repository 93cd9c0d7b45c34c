package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * The name-analysis (jieming) answer of the older naming API (decrypted body).
 */
public class JieMingBean implements Serializable {

    private int ret;
    private Object data;

    public int getRet() {
        return ret;
    }

    public Object getData() {
        return data;
    }
}
