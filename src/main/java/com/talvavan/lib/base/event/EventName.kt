/*
 * Holds the analytics event identifiers used across the app as compile-time string constants in
 * one object, so callers refer to an event by constant name rather than by typing its text. Most
 * values follow a "key|label" shape: a machine key, a single pipe, then a Chinese label. Some
 * groups carry only the bare key. The key's version prefix inside the value does not always match
 * the prefix of the constant's name. Several constants from different groups resolve to the same
 * key and differ only in label text, or not at all. Nothing here holds state or needs a call
 * order.
 */
package com.talvavan.lib.base.event

/**
 * A singleton object with only const vals, so each value is a String literal fixed at compile time
 * and inlined into every use site by the Kotlin compiler. Changing a value therefore only takes
 * effect in modules that are recompiled against it. Renaming a constant breaks callers at compile
 * time, but editing a value's text silently changes the event that gets recorded. Within this
 * object, constant names are unique, but values are not, as the notes below show.
 */
object EventName {

    /**
     * Payment events use the "key|label" form, split on the single pipe. For example,
     * "pay_add_order|支付组件_创建订单" gives the key "pay_add_order" and the label after the pipe. The
     * key is lower case with underscores. Every label in these seven values starts with the same
     * 支付组件_ prefix, and this group uses an underscore inside the label where the V421 block uses a
     * hyphen. A pipe or a second separator inside a label would change how the value splits.
     */
    const val PAY_ADD_ORDER = "pay_add_order|支付组件_创建订单"
    const val PAY_CLICK_PAY_NOW = "pay_click_pay_now|支付组件_点击支付"
    const val PAY_ENTER_PAY_PAGE = "pay_enter_pay_page|支付组件_进入支付页面"
    const val PAY_GET_PAY_INFO_ERROR = "pay_get_pay_info_error|支付组件_获取支付信息错误"
    const val PAY_PAY_CANCEL = "pay_pay_cancel|支付组件_支付取消"
    const val PAY_PAY_FAILURE = "pay_pay_failure|支付组件_支付失败"
    const val PAY_PAY_SUCCESS = "pay_pay_success|支付组件_支付成功"

    /**
     * From here through the V1_0 block, values are bare keys with no pipe and no label. Any code
     * that expects a "key|label" pair gets the whole string as the key and nothing after it. These
     * keys start with "V100_" and keep the constant's name in mixed case, so the value is the name
     * with everything after the prefix lower-cased.
     */
    const val V100_FREENAME_GAOJITANCHUANG_TIME = "V100_freename_gaojitanchuang_time"
    const val V100_FREENAME_SHAIXUAN_SUCCESS = "V100_freename_shaixuan_success"
    /**
     * The value continues on the next line for width only. It is still one String literal, so the
     * recorded key is the single joined text, with no newline or spaces.
     */
    const val V100_FREENAME_SHAIXUAN_SUCCESS_BANNER_JIESUOGAOJI =
        "V100_freename_shaixuan_success_banner_jiesuogaoji"
    const val V100_FREENAME_SHAIXUAN_SUCCESS_BANNER_HUIYUAN =
        "V100_freename_shaixuan_success_banner_huiyuan"
    const val V100_XINZENGDANGAN_SUCCESS = "V100_xinzengdangan_success"

    /**
     * These three keys share a stem: "V100_qidong_yinsi_tanchuan" is an exact prefix of the
     * "_tongyi" and "_jujue" keys. Any matching on that stem by prefix rather than equality would
     * count all three together.
     */
    const val V100_QIDONG_YINSI_TANCHUAN = "V100_qidong_yinsi_tanchuan"
    const val V100_QIDONG_YINSI_TANCHUAN_TONGYI = "V100_qidong_yinsi_tanchuan_tongyi"
    const val V100_QIDONG_YINSI_TANCHUAN_JUJUE = "V100_qidong_yinsi_tanchuan_jujue"
    /**
     * The "qiming" keys below repeat the same word under different middle segments ("qidong",
     * "homepage"). The homepage pair again nests, with "V100_homepage_qiming_name" being a prefix
     * of "V100_homepage_qiming_name_name", so only exact comparison keeps them apart.
     */
    const val V100_QIDONG_QIMING_TANCHUAN = "V100_qidong_qiming_tanchuan"
    const val V100_QIDONG_QIMING_NAME = "V100_qidong_qiming_name"
    const val V100_QIDONG_LICAIHUA_TANCHUAN = "V100_qidong_licaihua_tanchuan"
    const val V100_HOMEPAGE_QIMING_NAME = "V100_homepage_qiming_name"
    const val V100_HOMEPAGE_QIMING_NAME_NAME = "V100_homepage_qiming_name_name"

