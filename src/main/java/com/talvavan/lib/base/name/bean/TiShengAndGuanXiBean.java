/*
 * Pairs two strings, guan_xi and ti_sheng. SheJiaoRenYuanBean uses this type for two of its
 * fields, and each value is null until set.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class TiShengAndGuanXiBean implements Serializable {
    private String guan_xi;
    private String ti_sheng;

    public String getGuan_xi() {
        return guan_xi;
    }

    public String getTi_sheng() {
        return ti_sheng;
    }

    public void setGuan_xi(String guan_xi) {
        this.guan_xi = guan_xi;
    }

    public void setTi_sheng(String ti_sheng) {
        this.ti_sheng = ti_sheng;
    }
}
