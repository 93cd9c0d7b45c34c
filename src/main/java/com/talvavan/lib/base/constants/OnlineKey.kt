/*
 * Holds pairs of online parameter keys and the default values used with them. Code such as
 * MotherMiniProgramDialog passes a key and its matching _VALUE default together to
 * OnlineData.getParam. Most defaults are JSON text with btn_name, is_open, img_url, content_type
 * and content fields. Others are plain addresses or flags stored as the text "true" or "false".
 * Each key string must match the name configured on the server side exactly, and a default must
 * keep the same JSON shape its reader parses.
 */
package com.talvavan.lib.base.constants

object OnlineKey {
    /**
     * The default is JSON with a version_name and a channels field that packs every channel into
     * one comma-separated string, so readers must split it themselves.
     */
    const val SHEN_HE_VERSION_CONFIG = "shenhe_version_config"
    //版本名 版本渠道
    const val SHEN_HE_VERSION_VALUE = "{\"version_name\":\"6.4.3\",\"channels\":\"姓名分析huawei,起名解名360,起名解名vivo,起名解名oppo,起名解名xiaomi,起名解名QQ,起名解名baidu,起名解名meizu,起名解名lianxiang\"}"

    const val JUDGE_IS_NEW_USER_TIME = "judge_is_new_user_time"
    /**
     * The default is date-time text rather than epoch millis, so any comparison needs parsing with
     * the same pattern.
     */
    const val JUDGE_IS_NEW_USER_TIME_VALUE = "2022-02-21 00:00:00"

    const val MAIN_COPY_QCQM_DOWNLOAD_URL = "main_copy_qcqm_download_url"
    const val MAIN_COPY_QCQM_DOWNLOAD_URL_VALUE =
        "https://sj.qq.com/myapp/detail.htm?apkName=oms.mmc.fortunetelling.measuringtools.naming&info=1BC14DEED5C8040A71211763802FFEC9"

    //首页的皮肤
    const val HOME_SKIN_CONFIG = "home_skin_config"
    const val HOME_SKIN_CONFIG_VALUE =
        "{\"bz_img\":\"https://images.example/image/f6f7ddd0b95556-750x690.png\",\"main_color\":\"\"}"

    //姓名分析界面有老师建议
    const val NAME_ANALYSIS_TEACHER_SUGGEST = "name_analysis_teacher_suggest"
    /**
     * In this schema, content_type "internal-url" means content is a plain address string, while
     * "model" means content is a nested object with a module name and data, as in the entries
     * below. Here is_open is false.
     */
    const val NAME_ANALYSIS_TEACHER_SUGGEST_VALUE =
        "{\"btn_name\":\"点击进一步查看名字好坏\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://promo.example/fengshuiluopan/daoliang/scqm?type=1\"}"

    //审核多版本配置
    const val SHEN_HE_MULTI_VERSION_CONFIG = "shenhe_multi_version_config"
    const val SHEN_HE_MULTI_VERSION_VALUE =
        ""

    //是否将用户切换到正式版本
    const val CHANGE_VERSION_TO_ALL = "is_change_version_to_full_version"

    const val KEFU_MINI_PROGRAMS = "kefu_mini_programs"
    const val KEFU_MINI_PROGRAMS_VALUE = "https://promo.example/appone/daoliang/common?url=pages/temp1/index?type=22"

    const val DEFAULT_MINI_PROGRAMS_USENAME = "default_mini_programs_username"
    const val DEFAULT_MINI_PROGRAMS_USENAME_VALUE =
        "gh_placeholder"

    const val BABY_NUTIRTION_BANNER = "baby_nutrition_banner"
    const val BABY_NUTIRTION_BANNER_VALUE = "{\"img_url\":\"https://images.example/image/ae62f37762e490-710x280.png\",\"content_type\":\"\",\"content\":\"\"}"

    //取名首页是否显示天降贵人的身体
    const val NAME_LIST_IS_SHOW_TIANJIANG = "name_list_is_show_tianjiang"
    /**
     * Flags like this are stored as text, so readers must parse or compare the string rather than
     * expect a Boolean.
     */
    const val NAME_LIST_IS_SHOW_TIANJIANG_VALUE = "false"

    //是否显示和妈妈小程序一样的对话框
    const val MOTHER_DIALOG = "mother_dialog"
    /**
     * Read by MotherMiniProgramDialog, which takes img_url, content_type and content. Because
     * content is an object here, optString hands it on as its JSON text. Inside, data joins two
     * parts with ###.
     */
    const val MOTHER_DIALOG_VALUE = "{\"img_url\":\"https://images.example/image/a1e34ede3be37b-592x776.png\",\"content_type\":\"model\",\"content\":{\"modulename\":\"miniprogram\",\"data\":\"gh_placeholder###pages/info/index\"}}"

