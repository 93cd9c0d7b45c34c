/*
 * Stores app flags and timestamps as key-value pairs through BaseStorage's saveData and getData,
 * with one key constant per setting. Each getter supplies its own default for a key that was never
 * written. getInstance exposes one shared instance. Some stored timestamps are compared against
 * the current clock, for example the one-day throttle for the mini-program dialog.
 */
package com.talvavan.lib.base.utils

class NameStorage : BaseStorage() {

    fun saveIsAgreePrivacy(isAgree: Boolean) {
        saveData(IS_AGREE_PRIVACY, isAgree)
    }

    fun getIsAgreePrivacy(): Boolean {
        // Reads false until saveIsAgreePrivacy(true) has been called.
        return getData(IS_AGREE_PRIVACY, false)
    }

    fun saveIsFirstInstall(isAgree: Boolean) {
        // Despite the parameter name, this writes the first-install flag, which reads true until
        // something saves false.
        saveData(IS_FIRST_INSTALL, isAgree)
    }

    fun getIsFirstInstall(): Boolean {
        return getData(IS_FIRST_INSTALL, true)
    }

    fun saveIsComment(isAgree: Boolean) {
        saveData(IS_COMMENT, isAgree)
    }

    fun getIsComment(): Boolean {
        return getData(IS_COMMENT, false)
    }


    fun saveIsKeyGoMarketing(isGoing: Boolean) {
        saveData(KEY_GO_MARKETING, isGoing)
    }

    fun getIsKeyGoMarketing(): Boolean {
        return getData(KEY_GO_MARKETING, false)
    }

    fun saveKeyStart() {
        // Stores the current wall-clock time in milliseconds, so repeated calls overwrite the
        // earlier start.
        saveData(KEY_START, System.currentTimeMillis())
    }

    /**
     * If KEY_START was never saved, this returns the current time rather than 0, so an elapsed
     * time computed from it comes out near zero.
     */
    val keyStartTime: Long
        get() = getData(KEY_START, System.currentTimeMillis())

    fun saveKeyEnd() {
        saveData(KEY_END, System.currentTimeMillis())
    }

    /**
     * This falls back to the current time in the same way as keyStartTime.
     */
    val keyEndTime: Long
        get() = getData(KEY_END, System.currentTimeMillis())

    /**
     * 储存是否第一次进入显示
     *
     * @param key
     * @param isFirstIntoDisplay
     */
    fun saveIsFirstIntoDisplay(key: Int, isFirstIntoDisplay: Boolean) {
        // The int is appended to the prefix, so key 3 becomes "is_first_item_into_display_3" and
        // each key has its own flag.
        saveData(IS_FIRST_TIME_INTO_DISPLAY + key, isFirstIntoDisplay)
    }

    /**
     * 获取是否第一次进入显示，默认是true
     *
     * @return
     */
    fun getIsFirstIntoDisplay(key: Int): Boolean {
        // An unsaved key reads true, so every key starts out as a first display.
        return getData(IS_FIRST_TIME_INTO_DISPLAY + key, true)
    }

    /**
     * 判断设置界面消息推送是否开启，默认是true
     *
     * @return
     */
    fun isOpenMessageNotify(): Boolean {
        // This settings switch and the two personalization switches below all default to on.
        return getData(IS_OPEN_MESSAGE_SETTING, true)
    }

    /**
     * true 开启  false关闭
     *
     * @param isOpen
     */
    fun saveIsOpenMessageNotify(isOpen: Boolean) {
        saveData(IS_OPEN_MESSAGE_SETTING, isOpen)
    }

    /**
     * 判断设置界面个性化推荐是否设置允许
     *
     * @return
     */
    fun isOpenGeXingHuaTuiJian(): Boolean {
        return getData(IS_OPEN_GEXINGHUA_TUIJIAN, true)
    }

    /**
     * 保存设置界面个性化推荐是否设置允许
     */
    fun saveisOpenGeXingHuaTuiJian(isOpen: Boolean) {
        saveData(IS_OPEN_GEXINGHUA_TUIJIAN, isOpen)
    }

    /**
     * 判断设置界面个性化广告是否设置允许
     *
     * @return
     */
    fun isOpenGeXingHuaAd(): Boolean {
        return getData(IS_OPEN_GEXINGHUA_AD, true)
    }

    /**
     * 保存设置界面个性化广告是否设置允许
     */
    fun saveisOpenGeXingHuaAd(isOpen: Boolean) {
        saveData(IS_OPEN_GEXINGHUA_AD, isOpen)
    }

