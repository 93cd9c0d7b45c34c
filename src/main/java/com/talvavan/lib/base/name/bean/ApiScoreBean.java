/*
 * Defines a tree of serializable data holders whose only behaviour is field access. The root holds
 * one ZiLiaoBean, which groups four sections (CommonInfoBean, DataBean, ScoreBean, TipsBean).
 * Those sections nest further classes down to leaves holding an int and a String. Values move only
 * through setters that store references and getters that return those same references, so whoever
 * fills the tree and whoever reads it share the same objects. No method validates, copies or
 * computes, and no call order is required; unset object fields read as null and unset int fields
 * as 0.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree; its only state is one ZiLiaoBean reference. Java serialization of an instance
 * writes the whole reachable graph, which works because every nested class also implements
 * Serializable. The List fields must also hold serializable list implementations at runtime. No
 * serialVersionUID is declared, so the runtime derives one from each class's shape, and adding,
 * removing or retyping a field makes previously serialized data fail to read back.
 */
public class ApiScoreBean implements Serializable{

    /**
     * The field name starts with an upper-case letter, while JavaBeans introspection of
     * getZiLiao/setZiLiao yields the property name ziLiao. Code that maps by field name and code
     * that maps by accessor therefore see different spellings, so rename the field and both
     * accessors together.
     */
    private ZiLiaoBean ZiLiao;

    /**
     * Returns the stored reference itself, null until setZiLiao is called; changes made through
     * the returned object show up in this bean.
     */
    public ZiLiaoBean getZiLiao() {
        return ZiLiao;
    }

    /**
     * Stores the reference without copying or checking it; passing null clears the whole payload,
     * after which chained reads such as getZiLiao().getScore() throw NullPointerException.
     */
    public void setZiLiao(ZiLiaoBean ZiLiao) {
        this.ZiLiao = ZiLiao;
    }

    /**
     * Static nested class, so it carries no hidden reference to an ApiScoreBean and can be created
     * on its own (for example by reflection) and serialized without the outer object. Each of its
     * four sections may be null independently of the others.
     */
    public static class ZiLiaoBean implements Serializable{

        private CommonInfoBean commonInfo;
        private DataBean data;
        private ScoreBean score;
        private TipsBean tips;

        /**
         * Like every getter in this tree, returns the field exactly as stored, with no defaulting
         * to an empty object.
         */
        public CommonInfoBean getCommonInfo() {
            return commonInfo;
        }

