/*
 * Holds a status code, a message and a DataBean payload, where DataBean carries five separately
 * typed entries that share the same ten fields. Every class is a mutable holder: each field has a
 * plain getter and setter with no validation or copying, and unset fields keep Java defaults, 0
 * for int and null for references. Data moves only by setters filling an instance and getters
 * reading it back, so no call order is needed. All the classes implement Serializable without
 * declaring serialVersionUID, so the stream identity is derived from the class shape; adding,
 * removing or retyping fields or non-private members changes it, and instances written before such
 * a change then fail to deserialize.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * Top-level holder; getData returns null when no payload was set, so callers reading nested
 * entries must check each level for null.
 */
public class PayBean implements Serializable {

    /**
     * Numeric status held as an int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Free text kept exactly as given; null until set.
     */
    private String msg;
    /**
     * Single payload object; its five entries are independent and any of them may be null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by this PayBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the reference as given; passing null clears the payload.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups five entries by slot name; each slot has its own class even though all five declare
     * the same fields, so an entry of one class cannot be placed in another slot without copying
     * it field by field.
     */
    public static class DataBean implements Serializable {

        /**
         * Each of these five fields is read and written only by its own getter and setter pair
         * below; none is derived from another, and setting one leaves the rest untouched.
         */
        private DajimingBean dajiming;
        private XiaojimingBean xiaojiming;
        private YibanmingBean yibanming;
        private TianjiangjimingBean tianjiangjiming;
        private TuijianjimingBean tuijianjiming;

        /**
         * Returns the stored entry, not a copy; setting fields on it changes what this DataBean
         * holds.
         */
        public DajimingBean getDajiming() {
            return dajiming;
        }

        public XiaojimingBean getXiaojiming() {
            return xiaojiming;
        }

        public YibanmingBean getYibanming() {
            return yibanming;
        }

        public TianjiangjimingBean getTianjiangjiming() {
            return tianjiangjiming;
        }

        public TuijianjimingBean getTuijianjiming() {
            return tuijianjiming;
        }

        public void setDajiming(DajimingBean dajiming) {
            this.dajiming = dajiming;
        }

        public void setXiaojiming(XiaojimingBean xiaojiming) {
            this.xiaojiming = xiaojiming;
        }

        public void setYibanming(YibanmingBean yibanming) {
            this.yibanming = yibanming;
        }

        public void setTianjiangjiming(TianjiangjimingBean tianjiangjiming) {
            this.tianjiangjiming = tianjiangjiming;
        }

        public void setTuijianjiming(TuijianjimingBean tuijianjiming) {
            this.tuijianjiming = tuijianjiming;
        }

        /**
         * First of the five entry classes; its ten fields, their types and their accessors match
         * the other four one for one, so a field change made here is not reflected in the other
         * four unless made there as well.
         */
        public static class DajimingBean implements Serializable {

            /**
             * Numeric identifier; defaults to 0 when not set.
             */
            private int id;
            private String field;
            private String name;
            private String image;
            /**
             * Unlike PayBean.code, this code is a String, so it is stored verbatim with no numeric
             * parsing.
             */
            private String code;
            private String action;
            /**
             * The underscore names here and in is_tab, is_free and pay_id give accessors such as
             * getAction_content rather than camel case; renaming any of them changes both the
             * accessor names and the serialized field name.
             */
            private String action_content;
            /**
             * is_tab and is_free are ints, not booleans; the class assigns no meaning to their
             * values and stores any int as given.
             */
            private int is_tab;
            private int is_free;
            /**
             * Held as a String, not a number, so leading zeros or non-digit characters are kept
             * unchanged.
             */
            private String pay_id;

            public int getId() {
                return id;
            }

            public String getField() {
                return field;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCode() {
                return code;
            }

            public String getAction() {
                return action;
            }

            public String getAction_content() {
                return action_content;
            }

            public int getIs_tab() {
                return is_tab;
            }

            public int getIs_free() {
                return is_free;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setAction_content(String action_content) {
                this.action_content = action_content;
            }

            public void setIs_tab(int is_tab) {
                this.is_tab = is_tab;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }
        }

        /**
         * Same ten fields and accessors as DajimingBean; only the class, and the DataBean slot it
         * fills, differ.
         */
        public static class XiaojimingBean implements Serializable {

            private int id;
            private String field;
            private String name;
            private String image;
            private String code;
            private String action;
            private String action_content;
            private int is_tab;
            private int is_free;
            private String pay_id;

            public int getId() {
                return id;
            }

            public String getField() {
                return field;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCode() {
                return code;
            }

            public String getAction() {
                return action;
            }

            public String getAction_content() {
                return action_content;
            }

            public int getIs_tab() {
                return is_tab;
            }

            public int getIs_free() {
                return is_free;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setAction_content(String action_content) {
                this.action_content = action_content;
            }

            public void setIs_tab(int is_tab) {
                this.is_tab = is_tab;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }
        }

        /**
         * Same field set again, filling the yibanming slot.
         */
        public static class YibanmingBean implements Serializable {

            private int id;
            private String field;
            private String name;
            private String image;
            private String code;
            private String action;
            private String action_content;
            private int is_tab;
            private int is_free;
            private String pay_id;

            public int getId() {
                return id;
            }

            public String getField() {
                return field;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCode() {
                return code;
            }

            public String getAction() {
                return action;
            }

            public String getAction_content() {
                return action_content;
            }

            public int getIs_tab() {
                return is_tab;
            }

            public int getIs_free() {
                return is_free;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setAction_content(String action_content) {
                this.action_content = action_content;
            }

            public void setIs_tab(int is_tab) {
                this.is_tab = is_tab;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }
        }

        /**
         * Same field set again, filling the tianjiangjiming slot.
         */
        public static class TianjiangjimingBean implements Serializable {

            private int id;
            private String field;
            private String name;
            private String image;
            private String code;
            private String action;
            private String action_content;
            private int is_tab;
            private int is_free;
            private String pay_id;

            public int getId() {
                return id;
            }

            public String getField() {
                return field;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCode() {
                return code;
            }

            public String getAction() {
                return action;
            }

            public String getAction_content() {
                return action_content;
            }

            public int getIs_tab() {
                return is_tab;
            }

            public int getIs_free() {
                return is_free;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setAction_content(String action_content) {
                this.action_content = action_content;
            }

            public void setIs_tab(int is_tab) {
                this.is_tab = is_tab;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }
        }

        /**
         * Same field set, filling the tuijianjiming slot; like the others it is Serializable, so
         * its fields must themselves stay serializable, which String and int are.
         */
        public static class TuijianjimingBean implements  Serializable{

            private int id;
            private String field;
            private String name;
            private String image;
            private String code;
            private String action;
            private String action_content;
            private int is_tab;
            private int is_free;
            private String pay_id;

            public int getId() {
                return id;
            }

            public String getField() {
                return field;
            }

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }

            public String getCode() {
                return code;
            }

            public String getAction() {
                return action;
            }

            public String getAction_content() {
                return action_content;
            }

            public int getIs_tab() {
                return is_tab;
            }

            public int getIs_free() {
                return is_free;
            }

            public String getPay_id() {
                return pay_id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setField(String field) {
                this.field = field;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public void setAction_content(String action_content) {
                this.action_content = action_content;
            }

            public void setIs_tab(int is_tab) {
                this.is_tab = is_tab;
            }

            public void setIs_free(int is_free) {
                this.is_free = is_free;
            }

            public void setPay_id(String pay_id) {
                this.pay_id = pay_id;
            }
        }
    }
}
