/*
 * Wraps one response as an int code, a text msg and a single LogisticsData payload. Both classes
 * are plain getters and setters with no checks. The payload stays null until setData runs, so
 * callers must test getData() before reading fields such as logistics_number.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

public class NameLogisticsBean implements Serializable {

    /**
     * code is a primitive int that reads 0 when never set, so a default cannot be told from a real
     * code of 0.
     */
    private int code;
    private LogisticsData data;
    private String msg;

    public int getCode() {
        return code;
    }

    public LogisticsData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(LogisticsData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is a non-static inner class, so it needs an enclosing NameLogisticsBean to be
     * constructed, and Java serialization writes that wrapper along with it.
     */
    public class LogisticsData implements Serializable{

        private String address;
        private String area;
        /**
         * create_at and updated_at are raw strings. Nothing here parses or orders them, so
         * comparing two times needs the caller's own parsing.
         */
        private String create_at;
        private String custom_name;
        /**
         * id is a primitive int and reads 0 if never set, while user_id is a boxed Long and reads
         * null. For example, long u = data.getUser_id(); throws NullPointerException when user_id
         * was never set.
         */
        private int id;
        private String logistics_number;
        /**
         * order_id is text, unlike the numeric id above, so the two cannot be compared or swapped
         * without conversion.
         */
        private String order_id;
        private String phone;
        private String receiver;
        private String updated_at;
        private Long user_id;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getCustom_name() {
            return custom_name;
        }

        public int getId() {
            return id;
        }

        public String getLogistics_number() {
            return logistics_number;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Long getUser_id() {
            return user_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public void setCustom_name(String custom_name) {
            this.custom_name = custom_name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogistics_number(String logistics_number) {
            this.logistics_number = logistics_number;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }
    }

}
