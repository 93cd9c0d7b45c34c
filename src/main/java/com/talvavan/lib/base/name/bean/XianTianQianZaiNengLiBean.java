/*
 * Holds a yin_dao_yu string and a list of WuXingBiZhongNengLiBean entries. Within
 * NameJingYingBzXiangPi, this sits under the XueYeFaZhan section, and each entry carries four
 * strings and an index. Accessors store and return references without copying or checks.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class XianTianQianZaiNengLiBean implements Serializable {

    /**
     * The list is shared with whoever set it, and it stays null until set, so a loop over it needs
     * a null check first.
     */
    private List<WuXingBiZhongNengLiBean> wu_xing_bi_zhong_fen_xi;
    private String yin_dao_yu;

    public List<WuXingBiZhongNengLiBean> getWu_xing_bi_zhong_fen_xi() {
        return wu_xing_bi_zhong_fen_xi;
    }

    public String getYin_dao_yu() {
        return yin_dao_yu;
    }

    public void setWu_xing_bi_zhong_fen_xi(List<WuXingBiZhongNengLiBean> wu_xing_bi_zhong_fen_xi) {
        this.wu_xing_bi_zhong_fen_xi = wu_xing_bi_zhong_fen_xi;
    }

    public void setYin_dao_yu(String yin_dao_yu) {
        this.yin_dao_yu = yin_dao_yu;
    }

    /**
     * This is a non-static inner class, so an entry needs an enclosing XianTianQianZaiNengLiBean
     * to be created. Java serialization writes that outer bean along with each entry.
     */
    public class WuXingBiZhongNengLiBean implements Serializable {

        private String bi_zhong;
        private String neng_li;
        private String qiang_ruo;
        /**
         * qiang_ruo_index is an int set on its own, apart from the qiang_ruo text. Nothing keeps
         * the two consistent, and the index reads 0 when never set.
         */
        private int qiang_ruo_index;
        private String wu_xing;

        public String getBi_zhong() {
            return bi_zhong;
        }

        public String getNeng_li() {
            return neng_li;
        }

        public String getQiang_ruo() {
            return qiang_ruo;
        }

        public int getQiang_ruo_index() {
            return qiang_ruo_index;
        }

        public String getWu_xing() {
            return wu_xing;
        }

        public void setBi_zhong(String bi_zhong) {
            this.bi_zhong = bi_zhong;
        }

        public void setNeng_li(String neng_li) {
            this.neng_li = neng_li;
        }

        public void setQiang_ruo(String qiang_ruo) {
            this.qiang_ruo = qiang_ruo;
        }

        public void setQiang_ruo_index(int qiang_ruo_index) {
            this.qiang_ruo_index = qiang_ruo_index;
        }

        public void setWu_xing(String wu_xing) {
            this.wu_xing = wu_xing;
        }
    }
}
