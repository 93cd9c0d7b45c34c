/*
 * A nested tree of read-only results: the top object holds five section objects and three lists,
 * and each section nests smaller static classes down to plain strings and string lists. No class
 * here has a setter or a constructor with arguments, so this code never assigns any field, and
 * every getter returns the stored reference unchanged. A reader walks the tree from the top
 * getters downward and must null-check each level, because a part that is absent leaves its whole
 * branch null.
 */
package oms.mmc.app.eightcharacters.entity;

import java.util.List;

/**
 * The chart analysis that the paipan API returns: personality, wealth, love, health, career and the fortunes by year, month and decade.
 */
public class PaiPanBean {
    /**
     * Each of the five section fields is a single object, not a list; a missing section makes its
     * getter return null, not an empty object.
     */
    private XingGeFenXiBean xing_ge_fen_xi;
    private CaiYunFenXiBean cai_yun_fen_xi;
    private HunLianJianYiBeanX hun_lian_jian_yi;
    private JianKangYangShengBean jian_kang_yang_sheng;
    private ShiYeFaZhanBean shi_ye_fa_zhan;
    /**
     * The three fortune lists keep their elements in the order stored; nothing here sorts them or
     * ties their lengths to each other.
     */
    private List<LiuNianYunChengBean> liu_nian_yun_cheng;
    private List<LiuYueYunChengBean> liu_yue_yun_cheng;
    private List<ShiNianDaYunBean> shi_nian_da_yun;

    /**
     * The section's own field xing_ge_fen_xi has the same name as the PaiPanBean field that holds
     * this class, but its type is XingGeBean, so the getter name alone does not show which level
     * is meant.
     */
    public static class XingGeFenXiBean {
        private XingGeBean xing_ge_fen_xi;
        private ZhenShiDeNinBean zhen_shi_de_nin;
        private BieRenYinXiangBean bie_ren_yin_xiang;
        private WoDeYouShiBean wo_de_you_shi;

        /**
         * fen_xi is a string list here and in both ZhenShiDeNinBean and the by-year YunChengBean,
         * but a single String in WuXingHunPeiBean and LianAiTaoHuaBean, so the same name needs
         * different handling.
         */
        public static class XingGeBean {
            private List<String> fen_xi;

            public List<String> getFen_xi() {
                return fen_xi;
            }
        }

        public static class ZhenShiDeNinBean {
            private String biao_ti;
            private List<String> fen_xi;
            private List<String> biao_xian;
            private List<String> jian_yi;

            public String getBiao_ti() {
                return biao_ti;
            }

            public List<String> getFen_xi() {
                return fen_xi;
            }

            public List<String> getBiao_xian() {
                return biao_xian;
            }

            public List<String> getJian_yi() {
                return jian_yi;
            }
        }

        /**
         * BieRenYinXiangBean shares biao_ti, biao_xian and jian_yi with ZhenShiDeNinBean, but the
         * two are separate types with no common parent, so code must handle each one on its own.
         */
        public static class BieRenYinXiangBean {
            private String biao_ti;
            private List<String> kan_fa;
            private List<String> biao_xian;
            private List<String> jian_yi;

            public String getBiao_ti() {
                return biao_ti;
            }

            public List<String> getKan_fa() {
                return kan_fa;
            }

            public List<String> getBiao_xian() {
                return biao_xian;
            }

            public List<String> getJian_yi() {
                return jian_yi;
            }
        }

        /**
         * The two lists may each be null or empty, independently of the other.
         */
        public static class WoDeYouShiBean {
            private List<String> you_shi;
            private List<String> jian_yi;

            public List<String> getYou_shi() {
                return you_shi;
            }

            public List<String> getJian_yi() {
                return jian_yi;
            }
        }

        public XingGeBean getXing_ge_fen_xi() {
            return xing_ge_fen_xi;
        }

        public ZhenShiDeNinBean getZhen_shi_de_nin() {
            return zhen_shi_de_nin;
        }

        public BieRenYinXiangBean getBie_ren_yin_xiang() {
            return bie_ren_yin_xiang;
        }

