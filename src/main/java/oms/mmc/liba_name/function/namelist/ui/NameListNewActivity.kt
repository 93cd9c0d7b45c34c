/*
 * Hosts a paged list of generated names with a second tab that can be hidden, a slide-in panel for
 * editing name parameters, and an optional bottom banner. Intent extras and the default archive
 * are read first, then the pager base class builds the tabs through onItemSet and the views
 * through initView. The current parameters live in mNameParams and are passed to the list fragment
 * and the select panel. Whether the panel is open is tracked in isOpenSelectFragment, which
 * decides what back does. The shadow view fades in and out with the panel, and tapping it closes
 * the panel.
 */
package oms.mmc.liba_name.function.namelist.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.utils.ViewSizeUtils
import com.talvavan.lib.base.view.CommonTopBarView
import com.talvavan.service.name.controller.FunctionJumpController
import dagger.hilt.android.AndroidEntryPoint
import mmc.image.LoadImageCallback
import mmc.image.MMCImageLoader
import oms.mmc.fast.base.ext.getColor
import oms.mmc.fast.base.ext.getDp
import oms.mmc.fast.base.ext.getSp
import oms.mmc.fastlist.util.StatusBarUtil
import oms.mmc.fastpager.FastPager
import oms.mmc.fastpager.config.FastPagerConfig
import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

@AndroidEntryPoint
class NameListNewActivity : Hilt_NameListNewActivity() {

    /**
     * Current name parameters, updated by updateNameParamsAndRefresh and handed to the select
     * panel whenever it is shown.
     */
    private var mNameParams: NameListParamsBean? = null

    private var mNameListFragment: NameListFragment? = null
    private var mTianJiangListFragment: NameTianJiangListFragment? = null

    private lateinit var mTopBar: CommonTopBarView
    private lateinit var mViewShadow: View
    private var mSelectFragment: NameParamsSelectFragment? = null

    /**
     * Set by showSelectFragment and cleared by hideSelectFragment, so back closes the panel before
     * it closes the page.
     */
    private var isOpenSelectFragment = false

    private var changeTabIndex = 0

    /**
     * Raw banner JSON kept so getIsShowBottomBanner can read it again.
     */
    private var bottomBannerOnlineData: String? = null

    private var defaultArchive: UserNameArchiveBean? = null

