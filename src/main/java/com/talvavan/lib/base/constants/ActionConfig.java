/*
 * String keys for actions and feature modules, held as public static fields and grouped by feature
 * area.
 */
package com.talvavan.lib.base.constants;

/**
 * Action 配置
 */
public class ActionConfig {
    /**
     * These three are not final, so any code can reassign them at runtime, unlike the constants
     * below.
     */
    public static String ACTION_WX = "wx";
    public static String ACTION_WX_MINIPROGRAM = "miniprogram";
    public static String ACTION_WX_MINIPROGRAM_H5 = "miniprogram_h5";

    public static final String MODULE_PRIVATY = "privaty";                 // 隐私政策
    public static final String MODULE_WEIXIN_TANCHUANG = "fs_weixin_dialog";//微信弹窗

    //取名相关的
    public static final String ACTION_NAME_ANALYSIS = "nameAnalysis";                 // 姓名测试
    public static final String ACTION_NAME_BZ_ANALYSIS = "bazi_nameAnalysis";                 // 八字姓名测试
    public static final String ACTION_AI_TEST_NAME = "ai_test_name";  // 姓名测试

    /**
     * Module keys use the MODULE_ prefix and action keys use ACTION_; each value is a short
     * lowercase identifier.
     */
    public static final String MODULE_BZ_XINGGE = "bz_xingge";
    public static final String MODULE_BZ_ZHUANYE_PAIPAN = "bz_zhuanye_paipan";//八字专业排盘

    public static final String MODULE_SCQM_SMALL_NAME = "nickName";
    public static final String MODULE_SCQM_REPEAT_NAME = "repeatName";
    public static final String MODULE_SCQM_GUOXUE = "guoxue_goodname";//取名国学入口


    public static final String MODLUE_VACCINES = "vaccines";//疫苗

    public static final String MODULE_NUTRITION = "nutrition";// 营养搭配
}
