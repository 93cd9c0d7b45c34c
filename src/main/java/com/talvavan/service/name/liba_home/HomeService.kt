/*
 * ARouter provider contract for login success, logout, the free-use remaining-count request and
 * paid-tools initialization.
 */
package com.talvavan.service.name.liba_home

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface HomeService : IProvider {
    /**登录*/
    fun shiCiQiMingLoginSuccess(context: Context)
    /**登出*/
    fun shiCiQiMingLoginOut()
    /**获取免费功能剩余次数*/
    fun getFreeFunctionRemainCount()
    /**购买*/
    fun initShiCiQiMingToolsPaid()
}
