/*
 * Holds data as a tree of mutable Serializable value classes: a title plus a ShengXiaoBean that
 * groups a CommonInfoBean, TipsBean, DataBean and ScoreBean. CommonInfoBean carries text/value
 * string pairs and two lists of per-character entries, each with a word-info record that in turn
 * holds a JianTi and a FanTi record. No method checks or derives anything; every getter returns
 * the stored field and every setter replaces it. Parts that were never set read as null, or as 0
 * for int fields.
 */
package oms.mmc.liba_name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every reachable field, so each nested class also implements
 * Serializable; with no serialVersionUID declared, one is computed from the class shape, and
 * adding or removing a field makes previously serialized copies fail to read back.
 */
public class ApiShengxiaoBean implements Serializable {

    private String title;
    /**
     * The field starts with a capital letter while its accessors expose the property shengXiao; a
     * mapper that reads field names sees ShengXiao, one that reads bean properties sees shengXiao.
     */
    private ShengXiaoBean ShengXiao;

    /**
     * title and ShengXiao are independent; a bean can have a title with no ShengXiao and the
     * reverse.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null until setShengXiao runs, so a chain such as getShengXiao().getCommonInfo()
     * needs a null check at each step.
     */
    public ShengXiaoBean getShengXiao() {
        return ShengXiao;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what stores it; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setShengXiao(ShengXiaoBean ShengXiao) {
        this.ShengXiao = ShengXiao;
    }

    /**
     * Static nested, so it carries no hidden reference to an ApiShengxiaoBean and can be created,
     * passed around or serialized on its own.
     */
    public static class ShengXiaoBean implements Serializable {

        /**
         * The four sections are independent; any of them may be null while the others are set.
         */
        private CommonInfoBean commonInfo;
        private TipsBean tips;
        private DataBean data;
        private ScoreBean score;

        /**
         * Getters hand out the stored object itself, so changing it through the returned reference
         * changes this bean too.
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
         * Keeps four text/value pairs (zonghescore, solar, lunar, sex) as separate strings;
         * nothing links a _text field to its _value, and numeric-looking values stay as text with
         * no parsing.
         */
        public static class CommonInfoBean implements Serializable {

            private String zonghescore_text;
            private String zonghescore_value;
            private String solar_text;
            private String solar_value;
            private String lunar_text;
            private String lunar_value;
            private String sex_text;
            private String sex_value;
            /**
             * The declared type List is not Serializable; serializing this bean works only if the
             * list object actually set here is, as ArrayList is, and every element is too.
             */
            private List<GivennameBean> givenname;
            /**
             * Both lists hold entries exactly as set; no code checks that their sizes or orders
             * correspond.
             */
            private List<FamilynameBean> familyname;

            public String getSolar_value() {
                return solar_value;
            }

            public void setSolar_value(String solar_value) {
                this.solar_value = solar_value;
            }

            public String getLunar_text() {
                return lunar_text;
            }

            public void setLunar_text(String lunar_text) {
                this.lunar_text = lunar_text;
            }

            public String getSex_text() {
                return sex_text;
            }

            public void setSex_text(String sex_text) {
                this.sex_text = sex_text;
            }

            public String getLunar_value() {
                return lunar_value;
            }

            public void setLunar_value(String lunar_value) {
                this.lunar_value = lunar_value;
            }

            public String getZonghescore_text() {
                return zonghescore_text;
            }

            public void setZonghescore_text(String zonghescore_text) {
                this.zonghescore_text = zonghescore_text;
            }

            public String getSolar_text() {
                return solar_text;
            }

            public void setSolar_text(String solar_text) {
                this.solar_text = solar_text;
            }

            public String getZonghescore_value() {
                return zonghescore_value;
            }

            public void setZonghescore_value(String zonghescore_value) {
                this.zonghescore_value = zonghescore_value;
            }

            public String getSex_value() {
                return sex_value;
            }

            public void setSex_value(String sex_value) {
                this.sex_value = sex_value;
            }

            /**
             * Returns the stored list itself, or null if never set; null and an empty list are
             * distinct states that callers may need to handle separately.
             */
            public List<GivennameBean> getGivenname() {
                return givenname;
            }

            /**
             * Keeps the caller's list reference without copying, so later changes the caller makes
             * to that list show up here.
             */
            public void setGivenname(List<GivennameBean> givenname) {
                this.givenname = givenname;
            }

            /**
             * Same contract as getGivenname: the live list, or null.
             */
            public List<FamilynameBean> getFamilyname() {
                return familyname;
            }

            /**
             * Stores the given reference as is, like setGivenname; passing null clears the list.
             */
            public void setFamilyname(List<FamilynameBean> familyname) {
                this.familyname = familyname;
            }

            /**
             * Describes one entry of the givenname list: three strings plus a WordInfoBean with
             * the detailed fields.
             */
            public static class GivennameBean implements Serializable {

                private String word;
                private WordInfoBean wordInfo;
                /**
                 * Independent of WordInfoBean.wuXing, which differs in capitalization; nothing
                 * keeps the two equal, and a name-based mapper treats them as different keys.
                 */
                private String wuxing;
                /**
                 * Also independent of the zi fields in JianTiBean and FanTiBean.
                 */
                private String zi;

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

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                /**
                 * Mixes int and String fields; the ints default to 0, so a stored 0 cannot be told
                 * apart from a value that was never set.
                 */
                public static class WordInfoBean implements Serializable {

                    private int id;
                    private String pinYin;
                    /**
                     * yinDiao is an int with no range check; any value the setter receives is
                     * kept.
                     */
                    private int yinDiao;
                    /**
                     * wuXingId and wuXing are stored separately, so a change to one is not
                     * reflected in the other.
                     */
                    private int wuXingId;
                    private String wuXing;
                    private String yunMu;
                    private String shengMu;
                    /**
                     * shengXiaoXiJi is a plain int with no range check.
                     */
                    private int shengXiaoXiJi;
                    /**
                     * maleonly and femaleonly are ints rather than booleans; the setters accept
                     * any int, and nothing stops both from being nonzero.
                     */
                    private int maleonly;
                    private int femaleonly;
                    /**
                     * JianTiBean and FanTiBean have identical fields but are distinct types, so
                     * one cannot be assigned where the other is expected.
                     */
                    private JianTiBean jianTi;
                    private FanTiBean fanTi;
                    private String jieShi;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getPinYin() {
                        return pinYin;
                    }

                    public void setPinYin(String pinYin) {
                        this.pinYin = pinYin;
                    }

                    public int getYinDiao() {
                        return yinDiao;
                    }

                    public void setYinDiao(int yinDiao) {
                        this.yinDiao = yinDiao;
                    }

                    public int getWuXingId() {
                        return wuXingId;
                    }

                    public void setWuXingId(int wuXingId) {
                        this.wuXingId = wuXingId;
                    }

                    public String getWuXing() {
                        return wuXing;
                    }

                    public void setWuXing(String wuXing) {
                        this.wuXing = wuXing;
                    }

                    public String getYunMu() {
                        return yunMu;
                    }

                    public void setYunMu(String yunMu) {
                        this.yunMu = yunMu;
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

                    public int getMaleonly() {
                        return maleonly;
                    }

                    public void setMaleonly(int maleonly) {
                        this.maleonly = maleonly;
                    }

                    public int getFemaleonly() {
                        return femaleonly;
                    }

                    public void setFemaleonly(int femaleonly) {
                        this.femaleonly = femaleonly;
                    }

                    public JianTiBean getJianTi() {
                        return jianTi;
                    }

                    public void setJianTi(JianTiBean jianTi) {
                        this.jianTi = jianTi;
                    }

                    public FanTiBean getFanTi() {
                        return fanTi;
                    }

                    public void setFanTi(FanTiBean fanTi) {
                        this.fanTi = fanTi;
                    }

                    public String getJieShi() {
                        return jieShi;
                    }

                    public void setJieShi(String jieShi) {
                        this.jieShi = jieShi;
                    }

                    /**
                     * Pairs an int biHua with a string zi; biHua reads 0 when absent.
                     */
                    public static class JianTiBean implements Serializable {

                        private int biHua;
                        private String zi;

                        public int getBiHua() {
                            return biHua;
                        }

                        /**
                         * No check on biHua; negative values are stored as given.
                         */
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
                     * Same shape as JianTiBean, kept as its own class.
                     */
                    public static class FanTiBean implements Serializable {

                        private int biHua;
                        private String zi;

                        /**
                         * Reads 0 when biHua was never set.
                         */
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
             * Has the same four fields as GivennameBean, declared in a different order, but its
             * wordInfo is a WordInfoBeanX, so a GivennameBean's wordInfo has to be copied field by
             * field to go here.
             */
            public static class FamilynameBean implements Serializable {

                private String word;
                private String zi;
                private String wuxing;

                /**
                 * Typed as WordInfoBeanX, not WordInfoBean; the two classes share no supertype
                 * besides Object and Serializable.
                 */
                private WordInfoBeanX wordInfo;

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

                public String getWord() {
                    return word;
                }

                public void setWord(String word) {
                    this.word = word;
                }

                /**
                 * Duplicates WordInfoBean field for field; a field added to one class is not
                 * picked up by the other, so keeping the two lists alike means editing both.
                 */
                public static class WordInfoBeanX implements Serializable {

                    private int id;
                    private String pinYin;
                    private int yinDiao;
                    private int wuXingId;
                    private String wuXing;
                    private String yunMu;
                    private String shengMu;
                    private int shengXiaoXiJi;
                    /**
                     * Same int flags as in WordInfoBean: any int is accepted, and 0 when unset.
                     */
                    private int maleonly;
                    private int femaleonly;
                    /**
                     * Uses the X-suffixed JianTi and FanTi classes, not those nested in
                     * WordInfoBean.
                     */
                    private JianTiBeanX jianTi;
                    private FanTiBeanX fanTi;
                    private String jieShi;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getPinYin() {
                        return pinYin;
                    }

                    public void setPinYin(String pinYin) {
                        this.pinYin = pinYin;
                    }

                    public int getYinDiao() {
                        return yinDiao;
                    }

                    public void setYinDiao(int yinDiao) {
                        this.yinDiao = yinDiao;
                    }

                    public int getWuXingId() {
                        return wuXingId;
                    }

                    public void setWuXingId(int wuXingId) {
                        this.wuXingId = wuXingId;
                    }

                    public String getWuXing() {
                        return wuXing;
                    }

                    public void setWuXing(String wuXing) {
                        this.wuXing = wuXing;
                    }

                    public String getYunMu() {
                        return yunMu;
                    }

                    public void setYunMu(String yunMu) {
                        this.yunMu = yunMu;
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

                    public int getMaleonly() {
                        return maleonly;
                    }

                    public void setMaleonly(int maleonly) {
                        this.maleonly = maleonly;
                    }

                    /**
                     * Returns 0 both when femaleonly is unset and when it was explicitly set to 0.
                     */
                    public int getFemaleonly() {
                        return femaleonly;
                    }

                    public void setFemaleonly(int femaleonly) {
                        this.femaleonly = femaleonly;
                    }

                    public JianTiBeanX getJianTi() {
                        return jianTi;
                    }

                    public void setJianTi(JianTiBeanX jianTi) {
                        this.jianTi = jianTi;
                    }

                    public FanTiBeanX getFanTi() {
                        return fanTi;
                    }

                    public void setFanTi(FanTiBeanX fanTi) {
                        this.fanTi = fanTi;
                    }

                    public String getJieShi() {
                        return jieShi;
                    }

                    public void setJieShi(String jieShi) {
                        this.jieShi = jieShi;
                    }

                    /**
                     * Copy of WordInfoBean.JianTiBean under another name; instances of the two are
                     * not interchangeable.
                     */
                    public static class JianTiBeanX implements Serializable {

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
                     * Copy of FanTiBean under another name, with the same biHua/zi pair that reads
                     * 0 and null when unset.
                     */
                    public static class FanTiBeanX implements Serializable {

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
         * Three free-form strings; shengXiaoUrl is stored as plain text and is not parsed or
         * checked as a URL here.
         */
        public static class TipsBean implements Serializable {

            private String shengXiaoUrl;
            private String shengXiaoInfo;
            /**
             * The field tips sits inside TipsBean, so reading it from a ShengXiaoBean takes
             * getTips().getTips().
             */
            private String tips;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getShengXiaoUrl() {
                return shengXiaoUrl;
            }

            /**
             * The setter stores any string, including an empty one or null.
             */
            public void setShengXiaoUrl(String shengXiaoUrl) {
                this.shengXiaoUrl = shengXiaoUrl;
            }

            public String getShengXiaoInfo() {
                return shengXiaoInfo;
            }

            public void setShengXiaoInfo(String shengXiaoInfo) {
                this.shengXiaoInfo = shengXiaoInfo;
            }
        }

        /**
         * Five unrelated strings; nothing here ties them together or checks their content.
         */
        public static class DataBean implements Serializable {

            private String shengXiaoXi;
            private String shengXiaotv;
            private String shengXiaoJi;
            private String shengjiTv;
            private String ziweiTv;

            public String getShengXiaoXi() {
                return shengXiaoXi;
            }

            public void setShengXiaoXi(String shengXiaoXi) {
                this.shengXiaoXi = shengXiaoXi;
            }

            public String getShengXiaotv() {
                return shengXiaotv;
            }

            public void setShengXiaotv(String shengXiaotv) {
                this.shengXiaotv = shengXiaotv;
            }

            public String getShengXiaoJi() {
                return shengXiaoJi;
            }

            public void setShengXiaoJi(String shengXiaoJi) {
                this.shengXiaoJi = shengXiaoJi;
            }

            public String getShengjiTv() {
                return shengjiTv;
            }

            public void setShengjiTv(String shengjiTv) {
                this.shengjiTv = shengjiTv;
            }

            public String getZiweiTv() {
                return ziweiTv;
            }

            public void setZiweiTv(String ziweiTv) {
                this.ziweiTv = ziweiTv;
            }
        }

        /**
         * scoreValue is an int, so an unset score reads 0, while the string zonghescore_value in
         * CommonInfoBean reads null when unset; the two are not synchronized.
         */
        public static class ScoreBean implements Serializable {

            private int scoreValue;
            private String scoreText;

            public int getScoreValue() {
                return scoreValue;
            }

            /**
             * Accepts any int without a range check or clamping.
             */
            public void setScoreValue(int scoreValue) {
                this.scoreValue = scoreValue;
            }

            public String getScoreText() {
                return scoreText;
            }

            /**
             * Stored independently of scoreValue; setting one does not update the other.
             */
            public void setScoreText(String scoreText) {
                this.scoreText = scoreText;
            }
        }
    }
}
