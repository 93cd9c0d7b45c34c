/*
 * Implements the name feature's service, registered with ARouter under a route path so other
 * modules can look it up and open this feature's screens. Each go method builds an explicit Intent
 * for one activity and starts it from the caller's context. Only the good-name entry passes data
 * along.
 */
package oms.mmc.liba_name.impl

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.talvavan.service.name.liba_name.NameService

import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity
import oms.mmc.liba_name.function.ceming.ui.AiTestNameActivity
import oms.mmc.liba_name.function.guoxue.ui.GuoXueGoodNameActivity
import oms.mmc.liba_name.function.nickname.ui.NickNameInputActivity
import oms.mmc.liba_name.function.repeat.NameRepeatInputActivity

@Route(path = "/liba_name/main")
class NameServiceImpl: NameService {
    override fun init(context: Context) {

    }

    override fun goAiTestMain(context: Context) {
        context.startActivity(Intent(context, AiTestNameActivity::class.java))
    }

    override fun goAnalysisInputMain(context: Context) {
        context.startActivity(Intent(context, AnalysisInputActivity::class.java))
    }

    override fun goNickNameInputMain(context: Context) {
        context.startActivity(Intent(context, NickNameInputActivity::class.java))
    }

    override fun goNameRepeatInput(context: Context) {
        context.startActivity(Intent(context, NameRepeatInputActivity::class.java))
    }

    override fun goGuoXueGoodName(context: Context, name: String?) {
        val bundle = Bundle()

        // A null or empty name adds no familyName extra, so the target activity receives an empty
        // bundle and sees no family name.
        if (name != null && name.isNotEmpty()) {
            bundle.putString("familyName", name)
        }
        context.startActivity(Intent(context, GuoXueGoodNameActivity::class.java).putExtras(bundle))
    }
}
