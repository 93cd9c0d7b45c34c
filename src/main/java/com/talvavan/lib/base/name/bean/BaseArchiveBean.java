/*
 * Holds one archive record: an id, several descriptive fields, a nested UnlockBean of five int
 * flags and a boolean. Equality and hashing look only at id, so two records with the same id
 * behave as the same set member or map key whatever else differs. UnlockBean answers two checks
 * from three of its five flags. toString picks between two templates depending on whether unlock
 * is present.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class BaseArchiveBean implements Serializable {

    private String id;
    private String unique_id;
    private String family_name;
    private int gender;
    private int default_hour;
    private String birthday;
    private int created_at;
    private int updated_at;
    private UnlockBean unlock;
    private boolean isYuChanQi;

    /**
     * Compares ids only, and two null ids count as equal. Because the check uses instanceof, an
     * instance of any subclass with the same id also compares equal.
     */
    @Override
    public boolean equals(Object obj) {
        super.equals(obj);
        if (!(obj instanceof BaseArchiveBean)) {
            return false;
        }
        BaseArchiveBean baseArchiveBean = (BaseArchiveBean) obj;
        if (getId() == null ? baseArchiveBean.getId() != null : !getId().equals(baseArchiveBean.getId())) {
            return false;
        }

        return true;
    }

    /**
     * Agrees with equals by hashing id alone and using 0 for a null id. Changing id while the
     * object sits in a HashSet or HashMap leaves it filed under the old hash, so later lookups
     * miss it.
     */
    @Override
    public int hashCode() {
        return getId() == null ? 0 : getId().hashCode();
    }


    public String getBirthday() {
        return birthday;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getDefault_hour() {
        return default_hour;
    }

    public String getFamily_name() {
        return family_name;
    }

    public int getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public UnlockBean getUnlock() {
        return unlock;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public boolean isYuChanQi() {
        return isYuChanQi;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setDefault_hour(int default_hour) {
        this.default_hour = default_hour;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setUnlock(UnlockBean unlock) {
        this.unlock = unlock;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * The field is named isYuChanQi, but the accessor pair is isYuChanQi/setYuChanQi, so
     * JavaBeans-style introspection sees a boolean property called yuChanQi.
     */
    public void setYuChanQi(boolean yuChanQi) {
        isYuChanQi = yuChanQi;
    }

    /**
     * Each flag is an int, and the checks below treat only the exact value 1 as set. A value of 0,
     * 2 or a negative number all count as not set.
     */
    public static class UnlockBean implements Serializable {

        private int yibanming;
        private int xiaojiming;
        private int dajiming;
        private int tuijianjiming;
        private int tianjiangjiming;

        /**
         * 判断姓名类型字段的值是否为1 说明已经付费过了
         */
        public boolean isPay() {
            // yibanming and xiaojiming are not consulted. For example, dajiming=1 with the other
            // two at 0 gives true here but false from isPayAllNameTypes.
            return dajiming == 1
                    || tuijianjiming == 1
                    || tianjiangjiming == 1;
        }
        /**
         * 判断所有姓名类型字段的值是否为1 说明已经付费过了
         */
        public boolean isPayAllNameTypes() {
            // Needs dajiming, tuijianjiming and tianjiangjiming all equal to 1. yibanming and
            // xiaojiming still have no effect on the result.
            return dajiming == 1
                    && tuijianjiming == 1
                    && tianjiangjiming == 1;
        }

        public int getDajiming() {
            return dajiming;
        }

        public int getTianjiangjiming() {
            return tianjiangjiming;
        }

        public int getTuijianjiming() {
            return tuijianjiming;
        }

        public int getXiaojiming() {
            return xiaojiming;
        }

        public int getYibanming() {
            return yibanming;
        }

        public void setDajiming(int dajiming) {
            this.dajiming = dajiming;
        }

        public void setTianjiangjiming(int tianjiangjiming) {
            this.tianjiangjiming = tianjiangjiming;
        }

        public void setTuijianjiming(int tuijianjiming) {
            this.tuijianjiming = tuijianjiming;
        }

        public void setXiaojiming(int xiaojiming) {
            this.xiaojiming = xiaojiming;
        }

        public void setYibanming(int yibanming) {
            this.yibanming = yibanming;
        }

        @Override
        public String toString() {
            return "UnlockBean{" +
                    "yibanming=" + yibanming +
                    ", xiaojiming=" + xiaojiming +
                    ", dajiming=" + dajiming +
                    ", tuijianjiming=" + tuijianjiming +
                    ", tianjiangjiming=" + tianjiangjiming +
                    '}';
        }
    }

    @Override
    public String toString() {
        // With a null unlock, the first template prints it as null through string concatenation.
        // The second template calls unlock.toString() directly, which would throw
        // NullPointerException on null, so it is reached only after this check. Neither template
        // prints default_hour or isYuChanQi.
        if (unlock == null) {

            return "BaseArchiveBean{" +
                    "id='" + id + '\'' +
                    ", unique_id='" + unique_id + '\'' +
                    ", family_name='" + family_name + '\'' +
                    ", gender=" + gender +
                    ", birthday='" + birthday + '\'' +
                    ", created_at=" + created_at +
                    ", updated_at=" + updated_at +
                    ", unlock=" + unlock +
                    '}';

        }

        return "BaseArchiveBean{" +
                "id='" + id + '\'' +
                ", unique_id='" + unique_id + '\'' +
                ", family_name='" + family_name + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", unlock=" + unlock.toString() +
                '}';
    }
}
