/*
 * ARouter provider contract of navigation entry points, each taking a Context.
 * FunctionJumpController reaches them through ServiceManager's nullable nameService.
 */
package com.talvavan.service.name.liba_name

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface NameService : IProvider {
    fun goAnalysisInputMain(context: Context)
    fun goNameRepeatInput(context: Context)
    fun goNickNameInputMain(context: Context)
    fun goAiTestMain(context: Context)
    fun goGuoXueGoodName(context: Context, name: String?)
}