        public void setCommonInfo(CommonInfoBean commonInfo) {
            this.commonInfo = commonInfo;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public ScoreBean getScore() {
            return score;
        }

        /**
         * Setting null removes the score section entirely; its int value then becomes unreachable
         * rather than reading as 0.
         */
        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public TipsBean getTips() {
            return tips;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        /**
         * Holds two lists of name-character entries plus five text/value string pairs. Each pair
         * is two independent strings, and nothing keeps a _text field consistent with its _value
         * partner.
         */
        public static class CommonInfoBean implements Serializable{

            /**
             * The declared type List does not guarantee serializability, so whether this field
             * serializes depends on the concrete list stored here. Null and an empty list are
             * distinct states that the getter passes through unchanged.
             */
            private List<FamilynameBean> familyname;
            private List<GivennameBean> givenname;
            private String lunar_text;
            private String lunar_value;
            private String sex_text;
            private String sex_value;
            private String solar_text;
            private String solar_value;
            /**
             * Held as a String, whereas ScoreBean.scoreValue is an int, so code comparing the two
             * must convert one side.
             */
            private String zonghescore_text;
            private String zonghescore_value;

            public List<FamilynameBean> getFamilyname() {
                return familyname;
            }

            /**
             * The list passed in is kept by reference, so later additions or removals by the
             * caller are visible through getFamilyname.
             */
            public void setFamilyname(List<FamilynameBean> familyname) {
                this.familyname = familyname;
            }

            public List<GivennameBean> getGivenname() {
                return givenname;
            }

            public void setGivenname(List<GivennameBean> givenname) {
                this.givenname = givenname;
            }

            public String getLunar_text() {
                return lunar_text;
            }

            public void setLunar_text(String lunar_text) {
                this.lunar_text = lunar_text;
            }

            public String getLunar_value() {
                return lunar_value;
            }

            public void setLunar_value(String lunar_value) {
                this.lunar_value = lunar_value;
            }

            public String getSex_text() {
                return sex_text;
            }

            public void setSex_text(String sex_text) {
                this.sex_text = sex_text;
            }

            public String getSex_value() {
                return sex_value;
            }

            public void setSex_value(String sex_value) {
                this.sex_value = sex_value;
            }

            public String getSolar_text() {
                return solar_text;
            }

            public void setSolar_text(String solar_text) {
                this.solar_text = solar_text;
            }

            public String getSolar_value() {
                return solar_value;
            }

            public void setSolar_value(String solar_value) {
                this.solar_value = solar_value;
            }

            public String getZonghescore_text() {
                return zonghescore_text;
            }

            public void setZonghescore_text(String zonghescore_text) {
                this.zonghescore_text = zonghescore_text;
            }

            public String getZonghescore_value() {
                return zonghescore_value;
            }

            public void setZonghescore_value(String zonghescore_value) {
                this.zonghescore_value = zonghescore_value;
            }

            /**
             * One entry of the familyname list: word, wuxing and zi strings plus a nested
             * WordInfoBeanX. It mirrors GivennameBean field for field but is a separate type. An
             * instance of one cannot be assigned to the other, and a field added to one must be
             * added to the other by hand to keep them parallel.
             */
            public static class FamilynameBean implements Serializable{
                private String word;
                private WordInfoBeanX wordInfo;
                /**
                 * This wuxing string is stored apart from wordInfo.wuXing; nothing here copies one
                 * into the other, so the two can differ.
                 */
                private String wuxing;
                private String zi;

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public WordInfoBeanX getWordInfo() {
                    return wordInfo;
                }

                public void setWordInfo(WordInfoBeanX wordInfo) {
                    this.wordInfo = wordInfo;
                }

                public String getWuxing() {
                    return wuxing;
                }

                public void setWuxing(String wuxing) {
                    this.wuxing = wuxing;
                }

                public String getZi() {
                    return zi;
                }

                public void setZi(String zi) {
                    this.zi = zi;
                }

                /**
                 * Has the same thirteen fields, with the same types, as
                 * GivennameBean.WordInfoBean, but the two classes are unrelated types.
                 */
                public static class WordInfoBeanX implements Serializable{

                    private FanTiBeanX fanTi;
                    /**
                     * femaleonly and maleonly are ints rather than booleans, and unset they read
                     * as 0. As with id, shengXiaoXiJi, wuXingId and yinDiao, a reader cannot tell
                     * a missing value from an explicit 0.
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
                     * The wuXing string and the wuXingId int are stored independently; setting one
                     * never updates the other.
                     */
                    private String wuXing;
                    private int wuXingId;
                    private int yinDiao;
                    private String yunMu;

                    public FanTiBeanX getFanTi() {
                        return fanTi;
                    }

                    public void setFanTi(FanTiBeanX fanTi) {
                        this.fanTi = fanTi;
                    }

                    public int getFemaleonly() {
                        return femaleonly;
                    }

                    public void setFemaleonly(int femaleonly) {
                        this.femaleonly = femaleonly;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public JianTiBeanX getJianTi() {
                        return jianTi;
                    }

                    public void setJianTi(JianTiBeanX jianTi) {
                        this.jianTi = jianTi;
                    }

                    public String getJieShi() {
                        return jieShi;
                    }

                    public void setJieShi(String jieShi) {
                        this.jieShi = jieShi;
                    }

                    public int getMaleonly() {
                        return maleonly;
                    }

                    public void setMaleonly(int maleonly) {
                        this.maleonly = maleonly;
                    }

                    public String getPinYin() {
                        return pinYin;
                    }

                    public void setPinYin(String pinYin) {
                        this.pinYin = pinYin;
                    }

                    public String getShengMu() {
                        return shengMu;
                    }

                    public void setShengMu(String shengMu) {
                        this.shengMu = shengMu;
                    }

                    public int getShengXiaoXiJi() {
                        return shengXiaoXiJi;
                    }

                    public void setShengXiaoXiJi(int shengXiaoXiJi) {
                        this.shengXiaoXiJi = shengXiaoXiJi;
                    }

                    public String getWuXing() {
                        return wuXing;
                    }

                    public void setWuXing(String wuXing) {
                        this.wuXing = wuXing;
                    }

                    public int getWuXingId() {
                        return wuXingId;
                    }

                    public void setWuXingId(int wuXingId) {
                        this.wuXingId = wuXingId;
                    }

                    public int getYinDiao() {
                        return yinDiao;
                    }

                    public void setYinDiao(int yinDiao) {
                        this.yinDiao = yinDiao;
                    }

                    public String getYunMu() {
                        return yunMu;
                    }

                    public void setYunMu(String yunMu) {
                        this.yunMu = yunMu;
                    }

                    /**
                     * Leaf holding an int biHua and a String zi. JianTiBeanX has the identical
                     * shape, and FanTiBean and JianTiBean under GivennameBean repeat it, giving
                     * four separate types in total.
                     */
                    public static class FanTiBeanX implements Serializable{
                        /**
                         * int field, so an unset value reads as 0.
                         */
                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }

                    /**
                     * Same fields as FanTiBeanX. A WordInfoBeanX holds one of each in fanTi and
                     * jianTi, and either may be null on its own.
                     */
                    public static class JianTiBeanX implements Serializable{
                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }
                }
            }

            /**
             * Entry of the givenname list with the same four fields as FamilynameBean. Its
             * wordInfo is the WordInfoBean type below, not WordInfoBeanX, so helper code written
             * for one entry type cannot accept the other without duplication or conversion.
             */
            public static class GivennameBean implements Serializable{
                private String word;
                private WordInfoBean wordInfo;
                private String wuxing;
                private String zi;

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                public WordInfoBean getWordInfo() {
                    return wordInfo;
                }

                public void setWordInfo(WordInfoBean wordInfo) {
                    this.wordInfo = wordInfo;
                }

                public String getWuxing() {
                    return wuxing;
                }

                public void setWuxing(String wuxing) {
                    this.wuxing = wuxing;
                }

                public String getZi() {
                    return zi;
                }

                public void setZi(String zi) {
                    this.zi = zi;
                }

                /**
                 * Same thirteen fields as WordInfoBeanX; int fields default to 0 and object fields
                 * to null until set.
                 */
                public static class WordInfoBean implements Serializable{

                    private FanTiBean fanTi;
                    private int femaleonly;
                    private int id;
                    private JianTiBean jianTi;
                    private String jieShi;
                    private int maleonly;
                    private String pinYin;
                    private String shengMu;
                    private int shengXiaoXiJi;
                    /**
                     * As in WordInfoBeanX, wuXing and wuXingId are independent; no setter keeps
                     * them in step.
                     */
                    private String wuXing;
                    private int wuXingId;
                    private int yinDiao;
                    private String yunMu;

                    public FanTiBean getFanTi() {
                        return fanTi;
                    }

                    public void setFanTi(FanTiBean fanTi) {
                        this.fanTi = fanTi;
                    }

                    public int getFemaleonly() {
                        return femaleonly;
                    }

                    public void setFemaleonly(int femaleonly) {
                        this.femaleonly = femaleonly;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public JianTiBean getJianTi() {
                        return jianTi;
                    }

                    public void setJianTi(JianTiBean jianTi) {
                        this.jianTi = jianTi;
                    }

                    public String getJieShi() {
                        return jieShi;
                    }

                    public void setJieShi(String jieShi) {
                        this.jieShi = jieShi;
                    }

                    public int getMaleonly() {
                        return maleonly;
                    }

                    public void setMaleonly(int maleonly) {
                        this.maleonly = maleonly;
                    }

                    public String getPinYin() {
                        return pinYin;
                    }

                    public void setPinYin(String pinYin) {
                        this.pinYin = pinYin;
                    }

                    public String getShengMu() {
                        return shengMu;
                    }

                    public void setShengMu(String shengMu) {
                        this.shengMu = shengMu;
                    }

                    public int getShengXiaoXiJi() {
                        return shengXiaoXiJi;
                    }

                    public void setShengXiaoXiJi(int shengXiaoXiJi) {
                        this.shengXiaoXiJi = shengXiaoXiJi;
                    }

                    public String getWuXing() {
                        return wuXing;
                    }

                    public void setWuXing(String wuXing) {
                        this.wuXing = wuXing;
                    }

                    public int getWuXingId() {
                        return wuXingId;
                    }

                    public void setWuXingId(int wuXingId) {
                        this.wuXingId = wuXingId;
                    }

                    public int getYinDiao() {
                        return yinDiao;
                    }

                    public void setYinDiao(int yinDiao) {
                        this.yinDiao = yinDiao;
                    }

                    public String getYunMu() {
                        return yunMu;
                    }

                    public void setYunMu(String yunMu) {
                        this.yunMu = yunMu;
                    }

                    /**
                     * Leaf kept in fanTi, with the same two-field shape as JianTiBean and as the
                     * two X variants under FamilynameBean.
                     */
                    public static class FanTiBean implements Serializable{
                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }

                    /**
                     * Leaf kept in jianTi; its biHua reads as 0 until set.
                     */
                    public static class JianTiBean implements Serializable{
                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        public void setBiHua(int biHua) {
                            this.biHua = biHua;
                        }

                        public String getZi() {
                            return zi;
                        }

                        public void setZi(String zi) {
                            this.zi = zi;
                        }
                    }
                }
            }
        }

        /**
         * Groups five objects that each hold day, hour, month and year strings, plus two
         * standalone strings. The five nested classes share that four-field shape but are distinct
         * types, so a ColumnBean cannot be stored in the naYin field, for example.
         */
        public static class DataBean implements Serializable{

            private ColumnBean column;
            private NaYinBean naYin;
            private QianKunBean qianKun;
            /**
             * qianKun_text is a plain string kept next to the qianKun object; it is not derived
             * from that object's four fields and is not updated when they change.
             */
            private String qianKun_text;
            /**
             * Standalone string that does not depend on any other field of this class.
             */
            private String rizhuxingge;
            private ShiShenBean shiShen;
            private ZangGanBean zangGan;

            public ColumnBean getColumn() {
                return column;
            }

            public void setColumn(ColumnBean column) {
                this.column = column;
            }

            public NaYinBean getNaYin() {
                return naYin;
            }

            public void setNaYin(NaYinBean naYin) {
                this.naYin = naYin;
            }

            public QianKunBean getQianKun() {
                return qianKun;
            }

            public void setQianKun(QianKunBean qianKun) {
                this.qianKun = qianKun;
            }

            public String getQianKun_text() {
                return qianKun_text;
            }

            public void setQianKun_text(String qianKun_text) {
                this.qianKun_text = qianKun_text;
            }

            public String getRizhuxingge() {
                return rizhuxingge;
            }

            public void setRizhuxingge(String rizhuxingge) {
                this.rizhuxingge = rizhuxingge;
            }

            public ShiShenBean getShiShen() {
                return shiShen;
            }

            public void setShiShen(ShiShenBean shiShen) {
                this.shiShen = shiShen;
            }

            public ZangGanBean getZangGan() {
                return zangGan;
            }

            public void setZangGan(ZangGanBean zangGan) {
                this.zangGan = zangGan;
            }

            /**
             * Four independent strings, one per day, hour, month and year slot; none is required
             * and any may be null.
             */
            public static class ColumnBean implements Serializable{
                private String day;
                private String hour;
                private String month;
                private String year;

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }

            /**
             * Same four-string shape as ColumnBean but a separate type.
             */
            public static class NaYinBean implements Serializable{
                private String day;
                private String hour;
                private String month;
                private String year;

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }

            /**
             * Same four-string shape; stored in qianKun, separately from qianKun_text.
             */
            public static class QianKunBean implements Serializable{
                private String day;
                private String hour;
                private String month;
                private String year;

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }

            /**
             * Same four-string shape; held in the shiShen field.
             */
            public static class ShiShenBean implements Serializable{
                private String day;
                private String hour;
                private String month;
                private String year;

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }

            /**
             * Same four-string shape; held in the zangGan field.
             */
            public static class ZangGanBean implements Serializable{
                private String day;
                private String hour;
                private String month;
                private String year;

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }
            }
        }

        /**
         * Holds the score as text and as an int. The two are set independently, so nothing
         * guarantees that scoreText describes scoreValue.
         */
        public static class ScoreBean implements Serializable{

            private String scoreText;
            /**
             * int with default 0, so an unset score cannot be told apart from a score of zero.
             */
            private int scoreValue;

            public String getScoreText() {
                return scoreText;
            }

            public void setScoreText(String scoreText) {
                this.scoreText = scoreText;
            }

            public int getScoreValue() {
                return scoreValue;
            }

            public void setScoreValue(int scoreValue) {
                this.scoreValue = scoreValue;
            }
        }

        /**
         * Three independent strings. From ZiLiaoBean they are read as getTips().getTips(): the
         * outer call returns this object and the inner one returns its tips string.
         */
        public static class TipsBean implements Serializable{

            private String tips;
            /**
             * xiyongshen and xiyounsheng are two distinct fields with their own accessors. Writing
             * one leaves the other unchanged, and callers must use the exact spelling of the one
             * they mean.
             */
            private String xiyongshen;
            private String xiyounsheng;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getXiyongshen() {
                return xiyongshen;
            }

            public void setXiyongshen(String xiyongshen) {
                this.xiyongshen = xiyongshen;
            }

            /**
             * Reads only xiyounsheng, never xiyongshen.
             */
            public String getXiyounsheng() {
                return xiyounsheng;
            }

            /**
             * Writes only xiyounsheng; xiyongshen keeps whatever it held before.
             */
            public void setXiyounsheng(String xiyounsheng) {
                this.xiyounsheng = xiyounsheng;
            }
        }
    }
}