    /**
     * The "V1_0_" prefix is a different string from "V100_" above. A key written with one prefix
     * never equals a key written with the other, even when the rest of the text is the same.
     * Values in this block are bare keys without a label. Each value equals the constant name with
     * everything after the "V1_0_" prefix lower-cased.
     */
    const val V1_0_HUIYUAN_ZHIFUYE = "V1_0_huiyuan_zhifuye"
    const val V1_0_LICAIHUA_MIANFEIQIMING = "V1_0_licaihua_mianfeiqiming"
    const val V1_0_LIUXINGDUYIN_LIST_HUIYUANYOUHUI = "V1_0_liuxingduyin_list_huiyuanyouhui"
    const val V1_0_LIUXINGDUYIN_LIST_JIESHUOLIUXING = "V1_0_liuxingduyin_list_jieshuoliuxing"
    const val V1_0_LIUXINGDUYIN_LIST_REDUPAIMING = "V1_0_liuxingduyin_list_redupaiming"
    const val V1_0_LIUXINGDUYIN_LIST_TUIJIAN = "V1_0_liuxingduyin_list_tuijian"
    const val V1_0_LIUXINGMINGZI_LIST_HUIYUANYOUHUI = "V1_0_liuxingmingzi_list_huiyuanyouhui"
    const val V1_0_LIUXINGMINGZI_LIST_JIESHUOLIUXING = "V1_0_liuxingmingzi_list_jieshuoliuxing"
    const val V1_0_LIUXINGMINGZI_LIST_JIEXI = "V1_0_liuxingmingzi_list_jiexi"
    const val V1_0_LIUXINGMINGZI_LIST_REDUPAIMING = "V1_0_liuxingmingzi_list_redupaiming"
    const val V1_0_LIUXINGQUSHI_DUYIN = "V1_0_liuxingqushi_duyin"
    const val V1_0_LIUXINGQUSHI_MINGZI = "V1_0_liuxingqushi_mingzi"
    const val V1_0_LIUXINGQUSHI_YONGZI = "V1_0_liuxingqushi_yongzi"
    const val V1_0_LIUXINGQUSHI_ZHIFUYE = "V1_0_liuxingqushi_zhifuye"
    const val V1_0_LIUXINGYONGZI_LIST_HUIYUANYOUHUI = "V1_0_liuxingyongzi_list_huiyuanyouhui"
    const val V1_0_LIUXINGYONGZI_LIST_JIESHUOLIUXING = "V1_0_liuxingyongzi_list_jieshuoliuxing"
    const val V1_0_LIUXINGYONGZI_LIST_TUIJIAN = "V1_0_liuxingyongzi_list_tuijian"
    const val V1_0_LIUXINGYONGZI_REDUPAIMING = "V1_0_liuxingyongzi_redupaiming"
    const val V1_0_MINE_BANGZHUZHONGXIN = "V1_0_mine_bangzhuzhongxin"
    const val V1_0_MINE_COLLECTION = "V1_0_mine_collection"
    const val V1_0_MINE_COLLECTION_CHAKANJIEXI = "V1_0_mine_collection_chakanjiexi"
    const val V1_0_MINE_COLLECTION_JIESHUOJIEXI = "V1_0_mine_collection_jieshuojiexi"
    const val V1_0_MINE_COLLECTION_TIANJIA = "V1_0_mine_collection_tianjia"
    const val V1_0_MINE_DINGDANJILU = "V1_0_mine_dingdanjilu"
    const val V1_0_MINE_KAITONGHUIYUAN = "V1_0_mine_kaitonghuiyuan"
    const val V1_0_MINE_QIMINGJILU = "V1_0_mine_qimingjilu"
    const val V1_0_MINE_SIGNIN = "V1_0_mine_signin"
    const val V1_0_MINE_YINSIZHENGCE = "V1_0_mine_yinsizhengce"
    const val V1_0_MINE_YONGHUXIEYI = "V1_0_mine_yonghuxieyi"
    /**
     * "V1_0_name_jiexiye" is a prefix of every other key in this run, and several pairs differ
     * only by a trailing "_tab". Examples are chongming versus chongming_tab, and renji versus
     * renji_tab. These are distinct events that look nearly the same, so the exact constant
     * matters.
     */
    const val V1_0_NAME_JIEXIYE_CHONGMING = "V1_0_name_jiexiye_chongming"
    const val V1_0_NAME_JIEXIYE_CHONGMING_TAB = "V1_0_name_jiexiye_chongming_tab"
    const val V1_0_NAME_JIEXIYE = "V1_0_name_jiexiye"
    const val V1_0_NAME_JIEXIYE_COLLECTION = "V1_0_name_jiexiye_collection"
    const val V1_0_NAME_JIEXIYE_MINGZITUIJIAN = "V1_0_name_jiexiye_mingzituijian"
    const val V1_0_NAME_JIEXIYE_RENJI = "V1_0_name_jiexiye_renji"
    const val V1_0_NAME_JIEXIYE_RENJI_TAB = "V1_0_name_jiexiye_renji_tab"
    const val V1_0_NAME_JIEXIYE_SHICIYUANWEN = "V1_0_name_jiexiye_shiciyuanwen"
    const val V1_0_NAME_JIEXIYE_SUOYOUSHICI = "V1_0_name_jiexiye_suoyoushici"
    const val V1_0_NAME_JIEXIYE_XINGGE_TAB = "V1_0_name_jiexiye_xingge_tab"
    const val V1_0_NAME_JIEXIYE_XINGGE = "V1_0_name_jiexiye_xingge"
    const val V1_0_NAME_JIEXIYE_ZHIYE_TAB = "V1_0_name_jiexiye_zhiye_tab"
    const val V1_0_NAME_JIEXIYE_ZHIYE = "V1_0_name_jiexiye_zhiye"
    const val V1_0_NAME_JIEXIYE_ZUIJIAJIEGOU = "V1_0_name_jiexiye_zuijiajiegou"
    const val V1_0_NAME_JIEXIYE_ZUIJIAYINLV = "V1_0_name_jiexiye_zuijiayinlv"
    const val V1_0_NAME_SHICI_LIST_CHAKANYUANWEN = "V1_0_name_shici_list_chakanyuanwen"
    /**
     * The "shaixuanfufeitanchuang" pair and the "shiciqiming" run below keep the same bare-key
     * form. The "mashangqiming" suffix appears on several different stems in this block, so the
     * same suffix alone does not identify one screen.
     */
    const val V1_0_SHAIXUANFUFEITANCHUANG_HUIYUAN = "V1_0_shaixuanfufeitanchuang_huiyuan"
    const val V1_0_SHAIXUANFUFEITANCHUANG_JIESHUO = "V1_0_shaixuanfufeitanchuang_jieshuo"
    const val V1_0_SHICIQIMING_HUIYUANTEQUAN = "V1_0_shiciqiming_huiyuantequan"
    const val V1_0_SHICIQIMING_HUIYUANYOUHUI = "V1_0_shiciqiming_huiyuanyouhui"
    const val V1_0_SHICIQIMING_JIESHUOSHAIXUAN = "V1_0_shiciqiming_jieshuoshaixuan"
    const val V1_0_SHICIQIMING_MASHANGQIMING = "V1_0_shiciqiming_mashangqiming"
    /**
     * The "shouye" entries form one family keyed by the same "V1_0_shouye_" stem. Several of their
     * later segments reappear as stems of their own further down, such as "anziqiming", "xiaoming"
     * and "chongming". For example, "V1_0_shouye_xiaoming" and "V1_0_xiaoming_mashangqiming" are
     * separate keys.
     */
    const val V1_0_SHOUYE_SHICIQIMING = "V1_0_shouye_shiciqiming"
    const val V1_0_SHOUYE_ANZIQIMING = "V1_0_shouye_anziqiming"
    const val V1_0_SHOUYE_CHONGMING = "V1_0_shouye_chongming"
    const val V1_0_SHOUYE_FENGGEQIMING = "V1_0_shouye_fenggeqiming"
    const val V1_0_SHOUYE_LIUXING = "V1_0_shouye_liuxing"
    const val V1_0_SHOUYE_MINGZITUIJIAN = "V1_0_shouye_mingzituijian"
    const val V1_0_SHOUYE_WUXINGQIMING = "V1_0_shouye_wuxingqiming"
    const val V1_0_SHOUYE_XIAOMING = "V1_0_shouye_xiaoming"
    const val V1_0_SHOUYE_XINGMINGJIEXI = "V1_0_shouye_xingmingjiexi"
    const val V1_0_SHOUYE_XINZENGDANGAN = "V1_0_shouye_xinzengdangan"
    const val V1_0_SHOUYE_YINLVQIMING = "V1_0_shouye_yinlvqiming"
    const val V1_0_SHOUYE_ZIXINGQIMING = "V1_0_shouye_zixingqiming"
    const val V1_0_SHENDUJIEXI_ZHIFUYE = "V1_0_shendujiexi_zhifuye"
    const val V1_0_GAOJISHAIXUAN_ZHIFUYE = "V1_0_gaojishaixuan_zhifuye"
    const val V1_0_HUIYUANZHIFUWANLIU_YONGQUAN = "V1_0_huiyuanzhifuwanliu_yongquan"
    /**
     * "V1_0_freename_list" is a prefix of the four keys after it. It also differs from the earlier
     * "V100_freename_..." keys only in version prefix, so the two families never collide by value.
     */
    const val V1_0_FREENAME_LIST = "V1_0_freename_list"
    const val V1_0_FREENAME_LIST_COLLECTION = "V1_0_freename_list_collection"
    const val V1_0_FREENAME_LIST_GAOFENPAIXU = "V1_0_freename_list_gaofenpaixu"
    const val V1_0_FREENAME_LIST_SHAIXUANMINGZI = "V1_0_freename_list_shaixuanmingzi"
    const val V1_0_FREENAME_LIST_QUEDINGSHAIXUAN = "V1_0_freename_list_quedingshaixuan"
    const val V1_0_ANZIQIMING_MASHANGQIMING = "V1_0_anziqiming_mashangqiming"
    const val V1_0_FENGGEQIMING_MASHANGQIMING = "V1_0_fenggeqiming_mashangqiming"
    const val V1_0_CHONGMINGCHAXUN_LIJICHAXUN = "V1_0_chongmingchaxun_lijichaxun"
    const val V1_0_QIMINGTANGCHUANG_MASHANGQIMING = "V1_0_qimingtangchuang_mashangqiming"
    const val V1_0_WUXINGQIMING_MASHANGQIMING = "V1_0_wuxingqiming_mashangqiming"
    const val V1_0_YINLVQIMING_MASHANGQIMING = "V1_0_yinlvqiming_mashangqiming"
    const val V1_0_ZIXINGQIMING_MASHANGQIMING = "V1_0_zixingqiming_mashangqiming"
    const val V1_0_XIAOMING_MASHANGQIMING = "V1_0_xiaoming_mashangqiming"
    const val V1_0_XIAOMING_ZHIFUYE = "V1_0_xiaoming_zhifuye"
    const val V1_0_CHONGMING_ZHIFUYE = "V1_0_chongming_zhifuye"
    const val V1_0_XINGMINGDAFENYE_HUOQUBAOGAO = "V1_0_xingmingdafenye_huoqubaogao"
    const val V1_0_XINGMINGDAFEN_ZHIFUYE = "V1_0_xingmingdafen_zhifuye"
    /**
     * A paid and an unpaid variant of the same result-list event. The two differ only in the last
     * segment, "paid" versus "unpaid", and are otherwise the same text.
     */
    const val V1_0_RESULTS_LIST_PAID = "V1_0_results_list_paid"
    const val V1_0_RESULTS_LIST_UNPAID = "V1_0_results_list_unpaid"

    /**
     * Each confirm dialog has a "queding" key and a "wuxianci" key under the same stem. The stem
     * for the second pair is long enough that the declaration wraps, but the value is still one
     * literal.
     */
    const val V1_0_CHONGMING_QUERENTANGCHUANG_QUEDING = "V1_0_chongming_querentangchuang_queding"
    const val V1_0_CHONGMING_QUERENTANGCHUANG_WUXIANCI = "V1_0_chongming_querentangchuang_wuxianci"
    const val V1_0_XINGMINGDAFEN_QUERENTANGCHUANG_QUEDING =
        "V1_0_xingmingdafen_querentangchuang_queding"
    const val V1_0_XINGMINGDAFEN_QUERENTANGCHUANG_WUXIANCI =
        "V1_0_xingmingdafen_querentangchuang_wuxianci"


