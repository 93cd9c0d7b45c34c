/*
 * Holds one ti_gao string and a list of xue_ye strings. XueYeFaZhan holds one of these, and both
 * fields are null until set.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class XueYeQingKuangBean implements Serializable {

    private String ti_gao;
    private List<String> xue_ye;

    public String getTi_gao() {
        return ti_gao;
    }

    public List<String> getXue_ye() {
        return xue_ye;
    }

    public void setTi_gao(String ti_gao) {
        this.ti_gao = ti_gao;
    }

    public void setXue_ye(List<String> xue_ye) {
        this.xue_ye = xue_ye;
    }
}