    val isOpenMotherMiniProgramDialog: Boolean
        /**
         * 是否打开母版小程序
         * 距离上一次保存的时间超过一天
         */
        get() {
            val lastTime = getData(OPEN_MOTHER_MINIPROGRAM_DIALOG, 0L)
            // The default of 0L makes the check true until a time is first saved. After a save at
            // time T it stays false until more than 86400000 ms (24 hours) have passed, so it is
            // true again from T+86400001.
            return System.currentTimeMillis() - lastTime > 86400000L
        }

    /**
     * 保存是否弹窗打开母版小程序
     */
    fun saveIsOpenMotherMiniProgramDialog(time: Long) {
        // The caller supplies the time; passing System.currentTimeMillis() starts the one-day
        // window checked by isOpenMotherMiniProgramDialog.
        saveData(OPEN_MOTHER_MINIPROGRAM_DIALOG, time)
    }


    val isClearedRouterFlag: Boolean
        /**
         * 是否已经清除过路由标记
         */
        get() = getData(TEMP_1000_CLEAR_AROUTER_FLAG, false)

    /**
     * This only ever writes true; no method here clears the flag.
     */
    fun setClearedRouterFlag() {
        saveData(TEMP_1000_CLEAR_AROUTER_FLAG, true)
    }

    /**
     * 记录用户是否使用旧算法
     */
    fun saveIsUseOldSuanFa(isUse: Boolean) {
        saveData(IS_USE_OLD_SUANFA, isUse)
    }

    fun getIsUseOldSuanFa(): Boolean {
        // This defaults to true when the flag has never been saved.
        return getData(IS_USE_OLD_SUANFA, true)
    }

    fun saveIsAlreadySettedSuanFaVersion() {
        //标记已设置过默认算法版本
        saveData(IS_ALREADY_SET_DEFAULT_SUANFA, true)
    }

    /**
     * This stays false until saveIsAlreadySettedSuanFaVersion runs; no method here sets it back.
     */
    fun getIsAlreadySetSuanFaVersion(): Boolean {
        return getData(IS_ALREADY_SET_DEFAULT_SUANFA, false)
    }

    fun saveIsEmptyRecordAfterRequest(isFirst: Boolean) {
        saveData(IS_EMPTY_RECORD_AFTER_REQUEST, isFirst)
    }

    fun getIsEmptyRecordAfterRequest(): Boolean {
        // This defaults to true when the value has never been stored.
        return getData(IS_EMPTY_RECORD_AFTER_REQUEST, true)
    }

    companion object {

        /**
         * These strings are the stored keys, so renaming one leaves values saved under the old
         * name unreadable here.
         */
        const val IS_AGREE_PRIVACY = "IS_AGREE_PRIVACY"
        const val IS_FIRST_INSTALL = "isFirstInstall"
        const val IS_COMMENT = "is_comment"
        const val KEY_GO_MARKETING = "key_go_markeying"
        const val KEY_START = "key_start"
        const val KEY_END = "key_end"

        //储存是否第一次进入显示
        const val IS_FIRST_TIME_INTO_DISPLAY = "is_first_item_into_display_"

        //设置界面消息推送是否开启
        private const val IS_OPEN_MESSAGE_SETTING = "is_open_message_setting"

        //设置界面个性化推荐是否开启
        private const val IS_OPEN_GEXINGHUA_TUIJIAN = "is_open_gexinghua_tuijian"

        //设置界面个性化广告是否开启
        private const val IS_OPEN_GEXINGHUA_AD = "is_open_gexinghua_ad"

        //上一次打开母版小程序弹窗的时间
        private const val OPEN_MOTHER_MINIPROGRAM_DIALOG = "open_mother_miniprogram_dialog"

        //清除路由标记
        private const val TEMP_1000_CLEAR_AROUTER_FLAG = "temp_1000_clear_arouter_flag"

        private const val IS_USE_OLD_SUANFA = "isUseOldSuanFa"

        //是否已设置过默认算法版本
        private const val IS_ALREADY_SET_DEFAULT_SUANFA = "isAlreadySetDefaultSuanFa"

        //缓存记录页面是否有空数据在请求接口之后
        private const val IS_EMPTY_RECORD_AFTER_REQUEST = "is_empty_record_after_request"

        private val instance = NameStorage()
        @JvmStatic
        fun getInstance(): NameStorage = instance
    }
}
