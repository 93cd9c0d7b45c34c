package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * The bazi xiyongshen answer of the older naming API (decrypted body): ret is 1 on success.
 */
public class XiYongShenModel implements Serializable {

    private int ret;
    private Object data;

    public int getRet() {
        return ret;
    }

    public Object getData() {
        return data;
    }
}
