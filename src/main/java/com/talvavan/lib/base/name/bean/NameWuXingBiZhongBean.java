/*
 * Holds three strings, wu_xing, wang_ruo and bi_zhong, with plain accessors. XianTianJianKangBean
 * keeps a list of these.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NameWuXingBiZhongBean implements Serializable {

    /**
     * Stored as text. Nothing here checks that the bi_zhong values in one list add up to any
     * total.
     */
    private String bi_zhong;
    private String wang_ruo;
    private String wu_xing;

    public String getBi_zhong() {
        return bi_zhong;
    }

    public String getWang_ruo() {
        return wang_ruo;
    }

    public String getWu_xing() {
        return wu_xing;
    }

    public void setBi_zhong(String bi_zhong) {
        this.bi_zhong = bi_zhong;
    }

    public void setWang_ruo(String wang_ruo) {
        this.wang_ruo = wang_ruo;
    }

    public void setWu_xing(String wu_xing) {
        this.wu_xing = wu_xing;
    }
}
