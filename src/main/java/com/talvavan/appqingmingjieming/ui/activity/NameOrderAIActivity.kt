/*
 * Shell activity that names its fragment class for the base activity and runs list setup after the
 * base onCreate. Callers start it with start or open, which do the same thing.
 */
package com.talvavan.appqingmingjieming.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvavan.appqingmingjieming.ui.fragment.NameOrderAiFragment
import oms.mmc.fast.base.BaseCommonActivity
import oms.mmc.fastlist.helper.FastListHelper

/**
 * 起名订单 / 姓名分析订单：承载 NameOrderAiFragment，extra "type" 为 "qiming" 或 "nameAnalysis"。
 */
class NameOrderAIActivity : BaseCommonActivity() {

    override val fragmentClass: Class<*>
        get() = NameOrderAiFragment::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, once the base activity has finished its own setup.
        FastListHelper.setupActivity(this)
    }

    companion object {

        @JvmStatic
        fun start(context: Context?, type: String) {
            open(context, type)
        }

        @JvmStatic
        fun open(context: Context?, type: String) {
            // A null context is ignored, with no error and no log.
            context ?: return
            val intent = Intent(context, NameOrderAIActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
