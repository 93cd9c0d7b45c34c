/*
 * Holds one result record as a tree of plain mutable objects. The root keeps six section
 * references, and each section is one of the inner classes below. Those sections in turn hold
 * lists and objects of beans from the same package, such as NameWuXingBiZhongBean,
 * TiShengAndGuanXiBean and XianTianQianZaiNengLiBean. Nothing here computes or checks anything:
 * each getter returns the stored reference and each setter replaces it. Every section is null
 * until its setter runs, so a reader walking the tree must check each level before going deeper.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * renaming any member here or in an inner class changes that value, and copies serialized before
 * the change will then fail to read back.
 */
public class NameJingYingBzXiangPi implements Serializable {

    /**
     * All six section fields start null. On a new instance, getSelf().getName() throws
     * NullPointerException until setSelf has stored a Self.
     */
    private Self self;
    private SheJiaoRenYuanBean she_jiao_ren_yuan;
    private ShengHuoKaiYun sheng_huo_kai_yun;
    private XianTianJianKangBean xian_tian_jian_kang;
    private XingGeFenXi xing_ge_fen_xi;
    private XueYeFaZhan xue_ye_fa_zhan;

    /**
     * Returns the stored object itself, not a copy, so changes made through it show up in this
     * record.
     */
    public Self getSelf() {
        return self;
    }

    public SheJiaoRenYuanBean getShe_jiao_ren_yuan() {
        return she_jiao_ren_yuan;
    }

    public ShengHuoKaiYun getSheng_huo_kai_yun() {
        return sheng_huo_kai_yun;
    }

    public XianTianJianKangBean getXian_tian_jian_kang() {
        return xian_tian_jian_kang;
    }

    public XingGeFenXi getXing_ge_fen_xi() {
        return xing_ge_fen_xi;
    }

    public XueYeFaZhan getXue_ye_fa_zhan() {
        return xue_ye_fa_zhan;
    }

    /**
     * Keeps the caller's reference, so the caller and this record share one Self afterwards.
     */
    public void setSelf(Self self) {
        this.self = self;
    }

    public void setShe_jiao_ren_yuan(SheJiaoRenYuanBean she_jiao_ren_yuan) {
        this.she_jiao_ren_yuan = she_jiao_ren_yuan;
    }

    public void setSheng_huo_kai_yun(ShengHuoKaiYun sheng_huo_kai_yun) {
        this.sheng_huo_kai_yun = sheng_huo_kai_yun;
    }

    public void setXian_tian_jian_kang(XianTianJianKangBean xian_tian_jian_kang) {
        this.xian_tian_jian_kang = xian_tian_jian_kang;
    }

    public void setXing_ge_fen_xi(XingGeFenXi xing_ge_fen_xi) {
        this.xing_ge_fen_xi = xing_ge_fen_xi;
    }

    public void setXue_ye_fa_zhan(XueYeFaZhan xue_ye_fa_zhan) {
        this.xue_ye_fa_zhan = xue_ye_fa_zhan;
    }

    /**
     * Self is a non-static inner class, so code outside needs an enclosing instance to create one,
     * as in root.new Self(). Java serialization of a Self also writes that enclosing root, which
     * is why the root implements Serializable as well.
     */
    public class Self implements Serializable {

        private String gender;
        private String lunar;
        /**
         * The list may hold null Integer elements. Unboxing one into an int throws
         * NullPointerException, so callers that read elements as int must check each one first.
         */
        private List<Integer> lunar_time;
        private String name;
        private String sheng_xiao;
        private String solar;
        private String xi_yong_shen;
        /**
         * xu_age is a primitive int, so it reads 0 when it was never set, and that cannot be told
         * apart from a real zero.
         */
        private int xu_age;

        public String getGender() {
            return gender;
        }

        public String getLunar() {
            return lunar;
        }

        public List<Integer> getLunar_time() {
            return lunar_time;
        }

        public String getName() {
            return name;
        }

        public String getSheng_xiao() {
            return sheng_xiao;
        }

        public String getSolar() {
            return solar;
        }

        public String getXi_yong_shen() {
            return xi_yong_shen;
        }

        public int getXu_age() {
            return xu_age;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
        }

        /**
         * The list is stored by reference, so later changes the caller makes to the same list show
         * through getLunar_time.
         */
        public void setLunar_time(List<Integer> lunar_time) {
            this.lunar_time = lunar_time;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSheng_xiao(String sheng_xiao) {
            this.sheng_xiao = sheng_xiao;
        }

        public void setSolar(String solar) {
            this.solar = solar;
        }

        public void setXi_yong_shen(String xi_yong_shen) {
            this.xi_yong_shen = xi_yong_shen;
        }

        public void setXu_age(int xu_age) {
            this.xu_age = xu_age;
        }
    }

