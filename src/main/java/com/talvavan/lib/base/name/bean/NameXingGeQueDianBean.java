/*
 * Pairs two strings, que_dian and xiu_zheng, with plain accessors. XingGeFenXi keeps a list of
 * these, and each field is null until set.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NameXingGeQueDianBean implements Serializable {

    private String que_dian;
    private String xiu_zheng;

    public String getQue_dian() {
        return que_dian;
    }

    public String getXiu_zheng() {
        return xiu_zheng;
    }

    public void setQue_dian(String que_dian) {
        this.que_dian = que_dian;
    }

    public void setXiu_zheng(String xiu_zheng) {
        this.xiu_zheng = xiu_zheng;
    }
}
