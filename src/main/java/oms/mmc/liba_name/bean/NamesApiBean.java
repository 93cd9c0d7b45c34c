/*
 * Holds one decoded name result: a QiMingBasicModelBean made only of string fields, plus a list of
 * NameBean entries, each with pinyin, wuxing and hanzi strings. Every class only stores and
 * returns values. Both top-level fields are null until set, and the nested types implement
 * Serializable, so the whole object can go through Java serialization.
 */
package oms.mmc.liba_name.bean;

import java.io.Serializable;
import java.util.List;

public class NamesApiBean implements Serializable{

    /**
     * Null until set; readers must check it before reading its fields.
     */
    private QiMingBasicModelBean qiMingBasicModel;
    /**
     * Stored and returned by reference, so edits made through getName change this object. It may
     * be null or empty, and callers must handle both.
     */
    private List<NameBean> name;

    public QiMingBasicModelBean getQiMingBasicModel() {
        return qiMingBasicModel;
    }

    public void setQiMingBasicModel(QiMingBasicModelBean qiMingBasicModel) {
        this.qiMingBasicModel = qiMingBasicModel;
    }

    public List<NameBean> getName() {
        return name;
    }

    public void setName(List<NameBean> name) {
        this.name = name;
    }

    /**
     * Every field is a String, including gender and gender_type, which sit beside sex; nothing
     * here links them or checks them against one another.
     */
    public static class QiMingBasicModelBean implements Serializable{

        private String sex;
        private String xianshen;
        private String solar;
        private String lunar;
        private String family_wuxing;
        private String gender_type;
        private String xishen;
        private String gender;
        private String xiyongshen;
        private String name;
        private String family_pinyin;
        private String yongshen;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getXianshen() {
            return xianshen;
        }

        public void setXianshen(String xianshen) {
            this.xianshen = xianshen;
        }

        public String getSolar() {
            return solar;
        }

        public void setSolar(String solar) {
            this.solar = solar;
        }

        public String getLunar() {
            return lunar;
        }

        public void setLunar(String lunar) {
            this.lunar = lunar;
        }

        public String getFamily_wuxing() {
            return family_wuxing;
        }

        public void setFamily_wuxing(String family_wuxing) {
            this.family_wuxing = family_wuxing;
        }

        public String getGender_type() {
            return gender_type;
        }

        public void setGender_type(String gender_type) {
            this.gender_type = gender_type;
        }

        public String getXishen() {
            return xishen;
        }

        public void setXishen(String xishen) {
            this.xishen = xishen;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getXiyongshen() {
            return xiyongshen;
        }

        public void setXiyongshen(String xiyongshen) {
            this.xiyongshen = xiyongshen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFamily_pinyin() {
            return family_pinyin;
        }

        public void setFamily_pinyin(String family_pinyin) {
            this.family_pinyin = family_pinyin;
        }

        public String getYongshen() {
            return yongshen;
        }

        public void setYongshen(String yongshen) {
            this.yongshen = yongshen;
        }
    }

    /**
     * Three independent strings per entry. Nothing checks that pinyin matches hanzi or that any of
     * them is non-null.
     */
    public static class NameBean implements Serializable{

        private String pinyin;
        private String wuxing;
        private String hanzi;

        public String getWuxing() {
            return wuxing;
        }

        public void setWuxing(String wuxing) {
            this.wuxing = wuxing;
        }

        public String getHanzi() {
            return hanzi;
        }

        public void setHanzi(String hanzi) {
            this.hanzi = hanzi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