    /**
     * Two of the five fields, lao_shi_yuan_fen and tong_bei_yuan_fen, share the type
     * TiShengAndGuanXiBean, and one instance could be set into both. fu_mu_xiang_chu is a list,
     * and the other two fields are single strings. Like Self, this is an inner class that needs an
     * enclosing root instance to be created.
     */
    public class SheJiaoRenYuanBean implements Serializable {

        private List<String> fu_mu_xiang_chu;
        private String fu_qin_yuan_fen;
        private TiShengAndGuanXiBean lao_shi_yuan_fen;
        private String mu_qin_yuan_fen;
        private TiShengAndGuanXiBean tong_bei_yuan_fen;

        public List<String> getFu_mu_xiang_chu() {
            return fu_mu_xiang_chu;
        }

        public String getFu_qin_yuan_fen() {
            return fu_qin_yuan_fen;
        }

        public TiShengAndGuanXiBean getLao_shi_yuan_fen() {
            return lao_shi_yuan_fen;
        }

        public String getMu_qin_yuan_fen() {
            return mu_qin_yuan_fen;
        }

        public TiShengAndGuanXiBean getTong_bei_yuan_fen() {
            return tong_bei_yuan_fen;
        }

        public void setFu_mu_xiang_chu(List<String> fu_mu_xiang_chu) {
            this.fu_mu_xiang_chu = fu_mu_xiang_chu;
        }

        public void setFu_qin_yuan_fen(String fu_qin_yuan_fen) {
            this.fu_qin_yuan_fen = fu_qin_yuan_fen;
        }

        public void setLao_shi_yuan_fen(TiShengAndGuanXiBean lao_shi_yuan_fen) {
            this.lao_shi_yuan_fen = lao_shi_yuan_fen;
        }

        public void setMu_qin_yuan_fen(String mu_qin_yuan_fen) {
            this.mu_qin_yuan_fen = mu_qin_yuan_fen;
        }

        public void setTong_bei_yuan_fen(TiShengAndGuanXiBean tong_bei_yuan_fen) {
            this.tong_bei_yuan_fen = tong_bei_yuan_fen;
        }
    }

    /**
     * All four values are kept as String, including shu_zi, so any arithmetic on it needs the
     * caller to parse it first. Each one is null until set.
     */
    public class ShengHuoKaiYun implements Serializable {

        private String fang_wei;
        private String shi_jian;
        private String shu_zi;
        private String yan_se;

        public String getFang_wei() {
            return fang_wei;
        }

        public String getShi_jian() {
            return shi_jian;
        }

        public String getShu_zi() {
            return shu_zi;
        }

        public String getYan_se() {
            return yan_se;
        }

        public void setFang_wei(String fang_wei) {
            this.fang_wei = fang_wei;
        }

        public void setShi_jian(String shi_jian) {
            this.shi_jian = shi_jian;
        }

        public void setShu_zi(String shu_zi) {
            this.shu_zi = shu_zi;
        }

        public void setYan_se(String yan_se) {
            this.yan_se = yan_se;
        }
    }

    /**
     * wu_xing_bi_zhong holds NameWuXingBiZhongBean items, whose bi_zhong is itself a String rather
     * than a number, so totals or sorting need parsing by the caller.
     */
    public class XianTianJianKangBean implements Serializable {

        private List<String> bao_jian_gong_zuo;
        private List<String> jian_kang_wen_ti;
        private List<NameWuXingBiZhongBean> wu_xing_bi_zhong;

        public List<String> getBao_jian_gong_zuo() {
            return bao_jian_gong_zuo;
        }

        public List<String> getJian_kang_wen_ti() {
            return jian_kang_wen_ti;
        }

        public List<NameWuXingBiZhongBean> getWu_xing_bi_zhong() {
            return wu_xing_bi_zhong;
        }

        public void setBao_jian_gong_zuo(List<String> bao_jian_gong_zuo) {
            this.bao_jian_gong_zuo = bao_jian_gong_zuo;
        }

        public void setJian_kang_wen_ti(List<String> jian_kang_wen_ti) {
            this.jian_kang_wen_ti = jian_kang_wen_ti;
        }

        public void setWu_xing_bi_zhong(List<NameWuXingBiZhongBean> wu_xing_bi_zhong) {
            this.wu_xing_bi_zhong = wu_xing_bi_zhong;
        }

    }