        public WoDeYouShiBean getWo_de_you_shi() {
            return wo_de_you_shi;
        }
    }

    /**
     * The list getters return the stored list itself, so a caller that edits it changes what every
     * later caller sees.
     */
    public static class CaiYunFenXiBean {
        private String cai_wei;
        private String xian_tian_cai_yun;
        private String zong_ti;
        private String zhu_yi_shi_xiang;
        private List<String> li_cai_xin_tai;
        private List<String> tou_zi_fang_xiang;

        public String getCai_wei() {
            return cai_wei;
        }

        public String getXian_tian_cai_yun() {
            return xian_tian_cai_yun;
        }

        public String getZong_ti() {
            return zong_ti;
        }

        public String getZhu_yi_shi_xiang() {
            return zhu_yi_shi_xiang;
        }

        public List<String> getLi_cai_xin_tai() {
            return li_cai_xin_tai;
        }

        public List<String> getTou_zi_fang_xiang() {
            return tou_zi_fang_xiang;
        }
    }

    /**
     * The X suffix tells this outer type apart from the nested HunLianJianYiBean held in its field
     * hun_lian_jian_yi; PaiPanBean's field of the same name holds this outer type.
     */
    public static class HunLianJianYiBeanX {
        private HunLianJianYiBean hun_lian_jian_yi;
        private LianAiTaoHuaBean lian_ai_tao_hua;
        private GanQingHunYinBean gan_qing_hun_yin;
        private LianAiShiJiBean lian_ai_shi_ji;
        private JieHunShiJiBean jie_hun_shi_ji;

        /**
         * wu_xing_hun_pei is the only list of objects at this level; each element has three
         * strings, and any of them may be null.
         */
        public static class HunLianJianYiBean {
            private List<String> ai_qing_fen_xi;
            private String xi_yong_shen;
            private List<WuXingHunPeiBean> wu_xing_hun_pei;
            private HunPeiShengXiaoNianFenBean hun_pei_sheng_xiao_nian_fen;

            public static class WuXingHunPeiBean {
                private String nv_yong_shen;
                private String nan_yong_shen;
                private String fen_xi;

                public String getNv_yong_shen() {
                    return nv_yong_shen;
                }

                public String getNan_yong_shen() {
                    return nan_yong_shen;
                }

                public String getFen_xi() {
                    return fen_xi;
                }
            }

            /**
             * The six lists are independent, so a value may appear in more than one of them;
             * nothing here checks for that.
             */
            public static class HunPeiShengXiaoNianFenBean {
                private String shi_he_sheng_xiao;
                private List<String> shang_shang_deng;
                private List<String> shang_deng;
                private List<String> zhong_deng;
                private List<String> zhong_xia_deng;
                private List<String> xia_deng;
                private List<String> xia_xia_deng;

                public String getShi_he_sheng_xiao() {
                    return shi_he_sheng_xiao;
                }

                public List<String> getShang_shang_deng() {
                    return shang_shang_deng;
                }

                public List<String> getShang_deng() {
                    return shang_deng;
                }

                public List<String> getZhong_deng() {
                    return zhong_deng;
                }

                public List<String> getZhong_xia_deng() {
                    return zhong_xia_deng;
                }

                public List<String> getXia_deng() {
                    return xia_deng;
                }

                public List<String> getXia_xia_deng() {
                    return xia_xia_deng;
                }
            }

            public List<String> getAi_qing_fen_xi() {
                return ai_qing_fen_xi;
            }

            public String getXi_yong_shen() {
                return xi_yong_shen;
            }

            public List<WuXingHunPeiBean> getWu_xing_hun_pei() {
                return wu_xing_hun_pei;
            }

            public HunPeiShengXiaoNianFenBean getHun_pei_sheng_xiao_nian_fen() {
                return hun_pei_sheng_xiao_nian_fen;
            }
        }

        public static class LianAiTaoHuaBean {
            private String fen_xi;
            private List<TaoHuaBean> tao_hua;

