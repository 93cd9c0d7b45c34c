/*
 * Shared string keys and integer request and result codes; a sender and a receiver must use the
 * same constant for a value to arrive. No request code equals any result code here, and each code
 * is distinct within its group.
 */
package com.talvavan.appqingmingjieming.commom;

public class IntentConstants {


    public static final String PAY_DEFAULT_TAB = "payDefaultTab";

    public static final String IS_PAY = "isPay";

    // Name名字解析
    public static final String NAME_DISPLAY = "nameDisplay";

    public static final String USER_CASE = "userCase";
    public static final String NAME_LIMIT_SIZE = "limitNamesSize";

    public static final String NAMES_CAREFULLY = "namesCarefully";

    public static final String NAMES_SELF = "namesSelf";

    // Request
    public static final int REQUEST_CODE_NAME_ANALYSIS = 1;

    public static final int REQUEST_CODE_NAME_COLLECTION = 3;
    public static final int REQUEST_CODE_NAME_MAIN = 10086;
    public static final int REQUEST_CODE_BABY_PAY = 14;


    // Result
    public static final int RESULT_CODE_NAME_PAY = 2;
    /**
     * Result codes are declared out of numeric order (5 before 4, and 13 before 12 below), so
     * check all of them before picking a new value, or two results could collide.
     */
    public static final int RESULT_CODE_NAME_ANALYSIS_PAY = 5;
    public static final int RESULT_CODE_NAME_COLLECTION = 4;
    public static final int RESULT_CODE_NAME_ANALYSIS_PAY_CAREFUlLY = 6;
    public static final int RESULT_CODE_NAME_ARCHIVES_CHANGE_DEFAULT = 7;
    public static final int RESULT_CODE_NAME_ARCHIVES_ADD = 8;
    public static final int RESULT_CODE_NAME_USER_ADD = 9;
    public static final int RESULT_CODE_NAME_USERANALYSIS_ADD = 10;
    public static final int RESULT_CODE_UPDATE = 11;
    public static final int RESULT_CODE_UPDATE_DISPLAY = 13;


    public static final int RESULT_ANALYZE_CALLBACK = 12;
    public static final int RESULT_BAZI = 15;

    public static final String PAY_FIELD = "requestField";
    public static final String PAY_SERVICE = "payService";
    public static final String PAY_NAME = "payName";
    /**
     * The value reads like a field name rather than following its neighbours' key pattern; only
     * the string value has to match on both ends.
     */
    public static final String PAY_UNLOCKBEAN = "mUnlockBean";

    public static final String PAY_POINT_ID = "payPointId";
    public static final String PAY_INTRODUCTION_IMAGE = "payIntroductionImage";

    /**
     * The value differs from the constant name; readers use the value, so editing the string
     * changes the key every reader sees.
     */
    public static final String ONLINE_KEY_NAME_PAY_INTRODUCE_CONFIG = "name_pay_introduce_img_config_from632";


    public static final String ANALYZE = "analyze";

    /**
     * This value starts with a capital C, unlike the camelCase keys around it, and string keys
     * compare case-sensitively.
     */
    public static final String COLLECTION = "Collection";
    public static final String INTENT_MODE = "intentMode";
    public static final String OPEN_ANALYZE_GENDER = "openAnalyzeGender";

    public static final String OPEN_DAJIMING_TIME = "openDaJiMingModeTime";
    public static final String OPEN_TUIJIANJIMING_TIME = "openTuiJianJiMingModeTime";

}
