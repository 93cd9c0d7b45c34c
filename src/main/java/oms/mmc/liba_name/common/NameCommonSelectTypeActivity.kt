/*
 * An activity that collects one kind of naming preference, chosen by the GetNameType in its
 * intent, and passes it on as a NameListParamsBean to NameListNewActivity. onCreate binds every
 * view, builds default request params from the archive bean, then shows the panel for the chosen
 * type and fills its options from NameRepository, string arrays or selection dialogs. Dialog
 * callbacks write picks into mNameParams at once, while tag layouts and edit texts are read only
 * when confirmAndSubmit runs. initData must run before initView, because the setup methods read
 * family name, gender and birthday from mNameParams.
 */
package oms.mmc.liba_name.common

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.constants.CommonEnum.GetNameType
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.ext.parseToInt
import com.talvavan.lib.base.ext.setNoDoubleClick
import com.talvavan.lib.base.utils.ViewSizeUtils
import com.talvavan.lib.base.view.CommonTopBarView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mmc.image.LoadImageCallback
import mmc.image.MMCImageLoader

import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.dialog.NameSelectCaseDialog
import oms.mmc.liba_name.ext.defaultNameParams
import oms.mmc.liba_name.function.namelist.ui.NameListNewActivity
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_name.view.TagsLayout
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

import com.talvavan.service.name.controller.FunctionJumpController

/**
 * 通用的选择类型的页面
 */
@AndroidEntryPoint
class NameCommonSelectTypeActivity : Hilt_NameCommonSelectTypeActivity() {

    /**
     * 获取名字类型
     */
    private lateinit var mCurrentGetNameType: GetNameType

    /**
     * 接口基础参数
     */
    lateinit var mNameParams: NameListParamsBean

    /**
     * Injected by Hilt as part of super.onCreate, so it is ready by the time initView calls the
     * setup methods that use it.
     */
    @Inject
    lateinit var nameRepository: NameRepository

    // view
    private lateinit var CommonSelectType_topBar: CommonTopBarView
    private lateinit var CommonSelectType_tvTitle: TextView
    /**
     * Every branch of initView's when assigns this, including else, so setTitle never reads it
     * uninitialized.
     */
    private lateinit var pageTitle: String
    private lateinit var CommonSelectType_tvConfirm: TextView


    /**
     * 诗词的相关
     */
    private lateinit var CommonSelectType_clShiCiLayout: View
    private lateinit var CommonSelectType_tvSubTitle: TextView
    private lateinit var CommonSelectTypeShiCi_tagsLayout: TagsLayout

    /**
     * 字符的相关
     */
    private lateinit var CommonSelectType_clCharacterLayout: View
    private lateinit var CommonSelectTypeCharacter_tvFamilyName: TextView
    private lateinit var CommonSelectTypeCharacter_etFirstChar: EditText
    private lateinit var CommonSelectTypeCharacter_etSecondChar: EditText

    /**
     * 五行的相关
     */
    private lateinit var CommonSelectType_clWuXingLayout: View
    private lateinit var CommonSelectTypeWuXing_tvSubTitle: TextView
    private lateinit var CommonSelectTypeWuXing_tagsLayout1: TagsLayout
    private lateinit var CommonSelectTypeWuXing_tagsLayout2: TagsLayout

    /**
     * 音律的相关
     */
    private lateinit var CommonSelectType_clYinLvLayout: View
    private lateinit var CommonSelectTypeYinLv_tagsLayout1: TagsLayout
    private lateinit var CommonSelectTypeYinLv_tagsLayout2: TagsLayout
    private lateinit var CommonSelectTypeYinLv_tvShengMu1: TextView
    private lateinit var CommonSelectTypeYinLv_tvShengMu2: TextView
    private lateinit var CommonSelectTypeYinLv_tvYunMu1: TextView
    private lateinit var CommonSelectTypeYinLv_tvYunMu2: TextView