            /**
             * photo_url is only a string here; this class neither checks it nor loads it.
             */
            public static class TaoHuaBean {
                private String hua_ming;
                private String jian_jie;
                private String photo_url;

                public String getHua_ming() {
                    return hua_ming;
                }

                public String getJian_jie() {
                    return jian_jie;
                }

                public String getPhoto_url() {
                    return photo_url;
                }
            }

            public String getFen_xi() {
                return fen_xi;
            }

            public List<TaoHuaBean> getTao_hua() {
                return tao_hua;
            }
        }

        /**
         * wai_mao and xing_ge are read separately, and either may be null while the list is set.
         */
        public static class GanQingHunYinBean {
            private List<String> gan_qing_hun_yin_fen_xi;
            private String wai_mao;
            private String xing_ge;

            public List<String> getGan_qing_hun_yin_fen_xi() {
                return gan_qing_hun_yin_fen_xi;
            }

            public String getWai_mao() {
                return wai_mao;
            }

            public String getXing_ge() {
                return xing_ge;
            }
        }

        /**
         * LianAiShiJiBean and JieHunShiJiBean have the same two list fields but are distinct
         * types, so one can't be passed where the other is expected without copying its lists.
         */
        public static class LianAiShiJiBean {
            private List<String> jiao_hao_nian_fen;
            private List<String> yi_ban_nian_fen;

            public List<String> getJiao_hao_nian_fen() {
                return jiao_hao_nian_fen;
            }

            public List<String> getYi_ban_nian_fen() {
                return yi_ban_nian_fen;
            }
        }

        public static class JieHunShiJiBean {
            private List<String> jiao_hao_nian_fen;
            private List<String> yi_ban_nian_fen;

            public List<String> getJiao_hao_nian_fen() {
                return jiao_hao_nian_fen;
            }

            public List<String> getYi_ban_nian_fen() {
                return yi_ban_nian_fen;
            }
        }

        public HunLianJianYiBean getHun_lian_jian_yi() {
            return hun_lian_jian_yi;
        }

        public LianAiTaoHuaBean getLian_ai_tao_hua() {
            return lian_ai_tao_hua;
        }

        public GanQingHunYinBean getGan_qing_hun_yin() {
            return gan_qing_hun_yin;
        }

        public LianAiShiJiBean getLian_ai_shi_ji() {
            return lian_ai_shi_ji;
        }

        public JieHunShiJiBean getJie_hun_shi_ji() {
            return jie_hun_shi_ji;
        }
    }

    public static class JianKangYangShengBean {
        private String zhai_yao;
        private String yi_huan_ji_bing;
        private String yi_fa_zheng_zhuang;
        private List<String> bao_chi_jian_kang;
        private String sheng_huo_qi_ju;

        public String getZhai_yao() {
            return zhai_yao;
        }

        public String getYi_huan_ji_bing() {
            return yi_huan_ji_bing;
        }

        public String getYi_fa_zheng_zhuang() {
            return yi_fa_zheng_zhuang;
        }

        public List<String> getBao_chi_jian_kang() {
            return bao_chi_jian_kang;
        }

        public String getSheng_huo_qi_ju() {
            return sheng_huo_qi_ju;
        }
    }

    public static class ShiYeFaZhanBean {
        private String shi_ye_cheng_jiu;
        private List<String> fa_zhan_zhi_ye;
        private String zhi_ye_fang_xiang;
        private String jin_qi_shi_ye_yun;
        private List<SanCaiGuiRenBean> san_cai_gui_ren;

        public static class SanCaiGuiRenBean {
            private String sheng_xiao;
            private String photo_url;

            public String getSheng_xiao() {
                return sheng_xiao;
            }

            public String getPhoto_url() {
                return photo_url;
            }
        }

        public String getShi_ye_cheng_jiu() {
            return shi_ye_cheng_jiu;
        }

        public List<String> getFa_zhan_zhi_ye() {
            return fa_zhan_zhi_ye;
        }

        public String getZhi_ye_fang_xiang() {
            return zhi_ye_fang_xiang;
        }

        public String getJin_qi_shi_ye_yun() {
            return jin_qi_shi_ye_yun;
        }