    /**
     * From here the V421_ constants hold values whose keys begin with "V474_", not "V421_", so the
     * recorded key follows the value. This value has the same key as V474_BOTTON_MINE further
     * down, "V474_botton_mine". Only the label differs: "底部tab-我的" here versus "底部tab_我的" there.
     * V421 labels in this block use a hyphen between parts, and V474 labels use an underscore.
     */
    const val V421_BOTTON_MINE ="V474_botton_mine|底部tab-我的"
    const val V421_BOTTON_GROW_UP_ANALYSIS ="V474_botton_grow_up_analysis|底部tab-成长分析"
    const val V421_BOTTON_GROW_UP_PAY ="V474_botton_grow_up_pay|成长分析-立即测算"
    const val V421_BOTTON_GROW_UP_PAY_LOSE ="V474_botton_grow_up_pay_lose|成长分析-失败"
    const val V421_BOTTON_GROW_UP_PAY_SUCCED ="V474_botton_grow_up_pay_succed|成长分析-支付成功"
    /**
     * The key text "frist" is kept exactly as written, and any matching must use it. The same key
     * is produced by V474_HOME_ENTER_FRIST. V421_HOME_ENTER_SECOND and V474_HOME_ENTER_SECOND
     * share "V474_home_enter_second" in the same way.
     */
    const val V421_HOME_ENTER_FRIST ="V474_home_enter_frist|起好名-首次从名字列表进入"
    const val V421_HOME_ENTER_SECOND ="V474_home_enter_second|起好名-非首次进入"
    /**
     * V421_HOME_ADD_NAME and V474_HOME_ADD_NAME share the key "V474_home_add_name". The same holds
     * for the bazi, daji, tianjiang and xiaoji banner constants here and their V474_ counterparts.
     * For example, both bazi constants produce "V474_home_enter_bazi", but with different label
     * wording.
     */
    const val V421_HOME_ADD_NAME ="V474_home_add_name|起好名-添加姓名入口点击"
    const val V421_HOME_ADD_NAME_SUCCED ="V474_home_add_name_succed|起好名-添加姓名成功"
    const val V421_HOME_ENTER_BAZI ="V474_home_enter_bazi|起好名-查看八字点击"
    const val V421_HOME_ENTER_DAJI_BANNER ="V474_home_enter_daji_banner|起好名-大吉起名"
    const val V421_HOME_ENTER_TIANJIANG_BANNER ="V474_home_enter_tianjiang_banner|起好名-天降吉名"
    const val V421_HOME_ENTER_XIAOJI_BANNER ="V474_home_enter_xiaoji_banner|起好名-小吉起名"
    const val V421_HOME_ENTER_TUIJIAN_BANNER ="V474_home_enter_tuijian_banner|起好名-推荐吉名"
    const val V421_HOME_ENTER_H5_BANNER ="V474_home_enter_h5_banner|起好名-H5Banner纯手工起名"
    const val V421_FIRST_NAME_LIST_ENTER ="V474_first_name_list_enter|名字列表-首次进入"
    const val V421_FIRST_NAME_LIST_ENTER_DAJI ="V474_first_name_list_enter_daji|名字列表-首页大吉起名点击"
    const val V421_FIRST_NAME_LIST_ENTER_TIANJIANG ="V474_first_name_list_enter_tianjiang|名字列表-首页天降起名点击"
    const val V421_FIRST_NAME_LIST_ENTER_XIAOJI ="V474_first_name_list_enter_xiaoji|名字列表-首页小吉起名点击"
    const val V421_FIRST_NAME_LIST_ENTER_TUIJIAN ="V474_first_name_list_enter_tuijian|名字列表-首页推荐起名点击"
    /**
     * The "first_new_files" keys carry a "first_" segment, so they stay distinct from the
     * "V474_new_files_..." keys of the later 新建档案 group. Examples are "V474_first_new_files_time"
     * versus "V474_new_files_time".
     */
    const val V421_FIRST_NEW_FILES_SEX ="V474_first_new_files_sex|首次新建档案-性别"
    const val V421_FIRST_NEW_FILES_NAME ="V474_first_new_files_name|首次新建档案-姓氏"
    const val V421_FIRST_NEW_FILES_TIME ="V474_first_new_files_time|首次新建档案-出生时间填写"
    const val V421_FIRST_NEW_FILES_TIME_NOT_WRITE ="V474_first_new_files_time_not_write|首次新建档案-未输入时间弹起"
    const val V421_FIRST_NEW_FILES_CHECK_SUCCED ="V474_first_new_files_check_succed|首次新建档案-保存成功"
    const val V421_FIRST_NEW_FILES_CHECK_LOSE ="V474_first_new_files_check_lose|首次新建档案-保存失败"
    /**
     * This key, "V474_name_analysis", is the same as V474_NAME_ANALYSIS. The sex, surname, time,
     * name and baocun constants below also share their keys with V474_NAME_ANALYSIS_* constants.
     * The time pair differs in label text, 日期 versus 出生日期.
     */
    const val V421_NAME_ANALYSIS ="V474_name_analysis|底部tab-姓名解析"
    const val V421_NAME_ANALYSIS_SEX ="V474_name_analysis_sex|姓名解析-性别选择"
    const val V421_NAME_ANALYSIS_SURNAME ="V474_name_analysis_surname|姓名解析-姓氏"
    const val V421_NAME_ANALYSIS_TIME ="V474_name_analysis_time|姓名解析-日期"
    const val V421_NAME_ANALYSIS_NAME ="V474_name_analysis_name|姓名解析-名字"
    const val V421_NAME_ANALYSIS_BAOCUN ="V474_name_analysis_baocun|姓名解析-保存"
    /**
     * The rementuijian, zixing, xiyong and shengxiao runs each have a base click key followed by
     * longer keys built from it. For example, "V474_name_analysis_zixing" is a prefix of
     * "V474_name_analysis_zixing_dajibanner".
     */
    const val V421_NAME_ANALYSIS_REMENTUIJIAN ="V474_name_analysis_rementuijian|姓名分析-热荐好名点击"
    const val V421_NAME_ANALYSIS_REMENTUIJIAN_DAJI ="V474_name_analysis_rementuijian_daji|姓名分析-热荐好名大吉"
    const val V421_NAME_ANALYSIS_REMENTUIJIAN_TIANJIANG ="V474_name_analysis_rementuijian_tianjiang|姓名分析-热荐好名天降"
    const val V421_NAME_ANALYSIS_REMENTUIJIAN_TUIJIAN ="V474_name_analysis_rementuijian_tuijian|姓名分析-热荐好名推荐"
    const val V421_NAME_ANALYSIS_ZIXING ="V474_name_analysis_zixing|姓名分析-字形音义点击"
    const val V421_NAME_ANALYSIS_ZIXING_DAJIBANNER ="V474_name_analysis_zixing_dajibanner|姓名分析-字形音义200大吉"
    const val V421_NAME_ANALYSIS_ZIXING_DIBUBANNER ="V474_name_analysis_zixing_dibubanner|姓名分析-字形音义底部banner"
    const val V421_NAME_ANALYSIS_XIYONG ="V474_name_analysis_xiyong|姓名分析-喜用神二次点击"
    const val V421_NAME_ANALYSIS_XIYONG_DAJIBANNER ="V474_name_analysis_xiyong_dajibanner|姓名分析-喜用神200大吉"
    const val V421_NAME_ANALYSIS_XIYONG_DIBUBANNER ="V474_name_analysis_xiyong_dibubanner|姓名分析-喜用神底部banner"
    const val V421_NAME_ANALYSIS_SHENGXIAO ="V474_name_analysis_shengxiao|姓名分析-生肖喜忌点击"
    const val V421_NAME_ANALYSIS_SHENGXIAO_DAJIBANNER ="V474_name_analysis_shengxiao_dajibanner|姓名分析-生肖喜忌200大吉"
    const val V421_NAME_ANALYSIS_SHENGXIAO_DIBUBANNER ="V474_name_analysis_shengxiao_dibubanner|姓名分析-生肖喜忌底部banner"
    const val V421_NAME_ANALYSIS_SHENGXIAO_BENMINGFO ="V474_name_analysis_shengxiao_benmingfo|姓名分析-生肖喜忌本命佛按钮"
    const val V421_NAME_ANALYSIS_SHENGXIAO_CAIYUN ="V474_name_analysis_shengxiao_caiyun|姓名分析-生肖喜忌财运按钮"
    const val V421_NAME_ANALYSIS_SHENGXIAO_HUNYIN ="V474_name_analysis_shengxiao_hunyin|姓名分析-生肖喜忌生肖按钮"
    const val V421_NAME_ANALYSIS_SHENGXIAO_JIANKANG ="V474_name_analysis_shengxiao_jiankang|姓名分析-生肖喜忌健康按钮"
    const val V421_NAME_ANALYSIS_SHENGXIAO_SHIYE ="V474_name_analysis_shengxiao_shiye|姓名分析-生肖喜忌事业按钮"
    /**
     * These five dialog events break the block's pattern and carry only the bare key, with no pipe
     * or label. Their keys still start with "V474_" like the rest of the V421_ group.
     */
    const val V421_NAME_LIST_DIALOG_SHOW ="V474_name_list_dialog_show"
    const val V421_NAME_LIST_DIALOG_CLOSE ="V474_name_list_dialog_close"
    const val V421_NAME_LIST_DIALOG_CONFIRM ="V474_name_list_dialog_confirm"
    const val V421_NAME_LIST_DIALOG_IGNORE ="V474_name_list_dialog_ignore"
    const val V421_NAME_LIST_DIALOG_PAY ="V474_name_list_dialog_pay"
    /**
     * Each V421_PERSON_ANALYSIS_* key in this run, from paipan to healthy, is also produced by the
     * V474_PERSON_ANALYSIS_* constant of the same suffix. The labels differ only in the separator
     * after 个人分析.
     */
    const val V421_PERSON_ANALYSIS_PAIPAN ="V474_person_analysis_paipan|个人分析-专业排盘"
    const val V421_PERSON_ANALYSIS_BAZI ="V474_person_analysis_bazi|个人分析-八字命宫"
    const val V421_PERSON_ANALYSIS_TUWEN ="V474_person_analysis_tuwen|个人分析-图文命宫"
    const val V421_PERSON_ANALYSIS_SHISHEN ="V474_person_analysis_shishen|个人分析-十神详解"
    const val V421_PERSON_ANALYSIS_NATURE ="V474_person_analysis_nature|个人分析-性格分析"
    const val V421_PERSON_ANALYSIS_WORK ="V474_person_analysis_work|个人分析-宝宝工作"
    const val V421_PERSON_ANALYSIS_LOVE ="V474_person_analysis_love|个人分析-爱情发展"
    const val V421_PERSON_ANALYSIS_FORTURE ="V474_person_analysis_forture|个人分析-财运预测"
    const val V421_PERSON_ANALYSIS_HEALTHY ="V474_person_analysis_healthy|个人分析-健康建议"
    /**
     * Unlock events come in triples: a click key, the same key plus "_lose", and the same key plus
     * "_succed". For example, "V474_person_onekey_unlock" is the click key,
     * "V474_person_onekey_unlock_lose" records a failure, and "V474_person_onekey_unlock_succed"
     * records a success. The cause, forture and healthy runs follow the same triple.
     */
    const val V421_PERSON_ONEKEY_UNLOCK ="V474_person_onekey_unlock|一键解锁点击"
    const val V421_PERSON_ONEKEY_UNLOCK_LOSE ="V474_person_onekey_unlock_lose|一键解锁失败"
    const val V421_PERSON_ONEKEY_UNLOCK_SUCCED ="V474_person_onekey_unlock_succed|一键解锁成功"
    const val V421_PERSON_CAUSE_UNLOCK ="V474_person_cause_unlock|个人分析-事业发展点击解锁"
    const val V421_PERSON_CAUSE_UNLOCK_LOSE ="V474_person_cause_unlock_lose|个人分析-事业发展点击解锁失败"
    const val V421_PERSON_CAUSE_UNLOCK_SUCCED ="V474_person_cause_unlock_succed|个人分析-事业发展点击解锁成功"
    const val V421_PERSON_FORTURE_UNLOCK ="V474_person_forture_unlock|个人分析-财运分析点击解锁"
    const val V421_PERSON_FORTURE_UNLOCK_LOSE ="V474_person_forture_unlock_lose|个人分析-财运分析点击解锁失败"
    const val V421_PERSON_FORTURE_UNLOCK_SUCCED ="V474_person_forture_unlock_succed|个人分析-财运分析点击解锁成功"
    const val V421_PERSON_HEALTHY_UNLOCK ="V474_person_healthy_unlock|个人分析-健康养生点击解锁"
    const val V421_PERSON_HEALTHY_UNLOCK_LOSE ="V474_person_healthy_unlock_lose|个人分析-健康养生点击解锁失败"
    const val V421_PERSON_HEALTHY_UNLOCK_SUCCED ="V474_person_healthy_unlock_succed|个人分析-健康养生点击解锁成功"
    /**
     * Name-list events are grouped by list type through the third segment of the key (daji,
     * tianjiang, tuijian, xiaoji). The "_all" keys are labelled as total-entry counts, and
     * "_liulan" keys as browsing.
     */
    const val V421_NAME_LIST_TOP_DAJI ="V474_name_list_top_daji|名字列表-顶部大吉名点击"
    const val V421_NAME_LIST_TOP_TIANJIANG ="V474_name_list_top_tianjiang|名字列表-顶部天降吉名点击"
    const val V421_NAME_LIST_TOP_TUIJIAN ="V474_name_list_top_tuijian|名字列表-顶部推荐吉名点击"
    const val V421_NAME_LIST_TOP_XIAOJI ="V474_name_list_top_xiaoji|名字列表-小吉名二次点击"
    /**
     * The key "V474_name_list_top_xiaoji_all" is also produced by V474_NAME_LIST_TOP_XIAOJI_ALL,
     * and "V474_name_list_daji_all" by V474_NAME_LIST_DAJI_ALL. Each pair differs only in the
     * label separator.
     */
    const val V421_NAME_LIST_TOP_XIAOJI_ALL ="V474_name_list_top_xiaoji_all|名字列表-小吉名页总进入数"
    const val V421_NAME_LIST_DAJI_ALL ="V474_name_list_daji_all|名字列表-大吉名页总进入数"
    const val V421_NAME_LIST_TUIJIAN_ALL ="V474_name_list_tuijian_all|名字列表-推荐吉名页进入总数"
    const val V421_NAME_LIST_TUIJIAN_LIULAN ="V474_name_list_tuijian_liulan|名字列表-推荐吉名浏览"
    /**
     * Retention-dialog events use a "wanliu" segment. For daji the show, close, pay, succed and
     * lose forms sit under one stem. For tuijian, the payment results extend the pay key, as in
     * "..._wanliu_pay_succed", rather than the stem.
     */
    const val V421_NAME_LIST_DAJI_WANLIU_CLOSE ="V474_name_list_daji_wanliu_close|名字列表-大吉名挽留弹窗关闭"
    const val V421_NAME_LIST_DAJI_WANLIU_SHOW ="V474_name_list_daji_wanliu_show|名字列表-大吉名挽留弹窗展示"
    const val V421_NAME_LIST_DAJI_WANLIU_PAY ="V474_name_list_daji_wanliu_pay|名字列表-大吉名挽留支付"
    const val V421_NAME_LIST_DAJI_WANLIU_SUCCED ="V474_name_list_daji_wanliu_succed|名字列表-大吉名挽留支付成功"
    const val V421_NAME_LIST_DAJI_WANLIU_LOSE ="V474_name_list_daji_wanliu_lose|名字列表-大吉名挽留支付失败"
    const val V421_NAME_LIST_TUIJIAN_WANLIU ="V474_name_list_tuijian_wanliu|名字列表-推荐吉名挽留"
    const val V421_NAME_LIST_TUIJIAN_WANLIU_CLOSE ="V474_name_list_tuijian_wanliu_close|名字列表-推荐吉名挽留关闭"
    const val V421_NAME_LIST_TUIJIAN_WANLIU_PAY ="V474_name_list_tuijian_wanliu_pay|名字列表-推荐吉名挽留支付点击"
    const val V421_NAME_LIST_TUIJIAN_WANLIU_PAY_SUCCED ="V474_name_list_tuijian_wanliu_pay_succed|名字列表-推荐吉名挽留支付成功"
    const val V421_NAME_LIST_TUIJIAN_WANLIU_PAY_LOSE ="V474_name_list_tuijian_wanliu_pay_lose|名字列表-推荐吉名挽留支付失败"
    /**
     * Direct payment for the tuijian list uses "zhifu" with the "_succed" and "_lose" suffixes.
     * The daji list uses "pay" for the same kind of event, so the wording in the key differs
     * between lists.
     */
    const val V421_NAME_LIST_TUIJIAN_ZHIFU ="V474_name_list_tuijian_zhifu|名字列表-推荐吉名支付点击"
    const val V421_NAME_LIST_TUIJIAN_ZHIFU_SUCCED ="V474_name_list_tuijian_zhifu_succed|名字列表-推荐吉名支付成功"
    const val V421_NAME_LIST_TUIJIAN_ZHIFU_LOSE ="V474_name_list_tuijian_zhifu_lose|名字列表-推荐吉名支付失败"
    /**
     * The daji and xiaoji jiexi keys, and the daji and xiaoji banner keys nearby, repeat in the
     * V474 block. The same holds for the daji dibu guding key. Each pair shares one key and
     * differs only in label separator.
     */
    const val V421_NAME_LIST_DAJI_JIEXI ="V474_name_list_daji_jiexi|名字列表-大吉名-解析"
    const val V421_NAME_LIST_DAJI_PAY ="V474_name_list_daji_pay|名字列表-大吉名支付"
    const val V421_NAME_LIST_DAJI_PAY_SUCCED ="V474_name_list_daji_pay_succed|名字列表-大吉名成功"
    const val V421_NAME_LIST_DAJI_PAY_LOSE ="V474_name_list_daji_pay_lose|名字列表-大吉名失败"
    const val V421_NAME_LIST_TUIJIAN_JIEXI ="V474_name_list_tuijian_jiexi|名字列表-推荐吉名-解析"
    const val V421_NAME_LIST_DAJI_DIBU_GUDING ="V474_name_list_daji_dibu_guding|名字列表-大吉名底部固定按钮点击"
    const val V421_NAME_LIST_TUIJIAN_DIBU_GUDING ="V474_name_list_tuijian_dibu_guding|名字列表-推荐吉名底部固定按钮"
    /**
     * In this tianjiang run, most key texts read "name_lis_", while the close event and the jiexi
     * event read "name_list_". The key must be copied exactly as written for each constant. The
     * pay_lose key here is also produced by V474_NAME_LIS_TIANJIANG_PAY_LOSE.
     */
    const val V421_NAME_LIS_TIANJIANG_WANLIU ="V474_name_lis_tianjiang_wanliu|名字列表-天降吉名挽留展示"
    const val V421_NAME_LIS_TIANJIANG_WANLIU_PAY ="V474_name_lis_tianjiang_wanliu_pay|名字列表-天降吉名挽留支付"
    const val V421_NAME_LIS_TIANJIANG_WANLIU_PAY_SUCCED ="V474_name_lis_tianjiang_wanliu_pay_succed|名字列表-天降吉名挽留支付成功"
    const val V421_NAME_LIS_TIANJIANG_WANLIU_PAY_LOSE ="V474_name_lis_tianjiang_wanliu_pay_lose|名字列表-天降吉名挽留支付失败"
    const val V421_NAME_LIST_TIANJIANG_WANLIU_CLOSE ="V474_name_list_tianjiang_wanliu_close|名字列表-天降吉名挽留关闭"
    const val V421_NAME_LIS_TIANJIANG_PAY_SUCCED ="V474_name_lis_tianjiang_pay_succed|名字列表-天降吉名支付成功"
    const val V421_NAME_LIS_TIANJIANG_PAY_LOSE ="V474_name_lis_tianjiang_pay_lose|名字列表-天降吉名支付失败"
    const val V421_NAME_LIS_TIANJIANG_PAY ="V474_name_lis_tianjiang_pay|名字列表-天降吉名支付"
    const val V421_NAME_LIST_TIANJIANG_JIEXI ="V474_name_list_tianjiang_jiexi|名字列表-天降吉名-解析"
    const val V421_NAME_LIS_TIANJIANG_DIBU_GUDING ="V474_name_lis_tianjiang_dibu_guding|名字列表-天降吉名底部固定"
    const val V421_NAME_LIST_XIAOJI_JIEXI ="V474_name_list_xiaoji_jiexi|名字列表-小吉名-解析"
    const val V421_NAME_LIST_XIAOJI_LIULAN ="V474_name_list_xiaoji_liulan|名字列表-小吉名-浏览"
    const val V421_NAME_LIST_XIAOJI_DIBU_GUDING ="V474_name_list_xiaoji_dibu_guding|名字列表-小吉名-底部固定按钮点击"
    /**
     * The three xiaoji banner keys share their key text with V474_NAME_LIST_XIAOJI_DAJI_BANNER and
     * V474_NAME_LIST_XIAOJI_TIANJIANG_BANNER. The tuijian banner key has no V474_ twin in this
     * object.
     */
    const val V421_NAME_LIST_XIAOJI_DAJI_BANNER ="V474_name_list_xiaoji_daji_banner|名字列表-小吉名-底部大吉起名banner"
    const val V421_NAME_LIST_XIAOJI_TUIJIAN_BANNER ="V474_name_list_xiaoji_tuijian_banner|名字列表-小吉名-底部推荐起名banner"
    const val V421_NAME_LIST_XIAOJI_TIANJIANG_BANNER ="V474_name_list_xiaoji_tianjiang_banner|名字列表-小吉名-底部天降起名banner"
    /**
     * The guide-dialog constants cover show, close and confirm under one "new_guide_dialog" stem,
     * each with a label.
     */
    const val V421_NEW_GUIDE_DIALOG_CONFIRM ="V474_new_guide_dialog_confirm|小吉名引导弹窗立即领取"
    const val V421_NEW_GUIDE_DIALOG_SHOW ="V474_new_guide_dialog_show|小吉名引导弹窗"
    const val V421_NEW_GUIDE_DIALOG_CLOSE ="V474_new_guide_dialog_close|小吉名引导弹窗关闭"
    /**
     * The paipan run distinguishes an entry click at the bottom ("_bottom_enter") from the plain
     * section key. Each "_analysis" key is followed by its "_pay_succed" and "_pay_lose" results,
     * built by appending to that key.
     */
    const val V421_PAIPAN_BOTTOM_ENTER = "V474_paipan_bottom_enter|专业排盘-专业排盘-底部入口点击"
    const val V421_PAIPAN_SECOND = "V474_paipan_second|专业排盘-专业排盘-二次点击"
    const val V421_PAIPAN_BAZI_BOTTOM_ENTER = "V474_paipan_bazi_bottom_enter|专业排盘-八字命宫-底部入口点击"
    const val V421_PAIPAN_SHISHEN_BOTTOM_ENTER = "V474_paipan_shishen_bottom_enter|专业排盘-十神详解-底部入口点击"
    const val V421_PAIPAN_PIC_BOTTOM_ENTER= "V474_paipan_pic_bottom_enter|专业排盘-图文命盘底部入口点击"
    const val V421_PAIPAN_BAZI = "V474_paipan_bazi|专业排盘-八字命宫"
    const val V421_PAIPAN_SHISHEN = "V474_paipan_shishen|专业排盘-十神详解"
    const val V421_PAIPAN_PIC = "V474_paipan_pic|专业排盘-图文命盘"
    const val V421_PAIPAN_BAZI_ANALYSIS = "V474_paipan_bazi_analysis|专业排盘-八字命宫马上分析"
    const val V421_PAIPAN_SHISHEN_ANALYSIS = "V474_paipan_shishen_analysis|专业排盘-十神详解马上分析"
    const val V421_PAIPAN_BAZI_ANALYSIS_PAY_SUCCED = "V474_paipan_bazi_analysis_pay_succed|专业排盘-八字命宫支付成功"
    const val V421_PAIPAN_BAZI_ANALYSIS_PAY_LOSE = "V474_paipan_bazi_analysis_pay_lose|专业排盘-八字命宫支付失败"
    const val V421_PAIPAN_SHISHEN_ANALYSIS_PAY_SUCCED = "V474_paipan_shishen_analysis_pay_succed|专业排盘-十神详解支付成功"
    const val V421_PAIPAN_SHISHEN_ANALYSIS_PAY_LOSE = "V474_paipan_shishen_analysis_pay_lose|专业排盘-十神详解支付失败"
    /**
     * The "example" keys insert "_example_" after "person_analysis", so they never equal the plain
     * person-analysis keys of the same topic. The files keys add "_new" and "_switch" to the files
     * stem.
     */
    const val V421_PERSON_ANALYSIS_EXAMPLE_PAIPAN ="V474_person_analysis_example_paipan|示例-专业排盘"
    const val V421_PERSON_ANALYSIS_EXAMPLE_BAZI ="V474_person_analysis_example_bazi|示例-八字命宫"
    const val V421_PERSON_ANALYSIS_EXAMPLE_TUWEN ="V474_person_analysis_example_tuwen|示例-图文命宫"
    const val V421_PERSON_ANALYSIS_EXAMPLE_SHISHEN ="V474_person_analysis_example_shishen|示例-十神详解"
    const val V421_PERSON_ANALYSIS_EXAMPLE_NATURE ="V474_person_analysis_example_nature|示例-性格分析"
    const val V421_PERSON_ANALYSIS_EXAMPLE_WORK ="V474_person_analysis_example_work|示例-宝宝工作"
    const val V421_PERSON_ANALYSIS_EXAMPLE_LOVE ="V474_person_analysis_example_love|示例-爱情发展"
    const val V421_PERSON_ANALYSIS_EXAMPLE_FORTURE ="V474_person_analysis_example_forture|示例-财运预测"
    const val V421_PERSON_ANALYSIS_EXAMPLE_HEALTHY ="V474_person_analysis_example_healthy|示例-健康建议"
    const val V421_PERSON_ANALYSIS_EXAMPLE_FILES ="V474_person_analysis_example_files|示例-档案管理点击"
    const val V421_PERSON_ANALYSIS_EXAMPLE_FILES_NEW ="V474_person_analysis_example_files_new|示例-档案管理新建成功"
    const val V421_PERSON_ANALYSIS_EXAMPLE_FILES_SWITCH ="V474_person_analysis_example_files_switch|示例-档案管理切换成功"
    /**
     * This whole string, key and label, is identical to V474_LIST_NAME_ANALYSIS_ENTER, so the two
     * constants are interchangeable by value.
     */
    const val V421_LIST_NAME_ANALYSIS_ENTER = "V474_list_name_analysis_enter|进入姓名分析页总数"
    /**
     * The list_name_analysis tab and banner keys extend a per-tab stem, for example
     * "V474_list_name_analysis_zixing_tab" and "V474_list_name_analysis_zixing_daji_banner". The
     * V474 block later uses "tab_" before the topic instead, as in "..._tab_shengxiao", so those
     * keys differ.
     */
    const val V421_LIST_NAME_ANALYSIS_REJIAN_TAB = "V474_list_name_analysis_rejian_tab|姓名分析-热荐好名tab"
    const val V421_LIST_NAME_ANALYSIS_REJIAN_DAJI_BANNER = "V474_list_name_analysis_rejian_daji_banner|姓名分析-热荐好名-大吉起名"
    const val V421_LIST_NAME_ANALYSIS_REJIAN_TIANJIANG_BANNER = "V474_list_name_analysis_rejian_tianjiang_banner|姓名分析-热荐好名-天降吉名"
    const val V421_LIST_NAME_ANALYSIS_REJIAN_TUIJIAN_BANNER = "V474_list_name_analysis_rejian_tuijian_banner|姓名分析-热荐好名-推荐吉名"
    const val V421_LIST_NAME_ANALYSIS_ZIXING_TAB = "V474_list_name_analysis_zixing_tab|姓名分析-字形音义tab"
    const val V421_LIST_NAME_ANALYSIS_ZIXING_DAJI_BANNER = "V474_list_name_analysis_zixing_daji_banner|姓名分析-字形音义-大吉banner"
    const val V421_LIST_NAME_ANALYSIS_ZIXING_DIBU_DAJI = "V474_list_name_analysis_zixing_dibu_daji|姓名分析-字形音义-底部大吉"
    const val V421_LIST_NAME_ANALYSIS_XIYONGSHEN_TAB = "V474_list_name_analysis_xiyongshen_tab|姓名分析-喜用神tab"
    const val V421_LIST_NAME_ANALYSIS_XIYONGSHEN_DAJI_BANNER = "V474_list_name_analysis_xiyongshen_daji_banner|姓名分析-喜用神-大吉banner"
    const val V421_LIST_NAME_ANALYSIS_XIYONGSHEN_DIBU_DAJI = "V474_list_name_analysis_xiyongshen_dibu_daji|姓名分析-喜用神-底部大吉banner"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_TAB = "V474_list_name_analysis_shengxiao_tab|姓名分析-生肖喜忌tab"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_DAJI_BANNER = "V474_list_name_analysis_shengxiao_daji_banner|姓名分析-生肖喜忌-大吉banner"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_DIBU_DAJI = "V474_list_name_analysis_shengxiao_dibu_daji|姓名分析-生肖喜忌-底部大吉"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_BENMINGFO = "V474_list_name_analysis_shengxiao_benmingfo|姓名分析-生肖喜忌本命佛按钮"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_CAIYUN = "V474_list_name_analysis_shengxiao_caiyun|姓名分析-生肖喜忌财运按钮"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_HUNYIN = "V474_list_name_analysis_shengxiao_hunyin|姓名分析-生肖喜忌生肖按钮"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_JIANKANG = "V474_list_name_analysis_shengxiao_jiankang|姓名分析-生肖喜忌健康按钮"
    const val V421_LIST_NAME_ANALYSIS_SHENGXIAO_SHIYE = "V474_list_name_analysis_shengxiao_shiye|姓名分析-生肖喜忌事业按钮"
    /**
     * These two V637_ values sit inside the V421 block but are bare keys, with no label, and keep
     * their own "V637_" prefix.
     */
    const val V637_ANALYSIS_CLICK_RENGONG_EXPLAIN = "V637_analysis_click_rengong_explain"
    const val V637_ANALYSIS_CLICK_RENGONG_LABEL = "V637_analysis_click_rengong_label"
    /**
     * This value carries the "V474_" key prefix with a label, like its neighbours.
     */
    const val V421_NEW_HAND_CLICK = "V474_new_hand_click|新手引导确认"