    /**
     * 字形的相关
     */
    private lateinit var CommonSelectType_clShapeLayout: View
    private lateinit var CommonSelectTypeYinLv_tvPianPang1: TextView
    private lateinit var CommonSelectTypeYinLv_tvPianPang2: TextView
    private lateinit var CommonSelectTypeYinLv_tvZiXing1: TextView
    private lateinit var CommonSelectTypeYinLv_tvZiXing2: TextView
    private lateinit var CommonSelectTypeYinLv_tvBiHua1Min: EditText
    private lateinit var CommonSelectTypeYinLv_tvBiHua1Max: EditText
    private lateinit var CommonSelectTypeYinLv_tvBiHua2Min: EditText
    private lateinit var CommonSelectTypeYinLv_tvBiHua2Max: EditText

    /**
     * Looked up in every mode but set up only by initBanner, which only setupShiCiMode calls.
     */
    private lateinit var vInputBottomAdImg: AppCompatImageView


    companion object {

        /**
         * 获取intent
         */
        fun newIntent(
            context: Context,
            getNameType: GetNameType,
            userNameArchiveBean: UserNameArchiveBean
        ): Intent {
            // initData reads both extras back with getSerializableExtra under these same keys, so
            // the names must stay in sync.
            return Intent(context, NameCommonSelectTypeActivity::class.java).apply {
                putExtra("getNameType", getNameType)
                putExtra("archiveBean", userNameArchiveBean)
            }
        }
    }

    /**
     * All five panels live in this one layout; initViews looks up their ids here.
     */
    override fun onInflaterViewId(): Int {
        return R.layout.name_activity_common_select_type
    }

    /**
     * Order matters: views must be bound before initView touches them, and initData must fill
     * mNameParams before setupCharacterMode and setupWuXingMode read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        initData()
        initView()
    }

    /**
     * 初始化所有view
     */
    private fun initViews() {
        // All panels are looked up whatever the mode; only the setup method for the current type
        // switches its own panel to VISIBLE.
        CommonSelectType_topBar = findViewById(R.id.CommonSelectType_topBar)
        CommonSelectType_tvTitle = findViewById(R.id.CommonSelectType_tvTitle)
        CommonSelectType_tvConfirm = findViewById(R.id.CommonSelectType_tvConfirm)

        // 拼接诗词
        CommonSelectType_clShiCiLayout = findViewById(R.id.CommonSelectType_clShiCiLayout)
        // 选择字
        CommonSelectType_clCharacterLayout = findViewById(R.id.CommonSelectType_clCharacterLayout)
        // 选择五行
        CommonSelectType_clWuXingLayout = findViewById(R.id.CommonSelectType_clWuXingLayout)
        // 音律
        CommonSelectType_clYinLvLayout = findViewById(R.id.CommonSelectType_clYinLvLayout)
        // 字形
        CommonSelectType_clShapeLayout = findViewById(R.id.CommonSelectType_clShapeLayout)

        vInputBottomAdImg = findViewById(R.id.vInputBottomAdImg)

        // Shared by the 诗词 and 风格 modes, which also share CommonSelectTypeShiCi_tagsLayout and
        // differ only in text and group argument.
        CommonSelectType_tvSubTitle = findViewById(R.id.CommonSelectType_tvSubTitle)

        /**
         * 诗词
         */
        CommonSelectTypeShiCi_tagsLayout = findViewById(R.id.CommonSelectTypeShiCi_tagsLayout)

        // 字
        CommonSelectTypeCharacter_tvFamilyName =
            findViewById(R.id.CommonSelectTypeCharacter_tvFamilyName)
        // Read only in CHARACTER mode by confirmAndSubmit, which copies the text into
        // first_name.han_zi and second_name.han_zi.
        CommonSelectTypeCharacter_etFirstChar =
            findViewById(R.id.CommonSelectTypeCharacter_etFirstChar)
        CommonSelectTypeCharacter_etSecondChar =
            findViewById(R.id.CommonSelectTypeCharacter_etSecondChar)

        // 五行
        CommonSelectTypeWuXing_tvSubTitle = findViewById(R.id.CommonSelectTypeWuXing_tvSubTitle)
        // Layout1 feeds first_name.wu_xing and layout2 feeds second_name.wu_xing in
        // confirmAndSubmit; both hold the same list.
        CommonSelectTypeWuXing_tagsLayout1 = findViewById(R.id.CommonSelectTypeWuXing_tagsLayout1)
        CommonSelectTypeWuXing_tagsLayout2 = findViewById(R.id.CommonSelectTypeWuXing_tagsLayout2)

        // 音律

        CommonSelectTypeYinLv_tagsLayout1 = findViewById(R.id.CommonSelectTypeYinLv_tagsLayout1)
        // parseYinLvParams reads selected positions from these two layouts, not their text.
        CommonSelectTypeYinLv_tagsLayout2 = findViewById(R.id.CommonSelectTypeYinLv_tagsLayout2)
        // These four labels show the current 声母/韵母 picks and are rewritten by the dialog callbacks
        // in setupYinLvMode.
        CommonSelectTypeYinLv_tvShengMu1 = findViewById(R.id.CommonSelectTypeYinLv_tvShengMu1)
        CommonSelectTypeYinLv_tvShengMu2 = findViewById(R.id.CommonSelectTypeYinLv_tvShengMu2)
        CommonSelectTypeYinLv_tvYunMu1 = findViewById(R.id.CommonSelectTypeYinLv_tvYunMu1)
        CommonSelectTypeYinLv_tvYunMu2 = findViewById(R.id.CommonSelectTypeYinLv_tvYunMu2)

        // 字形
        CommonSelectTypeYinLv_tvPianPang1 = findViewById(R.id.CommonSelectTypeYinLv_tvPianPang1)
        CommonSelectTypeYinLv_tvPianPang2 = findViewById(R.id.CommonSelectTypeYinLv_tvPianPang2)
        CommonSelectTypeYinLv_tvZiXing1 = findViewById(R.id.CommonSelectTypeYinLv_tvZiXing1)
        CommonSelectTypeYinLv_tvZiXing2 = findViewById(R.id.CommonSelectTypeYinLv_tvZiXing2)
        // Min and max stroke counts per character, read as text and parsed in parseShapeParams.
        CommonSelectTypeYinLv_tvBiHua1Min = findViewById(R.id.CommonSelectTypeYinLv_tvBiHua1Min)
        CommonSelectTypeYinLv_tvBiHua1Max = findViewById(R.id.CommonSelectTypeYinLv_tvBiHua1Max)
        CommonSelectTypeYinLv_tvBiHua2Min = findViewById(R.id.CommonSelectTypeYinLv_tvBiHua2Min)
        CommonSelectTypeYinLv_tvBiHua2Max = findViewById(R.id.CommonSelectTypeYinLv_tvBiHua2Max)


    }