        public List<SanCaiGuiRenBean> getSan_cai_gui_ren() {
            return san_cai_gui_ren;
        }
    }

    /**
     * The by-year data nests twice: a list of LiuNianYunChengBean, each holding a list of
     * YunChengBean, each holding a list of strings. Reaching one string takes three indexes and
     * null checks at each level.
     */
    public static class LiuNianYunChengBean {
        private List<YunChengBean> yun_cheng;

        /**
         * This YunChengBean is a different class from LiuYueYunChengBean.YunChengBean below; code
         * that uses both must qualify the name with its outer class.
         */
        public static class YunChengBean {
            private List<String> fen_xi;

            public List<String> getFen_xi() {
                return fen_xi;
            }
        }

        public List<YunChengBean> getYun_cheng() {
            return yun_cheng;
        }
    }

    /**
     * nian_fen is a plain string, so nothing here checks its format or orders the entries by it.
     */
    public static class LiuYueYunChengBean {
        private String nian_fen;
        private List<YunChengBean> yun_cheng;

        /**
         * Unlike the by-year YunChengBean, this one has five string lists, and each may be null on
         * its own.
         */
        public static class YunChengBean {
            private List<String> zhong_ti_yun_cheng;
            private List<String> cai_yun_fen_xi;
            private List<String> gan_qing_hun_yin_qing_kuang;
            private List<String> zhang_bei_shang_si_guan_xi;
            private List<String> zi_nv_xia_shu_guan_xi;

            public List<String> getZhong_ti_yun_cheng() {
                return zhong_ti_yun_cheng;
            }

            public List<String> getCai_yun_fen_xi() {
                return cai_yun_fen_xi;
            }

            public List<String> getGan_qing_hun_yin_qing_kuang() {
                return gan_qing_hun_yin_qing_kuang;
            }

            public List<String> getZhang_bei_shang_si_guan_xi() {
                return zhang_bei_shang_si_guan_xi;
            }

            public List<String> getZi_nv_xia_shu_guan_xi() {
                return zi_nv_xia_shu_guan_xi;
            }
        }

        public String getNian_fen() {
            return nian_fen;
        }

        public List<YunChengBean> getYun_cheng() {
            return yun_cheng;
        }
    }

    /**
     * kai_shi_nian is the only int in the whole tree, so it reads 0 when never set, while tgdz and
     * biao_ti stay null.
     */
    public static class ShiNianDaYunBean {
        private String tgdz;
        private int kai_shi_nian;
        private String biao_ti;
        private List<String> da_yun_ge;

        public String getTgdz() {
            return tgdz;
        }

        public int getKai_shi_nian() {
            return kai_shi_nian;
        }

        public String getBiao_ti() {
            return biao_ti;
        }

        public List<String> getDa_yun_ge() {
            return da_yun_ge;
        }
    }

    /**
     * Calling these getters again returns the same references, and none of them creates a default
     * object when a field is null.
     */
    public XingGeFenXiBean getXing_ge_fen_xi() {
        return xing_ge_fen_xi;
    }

    public CaiYunFenXiBean getCai_yun_fen_xi() {
        return cai_yun_fen_xi;
    }

    public HunLianJianYiBeanX getHun_lian_jian_yi() {
        return hun_lian_jian_yi;
    }

    public JianKangYangShengBean getJian_kang_yang_sheng() {
        return jian_kang_yang_sheng;
    }

    public ShiYeFaZhanBean getShi_ye_fa_zhan() {
        return shi_ye_fa_zhan;
    }

    /**
     * These return the stored list, not a copy, so sorting or removing entries through the result
     * changes this bean.
     */
    public List<LiuNianYunChengBean> getLiu_nian_yun_cheng() {
        return liu_nian_yun_cheng;
    }

    public List<LiuYueYunChengBean> getLiu_yue_yun_cheng() {
        return liu_yue_yun_cheng;
    }

    public List<ShiNianDaYunBean> getShi_nian_da_yun() {
        return shi_nian_da_yun;
    }
}
