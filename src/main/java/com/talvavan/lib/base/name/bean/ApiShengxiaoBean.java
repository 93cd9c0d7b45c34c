/*
 * Holds a nested tree of plain Serializable value objects: ApiShengxiaoBean wraps one
 * ShengXiaoBean, which groups four sections (common info, data, score, tips). The common-info
 * section carries two lists of per-character entries, and each entry holds a detail object with
 * two stroke-bearing sub-objects. No class runs logic of its own: every field has a getter that
 * returns it unchanged and a setter that stores the given reference as is. Callers fill the tree
 * top-down and read it back through getters, so any unset level reads as null and any unset int
 * reads as 0.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree; a fresh instance has a null ShengXiao, so readers must check getShengXiao()
 * before walking into its sections. No serialVersionUID is declared here or in any nested class,
 * so Java derives one from each class's shape. Adding, removing or retyping a field therefore
 * makes earlier serialized copies fail to load.
 */
public class ApiShengxiaoBean implements Serializable {

    /**
     * This field name starts with a capital letter, unlike every other field in the tree; any tool
     * that maps keys by field name sees it as ShengXiao, so renaming it changes which key it binds
     * to.
     */
    private ShengXiaoBean ShengXiao;
    public ShengXiaoBean getShengXiao() {
        return ShengXiao;
    }

    /**
     * Stores the reference without copying, so later changes made through the passed object show
     * through this root as well.
     */
    public void setShengXiao(ShengXiaoBean ShengXiao) {
        this.ShengXiao = ShengXiao;
    }

    /**
     * Four independent sections, each possibly null; setting one never touches the others, and
     * nothing requires them to be set in any order.
     */
    public static class ShengXiaoBean implements Serializable{

        private CommonInfoBean commonInfo;
        private DataBean data;
        private ScoreBean score;
        private TipsBean tips;
        public CommonInfoBean getCommonInfo() {
            return commonInfo;
        }

        public DataBean getData() {
            return data;
        }

        public ScoreBean getScore() {
            return score;
        }

        public TipsBean getTips() {
            return tips;
        }

