/*
 * Pairs two strings, you_dian and fa_hui, with plain accessors. XingGeFenXi keeps a list of these,
 * and each field is null until set.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NameXingGeYouDianBean implements Serializable {

    private String fa_hui;
    private String you_dian;

    public String getFa_hui() {
        return fa_hui;
    }

    public String getYou_dian() {
        return you_dian;
    }

    public void setFa_hui(String fa_hui) {
        this.fa_hui = fa_hui;
    }

    public void setYou_dian(String you_dian) {
        this.you_dian = you_dian;
    }
}
