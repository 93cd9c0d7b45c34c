/*
 * Carries the settings for a paged name-list query, which can be copied with clone and partly
 * reset with resetSelectInfo. clone is the shallow Object copy, so the copy and the source share
 * the same NameCharacterBean objects and lists until one of them reassigns those fields.
 * resetSelectInfo reassigns rather than mutates, so calling it on a copy leaves the source's
 * selections intact. NameCharacterBean holds per-character filter settings, with stroke bounds
 * that start at 0 and 99.
 */
package oms.mmc.liba_name.bean;

import java.io.Serializable;
import java.util.List;

public class NameListParamsBean implements Serializable, Cloneable {

    private String family_name;
    private String gender;
    private String birthday;
    private int given_name_num;
    private String han_zi;
    /**
     * Boxed, so it can be null, unlike page, size and type, which are primitives that default to
     * 0.
     */
    private Integer sort;
    private int page;
    private int size;
    private int type;

    /**
     * The accessors follow the boolean is/set convention, so bean introspection names these
     * properties fromIndexFunc and fromAnalysisRecommend while the fields keep the is prefix.
     */
    private boolean isFromIndexFunc;
    private boolean isFromAnalysisRecommend;
    private NameCharacterBean first_name;
    private NameCharacterBean second_name;
    private List<String> feng_ge;
    private List<String> shi_ci;


    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getGiven_name_num() {
        return given_name_num;
    }

    public void setGiven_name_num(int given_name_num) {
        this.given_name_num = given_name_num;
    }

    public String getHan_zi() {
        return han_zi;
    }

    public void setHan_zi(String han_zi) {
        this.han_zi = han_zi;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public NameCharacterBean getFirst_name() {
        return first_name;
    }

    public void setFirst_name(NameCharacterBean first_name) {
        this.first_name = first_name;
    }

    public NameCharacterBean getSecond_name() {
        return second_name;
    }

    public void setSecond_name(NameCharacterBean second_name) {
        this.second_name = second_name;
    }

    public List<String> getFeng_ge() {
        return feng_ge;
    }

    public void setFeng_ge(List<String> feng_ge) {
        this.feng_ge = feng_ge;
    }

    public List<String> getShi_ci() {
        return shi_ci;
    }

    public void setShi_ci(List<String> shi_ci) {
        this.shi_ci = shi_ci;
    }

    public boolean isFromIndexFunc() {
        return isFromIndexFunc;
    }

    public void setFromIndexFunc(boolean fromIndexFunc) {
        isFromIndexFunc = fromIndexFunc;
    }


    public boolean isFromAnalysisRecommend() {
        return isFromAnalysisRecommend;
    }

    public void setFromAnalysisRecommend(boolean fromAnalysisRecommend) {
        isFromAnalysisRecommend = fromAnalysisRecommend;
    }

    /**
     * Object.clone copies each field value as it is, so first_name, second_name, feng_ge and
     * shi_ci in the copy point at the same objects as in the source. A setter called on the copy's
     * first_name therefore changes the source as well.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Clears only the per-character and list selections. given_name_num becomes 2, feng_ge and
     * shi_ci become null, and both name slots get fresh beans with bi_hua_min 0 and bi_hua_max 99.
     * family_name, gender, birthday, han_zi, sort, page, size, type and the two flags keep their
     * values.
     */
    public void resetSelectInfo() {
        this.given_name_num =2;
        this.feng_ge =null;
        // New instances rather than edits to the old ones, so a clone that still shares the old
        // beans is not affected by this reset.
        this.first_name =new NameCharacterBean();
        this.second_name =new NameCharacterBean();
        this.shi_ci =null;
    }

    public static class NameCharacterBean implements Serializable, Cloneable {

        private String han_zi;
        private String pin_yin;
        private int bi_hua_min;
        /**
         * Defaults to 99 while bi_hua_min defaults to 0, giving a new bean the range 0 to 99. No
         * setter checks that the minimum stays below the maximum.
         */
        private int bi_hua_max = 99;

        /**
         * All six filter lists start null, not empty.
         */
        private List<String> wu_xing;
        private List<String> yin_diao;
        private List<String> sheng_mu;
        private List<String> yun_mu;
        private List<String> bu_shou;
        private List<String> jie_gou;

        public String getHan_zi() {
            return han_zi;
        }

        public void setHan_zi(String han_zi) {
            this.han_zi = han_zi;
        }

        public String getPin_yin() {
            return pin_yin;
        }

        public void setPin_yin(String pin_yin) {
            this.pin_yin = pin_yin;
        }

        public int getBi_hua_min() {
            return bi_hua_min;
        }

        public void setBi_hua_min(int bi_hua_min) {
            this.bi_hua_min = bi_hua_min;
        }

        public int getBi_hua_max() {
            return bi_hua_max;
        }

        public void setBi_hua_max(int bi_hua_max) {
            this.bi_hua_max = bi_hua_max;
        }

        public List<String> getWu_xing() {
            return wu_xing;
        }

        public void setWu_xing(List<String> wu_xing) {
            this.wu_xing = wu_xing;
        }

        public List<String> getYin_diao() {
            return yin_diao;
        }

        public void setYin_diao(List<String> yin_diao) {
            this.yin_diao = yin_diao;
        }

        public List<String> getSheng_mu() {
            return sheng_mu;
        }

        public void setSheng_mu(List<String> sheng_mu) {
            this.sheng_mu = sheng_mu;
        }

        public List<String> getYun_mu() {
            return yun_mu;
        }

        public void setYun_mu(List<String> yun_mu) {
            this.yun_mu = yun_mu;
        }

        public List<String> getBu_shou() {
            return bu_shou;
        }

        public void setBu_shou(List<String> bu_shou) {
            this.bu_shou = bu_shou;
        }

        public List<String> getJie_gou() {
            return jie_gou;
        }

        public void setJie_gou(List<String> jie_gou) {
            this.jie_gou = jie_gou;
        }
    }
}
