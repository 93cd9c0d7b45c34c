/*
 * Holds one order record as Gson maps it from JSON. Each top-level field is bound to the key named
 * in its @SerializedName, while the nested beans are bound by their Java field names. The extra
 * object decodes into ExtraBean, which carries two birth records as ManBirBean and WomanBirBean,
 * and the info array decodes into a list of InfoBean. Apart from toString, the classes only store
 * and return values, so any checking or conversion happens in the code that reads them. All
 * classes but PayUrlBean implement Serializable, so a whole order graph can be written with Java
 * serialization.
 */
package com.velviria.lib.jieyizhuanqu.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills the fields by reflection, so a key missing from the JSON leaves its field at the Java
 * default. Strings, lists and beans stay null, and is_paid and status stay 0, so a 0 cannot be
 * told apart from an absent key.
 */
public class V3OrderData implements Serializable {


    /**
     * Fixes the stream version of V3OrderData. The nested Serializable beans declare none, so the
     * JVM derives their version from the class shape. Adding or removing a field in one of them
     * makes previously written data fail to read with InvalidClassException.
     */
    private static final long serialVersionUID = -2725674524711034880L;
    @SerializedName("order_id")
    private String order_id;
    /**
     * is_paid is a Java int, so Gson needs a JSON number or numeric string here. Text such as
     * "yes" makes parsing fail with JsonSyntaxException.
     */
    @SerializedName("is_paid")
    private int is_paid;
    /**
     * The amounts are kept as strings, so a value such as "19.90" comes back unchanged, with no
     * rounding or number parsing in this class. A JSON number here is also accepted and stored as
     * its literal text.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("pay_price")
    private String pay_price;
    @SerializedName("pay_point")
    private String pay_point;
    @SerializedName("create_at")
    private String create_at;
    @SerializedName("channel")
    private String channel;
    /**
     * A JSON object here becomes an ExtraBean. A string or array value makes Gson parsing fail,
     * and a missing key leaves extra null.
     */
    @SerializedName("extra")
    private ExtraBean extra;
    @SerializedName("url")
    private String url;
    @SerializedName("result_url")
    private String result_url;
    @SerializedName("create_time")
    private String create_time;
    @SerializedName("forecast_name")
    private String forecast_name;
    @SerializedName("forecast")
    private String forecast;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("gender")
    private String gender;
    @SerializedName("name")
    private String name;
    @SerializedName("status")
    private int status;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    /**
     * A missing info key leaves this null rather than an empty list, so callers must check for
     * null before iterating. A JSON array becomes a list of InfoBean in array order.
     */
    @SerializedName("info")
    private List<InfoBean> info;

    public String getOrder_id() {
        return order_id;
    }

    public int getIs_paid() {
        return is_paid;
    }

