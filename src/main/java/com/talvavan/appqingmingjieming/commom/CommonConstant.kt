/*
 * Groups string constants: mode and type values, bottom entry positions, and key names in the
 * nested SpKey and OnlineDataKey objects, plus one mutable shop URL.
 */
package com.talvavan.appqingmingjieming.commom

/**
 * All members are const except HOME_SHOP_URL, a var that any caller can reassign at runtime.
 */
object CommonConstant {
    //跳转首页商城的网址
    var HOME_SHOP_URL: String = "https://shop.example/chunshougongqiming/index?channel=app_az_1001_kyxp"

    //改名模式
    const val NAME_MODE_JIEMING = "jieming"//解名模式
    /**
     * Mode values must stay distinct, since a mode is identified only by its string.
     */
    const val NAME_MODE_QIMING = "qiming"//起名模式
    const val NAME_MODE_COLLECTION = "collection"//收藏列表模式

    //改名类型
    const val NAME_TYPE_XIAOJIMING = "xiaojiming"
    const val NAME_TYPE_DAJIMING = "dajiming"
    const val NAME_TYPE_TIANJIANGJIMING = "tianjiangjiming"
    const val NAME_TYPE_TUIJIANJIMING = "tuijianjiming"

    //底部跳转入口页面
    const val NAME_BOTTOM_CONFIG_POSITION_NAME_ANALYSIS = "nameAnalysis" //进入解析
    const val NAME_BOTTOM_CONFIG_POSITION_NAME_LIST = "nameList" //进入改名列表

    object SpKey {
        const val NAME_JUMP_GUIDE_ADD_ARCHIVE_FLAG = "is_jump_guide_add_archive"
    }

    /**
     * Each value must match its key exactly; NAME_JIEXI_BOTTOM_BANNER_CONFIG's string does not
     * follow its constant name.
     */
    object OnlineDataKey {
        const val NAME_PAY_STAY_DIALOG_CONFIG = "name_pay_stay_dialog_config"
        const val NAME_ANALYSIS_PAY_IMG_CONFIG = "name_analysis_pay_img_config"
        const val NAME_ANALYSIS_IS_SHOW_ANIMATION = "name_analysis_is_show_animation"
        const val NAME_ENTER_NAME_TYPE_CONFIG = "name_enter_name_type_config"
        const val NAME_JIEXI_BOTTOM_BANNER_CONFIG = "jiexi_bottom_banner_other_config"
        const val NAME_LIST_SCORE_CONFIG = "name_list_score_config"
        const val NAME_VIVO_GUIDE_COMMENT_CONFIG = "vivo_guide_comment_config"
        const val NAME_BOTTOM_FLOAT_CONFIG = "name_bottom_float_config"
    }

}