    /**
     * The mine-page events pair a plain "_click" key with item-specific stems. The mine_name_daji,
     * tianjiang and xiaoji keys here are produced again by V474_MINE_NAME_DAJI and
     * V474_MINE_NAME_XIAOJI for two of them.
     */
    const val V421_MINE_LAND_CLICK = "V474_mine_land_click|点击登陆"
    const val V421_MINE_LAND_SUCCED = "V474_mine_land_succed|登陆成功"
    const val V421_MINE_NAME_ORDER_CLICK = "V474_mine_name_order_click|起名订单点击"
    const val V421_MINE_CALRAVIO_ORDER_CLICK = "V474_mine_calravio_order_click|在线测算订单点击"
    const val V421_MINE_BAZI_ORDER_CLICK = "V474_mine_bazi_order_click|八字分析订单点击"
    const val V421_MINE_SHENGPIN_ORDER_CLICK = "V474_mine_shengpin_order_click|圣品订单页点击"
    const val V421_MINE_SHENGPIN_CLICK = "V474_mine_shengpin_click|开运圣品点击"
    const val V421_MINE_PRIVACY_CLICK = "V474_mine_privacy_click|隐私政策点击"
    const val V421_MINE_SERVICE_CLICK = "V474_mine_service_click|服务协议点击"
    const val V421_MINE_HELP_CLICK = "V474_mine_help_click|帮助中心点击"
    /**
     * This full string is identical to V474_MINE_QUESTION_CLICK below, including the label.
     */
    const val V421_MINE_QUESTION_CLICK = "V474_mine_question_click|我的问题点击"
    const val V421_MINE_NAME_DAJI = "V474_mine_name_daji|我的起名-大吉名点击"
    const val V421_MINE_NAME_TIANJIANG = "V474_mine_name_tianjiang|我的起名-天降吉名点击"
    const val V421_MINE_NAME_TUIJIAN = "V474_mine_name_tuijian|我的起名-推荐吉名点击"
    const val V421_MINE_NAME_XIAOJI = "V474_mine_name_xiaoji|我的起名-小吉名点击"
    /**
     * The all-unlock package events follow the pay, pay_succed and pay_lose pattern, plus an
     * "_enter" key labelled as a total-entry count.
     */
    const val V421_NAME_ALL_UNLOCK_PAY_SUCCED = "V474_name_all_unlock_pay_succed|起名套餐页支付成功"
    const val V421_NAME_ALL_UNLOCK_PAY_LOSE = "V474_name_all_unlock_pay_lose|起名套餐页支付失败"
    const val V421_NAME_ALL_UNLOCK_PAY = "V474_name_all_unlock_pay|起名套餐页支付"
    const val V421_NAME_ALL_UNLOCK_ENTER = "V474_name_all_unlock_enter|起名套餐页进入总人数"
    /**
     * Unlike the V421_ constants, this V481_ name's key really starts with "V481_".
     */
    const val V481_PERSON_ANALYSIS_DOCTOR = "V481_person_analysis_doctor|个人分析_点击免费医生答疑"
    /**
     * Four more bare V637_ keys with no label, so any label lookup finds nothing after the key.
     */
    const val V637_CLICK_ICON_RENGONG = "V637_click_icon_rengong"
    const val V637_CLICK_BANNER_RENGONG = "V637_click_banner_rengong"
    const val V637_FILES_CLICK_RENGONG = "V637_files_click_rengong"
    const val V637_NAMES_CLICK_BACK_TOP = "V637_names_click_back_top"