    /**
     * 初始化一下数据
     */
    private fun initData() {
        // A missing extra makes this cast throw, so callers must start the activity through
        // newIntent.
        mCurrentGetNameType = intent.getSerializableExtra("getNameType") as GetNameType
        // Without an archive bean the activity fails at startup instead of running with no family
        // name, gender or birthday.
        val archiveBean = intent.getSerializableExtra("archiveBean") as UserNameArchiveBean?
            ?: throw IllegalArgumentException("没有用户信息")
        // The defaults are then overwritten field by field below.
        mNameParams = defaultNameParams()
        // 默认基本信息
        mNameParams.family_name = archiveBean.familyName
        // The birthday is reformatted with nameQiMingApiTimeFormat before it is stored in the
        // request params.
        mNameParams.birthday = archiveBean.birthday.nameQiMingApiTimeFormat()
        mNameParams.gender = archiveBean.genderType.genderFlag
        // 默认两个字
        mNameParams.given_name_num = 2
        // 默认类型
        mNameParams.type = 1

        // 默认两个字上限是99画，后面可以手动修改
        mNameParams.first_name = NameListParamsBean.NameCharacterBean()
        // Both characters get fresh beans here, so later dialog callbacks and parse methods can
        // write their fields without null checks.
        mNameParams.second_name = NameListParamsBean.NameCharacterBean()
        // 99 is the open upper bound; parseShapeParams falls back to the same value when a max
        // parses to 0.
        mNameParams.first_name.bi_hua_max = 99
        mNameParams.second_name.bi_hua_max = 99

    }

