/*
 * Holds the parsed result for one name: base strings (name, sex, solar, the xiyongshen, xishen,
 * yongshen and xianshen strings, and the family pinyin and wuxing) plus five candidate lists, one
 * each for Yiban, Ji, Daji, Tuijian and Tianjiang. Each entry type carries the same three strings:
 * wuxing, hanzi and pinyin. The lists start as empty ArrayLists, so their getters return a
 * non-null list unless a setter has stored null. Getters hand out the live lists and setters store
 * the given reference, so callers share state with this object in both directions.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 每个名称的解析和吉凶分类
 */
public class NameInfo implements Serializable {
    /**
     * A fixed serialVersionUID lets data serialized with one build load in another while the
     * fields stay compatible. Changing the value makes existing serialized data fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5683570659783029583L;

    private String name;
    private String sex;
    private String solar;
    private String xiyongshen;
    private String xishen;
    private String yongshen;
    private String xianshen;
    private String family_pinyin;
    private String family_wuxing;
    /**
     * Each list is created at construction time, so a freshly built NameInfo reports empty lists
     * rather than null. Adding to the list returned by a getter changes this object directly.
     */
    private List<Yiban> yiban = new ArrayList<>();
    private List<Ji> ji = new ArrayList<>();
    private List<Daji> daji = new ArrayList<>();
    private List<Tuijian> tuijian = new ArrayList<>();
    private List<Tianjiang> tianjiang = new ArrayList<>();

    public List<Daji> getDaji() {
        return daji;
    }

    public String getFamily_pinyin() {
        return family_pinyin;
    }

    public String getFamily_wuxing() {
        return family_wuxing;
    }

    public List<Ji> getJi() {
        return ji;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getSolar() {
        return solar;
    }

    public List<Tianjiang> getTianjiang() {
        return tianjiang;
    }

    /**
     * The accessors for tuijian are named getTuijia/setTuijia, so code that matches properties by
     * accessor name sees "tuijia". toString and the field itself use "tuijian".
     */
    public List<Tuijian> getTuijia() {
        return tuijian;
    }

    public String getXianshen() {
        return xianshen;
    }

    public String getXishen() {
        return xishen;
    }

    public String getXiyongshen() {
        return xiyongshen;
    }

    public List<Yiban> getYiban() {
        return yiban;
    }

    public String getYongshen() {
        return yongshen;
    }

    /**
     * Stores the reference unchanged. Passing null replaces the initial empty list, and getDaji
     * then returns null.
     */
    public void setDaji(List<Daji> daji) {
        this.daji = daji;
    }

    public void setFamily_pinyin(String family_pinyin) {
        this.family_pinyin = family_pinyin;
    }

    public void setFamily_wuxing(String family_wuxing) {
        this.family_wuxing = family_wuxing;
    }

    public void setJi(List<Ji> ji) {
        this.ji = ji;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSolar(String solar) {
        this.solar = solar;
    }

    public void setTianjiang(List<Tianjiang> tianjiang) {
        this.tianjiang = tianjiang;
    }

    public void setTuijia(List<Tuijian> tuijian) {
        this.tuijian = tuijian;
    }

    public void setXianshen(String xianshen) {
        this.xianshen = xianshen;
    }

    public void setXishen(String xishen) {
        this.xishen = xishen;
    }

    public void setXiyongshen(String xiyongshen) {
        this.xiyongshen = xiyongshen;
    }

    public void setYiban(List<Yiban> yiban) {
        this.yiban = yiban;
    }

    public void setYongshen(String yongshen) {
        this.yongshen = yongshen;
    }

    /**
     * Prints every scalar field and every list. Each list prints through the toString of its
     * entries, so output grows with the number of candidates.
     */
    @Override
    public String toString() {
        return "NameInfo{" +
                "name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", solar='" + solar + '\'' +
                ", xiyongshen='" + xiyongshen + '\'' +
                ", xishen='" + xishen + '\'' +
                ", yongshen='" + yongshen + '\'' +
                ", xianshen='" + xianshen + '\'' +
                ", family_pinyin='" + family_pinyin + '\'' +
                ", family_wuxing='" + family_wuxing + '\'' +
                ", yiban=" + yiban +
                ", ji=" + ji +
                ", daji=" + daji +
                ", tuijian=" + tuijian +
                ", tianjiang=" + tianjiang +
                '}';
    }

    /**
     * An inner (non-static) class, so an instance can only be created from an enclosing NameInfo,
     * as in info.new Tianjiang(). Serializing an instance also writes the NameInfo it is tied to
     * through the hidden outer reference.
     */
    public class Tianjiang implements Serializable {
        /**
         * Each entry type declares its own serialVersionUID, so each class's serialized form is
         * checked separately from NameInfo's.
         */
        private static final long serialVersionUID = 6331854567583672191L;
        private String wuxing;
        private String hanzi;
        private String pinyin;

        public String getHanzi() {
            return hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        @Override
        public String toString() {
            return "Tianjiang{" +
                    "wuxing='" + wuxing + '\'' +
                    ", hanzi='" + hanzi + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }

    /**
     * Entry type for the tuijian list, reached through getTuijia. It has the same three fields and
     * the same inner-class rules as Tianjiang.
     */
    public class Tuijian implements Serializable {
        private static final long serialVersionUID = -7029089314733328158L;

        private String wuxing;
        private String hanzi;
        private String pinyin;

        public String getHanzi() {
            return hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        @Override
        public String toString() {
            return "Tuijian{" +
                    "wuxing='" + wuxing + '\'' +
                    ", hanzi='" + hanzi + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }

    /**
     * Entry type for the daji list. Its structure is identical to the other entries, but a
     * separate class keeps each list's element type distinct at compile time.
     */
    public class Daji implements Serializable {
        private static final long serialVersionUID = 7143688586896673359L;

        private String wuxing;
        private String hanzi;
        private String pinyin;

        public String getHanzi() {
            return hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        @Override
        public String toString() {
            return "Daji{" +
                    "wuxing='" + wuxing + '\'' +
                    ", hanzi='" + hanzi + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }

    /**
     * Entry type for the ji list. It also holds an outer NameInfo reference, so it cannot be built
     * without one.
     */
    public class Ji implements Serializable {
        private static final long serialVersionUID = 2313867810955186877L;

        private String wuxing;
        private String hanzi;
        private String pinyin;

        public String getHanzi() {
            return hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        @Override
        public String toString() {
            return "Ji{" +
                    "wuxing='" + wuxing + '\'' +
                    ", hanzi='" + hanzi + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }

    /**
     * Entry type for the yiban list. Like every entry here, its strings stay null until set, and
     * toString prints them as 'null'.
     */
    public class Yiban implements Serializable {
        private static final long serialVersionUID = 3272706057940601049L;
        private String wuxing;
        private String hanzi;
        private String pinyin;

        public String getHanzi() {
            return hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWuxing() {
            return wuxing;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        @Override
        public String toString() {
            return "Yiban{" +
                    "wuxing='" + wuxing + '\'' +
                    ", hanzi='" + hanzi + '\'' +
                    ", pinyin='" + pinyin + '\'' +
                    '}';
        }
    }
}