    /**
     * The key keeps mixed case, "V607_First_Install", so case-sensitive matching must use it
     * exactly as written.
     */
    const val V607_FIRST_INSTALL ="V607_First_Install|第一次安装进入首页"

    /**
     * Both V481_ names here produce "V474_" keys. "V474_home_enter" is a prefix of many other keys
     * in this object, such as "V474_home_enter_bazi" and "V474_home_enter_frist", so only exact
     * comparison isolates this event.
     */
    const val V481_HOME_ENTER = "V474_home_enter|进入首页"
    const val V481_START_APP = "V474_start_app|启动APP"

    /**
     * In the V474 block, labels use an underscore between parts. Keys may keep capital letters, as
     * in "V474_home_Myname". The fugui banner key appears only under a V474_ name.
     */
    const val V474_HOME_MYNAME="V474_home_Myname|起好名_我的起名"
    const val V474_BOTTON_MINE ="V474_botton_mine|底部tab_我的"
    const val V474_HOME_ENTER_BAZI ="V474_home_enter_bazi|起好名_查看更多生辰分析"
    const val V474_HOME_ENTER_DAJI_BANNER ="V474_home_enter_daji_banner|起好名_大吉起名"
    const val V474_HOME_ENTER_TIANJIANG_BANNER ="V474_home_enter_tianjiang_banner|起好名_天降吉名"
    const val V474_HOME_ENTER_XIAOJI_BANNER ="V474_home_enter_xiaoji_banner|起好名_小吉起名"
    const val V474_HOME_ENTER_FUGUI_BANNER ="V474_home_enter_fugui_banner|起好名_富贵吉名"
    const val V474_HOME_ENTER_FRIST ="V474_home_enter_frist|起好名_首次从名字列表进入"
    const val V474_HOME_ENTER_SECOND ="V474_home_enter_second|起好名_非首次进入"
    /**
     * "V474_name_Name" differs from the all-lower-case "V474_name_analysis" style keys by its
     * capital N.
     */
    const val V474_NAME_NAME = "V474_name_Name|底部tab_起好名"