    private lateinit var mBottomAdImg: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the values are in place for any callback the base class
        // makes during its own onCreate, such as onItemSet, which reads both.
        mNameParams = intent.getSerializableExtra("nameListParams") as NameListParamsBean?
        changeTabIndex = intent.getIntExtra("changeTabIndex", 0)
        defaultArchive = NameArchiveManager().getDefaultArchive()
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        StatusBarUtil.setStatusBarTranslucent(this)
        StatusBarUtil.setStatusBarLightMode(this)
        EventHandle.onEvent("V1_0_freename_list")
    }

    override fun onItemSet(list: MutableList<FastPager>) {
        // Only the exact string "true" counts as enabled, and the default is "false".
        val showTianJiang = OnlineData.getInstance().getParam("name_list_is_show_tianjiang", "false")
        mNameListFragment = NameListFragment.newInstance(mNameParams)

        mTianJiangListFragment = NameTianJiangListFragment.newInstance(mNameParams)
        // The pay click builds params for the default archive's id and starts payment only when
        // params come back non-null.
        mTianJiangListFragment?.clickPay = {
            val params = getTianJiangPayParams(
                this,
                defaultArchive?.id, "jixiangqiming"
            )
            if (params != null) {
                goPayTianJiang(params)
            }
        }
        // The first tab is always added. The second is added only when the online flag is "true"
        // or the archive has paid, so with the flag "false" and no payment there is one page and
        // the tab bar is hidden.
        list.add(0, FastPager(mNameListFragment!!, "诗词好名", 0))
        // The second tab is shown when enabled online or already purchased
        if (showTianJiang == "true") {
            list.add(1, FastPager(mTianJiangListFragment!!, "天降好名", 1))
        } else if (defaultArchive?.unlockBean?.isPayTianJiang() == true) {
            list.add(1, FastPager(mTianJiangListFragment!!, "天降好名", 1))
        } else {
            pagerView?.vTabLayout?.visibility = View.GONE
        }
    }

    override fun initView() {
        super.initView()
        mTopBar = findViewById(R.id.vNameListTopBar)
        mViewShadow = findViewById(R.id.NameList_viewShadow)
        mBottomAdImg = findViewById(R.id.vNameListBottomAdImg)

        mTopBar.setBackClickHandler {
            finish()
        }
        pagerView?.setBackgroundResource(R.drawable.base_page_background)
        mViewShadow.setOnClickListener {
            hideSelectFragment()
        }
        // The start tab is set without animation before initBanner, so the banner check below sees
        // the requested tab as the current item.
        viewPager?.setCurrentItem(changeTabIndex, false)
        initBanner()
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    override fun onConfigure(config: FastPagerConfig) {
        super.onConfigure(config)
        config.apply {
            layoutRes = R.layout.name_activity_name_list_new
            indicatorColor = getColor(R.color.name_color_BE291F)
            indicatorWidth = getDp(40)
            indicatorHeight = getDp(3)
            selectedTextSize = getSp(15f)
            unselectedTextSize = getSp(15f)
        }
    }

    fun hideSelectFragment() {
        // Does nothing if the panel was never created.
        val selectFragment = mSelectFragment ?: return
        if (selectFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_right_in,
                    R.anim.slide_right_out
                ).hide(selectFragment).commit()
        }
        isOpenSelectFragment = false
        shadowBgAnimationHide()
    }

    fun updateNameParamsAndRefresh(nameParams: NameListParamsBean) {
        mNameListFragment?.updateNameParamsAndRefresh(nameParams)
        mNameParams = nameParams
    }

    fun showSelectFragment() {
        val ft = supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_right_out
            )

        // The first call creates the panel with the current params and adds it under its class
        // name. Later calls show the existing panel and push the latest params into it.
        val selectFragment = mSelectFragment
        if (selectFragment != null) {
            ft.show(selectFragment).commit()
            selectFragment.setNameParams(mNameParams!!)
        } else {
            mSelectFragment = NameParamsSelectFragment.newInstance(mNameParams)
            ft.add(
                R.id.NameList_flSelectFragmentContainer,
                mSelectFragment!!,
                mSelectFragment!!.javaClass.simpleName
            ).commit()
        }
        isOpenSelectFragment = true
        shadowBgAnimationShow()
    }

    private fun shadowBgAnimationShow() {
        // Fades the shadow from 0 to 1 over 400 ms. It is made visible right away so the fade can
        // be seen.
        val alphaAnim = ObjectAnimator.ofFloat(mViewShadow, "alpha", 0f, 1f)
        alphaAnim.duration = 400
        alphaAnim.start()
        mViewShadow.visibility = View.VISIBLE
    }

    private fun shadowBgAnimationHide() {
        val alphaAnim = ObjectAnimator.ofFloat(mViewShadow, "alpha", 1f, 0f)
        alphaAnim.duration = 400
        alphaAnim.start()
        // The shadow is set to GONE only on the frame where alpha reaches exactly 0, so it stays
        // clickable until the fade ends.
        alphaAnim.addUpdateListener {
            if (it.animatedValue == 0f) {
                mViewShadow.visibility = View.GONE
            }
        }
    }

    private fun initBanner() {
        // The online parameter falls back to a built-in JSON banner config when no value is
        // served.
        bottomBannerOnlineData = OnlineData.getInstance().getParam(
            "name_list_bottom_banner",
            """{"btn_name":"老师定制起名","is_open":true,"img_url":"https://img.example/image/banner-690x160.png","content_type":"internal-url","content":"https://hd.example/scqm?type=0"}"""
        )
        val json = JsonUtils.toJson(bottomBannerOnlineData)

        val imgUrl = json.optString("img_url")
        val btnName = json.optString("btn_name")
        getIsShowBottomBanner()
        val contentType = json.optString("content_type")
        // "model" opens the module named in the content object, passing its optional data.
        // "internal-url" opens the content string as an online page along with btn_name. Any other
        // type makes the tap do nothing.
        mBottomAdImg.setNoDoubleClick {
            if (contentType == "model") {
                // Without a content object the click returns with no effect.
                val obj = json.optJSONObject("content") ?: return@setNoDoubleClick
                FunctionJumpController.instance
                    .openModule(this, obj.getString("moduleName"), obj.optString("data", ""))
            } else if (contentType == "internal-url") {
                val content = json.optString("content")
                FunctionJumpController.instance.goOnlinePage(this, content, btnName)
            }
        }
        MMCImageLoader.getInstance()
            .loadImageToBitmap(this, imgUrl, object : LoadImageCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    mBottomAdImg.apply {
                        // The view is sized to half the bitmap's dimensions, so a 690 by 160
                        // bitmap gives 345 by 80.
                        ViewSizeUtils.setViewSize(this, bitmap.width / 2, bitmap.height / 2)
                        setImageBitmap(bitmap)
                    }
                }

                override fun onFail() {

                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On request 1001 with RESULT_OK, both lists are reloaded.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            mNameListFragment?.refresh()
            mTianJiangListFragment?.refresh()
        }
    }

    override fun onBackPressedSupport() {
        if (isOpenSelectFragment) {
            hideSelectFragment()
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun insertDb() {
        super.insertDb()
        // Marks the default archive's unlock state as paid, saves it, then lets the second tab
        // decide whether to load data or change its view.
        defaultArchive?.unlockBean?.tianJiangJiMing = 1
        defaultArchive?.let {
            NameArchiveManager().insertContact(it)
        }
        mTianJiangListFragment?.judgeIsLoadDataOrShowView()
    }


    private fun getIsShowBottomBanner() {
        // A missing "is_open" reads as false, which hides the banner. With is_open true, the
        // banner shows on tab 0, and on tab 1 only when the archive has paid. Every other case
        // hides it.
        val json = JsonUtils.toJson(bottomBannerOnlineData)
        val isShow = json.optBoolean("is_open")
        if (viewPager != null && viewPager!!.currentItem == 0 && isShow) {
            mBottomAdImg.visibility = View.VISIBLE
        } else if(defaultArchive != null && defaultArchive?.unlockBean != null && defaultArchive?.unlockBean?.isPayTianJiang()==true && viewPager != null && viewPager!!.currentItem == 1 && isShow){
            mBottomAdImg.visibility = View.VISIBLE
        } else {
            mBottomAdImg.visibility = View.GONE
        }

    }

    companion object {
        fun getNameListIntent(
            context: Context,
            nameListParams: NameListParamsBean, changeTabIndex: Int = 0
        ): Intent {
            // Uses the same extra keys that onCreate reads, and opens on tab 0 unless another
            // index is given.
            val intent = Intent(context, NameListNewActivity::class.java)
            intent.putExtra("nameListParams", nameListParams)
            intent.putExtra("changeTabIndex", changeTabIndex)
            return intent
        }
    }
}
