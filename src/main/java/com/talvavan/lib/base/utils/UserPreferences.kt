/*
 * Stores per-user flags and timestamps through the MmkvHelper get and put methods, using one
 * shared instance. Each accessor maps to a fixed string key with its own default. A getter and its
 * setter must use the same key, or the getter keeps returning the default. Timestamps default to
 * the current time when never written, so an unset value looks fresh.
 */
package com.talvavan.lib.base.utils

class UserPreferences private constructor() : MmkvHelper() {
    companion object {
        private val instance = UserPreferences()

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * 隐私协议
     *
     * @return true 同意隐私协议 false 不同隐私协议
     */
    fun isPrivacyAgreed(): Boolean {
        return getBoolean("IS_AGREE_PRIVACY", false)
    }

    fun setPrivacyAgreed(isAgree: Boolean) {
        putBoolean("IS_AGREE_PRIVACY", isAgree)
    }
    /**
     * 是否评论过
     */
    /**
     * 设置是否评论过
     */
    var isCommented: Boolean
        get() = getBoolean("is_comment", false)
        set(isComment) {
            putBoolean("is_comment", isComment)
        }
    /**
     * 是否是第一次安装
     */
    /**
     * 设置是否是第一次安装
     */
    var isFirstInstall: Boolean
        get() = getBoolean("isFirstInstall", true)
        set(isFirstInstall) {
            putBoolean("isFirstInstall", isFirstInstall)
        }

    fun isFirstItemIntoDisplay(position: Int): Boolean {
        // Each position gets its own key, so position 3 reads is_first_item_into_display_3;
        // positions never written default to true.
        return getBoolean("is_first_item_into_display_$position", true)
    }

    fun setFirstItemIntoDisplay(position: Int, isFirst: Boolean) {
        putBoolean("is_first_item_into_display_$position", isFirst)
    }

    /**
     * 是否回到了市场
     */
    /**
     * 设置回到市场
     */
    var isGoMarketing: Boolean
        get() = getBoolean("key_go_markeying", false)
        set(goMarketing) {
            putBoolean("key_go_markeying", goMarketing)
        }
    /**
     * 结束时间
     */
    val endTime: Long
        get() = getLong("key_end", System.currentTimeMillis())

    /**
     * 将结束时间设为当前时间
     */
    fun updateEndTime() {
        putLong("key_end", System.currentTimeMillis())
    }
    /**
     * 开始时间
     */
    val startTime: Long
        get() = getLong("key_start", System.currentTimeMillis())

    /**
     * 将开始时间设为当前时间
     */
    fun updateStartTime() {
        putLong("key_start", System.currentTimeMillis())
    }
    /**
     * 返回用户的消息开关信息
     *
     * @return boolean true 开启 false 关闭
     */
    /**
     * 设置消息开关信息
     */
    var isMessageSettingOpen: Boolean
        get() = getBoolean("is_open_message_setting", true)
        set(open) {
            putBoolean("is_open_message_setting", open)
        }
}
