/*
 * Pairs two strings, shi_shen and bi_zhong, with plain accessors. bi_zhong is text, not a number,
 * so sums or sorting need parsing by the caller.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NameShiShenBiZhongBean implements Serializable {

    private String bi_zhong;
    private String shi_shen;

    public String getBi_zhong() {
        return bi_zhong;
    }

    public String getShi_shen() {
        return shi_shen;
    }

    public void setBi_zhong(String bi_zhong) {
        this.bi_zhong = bi_zhong;
    }

    public void setShi_shen(String shi_shen) {
        this.shi_shen = shi_shen;
    }
}
