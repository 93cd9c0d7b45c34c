/*
 * Holds string key constants in two nested groups: EXTRA for values passed with extras, such as
 * names, birthdays, channel, order and pay-point data, and USERINFO for the field names of a user
 * profile.
 */
package oms.mmc.web;

public final class WebCons {

    /**
     * The values often differ from the field names: MALE_NAME is "man_name" and CESUANTYPE is
     * "calravioType". Code that reads these values must use the constant, not a spelling guessed
     * from its field name.
     */
    public final static class EXTRA {
        public static final String ISWEIZHI = "isWeiZhi";
        public static final String MALE_ISWEIZHI = "maleIsWeiZhi";
        public static final String FEMALE_ISWEIZHI = "femaleIsWeiZhi";
        public static final String MALE_NAME = "man_name";
        public static final String FEMALE_NAME = "woman_name";
        public static final String MALE_BIRTHDAY = "man_bir";
        public static final String FEMALE_BIRTHDAY = "woman_bir";
        public static final String CHANNEL = "channel";
        public static final String ORDER_ID = "order_id";
        public static final String ORDER_ID_KEY = "order_id_key";
        public static final String PAY_POINT = "pay_point";
        public static final String LOCAL_PAY_POINT = "local_pay_point";
        public static final String SEND_EMAIL = "send_email";

        public static final String TYPE = "type";
        public static final String CESUANTYPE = "calravioType";


    }

    /**
     * Here each value is the field name in lower camel case, for example FAMILYNAME is
     * "familyName".
     */
    public final static class USERINFO {
        // 姓名
        public final static String NAME = "name";
        // 用户名
        public final static String USERNAME = "username";
        // 用户姓
        public final static String FAMILYNAME = "familyName";
        // 性别
        public final static String GENDER = "gender";
        // 生日
        public final static String BIRTHDAY = "birthday";
        // 邮箱
        public final static String EMAIL = "email";
        // 用户类型
        public final static String USERTYPE = "userType";
    }
}
