/*
 * Shows a settings screen with two switches, for message notifications and for personalized
 * recommendations, plus five rows that open agreement and privacy pages. In onCreate each switch
 * first takes its value from NameStorage and only then gets a listener, so each later toggle is
 * saved back to storage at once. Row clicks go through onClick, which opens either
 * PrivacyWebActivity with an index extra or a web page built from a page name.
 */
package oms.mmc.liba_home.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.talvavan.appqingmingjieming.ui.activity.PrivacyWebActivity
import com.talvavan.lib.base.utils.NameStorage
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.lib.base.web.NameWebBrowserActivity
import oms.mmc.fast.base.ext.getString as getResString
import oms.mmc.fastlist.util.StatusBarUtil
import oms.mmc.liba_home.R
import oms.mmc.util.PackageUtil

class MessageSettingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Both switches are bound in onCreate; being lateinit, reading them before then throws.
     */
    private lateinit var mNotificationMessage: SwitchCompat
    private lateinit var mTuiJian: SwitchCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
        setContentView(R.layout.home_activity_message_setting)
        mNotificationMessage = findViewById(R.id.NotificationSetting_message)
        mTuiJian = findViewById(R.id.vTuiJian)
        findViewById<CommonTopBarView>(R.id.vTopBarView)
            .setBackClickHandler { finish() }

        val isOpenMessageNotify = NameStorage.getInstance().isOpenMessageNotify()
        // The switch is set before its listener is attached, so loading the stored value does not
        // trigger a save of that same value.
        mNotificationMessage.isChecked = isOpenMessageNotify
        mNotificationMessage.setOnCheckedChangeListener { _, isChecked ->
            NameStorage.getInstance().saveIsOpenMessageNotify(isChecked)
        }
        val isOpenGeXingHuaTuiJian = NameStorage.getInstance().isOpenGeXingHuaTuiJian()
        mTuiJian.isChecked = isOpenGeXingHuaTuiJian
        mTuiJian.setOnCheckedChangeListener { _, isChecked ->
            NameStorage.getInstance().saveisOpenGeXingHuaTuiJian(isChecked)
        }
        // All five rows share this activity as their click listener; onClick tells them apart by
        // view id.
        findViewById<View>(R.id.SettingLlUserAgreement).setOnClickListener(this)
        findViewById<View>(R.id.SettingLlPrivacyPolicy).setOnClickListener(this)
        findViewById<View>(R.id.SettingLlPermissionInfo).setOnClickListener(this)
        findViewById<View>(R.id.SettingLlOtherSdkInfo).setOnClickListener(this)
        findViewById<View>(R.id.SettingLlCollectInfo).setOnClickListener(this)

    }

    override fun onClick(v: View?) {

        // A null view gives a null id, which matches no branch, so the click does nothing.
        when (v?.id) {
            R.id.SettingLlUserAgreement -> {
                goUserAgreement()
            }
            R.id.SettingLlPrivacyPolicy -> {
                goPrivacyPolicy()
            }
            R.id.SettingLlPermissionInfo -> {
                goPrivacyIntroduce(
                    getResString(R.string.mine_setting_user_info_permission_title),
                    "apppermission"
                )
            }
            R.id.SettingLlOtherSdkInfo -> {
                goPrivacyIntroduce(
                    getResString(R.string.mine_setting_user_info_other_title),
                    "sdkdirectory"
                )
            }
            R.id.SettingLlCollectInfo -> {
                goPrivacyIntroduce(
                    getResString(R.string.mine_setting_user_info_collect_title),
                    "personalprivacy"
                )
            }
        }
    }

    private fun goPrivacyPolicy() {
        val intent = Intent(this, PrivacyWebActivity::class.java)
        // This extra is the only difference from goUserAgreement, which passes 1.
        intent.putExtra("index", 2)
        startActivity(intent)
    }

    private fun goUserAgreement() {
        val intent = Intent(this, PrivacyWebActivity::class.java)
        intent.putExtra("index", 1)
        startActivity(intent)
    }

    /**
     * The url argument is a page name, so "apppermission" becomes
     * .../docs/apppermission.html?app_name= followed by the app's name.
     */
    private fun goPrivacyIntroduce(title: String, url: String) {
        NameWebBrowserActivity.start(
            this,
            "https://protocol.example/docs/$url" + ".html?app_name=${PackageUtil.getAppName(this)}",
            title
        )
    }
}
