/*
 * Maps one API response into two parts: a QiMingBasicModelBean of base strings about the request
 * and a list of NameBean entries, each carrying hanzi, pinyin and wuxing. All classes are plain
 * getter/setter holders with no logic, and every field is null until set. The nested classes are
 * static, so they can be created and deserialized on their own, without an enclosing NamesApiBean.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 名字模块-->接串接口返回的实体类
 */
public class NamesApiBean implements Serializable {

    private QiMingBasicModelBean qiMingBasicModel;
    /**
     * Unlike the lists in NameInfo, this list has no default, so getName returns null until
     * setName runs or the response fills it.
     */
    private List<NameBean> name;

    public List<NameBean> getName() {
        return name;
    }

    public QiMingBasicModelBean getQiMingBasicModel() {
        return qiMingBasicModel;
    }

    public void setName(List<NameBean> name) {
        this.name = name;
    }

    public void setQiMingBasicModel(QiMingBasicModelBean qiMingBasicModel) {
        this.qiMingBasicModel = qiMingBasicModel;
    }

    /**
     * A single candidate: the same three strings used by NameInfo's entry types, but as a static
     * nested class with no outer reference.
     */
    public static class NameBean implements Serializable {

        private String hanzi;
        private String pinyin;
        private String wuxing;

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
    }

    /**
     * Base strings of the request. They overlap NameInfo's scalar fields, and this class adds
     * gender, gender_type and lunar alongside sex and solar. Setters store values as given, with
     * no parsing or checks.
     */
    public static class QiMingBasicModelBean implements Serializable {

        private String family_pinyin;
        private String family_wuxing;
        private String gender;
        private String gender_type;
        private String lunar;
        private String name;
        private String sex;
        private String solar;
        private String xianshen;
        private String xishen;
        private String xiyongshen;
        private String yongshen;

        public String getFamily_pinyin() {
            return family_pinyin;
        }

        public String getFamily_wuxing() {
            return family_wuxing;
        }

        public String getGender() {
            return gender;
        }

        public String getGender_type() {
            return gender_type;
        }

        public String getLunar() {
            return lunar;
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

        public String getXianshen() {
            return xianshen;
        }

        public String getXishen() {
            return xishen;
        }

        public String getXiyongshen() {
            return xiyongshen;
        }

        public String getYongshen() {
            return yongshen;
        }

        public void setFamily_pinyin(String family_pinyin) {
            this.family_pinyin = family_pinyin;
        }

        public void setFamily_wuxing(String family_wuxing) {
            this.family_wuxing = family_wuxing;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setGender_type(String gender_type) {
            this.gender_type = gender_type;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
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

        public void setXianshen(String xianshen) {
            this.xianshen = xianshen;
        }

        public void setXishen(String xishen) {
            this.xishen = xishen;
        }

        public void setXiyongshen(String xiyongshen) {
            this.xiyongshen = xiyongshen;
        }

        public void setYongshen(String yongshen) {
            this.yongshen = yongshen;
        }
    }
}