    /**
     * The three lists are set on their own, and nothing checks that they have equal length. Item i
     * of xing_ge_que_dian therefore need not match item i of xing_ge_you_dian.
     */
    public class XingGeFenXi implements Serializable {
        private List<NameShiShenBiZhongBean> shi_shen_bi_zhong;
        private List<NameXingGeQueDianBean> xing_ge_que_dian;
        private List<NameXingGeYouDianBean> xing_ge_you_dian;

        public List<NameShiShenBiZhongBean> getShi_shen_bi_zhong() {
            return shi_shen_bi_zhong;
        }

        public List<NameXingGeQueDianBean> getXing_ge_que_dian() {
            return xing_ge_que_dian;
        }

        public List<NameXingGeYouDianBean> getXing_ge_you_dian() {
            return xing_ge_you_dian;
        }

        public void setShi_shen_bi_zhong(List<NameShiShenBiZhongBean> shi_shen_bi_zhong) {
            this.shi_shen_bi_zhong = shi_shen_bi_zhong;
        }

        public void setXing_ge_que_dian(List<NameXingGeQueDianBean> xing_ge_que_dian) {
            this.xing_ge_que_dian = xing_ge_que_dian;
        }

        public void setXing_ge_you_dian(List<NameXingGeYouDianBean> xing_ge_you_dian) {
            this.xing_ge_you_dian = xing_ge_you_dian;
        }
    }

    /**
     * This is the deepest branch of the tree. One example path runs root, then
     * getXue_ye_fa_zhan(), then getXian_tian_qian_zai_neng_li(), then
     * getWu_xing_bi_zhong_fen_xi().get(0). That path reaches a fourth-level
     * XianTianQianZaiNengLiBean.WuXingBiZhongNengLiBean, and any link along it may be null.
     */
    public class XueYeFaZhan implements Serializable {

        private HouTianSheHuiNengLiBean hou_tian_she_hui_neng_li;
        private List<String> pei_yang_fang_xiang;
        private List<String> qian_zai_neng_li;
        private XianTianQianZaiNengLiBean xian_tian_qian_zai_neng_li;
        private List<String> xue_ke_zhuan_chang;
        private List<String> xue_ye_gui_ren;
        /**
         * The XueYeQingKuangBean wraps one String and a list of strings, so reading its list takes
         * two null checks: one on this field and one on the list.
         */
        private XueYeQingKuangBean xue_ye_qing_kuang;

        public HouTianSheHuiNengLiBean getHou_tian_she_hui_neng_li() {
            return hou_tian_she_hui_neng_li;
        }

        public List<String> getPei_yang_fang_xiang() {
            return pei_yang_fang_xiang;
        }

        public List<String> getQian_zai_neng_li() {
            return qian_zai_neng_li;
        }

        public XianTianQianZaiNengLiBean getXian_tian_qian_zai_neng_li() {
            return xian_tian_qian_zai_neng_li;
        }

        public List<String> getXue_ke_zhuan_chang() {
            return xue_ke_zhuan_chang;
        }

        public List<String> getXue_ye_gui_ren() {
            return xue_ye_gui_ren;
        }

        public XueYeQingKuangBean getXue_ye_qing_kuang() {
            return xue_ye_qing_kuang;
        }

        /**
         * The object is stored by reference, as with every setter in this file, with no copy or
         * check.
         */
        public void setHou_tian_she_hui_neng_li(HouTianSheHuiNengLiBean hou_tian_she_hui_neng_li) {
            this.hou_tian_she_hui_neng_li = hou_tian_she_hui_neng_li;
        }

        public void setPei_yang_fang_xiang(List<String> pei_yang_fang_xiang) {
            this.pei_yang_fang_xiang = pei_yang_fang_xiang;
        }

        public void setQian_zai_neng_li(List<String> qian_zai_neng_li) {
            this.qian_zai_neng_li = qian_zai_neng_li;
        }

        public void setXian_tian_qian_zai_neng_li(XianTianQianZaiNengLiBean xian_tian_qian_zai_neng_li) {
            this.xian_tian_qian_zai_neng_li = xian_tian_qian_zai_neng_li;
        }

        public void setXue_ke_zhuan_chang(List<String> xue_ke_zhuan_chang) {
            this.xue_ke_zhuan_chang = xue_ke_zhuan_chang;
        }

        public void setXue_ye_gui_ren(List<String> xue_ye_gui_ren) {
            this.xue_ye_gui_ren = xue_ye_gui_ren;
        }

        public void setXue_ye_qing_kuang(XueYeQingKuangBean xue_ye_qing_kuang) {
            this.xue_ye_qing_kuang = xue_ye_qing_kuang;
        }

    }
}