    //AI测名
    const val AI_TEST_TOP_ITEM = "ai_test_top_ad_item"
    /**
     * Same button schema as the teacher suggestion entry, but with content_type "model", so
     * content is an object, not an address.
     */
    const val AI_TEST_TOP_ITEM_VALUE = "{\"btn_name\":\"点击查看名字匹配度和综合分析>>\",\"is_open\":true,\"img_url\":\"\",\"content_type\":\"model\",\"content\":{\"moduleName\":\"miniprogram\",\"data\":\"gh_placeholder###pages/tianciqiming/index?isType=9\"}}"

    const val AI_TEST_BOTTOM_ITEM = "ai_test_bottom_item"
    const val AI_TEST_BOTTOM_ITEM_VALUE = "{\"btn_name\":\"添加老师获取全部测名结果\",\"is_open\":true,\"img_url\":\"\",\"content_type\":\"model\",\"content\":{\"moduleName\":\"miniprogram\",\"data\":\"gh_placeholder###pages/tianciqiming/index?isType=9\"}}"

    //国学起名首页的banner
    const val HOME_GUOXUE_BANNER = "home_guoxue_banner"
    const val HOME_GUOXUE_BANNER_VALUE = "{\"btn_name\":\"\",\"is_open\":true,\"img_url\":\"https://images.example/image/47f409da4f7bff-690x172.png\",\"content_type\":\"model\",\"content\":{\"moduleName\":\"guoxue_goodname\",\"data\":\"\"}}"

    //国学起名的选字界面底部的banner
    const val NAME_LIST_BOTTOM_BANNER = "name_list_bottom_banner"
    const val NAME_LIST_BOTTOM_BANNER_VALUE = "{\"btn_name\":\"老师定制起名\",\"is_open\":true,\"img_url\":\"https://images.example/image/94174aed511331-690x160.png\",\"content_type\":\"internal-url\",\"content\":\"https://promo.example/fengshuiluopan/daoliang/scqm?type=0\"}"


    //起名输入界面的老师起名按钮
    const val NAME_HOME_INPUT_TEACHER_BTN = "name_home_input_teacher_btn"
    const val NAME_HOME_INPUT_TEACHER_BTN_VALUE = "{\"btn_name\":\"老师一对一起名\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://promo.example/fengshuiluopan/daoliang/scqm?type=0\"}"

    //起名界面的老师起名h5
    const val NAME_HOME_INPUT_TEACHER_H5 = "name_home_input_teacher_h5"
    const val NAME_HOME_INPUT_TEACHER_H5_VALUE = "{\"btn_name\":\"\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://promo.example/fengshuiluopan/daoliang/scqm?type=0\"}"

    //是否显示用户购买取名分析成功的图片
    const val IS_SHOW_PAY_IMAGE_LIST = "is_show_pay_image_list"
    const val IS_SHOW_PAY_IMAGE_LIST_VALUE = "false"

    //诗词起名输入页的老师起名的banner
    const val SHICI_INPUT_BOTTOM_BANNER = "shici_input_bottom_banner"
    const val SHICI_INPUT_BOTTOM_BANNER_VALUE = "{\"btn_name\":\"老师定制起名\",\"is_open\":true,\"img_url\":\"https://images.example/image/f2502ce42ca371-690x260.png\",\"content_type\":\"internal-url\",\"content\":\"https://promo.example/fengshuiluopan/daoliang/scqm?type=0\"}"

    //首页喜欢弹窗
    const val HOME_LIKE_DIALOG_CONFIG = "home_like_dialog_config"
    const val HOME_LIKE_DIALOG_VALUE = "{\"img_url\":\"https://images.example/image/55c7a62226238c-594x668.png\"}"

    // VIVO渠道是否在登录前唤起支付 false 不唤起 true 唤起
    const val IS_VIVO_PAY_BEFORE_LOGIN = "is_vivo_pay_before_login"
    /**
     * The text "true" turns on payment before login for that channel, and "false" turns it off, as
     * the comment above states.
     */
    const val IS_VIVO_PAY_BEFORE_LOGIN_VALUE = "true"

    // 人工客服地址
    const val NAME_EN_ORDER_URL = "name_en_order_url"
    /**
     * Unlike most entries, this default is a bare address, not JSON.
     */
    const val NAME_EN_ORDER_URL_VALUE = "https://support.example/"
}
