/*
 * Holds a nested tree of plain data holders rooted at ApiZixingBean, whose single ZiXing field
 * carries a CommonInfoBean, a ScoreBean, a TipsBean and a list of DataBean rows. CommonInfoBean
 * holds two lists of per-character entries. Each entry points to a word-info holder, and that
 * holder owns two small holders that each pair an int biHua with a String zi. Every getter returns
 * the field its setter stored, with no validation or copying, except TipsBean.getTip_value, which
 * changes its output. Every class implements Serializable, so the whole tree can be written with
 * Java serialization as one object graph.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared for any class in this file, so the JVM derives one from each
 * class's shape. Adding, removing or renaming a member changes that value, and objects serialized
 * before the change then fail to read back with an InvalidClassException. A fresh instance has
 * ZiXing null until setZiXing is called, so callers must check it before descending into the tree.
 */
public class ApiZixingBean implements Serializable {

    /**
     * Java serialization records this field under its exact name ZiXing, so renaming it, even only
     * by case, breaks reading of earlier serialized forms.
     */
    private ZiXingBean ZiXing;

    public ZiXingBean getZiXing() {
        return ZiXing;
    }

    public void setZiXing(ZiXingBean ZiXing) {
        this.ZiXing = ZiXing;
    }

    /**
     * Container for the four sections of the payload. Each section defaults to null and is set on
     * its own, so any subset of them may be present and each getter needs its own null check.
     */
    public static class ZiXingBean implements Serializable {

        private CommonInfoBean commonInfo;
        private ScoreBean score;
        private TipsBean tips;
        /**
         * The declared type List is not itself Serializable. Serializing this bean succeeds only
         * when the list instance given to setData is a serializable implementation such as
         * ArrayList and every DataBean in it serializes too.
         */
        private List<DataBean> data;

        public CommonInfoBean getCommonInfo() {
            return commonInfo;
        }

        public ScoreBean getScore() {
            return score;
        }