    public String getPrice() {
        return price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPay_point() {
        return pay_point;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getChannel() {
        return channel;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public String getResult_url() {
        return result_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getForecast_name() {
        return forecast_name;
    }

    public String getForecast() {
        return forecast;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setIs_paid(int is_paid) {
        this.is_paid = is_paid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setPay_point(String pay_point) {
        this.pay_point = pay_point;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setResult_url(String result_url) {
        this.result_url = result_url;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setForecast_name(String forecast_name) {
        this.forecast_name = forecast_name;
    }

    public void setForecast(String forecast) {
        this.forecast = forecast;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Stores the caller's list itself, without a copy, so later changes to that list show through
     * getInfo.
     */
    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Builds a one-line dump for logs, labelled ListBean rather than V3OrderData. extra and
        // each InfoBean print through their own toString, and a null field prints as null.
        return "ListBean{" + "order_id='" + order_id + '\'' + ", is_paid=" + is_paid + ", price='" + price + '\'' + ", pay_price='" + pay_price + '\'' + ", pay_point='" + pay_point + '\'' + ", create_at='" + create_at + '\'' + ", channel='" + channel + '\'' + ", extra=" + extra + ", url='" + url + '\'' + ", result_url='" + result_url + '\'' + ", create_time='" + create_time + '\'' + ", forecast_name='" + forecast_name + '\'' + ", forecast='" + forecast + '\'' + ", birthday='" + birthday + '\'' + ", gender='" + gender + '\'' + ", name='" + name + '\'' + ", status=" + status + ", username='" + username + '\'' + ", email='" + email + '\'' + ", info=" + info + '}';
    }

    public static class ExtraBean implements Serializable {

        private String order_id;
        private String man_name;
        /**
         * man_bir and woman_bir are separate types with the same four fields, so a ManBirBean
         * cannot be assigned where a WomanBirBean is expected; copy the fields across instead.
         */
        private ManBirBean man_bir;
        private String woman_name;
        private WomanBirBean woman_bir;
        private String man_hour_mark;
        private String woman_hour_mark;
        /**
         * The lunar flags are strings, so a JSON true or 1 is kept as the text "true" or "1", and
         * callers must compare text.
         */
        private String man_is_lunar;
        private String woman_is_lunar;

        public String getOrder_id() {
            return order_id;
        }

        public String getMan_name() {
            return man_name;
        }

        public ManBirBean getMan_bir() {
            return man_bir;
        }

        public String getWoman_name() {
            return woman_name;
        }

        public WomanBirBean getWoman_bir() {
            return woman_bir;
        }

        public String getMan_hour_mark() {
            return man_hour_mark;
        }

        public String getWoman_hour_mark() {
            return woman_hour_mark;
        }

        public String getMan_is_lunar() {
            return man_is_lunar;
        }

        public String getWoman_is_lunar() {
            return woman_is_lunar;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setMan_name(String man_name) {
            this.man_name = man_name;
        }

        public void setMan_bir(ManBirBean man_bir) {
            this.man_bir = man_bir;
        }

        public void setWoman_name(String woman_name) {
            this.woman_name = woman_name;
        }

        public void setWoman_bir(WomanBirBean woman_bir) {
            this.woman_bir = woman_bir;
        }

        public void setMan_hour_mark(String man_hour_mark) {
            this.man_hour_mark = man_hour_mark;
        }

        public void setWoman_hour_mark(String woman_hour_mark) {
            this.woman_hour_mark = woman_hour_mark;
        }

        public void setMan_is_lunar(String man_is_lunar) {
            this.man_is_lunar = man_is_lunar;
        }

        public void setWoman_is_lunar(String woman_is_lunar) {
            this.woman_is_lunar = woman_is_lunar;
        }

        @Override
        public String toString() {
            // The birth beans print through their own toString, and an absent one prints as null.
            return "ExtraBean{" + "order_id='" + order_id + '\'' + ", man_name='" + man_name + '\'' + ", man_bir=" + man_bir + ", woman_name='" + woman_name + '\'' + ", woman_bir=" + woman_bir + ", man_hour_mark='" + man_hour_mark + '\'' + ", woman_hour_mark='" + woman_hour_mark + '\'' + ", man_is_lunar='" + man_is_lunar + '\'' + ", woman_is_lunar='" + woman_is_lunar + '\'' + '}';
        }

        /**
         * Holds the four strings y, m, d and h exactly as sent, with no validation or conversion
         * between them.
         */
        public static class ManBirBean implements Serializable {

            private String y;
            private String m;
            private String d;
            private String h;

            public String getY() {
                return y;
            }

            public String getM() {
                return m;
            }

            public String getD() {
                return d;
            }

            public String getH() {
                return h;
            }

            public void setY(String y) {
                this.y = y;
            }

            public void setM(String m) {
                this.m = m;
            }

            public void setD(String d) {
                this.d = d;
            }

            public void setH(String h) {
                this.h = h;
            }

            @Override
            public String toString() {
                return "ManBirBean{" + "y='" + y + '\'' + ", m='" + m + '\'' + ", d='" + d + '\'' + ", h='" + h + '\'' + '}';
            }
        }

        /**
         * Has the same layout and toString format as ManBirBean apart from the label, so both
         * decode from the same JSON shape.
         */
        public static class WomanBirBean implements Serializable {

            private String y;
            private String m;
            private String d;
            private String h;

            public String getY() {
                return y;
            }

            public String getM() {
                return m;
            }

            public String getD() {
                return d;
            }

            public String getH() {
                return h;
            }

            public void setY(String y) {
                this.y = y;
            }

            public void setM(String m) {
                this.m = m;
            }

            public void setD(String d) {
                this.d = d;
            }

            public void setH(String h) {
                this.h = h;
            }

            @Override
            public String toString() {
                return "WomanBirBean{" + "y='" + y + '\'' + ", m='" + m + '\'' + ", d='" + d + '\'' + ", h='" + h + '\'' + '}';

            }
        }
    }

    public static class InfoBean implements Serializable {

        @SerializedName("birthday")
        private String birthday;
        /**
         * Held as a string, so a JSON number such as 123456 is stored as the text "123456", and
         * any arithmetic needs explicit parsing by the caller.
         */
        @SerializedName("birthday_ts")
        private String birthday_ts;
        @SerializedName("username")
        private String username;
        @SerializedName("gender")
        private String gender;
        @SerializedName("is_lunar")
        private String is_lunar;
        @SerializedName("hour_mark")
        private String hour_mark;

        public String getBirthday() {
            return birthday;
        }

        public String getBirthday_ts() {
            return birthday_ts;
        }

        public String getUsername() {
            return username;
        }

        public String getGender() {
            return gender;
        }

        public String getIs_lunar() {
            return is_lunar;
        }

        public String getHour_mark() {
            return hour_mark;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setBirthday_ts(String birthday_ts) {
            this.birthday_ts = birthday_ts;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setIs_lunar(String is_lunar) {
            this.is_lunar = is_lunar;
        }

        public void setHour_mark(String hour_mark) {
            this.hour_mark = hour_mark;
        }

        @Override
        public String toString() {
            return "InfoBean{" + "birthday='" + birthday + '\'' + ", birthday_ts='" + birthday_ts + '\'' + ", username='" + username + '\'' + ", gender='" + gender + '\'' + ", is_lunar='" + is_lunar + '\'' + ", hour_mark='" + hour_mark + '\'' + '}';
        }
    }

    public static class PayUrlBean {

        private String alipay;
        private String paypal;
        private String union;
        private String wechat_mds;
        private String wx;

        public String getAlipay() {
            return alipay;
        }

        public String getPaypal() {
            return paypal;
        }

        public String getUnion() {
            return union;
        }

        public String getWechat_mds() {
            return wechat_mds;
        }

        public String getWx() {
            return wx;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public void setPaypal(String paypal) {
            this.paypal = paypal;
        }

        public void setUnion(String union) {
            this.union = union;
        }

        public void setWechat_mds(String wechat_mds) {
            this.wechat_mds = wechat_mds;
        }

        public void setWx(String wx) {
            this.wx = wx;
        }

        @Override
        public String toString() {
            return "PayUrlBean{" + "alipay='" + alipay + '\'' + ", paypal='" + paypal + '\'' + ", union='" + union + '\'' + ", wechat_mds='" + wechat_mds + '\'' + ", wx='" + wx + '\'' + '}';
        }
    }
}