        public void setCommonInfo(CommonInfoBean commonInfo) {
            this.commonInfo = commonInfo;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        public void setTips(TipsBean tips) {
            this.tips = tips;
        }

        /**
         * Three free-form strings with no format enforced; shengXiaoUrl is kept as plain text, so
         * any check that it is well formed must happen where it is used.
         */
        public static class TipsBean implements Serializable{

            private String shengXiaoInfo;
            private String shengXiaoUrl;
            private String tips;

            public String getShengXiaoInfo() {
                return shengXiaoInfo;
            }

            public String getShengXiaoUrl() {
                return shengXiaoUrl;
            }

            public String getTips() {
                return tips;
            }

            public void setShengXiaoInfo(String shengXiaoInfo) {
                this.shengXiaoInfo = shengXiaoInfo;
            }

            public void setShengXiaoUrl(String shengXiaoUrl) {
                this.shengXiaoUrl = shengXiaoUrl;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }
        }

        /**
         * Pairs a text value with a numeric one; the two are set separately and nothing keeps them
         * in step, so scoreText may describe a different number than scoreValue holds.
         */
        public static class ScoreBean implements Serializable{

            private String scoreText;
            /**
             * A primitive int, so an instance whose setter was never called reports 0, which can't
             * be told apart from a real score of 0; scoreText in the same object reads as null in
             * that case.
             */
            private int scoreValue;

            public String getScoreText() {
                return scoreText;
            }

            public int getScoreValue() {
                return scoreValue;
            }

            public void setScoreText(String scoreText) {
                this.scoreText = scoreText;
            }

            public void setScoreValue(int scoreValue) {
                this.scoreValue = scoreValue;
            }
        }

        /**
         * Five string slots read and written independently; an unset slot returns null, not an
         * empty string.
         */
        public static class DataBean implements Serializable{

            private String shengXiaoJi;
            private String shengXiaoXi;
            private String shengXiaotv;
            private String shengjiTv;
            private String ziweiTv;

            public String getShengXiaoJi() {
                return shengXiaoJi;
            }

            public String getShengXiaoXi() {
                return shengXiaoXi;
            }

            public String getShengXiaotv() {
                return shengXiaotv;
            }

            public String getShengjiTv() {
                return shengjiTv;
            }

            public String getZiweiTv() {
                return ziweiTv;
            }

            public void setShengXiaoJi(String shengXiaoJi) {
                this.shengXiaoJi = shengXiaoJi;
            }

            public void setShengXiaoXi(String shengXiaoXi) {
                this.shengXiaoXi = shengXiaoXi;
            }

            public void setShengXiaotv(String shengXiaotv) {
                this.shengXiaotv = shengXiaotv;
            }

            public void setShengjiTv(String shengjiTv) {
                this.shengjiTv = shengjiTv;
            }

            public void setZiweiTv(String ziweiTv) {
                this.ziweiTv = ziweiTv;
            }
        }

        /**
         * Holds paired _text and _value strings for several attributes plus the two character
         * lists. Every _value is kept as a String, so a caller wanting a number or date must parse
         * it and handle a failed parse itself.
         */
        public static class CommonInfoBean implements Serializable{

            /**
             * The list is stored and returned by reference, so adding to the list returned by
             * getFamilyname() changes this object's contents. For default Java serialization to
             * succeed, the List implementation passed in and every element in it must be
             * serializable.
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
             * Unlike ScoreBean.scoreValue, which is an int, this value is a String, so a missing
             * one reads as null rather than 0 and arithmetic needs an explicit parse first.
             */
            private String zonghescore_text;
            private String zonghescore_value;

            public List<FamilynameBean> getFamilyname() {
                return familyname;
            }

            public List<GivennameBean> getGivenname() {
                return givenname;
            }

            public String getLunar_text() {
                return lunar_text;
            }

            public String getLunar_value() {
                return lunar_value;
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

            public String getZonghescore_text() {
                return zonghescore_text;
            }

            public String getZonghescore_value() {
                return zonghescore_value;
            }

            /**
             * No null or empty check: passing null clears the list and passing an empty list
             * leaves zero entries, so readers iterating getFamilyname() must guard against null.
             */
            public void setFamilyname(List<FamilynameBean> familyname) {
                this.familyname = familyname;
            }

            public void setGivenname(List<GivennameBean> givenname) {
                this.givenname = givenname;
            }

            public void setLunar_text(String lunar_text) {
                this.lunar_text = lunar_text;
            }

            public void setLunar_value(String lunar_value) {
                this.lunar_value = lunar_value;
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

            public void setZonghescore_text(String zonghescore_text) {
                this.zonghescore_text = zonghescore_text;
            }

            public void setZonghescore_value(String zonghescore_value) {
                this.zonghescore_value = zonghescore_value;
            }

            /**
             * Each element pairs three strings with one WordInfoBeanX. Its shape matches
             * GivennameBean field for field, yet the two are distinct types, so converting between
             * them means copying each field.
             */
            public static class FamilynameBean implements Serializable {

                private String word;
                /**
                 * The X suffix keeps this detail type's name apart from
                 * GivennameBean.WordInfoBean; the two share fields but can't be assigned to each
                 * other.
                 */
                private WordInfoBeanX wordInfo;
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
                 * Mixes strings, int flags and two nested stroke objects; every int field defaults
                 * to 0 when unset, and nothing here limits femaleonly or maleonly to particular
                 * values or stops both from being set at once.
                 */
                public static class WordInfoBeanX implements Serializable {

                    private FanTiBeanX fanTi;
                    private int femaleonly;
                    private int id;
                    private JianTiBeanX jianTi;
                    private String jieShi;
                    private int maleonly;
                    private String pinYin;
                    private String shengMu;
                    private int shengXiaoXiJi;
                    /**
                     * wuXing is a String and wuXingId a separate int; nothing ties them together,
                     * so setting one leaves the other unchanged and they can disagree.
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

                    /**
                     * Stores the given object directly, so fanTi may be null or shared with
                     * another entry; edits through a shared instance show in both.
                     */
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
                     * JianTiBeanX and FanTiBeanX below carry the same two fields yet are separate
                     * classes, so a value of one can't be passed where the other is expected;
                     * biHua is an int that reads 0 when unset.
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

                    /**
                     * Same shape as JianTiBeanX; an entry may have either object, both or neither,
                     * since each is set through its own setter.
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
                }
            }

            /**
             * Counterpart of FamilynameBean for the givenname list, with the same four fields. Its
             * detail type is WordInfoBean without the suffix, so code that handles both lists
             * needs separate paths or a copy step.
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
                 * Same fields as WordInfoBeanX; a field change in one class must be mirrored in
                 * the other by hand if both lists are to stay alike.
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
                    /**
                     * Like every int in this class, reads 0 until set, so a consumer cannot tell
                     * whether the value was absent or actually zero.
                     */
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

                    /**
                     * No copy and no null check; passing null leaves the entry without this stroke
                     * object, and getJianTi() then returns null.
                     */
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
                     * Java serialization records class names, so moving or renaming this class or
                     * its enclosing classes stops stored copies from loading.
                     */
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

                    /**
                     * Mirror of JianTiBean with biHua and one string; the two are set
                     * independently, so their biHua values need not match and either may be 0 when
                     * never set.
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
                }
            }
        }
    }
}
