/*
 * Defines result codes 0 to 3, two families of name-type strings, and the short category values
 * that get() maps old-flow types to. Only five old-flow types have their own mapping; every other
 * input, new-flow types included, falls back to the Name_1 value.
 */
package com.talvavan.appqingmingjieming.commom;

public class NameConstants {

    public static final int FINISH_RESULT_CODE_XIAOJIMING = 0;
    public static final int FINISH_RESULT_CODE_DAJIMING = 1;
    public static final int FINISH_RESULT_CODE_TUIJIANJIMING = 2;
    public static final int FINISH_RESULT_CODE_TIANJIANGJIMING = 3;

    //新流程的分类
    public static final String NEW_NAME_TYPE_DAJIMING = "zixuanqiming";
    public static final String NEW_NAME_TYPE_TUIJIANJIMING = "tuijianqiming";
    public static final String NEW_NAME_TYPE_TIANJIANGJIMING = "jixiangqiming";

    //老流程的分类
    public static final String NAME_TYPE_YIBANMING = "yibanming";
    public static final String NAME_TYPE_DAJIMING = "dajiming";
    public static final String NAME_TYPE_XIAOJIMING = "xiaojiming";
    public static final String NAME_TYPE_TUIJIANJIMING = "tuijianjiming";
    public static final String NAME_TYPE_TIANJIANGJIMING = "tianjiangjiming";
    public static final String NAME_TYPE_ZHENRENQIMING = "zhenrenqiming";
    public static final String NAME_TYPE_DASHI_JINGXUANJIMING = "jingxuanjiming";
    public static final String NAME_TYPE_DASHI_GAOFENJIMING = "gaofenjiming";
    public static final String NAME_TYPE_YUCHANQI_DAJIMING = "yuchanqi_daji";
    public static final String NAME_TYPE_YUCHANQI_TUIJIANJIMING = "yuchanqi_tuijian";
    public static final String NAME_TYPE_YUCHANQI_TIANJIANGJIMING = "qiming_yuchanqi_tianjiang";

    //get() 返回的分类值
    public static final String Name_1 = "yiban";
    public static final String Name_2 = "ji";
    public static final String Name_3 = "daji";
    public static final String Name_4 = "tuijian";
    public static final String Name_5 = "tianjiang";

    /**
     * Switching on a String calls hashCode, so a null nameType throws NullPointerException instead
     * of reaching the fallback. For example, get("dajiming") returns "daji", while
     * get("zixuanqiming") or get("zhenrenqiming") returns "yiban".
     */
    public static String get( final String nameType) {
        switch (nameType) {
            case NAME_TYPE_YIBANMING:
                return Name_1;
            case NAME_TYPE_XIAOJIMING:
                return Name_2;
            case NAME_TYPE_DAJIMING:
                return Name_3;
            case NAME_TYPE_TUIJIANJIMING:
                return Name_4;
            case NAME_TYPE_TIANJIANGJIMING:
                return Name_5;
        }
        // Unmatched types get the same result as the yibanming case, so a caller cannot tell an
        // unknown type from yibanming.
        return Name_1;
    }

}
