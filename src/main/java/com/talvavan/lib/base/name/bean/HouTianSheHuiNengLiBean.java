/*
 * Serializable holder for a text field, yin_dao_yu, and a list of ShiShenBiZhongFenXiBean entries.
 * Each entry carries four strings and an int index. The sample in the field comment shows the list
 * as an array of JSON objects whose keys match the entry's field names.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class HouTianSheHuiNengLiBean implements Serializable {

    /**
     * shi_shen_bi_zhong_fen_xi : [{"qiang_ruo":"弱","bi_zhong":"4.31%","wu_xing":"正印","neng_li":"社交能力"},{"qiang_ruo":"弱","bi_zhong":"1.72%","wu_xing":"伤官","neng_li":"自我表现"},{"qiang_ruo":"弱","bi_zhong":"4.31%","wu_xing":"偏印","neng_li":"社交能力"}]
     * yin_dao_yu : 正印丰富能和艺术产生共鸣，用高投入和长寿命的事物提高个人魅力，多参与文化艺术活动，提升个人修养。
     */

    private String yin_dao_yu;
    /**
     * The list is null until set, so callers must check before iterating; an empty list and a
     * missing one are different states.
     */
    private List<ShiShenBiZhongFenXiBean> shi_shen_bi_zhong_fen_xi;

    public List<ShiShenBiZhongFenXiBean> getShi_shen_bi_zhong_fen_xi() {
        return shi_shen_bi_zhong_fen_xi;
    }

    public String getYin_dao_yu() {
        return yin_dao_yu;
    }

    public void setShi_shen_bi_zhong_fen_xi(List<ShiShenBiZhongFenXiBean> shi_shen_bi_zhong_fen_xi) {
        this.shi_shen_bi_zhong_fen_xi = shi_shen_bi_zhong_fen_xi;
    }

    public void setYin_dao_yu(String yin_dao_yu) {
        this.yin_dao_yu = yin_dao_yu;
    }

    /**
     * As a non-static inner class, each entry is tied to an enclosing HouTianSheHuiNengLiBean, and
     * serializing an entry also writes that enclosing object.
     */
    public class ShiShenBiZhongFenXiBean implements Serializable {
        /**
         * qiang_ruo : 弱
         * bi_zhong : 4.31%
         * wu_xing : 正印
         * neng_li : 社交能力
         */
        private int qiang_ruo_index;

        private String qiang_ruo;
        /**
         * Kept as text with its percent sign, for example 4.31%, so it must be stripped and parsed
         * before any arithmetic.
         */
        private String bi_zhong;
        private String wu_xing;
        private String neng_li;

        public String getBi_zhong() {
            return bi_zhong;
        }

        public String getNeng_li() {
            return neng_li;
        }

        public String getQiang_ruo() {
            return qiang_ruo;
        }
        /**
         * This index is not among the sample keys, so it stays 0 unless setQiang_ruo_index is
         * called.
         */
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