    /**
     * Types are matched by their type value. The else branch sets the 诗词 titles but calls no
     * setup, so no panel is made visible and confirmAndSubmit later adds no type-specific field.
     */
    private fun initView() {
        when {
            mCurrentGetNameType.type == GetNameType.SHI_CI.type -> {
                pageTitle =
                    this.resources.getString(R.string.name_common_select_title_shici)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_shici)
                setupShiCiMode()
            }
            mCurrentGetNameType.type == GetNameType.STYLES.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_styles)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_styles)
                setupStylesMode()
            }
            mCurrentGetNameType.type == GetNameType.YIN_LV.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_yinlv)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_yinlv)
                setupYinLvMode()
            }
            mCurrentGetNameType.type == GetNameType.WU_XING.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_wuxing)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_wuxing)
                setupWuXingMode()
            }
            mCurrentGetNameType.type == GetNameType.SHAPE.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_shape)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_shape)
                setupShapeMode()
            }
            mCurrentGetNameType.type == GetNameType.CHARACTER.type -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_character)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_character)
                setupCharacterMode()
            }
            else -> {
                pageTitle = this.resources.getString(R.string.name_common_select_title_shici)
                CommonSelectType_tvTitle.text =
                    this.resources.getString(R.string.name_common_select_func_title_shici)
            }
        }

        // Back closes the page; confirm goes through setNoDoubleClick into confirmAndSubmit.
        CommonSelectType_topBar.setTitle(pageTitle)
        CommonSelectType_topBar.setBackClickHandler {
            finish()
        }
        CommonSelectType_tvConfirm.setNoDoubleClick {
            confirmAndSubmit()
        }
    }

    /**
     * Reads a JSON config from OnlineData, with an inline default, and drives the bottom image:
     * is_open decides visibility, content_type decides the click action, and img_url is loaded
     * asynchronously.
     */
    private fun initBanner() {
        // Shown first, then hidden again in the else branch when is_open is false.
        vInputBottomAdImg.visibility = View.VISIBLE

        val bannerJsonStr = OnlineData.getInstance().getParam(
            "shici_input_bottom_banner",
            "{\"btn_name\":\"老师定制起名\",\"is_open\":true,\"img_url\":\"https://img.example/image/f2502ce42ca371-690x260.png\",\"content_type\":\"internal-url\",\"content\":\"https://hd.example/fengshuiluopan/daoliang/scqm?type=0\"}"
        )
        val bannerJson = JsonUtils.toJson(bannerJsonStr)

        val imgUrl = bannerJson.optString("img_url")
        val btnName = bannerJson.optString("btn_name")

        // Everything below, including the click handler and the image load, is wired only when
        // is_open is true.
        if (bannerJson.optBoolean("is_open")) {
            vInputBottomAdImg.visibility = View.VISIBLE

            val content_type = bannerJson.optString("content_type")

            // Inside this lambda, this is the activity. A "model" type needs content to be a
            // nested object and returns early otherwise; "internal-url" treats content as a string
            // and passes btnName along. Any other content_type makes the click do nothing.
            vInputBottomAdImg.setNoDoubleClick {
                if (content_type == "model") {
                    val obj = bannerJson.optJSONObject("content") ?: return@setNoDoubleClick
                    FunctionJumpController.instance.openModule(
                        this,
                        obj.getString("moduleName"),
                        obj.optString("data", "")
                    )
                } else if (content_type == "internal-url") {
                    val contentUrl = bannerJson.optString("content")
                    FunctionJumpController.instance.goOnlinePage(
                        this,
                        contentUrl,
                        btnName
                    )
                }
            }

            // On success the view is sized to half the bitmap's pixel size, so a 600x200 bitmap
            // gives 300x100.
            MMCImageLoader.getInstance()
                .loadImageToBitmap(this, imgUrl, object : LoadImageCallback {
                    override fun onSuccess(bitmap: Bitmap) {
                        ViewSizeUtils.setViewSize(
                            vInputBottomAdImg,
                            bitmap.width / 2,
                            bitmap.height / 2
                        )
                        vInputBottomAdImg.setImageBitmap(bitmap)
                    }

                    // On failure nothing changes, so the view stays VISIBLE without a loaded
                    // bitmap.
                    override fun onFail() {
                    }
                })
        } else {
            vInputBottomAdImg.visibility = View.GONE
        }
    }

    /**
     * 初始化诗词选择模式
     */
    private fun setupShiCiMode() {

        // Only 诗词 mode sets up the banner; 风格 mode shares the panel but leaves the banner
        // untouched.
        initBanner()
        CommonSelectType_clShiCiLayout.visibility = View.VISIBLE
        CommonSelectType_tvSubTitle.setText(R.string.name_common_select_subtitle_shici)
        // Uses group argument 1 here and 0 in setupStylesMode; the returned data fills the shared
        // tags layout, whose selection confirmAndSubmit stores in shi_ci.
        nameRepository.getNameGroups(1, {
            CommonSelectTypeShiCi_tagsLayout.setData(it)
        })
    }

    /**
     * Same panel and tags layout as 诗词 mode, with a different subtitle and group argument; the
     * selection is stored in feng_ge instead.
     */
    private fun setupStylesMode() {
        CommonSelectType_clShiCiLayout.visibility = View.VISIBLE
        CommonSelectType_tvSubTitle.setText(R.string.name_common_select_subtitle_styles)
        nameRepository.getNameGroups(0, {
            CommonSelectTypeShiCi_tagsLayout.setData(it)
        })
    }

    /**
     * 初始化字
     */
    private fun setupCharacterMode() {
        CommonSelectType_clCharacterLayout.visibility = View.VISIBLE
        // Shows the family name from initData followed by " +", so family name 张 shows "张 +".
        CommonSelectTypeCharacter_tvFamilyName.text = "${mNameParams.family_name} +"
    }

    /**
     * 初始化五行
     */
    private fun setupWuXingMode() {
        // Both tags layouts get the full list from base_common_wuxing. The recommendation request
        // then runs with the params set in initData.
        CommonSelectType_clWuXingLayout.visibility = View.VISIBLE
        // 获取五行
        val wuXingStringArr = resources.getStringArray(R.array.base_common_wuxing)
        val wuXingList = wuXingStringArr.toList()

        CommonSelectTypeWuXing_tagsLayout1.setData(wuXingList)
        CommonSelectTypeWuXing_tagsLayout2.setData(wuXingList)

        // 获取五行推荐
        nameRepository.getRecommendWuXing(
            mNameParams.family_name,
            mNameParams.gender,
            mNameParams.birthday,
            {
                // The recommended list is joined with commas, or becomes the choose tip when
                // empty. The subtitle is revealed only once this callback runs.
                val selectedWuXingStr = selectedListShowStr(it)
                CommonSelectTypeWuXing_tvSubTitle.text = getWuXingRecommendText(selectedWuXingStr)
                CommonSelectTypeWuXing_tvSubTitle.visibility = View.VISIBLE
            }
        )
    }

    /**
     * 初始化音律
     */
    private fun setupYinLvMode() {

        // Both layouts get the tone list from base_common_yin_diao. Their selected positions, not
        // their labels, become yin_diao values in parseYinLvParams.
        CommonSelectType_clYinLvLayout.visibility = View.VISIBLE

        // 初始化音调
        val wuXingStringArr = resources.getStringArray(R.array.base_common_yin_diao)
        val wuXingList = wuXingStringArr.toList()
        CommonSelectTypeYinLv_tagsLayout1.setData(wuXingList)
        CommonSelectTypeYinLv_tagsLayout2.setData(wuXingList)

        // Each of the four click handlers opens a dialog preset with the current picks for that
        // character. The callback updates the label and the param at once, so reopening shows the
        // last choice.
        CommonSelectTypeYinLv_tvShengMu1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.SHENG_MU,
                mNameParams.first_name.getSheng_mu()
            ) {
                CommonSelectTypeYinLv_tvShengMu1.text = selectedListShowStr(it)
                mNameParams.first_name.sheng_mu = it
            }
        }
        CommonSelectTypeYinLv_tvShengMu2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.SHENG_MU,
                mNameParams.second_name.getSheng_mu()
            ) {
                CommonSelectTypeYinLv_tvShengMu2.text = selectedListShowStr(it)
                mNameParams.second_name.sheng_mu = it
            }
        }
        CommonSelectTypeYinLv_tvYunMu1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.YUN_MU,
                mNameParams.first_name.getYun_mu()
            ) {
                CommonSelectTypeYinLv_tvYunMu1.text = selectedListShowStr(it)
                mNameParams.first_name.yun_mu = it
            }
        }
        CommonSelectTypeYinLv_tvYunMu2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.YUN_MU,
                mNameParams.second_name.getYun_mu()
            ) {
                CommonSelectTypeYinLv_tvYunMu2.text = selectedListShowStr(it)
                mNameParams.second_name.yun_mu = it
            }
        }

    }

    /**
     * 初始化字形
     */
    private fun setupShapeMode() {
        // 偏旁 picks go to bu_shou and 字形 picks go to jie_gou for each character. The stroke fields
        // are read only later, in parseShapeParams.
        CommonSelectType_clShapeLayout.visibility = View.VISIBLE

        CommonSelectTypeYinLv_tvPianPang1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.PIAN_PANG,
                mNameParams.first_name.getBu_shou()
            ) {
                CommonSelectTypeYinLv_tvPianPang1.text = selectedListShowStr(it)
                mNameParams.first_name.bu_shou = it
            }
        }
        CommonSelectTypeYinLv_tvPianPang2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.PIAN_PANG,
                mNameParams.second_name.getBu_shou()
            ) {
                CommonSelectTypeYinLv_tvPianPang2.text = selectedListShowStr(it)
                mNameParams.second_name.bu_shou = it
            }
        }
        CommonSelectTypeYinLv_tvZiXing1.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.ZI_XING,
                mNameParams.first_name.getJie_gou()
            ) {
                CommonSelectTypeYinLv_tvZiXing1.text = selectedListShowStr(it)
                mNameParams.first_name.jie_gou = it
            }
        }
        CommonSelectTypeYinLv_tvZiXing2.setOnClickListener {
            showSelectDialog(
                NameSelectCaseEnum.ZI_XING,
                mNameParams.second_name.getJie_gou()
            ) {
                CommonSelectTypeYinLv_tvZiXing2.text = selectedListShowStr(it)
                mNameParams.second_name.jie_gou = it
            }
        }

    }


    /**
     * 展示弹窗
     */
    private fun showSelectDialog(
        dialogType: NameSelectCaseEnum,
        selectedList: List<String>?,
        callback: (List<String>) -> Unit
    ) {
        // The callback goes straight to the dialog. Preset picks are applied only when there is a
        // list, so an unset field opens with nothing preselected.
        val nameSelectCaseDialog = NameSelectCaseDialog(dialogType, callback)
        if (selectedList != null) {
            nameSelectCaseDialog.setSelectedList(selectedList)
        }
        // The fragment tag is the dialog's simple class name.
        nameSelectCaseDialog.show(supportFragmentManager, nameSelectCaseDialog.javaClass.simpleName)
    }


    /**
     * Logs an event for the current type and copies that type's inputs into mNameParams, then
     * opens the name list. An unmatched type skips every branch and still navigates with only the
     * defaults from initData.
     */
    private fun confirmAndSubmit() {
        when {
            mCurrentGetNameType.type == GetNameType.STYLES.type -> {
                // 埋点
                EventHandle.onEvent("V1_0_fenggeqiming_mashangqiming")
                mNameParams.feng_ge = CommonSelectTypeShiCi_tagsLayout.getSelectedTagsData()
            }
            mCurrentGetNameType.type == GetNameType.SHI_CI.type -> {
                // 埋点
                EventHandle.onEvent("V1_0_shiciqiming_mashangqiming")
                mNameParams.shi_ci = CommonSelectTypeShiCi_tagsLayout.getSelectedTagsData()
            }
            mCurrentGetNameType.type == GetNameType.CHARACTER.type -> {
                // 埋点
                EventHandle.onEvent("V1_0_anziqiming_mashangqiming")
                val firstChar = CommonSelectTypeCharacter_etFirstChar.text.toString()
                val secondChar = CommonSelectTypeCharacter_etSecondChar.text.toString()
                // Blocked only when both are empty. First "明" with an empty second passes and
                // stores "" as second_name.han_zi.
                if (firstChar.isEmpty() && secondChar.isEmpty()) {
                    mUiShowHelper.showToast(R.string.nmae_common_select_character_all_empty)
                    return
                }
                // Overrides the default of 2 set in initData, but only in CHARACTER mode.
                mNameParams.given_name_num = 0
                mNameParams.first_name.han_zi = firstChar
                mNameParams.second_name.han_zi = secondChar
            }
            mCurrentGetNameType.type == GetNameType.WU_XING.type -> {
                // 埋点
                EventHandle.onEvent("V1_0_wuxingqiming_mashangqiming")
                // Whatever getSelectedTagsData returns is stored as is, including an empty
                // selection.
                mNameParams.first_name.wu_xing = CommonSelectTypeWuXing_tagsLayout1.getSelectedTagsData()
                mNameParams.second_name.wu_xing =
                    CommonSelectTypeWuXing_tagsLayout2.getSelectedTagsData()

            }
            mCurrentGetNameType.type == GetNameType.YIN_LV.type -> {
                // 埋点
                EventHandle.onEvent("V1_0_yinlvqiming_mashangqiming")
                parseYinLvParams()
            }
            mCurrentGetNameType.type == GetNameType.SHAPE.type -> {
                // 埋点
                EventHandle.onEvent("V1_0_zixingqiming_mashangqiming")
                parseShapeParams()
            }
        }

        // Set just before building the intent, whichever branch ran.
        mNameParams.setFromIndexFunc(true)
        startActivity(NameListNewActivity.getNameListIntent(this, mNameParams))
    }

    /**
     * 解析音律参数
     */
    private fun parseYinLvParams() {
        // Zero-based positions become one-based strings, so picking positions 0 and 2 gives
        // ["1","3"].
        val firstNameTones = CommonSelectTypeYinLv_tagsLayout1.getSelectedPositionList()
            .map { (it + 1).toString() }
        val secondNameTones = CommonSelectTypeYinLv_tagsLayout2.getSelectedPositionList()
            .map { (it + 1).toString() }
        mNameParams.first_name.setYin_diao(firstNameTones)
        mNameParams.second_name.setYin_diao(secondNameTones)
    }

    /**
     * 解析字形参数
     */
    private fun parseShapeParams() {
        // Minimums keep whatever parseToInt returns, including 0.
        mNameParams.first_name.setBi_hua_min(CommonSelectTypeYinLv_tvBiHua1Min.text.toString().parseToInt())
        mNameParams.second_name.setBi_hua_min(CommonSelectTypeYinLv_tvBiHua2Min.text.toString().parseToInt())
        // A max that parses to 0 becomes 99, matching the initData default, so min "5" with max
        // "0" sends a range of 5 to 99.
        mNameParams.first_name.setBi_hua_max(CommonSelectTypeYinLv_tvBiHua1Max.text.toString().parseToInt().let {
            if (it == 0) {
                99
            } else {
                it
            }
        })
        mNameParams.second_name.setBi_hua_max(CommonSelectTypeYinLv_tvBiHua2Max.text.toString().parseToInt().let {
            if (it == 0) {
                99
            } else {
                it
            }
        })
    }

    /**
     * 获取已经选择的文字
     */
    fun selectedListShowStr(selectedList: List<String>?): String {
        // Reads the tip through the application's resources, not the activity's.
        val defaultText = BaseApplication.getApplication().resources
            .getString(R.string.name_common_select_common_choose_tip)

        // Joins the picks with commas and drops the trailing one, so ["b","p"] gives "b,p". The
        // inner return exits with that same value.
        return if (!selectedList.isNullOrEmpty()) {
            val sb = StringBuilder()
            for (str in selectedList) {
                sb.append(str).append(',')
            }
            return sb.deleteCharAt(sb.length - 1).toString()
        } else {
            defaultText
        }
    }

    /**
     * 获取五行推荐spannableString
     */
    private fun getWuXingRecommendText(wuXing: String): SpannableString {
        // The joined text is put into the format string, and the first place it appears is colored
        // red. For example, "金,木" found at index 5 colors indices 5 to 8. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps text later inserted at either edge uncolored.
        val showStr = resources.getString(R.string.name_common_select_subtitle_wuxing, wuXing)
        val spannableString = SpannableString(showStr)
        // 计算五行文字的位置，把它标红
        val startIndex = showStr.indexOf(wuXing)
        val lastIndex = wuXing.length + startIndex
        val foregroundColorSpan =
            ForegroundColorSpan(resources.getColor(R.color.base_main_color_red))
        spannableString.setSpan(
            foregroundColorSpan,
            startIndex,
            lastIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

}