        public TipsBean getTips() {
            return tips;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing rows through
         * the returned reference changes what this bean holds.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCommonInfo(CommonInfoBean commonInfo) {
            this.commonInfo = commonInfo;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Groups the two name lists with five text/value string pairs. Each _text field and its
         * matching _value field are stored separately, and nothing here keeps them consistent with
         * each other.
         */
        public static class CommonInfoBean implements Serializable {
            /**
             * Both lists default to null, not to an empty list, so loops over getFamilyname or
             * getGivenname need a null check. The same serializable-implementation rule as for
             * data applies to both.
             */
            private List<FamilynameBean> familyname;
            private List<GivennameBean> givenname;
            private String sex_text;
            private String sex_value;
            private String solar_text;
            private String solar_value;
            private String lunar_text;
            private String lunar_value;
            private String zonghescore_text;
            private String zonghescore_value;

            public List<FamilynameBean> getFamilyname() {
                return familyname;
            }

            public List<GivennameBean> getGivenname() {
                return givenname;
            }

            public String getSex_text() {
                return sex_text;
            }

            public String getSex_value() {
                return sex_value;
            }

            public String getSolar_text() {
                return solar_text;
            }

            public String getSolar_value() {
                return solar_value;
            }

            public String getLunar_text() {
                return lunar_text;
            }

            public String getLunar_value() {
                return lunar_value;
            }

            public String getZonghescore_text() {
                return zonghescore_text;
            }

            public String getZonghescore_value() {
                return zonghescore_value;
            }

            public void setFamilyname(List<FamilynameBean> familyname) {
                this.familyname = familyname;
            }

            public void setGivenname(List<GivennameBean> givenname) {
                this.givenname = givenname;
            }

            public void setSex_text(String sex_text) {
                this.sex_text = sex_text;
            }

            public void setSex_value(String sex_value) {
                this.sex_value = sex_value;
            }

            public void setSolar_text(String solar_text) {
                this.solar_text = solar_text;
            }

            public void setSolar_value(String solar_value) {
                this.solar_value = solar_value;
            }

            public void setLunar_text(String lunar_text) {
                this.lunar_text = lunar_text;
            }

            public void setLunar_value(String lunar_value) {
                this.lunar_value = lunar_value;
            }

            public void setZonghescore_text(String zonghescore_text) {
                this.zonghescore_text = zonghescore_text;
            }

            public void setZonghescore_value(String zonghescore_value) {
                this.zonghescore_value = zonghescore_value;
            }

            /**
             * One entry of the familyname list. Its word and zi strings are plain fields, and
             * wordInfo may still be null when both strings are set.
             */
            public static class FamilynameBean implements Serializable{

                private String word;
                /**
                 * Typed as WordInfoBeanX rather than WordInfoBean. An info object built for a
                 * given-name entry therefore cannot be assigned here without copying it field by
                 * field, even though both classes declare the same fields.
                 */
                private WordInfoBeanX wordInfo;
                /**
                 * Separate from wordInfo.wuXing, whose name differs only in case. The two are set
                 * independently, and either can be null while the other holds a value.
                 */
                private String wuxing;
                private String zi;

                public String getWord() {
                    return word;
                }

                public WordInfoBeanX getWordInfo() {
                    return wordInfo;
                }

                public String getWuxing() {
                    return wuxing;
                }

                public String getZi() {
                    return zi;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public void setWordInfo(WordInfoBeanX wordInfo) {
                    this.wordInfo = wordInfo;
                }

                public void setWuxing(String wuxing) {
                    this.wuxing = wuxing;
                }

                public void setZi(String zi) {
                    this.zi = zi;
                }

                /**
                 * Declares the same thirteen fields as GivennameBean.WordInfoBean, and its two
                 * nested holders mirror FanTiBean and JianTiBean. Code that treats family and
                 * given entries alike relies on the two classes staying in step when a field is
                 * added or renamed.
                 */
                public static class WordInfoBeanX implements Serializable {

                    private FanTiBeanX fanTi;
                    /**
                     * The int fields femaleonly, id, maleonly, shengXiaoXiJi, wuXingId and yinDiao
                     * read as 0 when never set. A stored 0 therefore cannot be told apart from an
                     * absent value.
                     */
                    private int femaleonly;
                    private int id;
                    private JianTiBeanX jianTi;
                    private String jieShi;
                    private int maleonly;
                    private String pinYin;
                    private String shengMu;
                    private int shengXiaoXiJi;
                    /**
                     * wuXing is a String and wuXingId an int, and both are stored separately.
                     * Nothing in this class derives one from the other or checks that they agree.
                     */
                    private String wuXing;
                    private int wuXingId;
                    private int yinDiao;
                    private String yunMu;

                    public FanTiBeanX getFanTi() {
                        return fanTi;
                    }

                    public int getFemaleonly() {
                        return femaleonly;
                    }

                    public int getId() {
                        return id;
                    }

                    public JianTiBeanX getJianTi() {
                        return jianTi;
                    }

                    public String getJieShi() {
                        return jieShi;
                    }

                    public int getMaleonly() {
                        return maleonly;
                    }

                    public String getPinYin() {
                        return pinYin;
                    }

                    public String getShengMu() {
                        return shengMu;
                    }

                    public int getShengXiaoXiJi() {
                        return shengXiaoXiJi;
                    }

                    public String getWuXing() {
                        return wuXing;
                    }

                    public int getWuXingId() {
                        return wuXingId;
                    }

                    public int getYinDiao() {
                        return yinDiao;
                    }

                    public String getYunMu() {
                        return yunMu;
                    }

                    public void setFanTi(FanTiBeanX fanTi) {
                        this.fanTi = fanTi;
                    }

                    public void setFemaleonly(int femaleonly) {
                        this.femaleonly = femaleonly;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setJianTi(JianTiBeanX jianTi) {
                        this.jianTi = jianTi;
                    }

                    public void setJieShi(String jieShi) {
                        this.jieShi = jieShi;
                    }

                    public void setMaleonly(int maleonly) {
                        this.maleonly = maleonly;
                    }

                    public void setPinYin(String pinYin) {
                        this.pinYin = pinYin;
                    }

                    public void setShengMu(String shengMu) {
                        this.shengMu = shengMu;
                    }

                    public void setShengXiaoXiJi(int shengXiaoXiJi) {
                        this.shengXiaoXiJi = shengXiaoXiJi;
                    }

                    public void setWuXing(String wuXing) {
                        this.wuXing = wuXing;
                    }

                    public void setWuXingId(int wuXingId) {
                        this.wuXingId = wuXingId;
                    }

                    public void setYinDiao(int yinDiao) {
                        this.yinDiao = yinDiao;
                    }

                    public void setYunMu(String yunMu) {
                        this.yunMu = yunMu;
                    }

                    /**
                     * Pairs an int biHua with a String zi. It has the same shape as JianTiBeanX
                     * and as FanTiBean and JianTiBean under GivennameBean, yet all four are
                     * distinct types that cannot be assigned to one another.
                     */
                    public static class FanTiBeanX implements Serializable {

                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }

                    /**
                     * Same shape as FanTiBeanX. Because it is a separate type, a FanTiBeanX value
                     * cannot be stored in jianTi, or the reverse, without an explicit copy.
                     */
                    public static class JianTiBeanX implements Serializable {

                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }
                }
            }

            /**
             * One entry of the givenname list. It is shaped like FamilynameBean but points to
             * WordInfoBean instead of WordInfoBeanX, so the two kinds of entry are not
             * interchangeable.
             */
            public static class GivennameBean implements Serializable {

                private String word;
                private WordInfoBean wordInfo;
                private String wuxing;
                private String zi;

                public String getWord() {
                    return word;
                }

                public WordInfoBean getWordInfo() {
                    return wordInfo;
                }

                public String getWuxing() {
                    return wuxing;
                }

                public String getZi() {
                    return zi;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public void setWordInfo(WordInfoBean wordInfo) {
                    this.wordInfo = wordInfo;
                }

                public void setWuxing(String wuxing) {
                    this.wuxing = wuxing;
                }

                public void setZi(String zi) {
                    this.zi = zi;
                }

                /**
                 * Same thirteen fields and defaults as WordInfoBeanX. Ints read 0 and object
                 * fields read null until their setters run.
                 */
                public static class WordInfoBean implements Serializable {

                    private FanTiBean fanTi;
                    private int femaleonly;
                    private int id;
                    private JianTiBean jianTi;
                    private String jieShi;
                    private int maleonly;
                    private String pinYin;
                    private String shengMu;
                    private int shengXiaoXiJi;
                    private String wuXing;
                    private int wuXingId;
                    private int yinDiao;
                    private String yunMu;

                    public FanTiBean getFanTi() {
                        return fanTi;
                    }

                    public int getFemaleonly() {
                        return femaleonly;
                    }

                    public int getId() {
                        return id;
                    }

                    public JianTiBean getJianTi() {
                        return jianTi;
                    }

                    public String getJieShi() {
                        return jieShi;
                    }

                    public int getMaleonly() {
                        return maleonly;
                    }

                    public String getPinYin() {
                        return pinYin;
                    }

                    public String getShengMu() {
                        return shengMu;
                    }

                    public int getShengXiaoXiJi() {
                        return shengXiaoXiJi;
                    }

                    public String getWuXing() {
                        return wuXing;
                    }

                    public int getWuXingId() {
                        return wuXingId;
                    }

                    public int getYinDiao() {
                        return yinDiao;
                    }

                    public String getYunMu() {
                        return yunMu;
                    }

                    public void setFanTi(FanTiBean fanTi) {
                        this.fanTi = fanTi;
                    }

                    public void setFemaleonly(int femaleonly) {
                        this.femaleonly = femaleonly;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setJianTi(JianTiBean jianTi) {
                        this.jianTi = jianTi;
                    }

                    public void setJieShi(String jieShi) {
                        this.jieShi = jieShi;
                    }

                    public void setMaleonly(int maleonly) {
                        this.maleonly = maleonly;
                    }

                    public void setPinYin(String pinYin) {
                        this.pinYin = pinYin;
                    }

                    public void setShengMu(String shengMu) {
                        this.shengMu = shengMu;
                    }

                    public void setShengXiaoXiJi(int shengXiaoXiJi) {
                        this.shengXiaoXiJi = shengXiaoXiJi;
                    }

                    public void setWuXing(String wuXing) {
                        this.wuXing = wuXing;
                    }

                    public void setWuXingId(int wuXingId) {
                        this.wuXingId = wuXingId;
                    }

                    public void setYinDiao(int yinDiao) {
                        this.yinDiao = yinDiao;
                    }

                    public void setYunMu(String yunMu) {
                        this.yunMu = yunMu;
                    }

                    /**
                     * biHua reads 0 and zi reads null when the holder is created and the setters
                     * are never called.
                     */
                    public static class FanTiBean implements Serializable {

                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }

                    public static class JianTiBean implements Serializable {

                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }
                }
            }
        }

        /**
         * Keeps an int scoreValue next to a separate scoreText string. Neither is computed from
         * the other, so both have to be set for them to agree.
         */
        public static class ScoreBean implements Serializable {

            private int scoreValue;
            private String scoreText;

            public int getScoreValue() {
                return scoreValue;
            }

            public String getScoreText() {
                return scoreText;
            }

            public void setScoreValue(int scoreValue) {
                this.scoreValue = scoreValue;
            }

            public void setScoreText(String scoreText) {
                this.scoreText = scoreText;
            }
        }

        /**
         * Holds a tip as a text/value pair of strings. Only the value getter changes what was
         * stored.
         */
        public static class TipsBean implements Serializable {

            private String tip_text;
            private String tip_value;

            public String getTip_text() {
                return tip_text;
            }

            /**
             * Appends one space to the stored value on every read, so a stored "abc" comes back as
             * "abc ". String concatenation turns a null field into the word null, so an unset
             * value comes back as "null ".
             */
            public String getTip_value() {
                return tip_value + " ";
            }

            public void setTip_text(String tip_text) {
                this.tip_text = tip_text;
            }

            /**
             * Stores the argument as given, without the trailing space. Passing a getter result
             * back in grows the text by one space per round trip: "abc" becomes "abc " and then
             * "abc  ".
             */
            public void setTip_value(String tip_value) {
                this.tip_value = tip_value;
            }
        }

        /**
         * One row of the data list. Every field is a String except tvWuxingId, an int that reads 0
         * when unset.
         */
        public static class DataBean implements Serializable {

            private String tvContent;
            private String tvTitle;
            private String tvWuxing;
            private int tvWuxingId;
            private String tvjieShao;
            private String tvpinyin;

            public String getTvContent() {
                return tvContent;
            }

            public String getTvTitle() {
                return tvTitle;
            }

            public String getTvWuxing() {
                return tvWuxing;
            }

            public int getTvWuxingId() {
                return tvWuxingId;
            }

            public String getTvjieShao() {
                return tvjieShao;
            }

            public String getTvpinyin() {
                return tvpinyin;
            }

            public void setTvContent(String tvContent) {
                this.tvContent = tvContent;
            }

            public void setTvTitle(String tvTitle) {
                this.tvTitle = tvTitle;
            }

            public void setTvWuxing(String tvWuxing) {
                this.tvWuxing = tvWuxing;
            }

            public void setTvWuxingId(int tvWuxingId) {
                this.tvWuxingId = tvWuxingId;
            }

            public void setTvjieShao(String tvjieShao) {
                this.tvjieShao = tvjieShao;
            }

            public void setTvpinyin(String tvpinyin) {
                this.tvpinyin = tvpinyin;
            }
        }
    }
}