    const val V474_NAME_ANALYSIS="V474_name_analysis|底部tab_姓名解析"
    const val V474_NAME_ANALYSIS_BAOCUN ="V474_name_analysis_baocun|姓名解析_保存"
    const val V474_NAME_ANALYSIS_XIYONGSHEN_EXPLAIN = "V474_name_analysis_xiyongshen_explain|姓名解析_点击喜用神解析"
    /**
     * The list_name_analysis keys with "tab_" mark tab switches. The "_dibu_next" keys below mark
     * bottom buttons, except that the chongming key ends in "_dibu_back".
     */
    const val V474_LIST_NAME_ANALYSIS_BAZI = "V474_list_name_analysis_bazi|姓名分析_获取更多八字分析"
    const val V474_LIST_NAME_ANALYSIS_ENTER = "V474_list_name_analysis_enter|进入姓名分析页总数"

    const val V474_LIST_NAME_ANALYSIS_NAME_DAJI = "V474_list_name_analysis_name_daji|姓名分析_获取200个大吉名"

    const val V474_LIST_NAME_ANALYSIS_TAB_SANCAI = "V474_list_name_analysis_tab_sancai|姓名分析_三才分析"
    const val V474_LIST_NAME_ANALYSIS_TAB_YINLV = "V474_list_name_analysis_tab_yinlv|姓名分析_音律字型"
    const val V474_LIST_NAME_ANALYSIS_TAB_SHENGXIAO = "V474_list_name_analysis_tab_shengxiao|姓名分析_生肖喜忌"
    const val V474_LIST_NAME_ANALYSIS_TAB_XIYONGSHEN = "V474_list_name_analysis_tab_xiyongshen|姓名分析_喜用神"
    const val V474_LIST_NAME_ANALYSIS_TAB_ZIYI = "V474_list_name_analysis_tab_ziyi|姓名分析_字义内涵"
    const val V474_LIST_NAME_ANALYSIS_TAB_CHONGMING = "V474_list_name_analysis_tab_chongming|姓名分析_重名分析"

    const val V474_LIST_NAME_ANALYSIS_SANCAIDIBU_NEXT = "V474_list_name_analysis_sancaidibu_next|姓名分析_三才分析_底部下一项按钮"
    const val V474_LIST_NAME_ANALYSIS_YINLV_DIBU_NEXT = "V474_list_name_analysis_yinlv_dibu_next|姓名分析_音律字型_底部下一项按钮"
    const val V474_LIST_NAME_ANALYSIS_SHENGXIAO_DIBU_NEXT = "V474_list_name_analysis_shengxiao_dibu_next|姓名分析_生肖喜忌_底部下一项按钮"
    const val V474_LIST_NAME_ANALYSIS_XIYONGSHEN_DIBU_NEXT = "V474_list_name_analysis_xiyongshen_dibu_next|姓名分析_喜用神_底部下一项按钮"
    const val V474_LIST_NAME_ANALYSIS_ZIYI_DIBU_NEXT = "V474_list_name_analysis_ziyi_dibu_next|姓名分析_字义内涵_底部下一项按钮"
    const val V474_LIST_NAME_ANALYSIS_CHONGMING_DIBU_BACK = "V474_list_name_analysis_chongming_dibu_back|姓名分析_重名分析_底部返回按钮"

    const val V474_NAME_ANALYSIS_NAME = "V474_name_analysis_name|姓名解析_名字"
    const val V474_NAME_ANALYSIS_TIME = "V474_name_analysis_time|姓名解析_出生日期"

    const val V474_NAME_LIST_XIAOJI_DAJI_BANNER ="V474_name_list_xiaoji_daji_banner|名字列表_小吉名_底部大吉起名banner"
    const val V474_NAME_LIST_XIAOJI_TIANJIANG_BANNER ="V474_name_list_xiaoji_tianjiang_banner|名字列表_小吉名_底部天降起名banner"
    const val V474_NAME_LIST_XIAOJI_FUGUI_BANNER ="V474_name_list_xiaoji_fugui_banner|名字列表_小吉名_底部富贵起名banner"
    const val V474_NAME_LIST_TIANJIANG_JIEXI ="V474_name_list_tianjiang_jiexi|名字列表_天降吉名_解析"
    /**
     * Keys in these name-list runs keep the case and spelling of their text, for example
     * "sigleName", "doubleName" and "dibu_Popup_show", so they must be matched exactly.
     */
    const val V474_NAME_LIST_TIANJIANG_SIGLENAME ="V474_name_list_tianjiang_sigleName|名字列表_天降吉名_单名点击"
    const val V474_NAME_LIST_TIANJIANG_DOUBLENAME ="V474_name_list_tianjiang_doubleName|名字列表_天降吉名_双名点击"
    /**
     * Each list type has a bottom popup trio, show, close and pay, under a "dibu_Popup" stem. The
     * labels mark it as shown after scrolling to the page bottom.
     */
    const val V474_NAME_LIST_TIANJIANG_DIBU_POPUP_SHOW ="V474_name_list_tianjiang_dibu_Popup_show|名字列表_天降吉名_滑到页面底部_弹窗展示"
    const val V474_NAME_LIST_TIANJIANG_DIBU_POPUP_CLOSE = "V474_name_list_tianjiang_dibu_Popup_close|名字列表_天降吉名_滑到页面底部_弹窗关闭"
    const val V474_NAME_LIST_TIANJIANG_DIBU_POPUP_PAY = "V474_name_list_tianjiang_dibu_Popup_pay|名字列表_天降吉名_滑到页面底部_弹窗解锁"
    const val V474_NAME_LIST_TIANJIANG_COLLECT_CLICK ="V474_name_list_tianjiang_collect_click|名字列表_天降吉名_收藏点击"
    const val V474_NAME_LIST_DAJI_JIEXI ="V474_name_list_daji_jiexi|名字列表_大吉名_解析"
    const val V474_NAME_LIST_DAJI_SIGLENAME ="V474_name_list_daji_sigleName|名字列表_大吉名_单名点击"
    const val V474_NAME_LIST_DAJI_DOUBLENAME ="V474_name_list_daji_doubleName|名字列表_大吉名_双名点击"
    const val V474_NAME_LIST_DAJI_LIULAN ="V474_name_list_daji_liulan|名字列表_大吉名浏览"
    const val V474_NAME_LIST_DAJI_DIBU_POPUP_SHOW ="V474_name_list_daji_dibu_Popup_show|名字列表_大吉名_滑到页面底部_弹窗展示"
    const val V474_NAME_LIST_DAJI_DIBU_POPUP_CLOSE = "V474_name_list_daji_dibu_Popup_close|名字列表_大吉名_滑到页面底部_弹窗关闭"
    const val V474_NAME_LIST_DAJI_DIBU_POPUP_PAY = "V474_name_list_daji_dibu_Popup_pay|名字列表_大吉名_滑到页面底部_弹窗解锁"
    const val V474_NAME_LIST_DAJI_ALL ="V474_name_list_daji_all|名字列表_大吉名页总进入数"
    const val V474_NAME_LIST_DAJI_COLLECT_CLICK ="V474_name_list_daji_collect_click|名字列表_大吉名_收藏点击"
    const val V474_NAME_LIST_DAJI_DIBU_GUDING ="V474_name_list_daji_dibu_guding|名字列表_大吉名底部固定按钮点击"
    const val V474_NAME_LIST_XIAOJI_JIEXI ="V474_name_list_xiaoji_jiexi|名字列表_小吉名_解析"
    const val V474_NAME_LIST_XIAOJI_LIULAN ="V474_name_list_xiaoji_liulan|名字列表_小吉名_浏览"
    const val V474_NAME_LIST_TOP_XIAOJI_ALL ="V474_name_list_top_xiaoji_all|名字列表_小吉名页总进入数"
    /**
     * The xiaoji comment keys carry their own stem, and "V474_name_list_xiaoji_comment" is a
     * prefix of "..._comment_dibu_guding". The bottom_tab keys switch to the other list types.
     */
    const val V474_NAME_LIST_XIAOJI_COMMENT ="V474_name_list_xiaoji_comment|名字列表_小吉名_中间_好评解锁点击"
    const val V474_NAME_LIST_XIAOJI_DIBU_POPUP_SHOW = "V474_name_list_xiaoji_dibu_Popup_show|名字列表_小吉名_滑到页面底部_弹窗展示"
    const val V474_NAME_LIST_XIAOJI_DIBU_POPUP_CLOSE = "V474_name_list_xiaoji_dibu_Popup_close|名字列表_小吉名_滑到页面底部_弹窗关闭"
    const val V474_NAME_LIST_XIAOJI_DIBU_POPUP_PAY = "V474_name_list_xiaoji_dibu_Popup_pay|名字列表_小吉名_滑到页面底部_弹窗解锁"
    const val V474_NAME_LIST_XIAOJI_SIGLENAME ="V474_name_list_xiaoji_sigleName|名字列表_小吉名_单名点击"
    const val V474_NAME_LIST_XIAOJI_DOUBLENAME ="V474_name_list_xiaoji_doubleName|名字列表_小吉名_双名点击"
    const val V474_NAME_LIST_XIAOJI_COLLECT_CLICK ="V474_name_list_xiaoji_collect_click|名字列表_小吉名_收藏点击"
    const val V474_NAME_LIST_XIAOJI_COMMENT_DIBU_GUDING ="V474_name_list_xiaoji_comment_dibu_guding|名字列表_小吉名_底部固定按钮_好评解锁"
    const val V474_NAME_LIST_XIAOJI_BOTTOM_TAB_DAJI ="V474_name_list_xiaoji_bottom_tab_daji|名字列表_小吉名_顶部_tab_大吉名"
    const val V474_NAME_LIST_XIAOJI_BOTTOM_TAB_TIANJIANG ="V474_name_list_xiaoji_bottom_tab_tianjiang|名字列表_小吉名_顶部_tab_天降吉名"
    const val V474_NAME_LIST_XIAOJI_BOTTOM_TAB_FUGUI ="V474_name_list_xiaoji_bottom_tab_fugui|名字列表_小吉名_顶部_tab_富贵吉名"

    /**
     * The fugui list mirrors the daji and xiaoji runs (jiexi, sigleName, doubleName, liulan, popup
     * trio, collect, dibu_guding). It pays through "zhifu" with "_succed" and "_lose".
     */
    const val V474_NAME_LIST_FUGUI_JIEXI ="V474_name_list_fugui_jiexi|名字列表_富贵吉名_解析"
    const val V474_NAME_LIST_FUGUI_SIGLENAME ="V474_name_list_fugui_sigleName|名字列表_富贵吉名_单名点击"
    const val V474_NAME_LIST_FUGUI_DOUBLENAME ="V474_name_list_fugui_doubleName|名字列表_富贵吉名_双名点击"
    const val V474_NAME_LIST_FUGUI_LIULAN ="V474_name_list_fugui_liulan|名字列表_富贵吉名浏览"
    const val V474_NAME_LIST_FUGUI_DIBU_POPUP_SHOW ="V474_name_list_fugui_dibu_Popup_show|名字列表_富贵吉名_滑到页面底部_弹窗展示"
    const val V474_NAME_LIST_FUGUI_DIBU_POPUP_CLOSE = "V474_name_list_fugui_dibu_Popup_close|名字列表_富贵吉名_滑到页面底部_弹窗关闭"
    const val V474_NAME_LIST_FUGUI_DIBU_POPUP_PAY = "V474_name_list_fugui_dibu_Popup_pay|名字列表_富贵吉名_滑到页面底部_弹窗解锁"
    const val V474_NAME_LIST_FUGUI_ZHIFU ="V474_name_list_fugui_zhifu|名字列表_富贵吉名支付点击"
    const val V474_NAME_LIST_FUGUI_ZHIFU_SUCCED ="V474_name_list_fugui_zhifu_succed|名字列表_富贵吉名支付成功"
    const val V474_NAME_LIST_FUGUI_ZHIFU_LOSE ="V474_name_list_fugui_zhifu_lose|名字列表_富贵吉名支付失败"
    const val V474_NAME_LIST_FUGUI_ALL ="V474_name_list_fugui_all|名字列表_富贵吉名页进入总数"
    const val V474_NAME_LIST_FUGUI_COLLECT_CLICK ="V474_name_list_fugui_collect_click|名字列表_富贵吉名_收藏点击"
    const val V474_NAME_LIST_FUGUI_DIBU_GUDING ="V474_name_list_fugui_dibu_guding|名字列表_富贵吉名底部固定按钮"

    /**
     * The key is the same as V421_NAME_LIS_TIANJIANG_PAY_LOSE, including the "name_lis_" spelling.
     * Only the label separator differs.
     */
    const val V474_NAME_LIS_TIANJIANG_PAY_LOSE = "V474_name_lis_tianjiang_pay_lose|名字列表_天降吉名支付失败"

    /**
     * The tianjiang all, dibu_guding and liulan keys keep the "name_lis_" stem. The dibu_guding
     * key is also produced by V421_NAME_LIS_TIANJIANG_DIBU_GUDING.
     */
    const val V474_NAME_LIS_TIANJIANG_ALL ="V474_name_lis_tianjiang_all|名字列表_天降吉名页进入总人数"
    const val V474_NAME_LIS_TIANJIANG_DIBU_GUDING ="V474_name_lis_tianjiang_dibu_guding|名字列表_天降吉名底部固定"
    const val V474_NAME_LIS_TIANJIANG_LIULAN ="V474_name_lis_tianjiang_liulan|名字列表_天降吉名浏览"
    const val V474_NAME_LIST_COLLECT ="V474_name_list_collect|名字列表_我的收藏"
    const val V474_NAME_ANALYSIS_COLLECT ="V474_name_analysis_collect|姓名解析_收藏"
    const val V474_NAME_ANALYSIS_SURNAME = "V474_name_analysis_surname|姓名解析_姓氏"
    /**
     * The mine-page keys here use bare topic segments such as "V474_mine_order" and
     * "V474_mine_name". "V474_mine_name" is a prefix of "V474_mine_name_add" and the keys after
     * it.
     */
    const val V474_MINE_ORDER = "V474_mine_order|我的_我的订单"
    const val V474_MINE_NAME = "V474_mine_name|我的_我的起名"
    const val V474_MINE_CESUANDAQUAN = "V474_mine_cesuandaquan|我的_测算大全"
    const val V474_MINE_COLLECT_CLICK="V474_mine_collect_click|我的收藏点击"
    const val V474_NAME_BOTTOM_ANALYSIS = "V474_name_bottom_analysis|姓名解析_顶部_姓名解析"

    const val V474_MINE_NAME_ADD ="V474_mine_name_add|我的起名_添加姓名"
    const val V474_MINE_NAME_SELECT ="V474_mine_name_select|我的起名_默认修改"
    const val V474_MINE_NAME_DAJI ="V474_mine_name_daji|我的起名_大吉名点击"
    const val V474_MINE_NAME_XIAOJI ="V474_mine_name_xiaoji|我的起名_小吉名点击"
    const val V474_MINE_NAME_FUGUI ="V474_mine_name_fugui|我的起名_富贵吉名点击"
    const val V474_MINE_QUESTION_CLICK = "V474_mine_question_click|我的问题点击"
    /**
     * The bazi-analysis run adds one segment per input field to "V474_bazianalysis", with "_go"
     * marking the report request.
     */
    const val V474_BAZIANALYSIS = "V474_bazianalysis|姓名八字分析"
    const val V474_BAZIANALYSIS_SURNAME = "V474_bazianalysis_surname|八字分析_输入姓"
    const val V474_BAZIANALYSIS_NAME = "V474_bazianalysis_name|八字分析_输入名字"
    const val V474_BAZIANALYSIS_TIME = "V474_bazianalysis_time|八字分析_输入生辰"
    const val V474_BAZIANALYSIS_GO = "V474_bazianalysis_go|八字分析_点击获取分析报告"

    //姓名重名查询

    const val V474_CHONGMING = "V474_chongming|重名查询"
    /**
     * Both chongming keys extend "V474_chongming", so that key is a prefix of each of them.
     */
    const val V474_CHONGMING_NAME = "V474_chongming_name|重名查询_输入名字"
    const val V474_CHONGMING_GO = "V474_chongming_go|重名查询_点击立即查询"



    /**
     * This key, "V474_home_add_name", is the same as V421_HOME_ADD_NAME's.
     */
    const val V474_HOME_ADD_NAME = "V474_home_add_name|起好名_添加姓名入口点击"

    /**
     * The label repeats the "V474" text inside the Chinese part, and its key ends in "_error".
     */
    const val V474_HOME_REQUEST_RECORD_ERROR = "V474_home_request_record_error|V474_首页_请求服务项解锁纪录失败"
    //新建档案
    const val V474_NEW_FILES_TIME = "V474_new_files_time|新建档案_出生时间填写"
    /**
     * The new-files keys extend "V474_new_files_" with one segment per field or outcome.
     * "sigleName" and "doubleName" keep their mixed case.
     */
    const val V474_NEW_FILES_TIME_NOT_WRITE = "V474_new_files_time_not_write|新建档案_未输入时间弹起"
    const val V474_NEW_FILES_CHECK_SUCCED = "V474_new_files_check_succed|新建档案_保存成功"
    const val V474_NEW_FILES_CHECK_LOSE = "V474_new_files_check_lose|新建档案_保存失败"
    const val V474_NEW_FILES_ZISHU = "V474_new_files_zishu|新建档案_字数点击"
    const val V474_NEW_FILES_SIGLENAME = "V474_new_files_sigleName|新建档案_单字名选择"
    const val V474_NEW_FILES_DOUBLENAME = "V474_new_files_doubleName|新建档案_双字名选择"
    const val V474_NEW_FILES_NAME = "V474_new_files_name|新建档案_姓氏"
    //    个人分析
    const val V474_PERSON_ANALYSIS_EXAMPLE = "V474_person_analysis_example|底部tab_个人分析"
    /**
     * The V474 person-analysis run shares every key from paipan to healthy, and the three files
     * keys, with the V421 runs. Each pair differs only in label separator, except that the files
     * keys pair with the V421 example keys only by topic.
     */
    const val V474_PERSON_ANALYSIS_PAIPAN = "V474_person_analysis_paipan|个人分析_专业排盘"
    const val V474_PERSON_ANALYSIS_BAZI = "V474_person_analysis_bazi|个人分析_八字命宫"
    const val V474_PERSON_ANALYSIS_TUWEN = "V474_person_analysis_tuwen|个人分析_图文命宫"
    const val V474_PERSON_ANALYSIS_SHISHEN = "V474_person_analysis_shishen|个人分析_十神详解"
    const val V474_PERSON_ANALYSIS_NATURE = "V474_person_analysis_nature|个人分析_性格分析"
    const val V474_PERSON_ANALYSIS_WORK = "V474_person_analysis_work|个人分析_宝宝工作"
    const val V474_PERSON_ANALYSIS_LOVE = "V474_person_analysis_love|个人分析_爱情发展"
    const val V474_PERSON_ANALYSIS_FORTURE = "V474_person_analysis_forture|个人分析_财运预测"
    const val V474_PERSON_ANALYSIS_HEALTHY = "V474_person_analysis_healthy|个人分析_健康建议"
    const val V474_PERSON_ANALYSIS_FILES = "V474_person_analysis_files|个人分析_档案管理点击"
    const val V474_PERSON_ANALYSIS_FILES_NEW = "V474_person_analysis_files_new|个人分析_档案管理新建成功"
    const val V474_PERSON_ANALYSIS_FILES_SWITCH = "V474_person_analysis_files_switch|个人分析_档案管理切换成功"

    /**
     * The service and popup keys extend "V474_person_analysis_" with a topic and an action. The
     * popup keys keep the capital P in "_Popup_", as written.
     */
    const val V474_PERSON_ANALYSIS_YIMIAO_SERVICE = "V474_person_analysis_yimiao_service|个人分析_疫苗助手页面_点击咨询悬浮按钮"
    const val V474_PERSON_ANALYSIS_YINGYANGBAODIAN_SERVICE = "V474_person_analysis_yingyangbaodian_service|个人分析_营养宝典_点击宝妈交流悬浮按钮"
    const val V474_PERSON_ANALYSIS_YINGYANGBAODIAN_POPUP_CLOSE = "V474_person_analysis_yingyangbaodian_Popup_close|个人分析_宝宝营养弹窗点击关闭"
    const val V474_PERSON_ANALYSIS_YINGYANGBAODIAN_POPUP_CLICK = "V474_person_analysis_yingyangbaodian_Popup_click|个人分析_宝宝营养弹窗点击跳转"

}
