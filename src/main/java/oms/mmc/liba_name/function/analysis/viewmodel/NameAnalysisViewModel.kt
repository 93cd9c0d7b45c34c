/*
 * Backs the name-analysis screen. It keeps the name, birthday, gender and name length passed in
 * from the input page, fetches the analysis, BaZi and zodiac data through NameRepository, and
 * assembles the results into one mixed item list that it posts to dataList. setupNameDatas has to
 * run before the fetch methods, because they read fullName, birthday, genderType, nameLength and
 * nameType. Navigation and dialogs go through callback properties that the screen assigns, and
 * list items get click lambdas that invoke those callbacks. Positions recorded while the list is
 * built let tabs map to list indices and back, and the notify methods repost rebuilt lists with
 * refreshed unlock flags.
 */
package oms.mmc.liba_name.function.analysis.viewmodel

import android.app.Activity
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView

import com.talvavan.lib.base.bean.AiTestNameBean
import com.talvavan.lib.base.bean.ChongMingAnalysisBean
import com.talvavan.lib.base.bean.NameAnalysisDataBean
import com.talvavan.lib.base.bean.NameWordBean
import com.talvavan.lib.base.bean.NameXingShiJieShiBean
import com.talvavan.lib.base.bean.ShiCiContentListBean
import com.talvavan.lib.base.bean.ShiCiDianGuBean
import com.talvavan.lib.base.bean.UserInfo
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.bean.XingGeAnalysisBean
import com.talvavan.lib.base.constants.CommonEnum
import com.talvavan.lib.base.db.control.NameCollectProvider
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.format
import com.talvavan.lib.base.ext.getString
import com.talvavan.lib.base.ext.getWebIntentParams
import com.talvavan.lib.base.ext.nameQiMingApiFormatTimeToLong
import com.talvavan.lib.base.ext.nameTianJiangApiTimeFormar
import com.talvavan.lib.base.ui.WebActivity
import com.talvavan.lib.base.utils.ShotUtil
import com.talvavan.lib.base.viewmodel.BaseViewModel
import com.talvavan.service.name.controller.FunctionJumpController

import javax.inject.Inject

import oms.mmc.liba_name.R
import oms.mmc.liba_name.bean.ApiShengxiaoBean
import oms.mmc.liba_name.bean.BaZiSuanFaResponseInfoBean
import oms.mmc.liba_name.bean.NameListParamsBean
import oms.mmc.liba_name.bean.NamesApiBean
import oms.mmc.liba_name.ext.defaultNameParams
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.liba_pay.manager.UnlockManager
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

class NameAnalysisViewModel @Inject constructor(
    private val nameRepository: NameRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Shared provider instance, used both to check whether fullName is collected and to add or
     * delete that collected record.
     */
    private var mCollectProvider: NameCollectProvider = NameCollectProvider.getInstance()

    /**
     * When true, setNameAnalysisData replaces the verse, sound, structure and zodiac items with a
     * single AiTestNameBean, and notifyUnlock leaves ChongMingAnalysisBean items out of the
     * rebuilt list.
     */
    var isFromAiTest = false

    /**
     * Receives prepared name-list parameters; it is invoked from a given-name character's
     * containNameClick and from checkSuperSelectUnlock when super select is unlocked.
     */
    var startActivityCallback: ((NameListParamsBean) -> Unit)? = null
    /**
     * Invoked by checkSuperSelectUnlock in place of navigation while super select is still locked.
     */
    var buyDialogShowCallback: (() -> Unit)? = null
    var chongMingUnlockCallback: (() -> Unit)? = null
    var xingGeAnalyzeUnlockCallback: (() -> Unit)? = null

    /**
     * These two are attached in setNameAnalysisData to each poem's originTextClick and to the
     * verse item's verseListClick; onCleared sets them to null.
     */
    var startVerseDecActivityCallback: ((ShiCiDianGuBean) -> Unit)? = null
    var startVerseListActivityCallback: ((ShiCiContentListBean) -> Unit)? = null
    var startAnalysisInputActivityCallback: (() -> Unit)? = null
    var onlineTeacherH5Url: String? = null
    var bannerImgUrl: String? = null

    /*输入页传递的数据*/
    var fullName = ""
    /**
     * Raw birthday string as received; it is passed through nameQiMingApiFormatTimeToLong wherever
     * a numeric or reformatted value is needed.
     */
    private var birthday = ""
    /**
     * setupNameDatas maps any gender string other than MALE's flag to FEMALE.
     */
    private var genderType: CommonEnum.GenderType = CommonEnum.GenderType.MALE
    /**
     * Count of trailing characters of fullName that form the given name, with the rest treated as
     * the family name; it must not exceed fullName's length, or the substring calls that split the
     * name throw.
     */
    private var nameLength = 1
    private var nameType = 0
    var nameSourceIsCollected = false
    var isNotShowTianJiangItem = false
    /**
     * When non-null, enables the BaZi and zodiac items, the four-tab position mapping and the
     * nameTianJiang collect source.
     */
    var nameBean: NamesApiBean.NameBean? = null

    /**
     * setupNameDatas fills this as the gender name and the formatted birthday joined by a comma.
     */
    var userGenderAndBirthdayStr: MutableLiveData<String> = MutableLiveData() //显示的 性别 和 生日

    var topAdTitle: MutableLiveData<String> = MutableLiveData() //顶部广告标题

    /**
     * The raw JSON string is kept so that clickTopAd can parse content_type and content again when
     * the banner is tapped.
     */
    var topAdJson = ""//顶部广告配置json

    var isNameCollected: MutableLiveData<Boolean> = MutableLiveData() //名字是否被收藏

    var isShowTopBanner: MutableLiveData<Boolean> = MutableLiveData()//是否显示顶部广告

    var nameCollectTip: MutableLiveData<String> = MutableLiveData()//名字收藏提示

    /**
     * The three part scores come from scores[0], scores[1] and scores[2] in that order, each
     * converted with toInt.
     */
    var nameYinLvScore: MutableLiveData<Int> = MutableLiveData()//音律得分
    var nameJieGouScore: MutableLiveData<Int> = MutableLiveData()//结构得分
    var nameWuXingScore: MutableLiveData<Int> = MutableLiveData()//五行得分
    var nameZongHeScore: MutableLiveData<Int> = MutableLiveData()//名字分析页总分数得分

    var nameWords: MutableLiveData<List<NameWordBean>> = MutableLiveData()//名字各字的信息
    /**
     * This list is only ever replaced through postValue, by setNameAnalysisData and the two notify
     * methods.
     */
    val dataList = MutableLiveData<List<Any>>() //控制页面显示的列表

    /*不同item在列表中的位置 用于点击跳转*/
    private var guoXuePosition = 0
    /**
     * Indices into dataList's list, recorded while the list is built and used by getSmoothPosition
     * and getTabIndex; each starts at 0 and keeps its last value whenever its item is not added.
     */
    private var ziXingYinYiPosition = 0
    private var shengXiaoPosition = 0
    private var xingGeSuZaoPosition = 0
    private var renJiJiaoWangPosition = 0
    private var chongMingAnalyzePosition = 0
    private var zhiYeAnalyzePosition = 0

    /**
     * 设置名字分析 外部传递的名字等条件
     */
    fun setupNameDatas(
        fullName: String,
        birthday: String,
        gender: String,
        nameLength: Int,
        nameType: Int
    ) {
        this.fullName = fullName
        this.birthday = birthday
        genderType =
            if (gender == CommonEnum.GenderType.MALE.getGenderFlag()) CommonEnum.GenderType.MALE else CommonEnum.GenderType.FEMALE
        this.nameLength = nameLength
        this.nameType = nameType

        val userGenderStr = genderType.getGenderName()
        // The birthday is converted to a time value and formatted with the resource pattern, so
        // the LiveData holds a value such as "gender,date".
        val birthdayStr = birthday.nameQiMingApiFormatTimeToLong().format(
            getString(R.string.name_analysis_birthday_format)
        )
        userGenderAndBirthdayStr.value = "${userGenderStr},${birthdayStr}"


        // Reads remote config, falling back to the built-in JSON; its btn_name becomes the banner
        // title, and the whole string is stored for clickTopAd.
        topAdJson = OnlineData.getInstance().getParam(
            "ai_test_top_ad_item",
            "{\"btn_name\":\"点击查看名字匹配度和综合分析>>\",\"is_open\":true,\"img_url\":\"\",\"content_type\":\"model\",\"content\":{\"moduleName\":\"miniprogram\",\"data\":\"YOUR_MINIPROGRAM_ID###pages/tianciqiming/index?isType=9\"}}"
        )

        topAdTitle.value = JsonUtils.toJson(topAdJson).optString("btn_name")

        // The provider looks up collection state by fullName, and setIsCollectInfo then mirrors it
        // into isNameCollected and nameCollectTip.
        nameSourceIsCollected = mCollectProvider.isCollected(fullName) //判断是否已收藏
        setIsCollectInfo(nameSourceIsCollected)

    }

    fun getAnalysisData(
        dataCallback: ((NameAnalysisDataBean) -> Unit)?,
        emptyCallback: ((String) -> Unit)? = null,
    ) {
        // Delegates with the stored inputs; results arrive only through dataCallback or
        // emptyCallback, as NameRepository calls them.
        nameRepository.getNameAnalysis(
            fullName,
            birthday,
            genderType.getGenderFlag(),
            nameLength,
            nameType,
            dataCallback,
            emptyCallback
        )
    }

    fun getGuoXueData(callback: ((BaZiSuanFaResponseInfoBean.SuanFaDataBean?) -> Unit)?) {
        // Requests the three BaZi data types added below. The birthday goes through two
        // conversions, and gender is sent as getType rather than the gender flag that the other
        // requests use.
        val dataOptions = NameRepository.DataOptions()
        dataOptions.addDataType(NameRepository.BAZI_DATA_XIYONGSHEN)
        dataOptions.addDataType(NameRepository.BAZI_DATA_BASE_INFO)
        dataOptions.addDataType(NameRepository.BAZI_DATA_PAI_PAN)
        nameRepository.requestBaZiBase(
            fullName,
            birthday.nameQiMingApiFormatTimeToLong().nameTianJiangApiTimeFormar(),
            genderType.getType(),
            dataOptions,
            callback
        )
    }

    fun getShengXiaoData(
        dataCallback: ((ApiShengxiaoBean) -> Unit)?,
        emptyCallback: ((Boolean) -> Unit)? = null,
    ) {

        // Splits by nameLength: for a three-character fullName and nameLength 2, familyName is the
        // first character and givenName the last two.
        val familyName = fullName.substring(0, fullName.length - nameLength)
        val givenName = fullName.substring(fullName.length - nameLength, fullName.length)

        nameRepository.getShengXiaoXiJiData(
            familyName,
            givenName,
            genderType.getGenderFlag(),
            birthday,
            dataCallback,
            emptyCallback
        )
    }

    /**
     * 设置名字分析主页的所有数据
     */
    fun setNameAnalysisData(
        nameAnalysisDataBean: NameAnalysisDataBean,
        baziData: BaZiSuanFaResponseInfoBean.SuanFaDataBean?,
        shengXiaoData: ApiShengxiaoBean,
        familyName: String,
    ) {

        // itemCount always equals the index the next added item will get, so every position
        // recorded from it matches that item's index in analysisList.
        val analysisList = ArrayList<Any>()
        var itemCount = 0


        /*判断是否需要显示国学排盘*/
        if (nameBean != null && baziData != null) {
            guoXuePosition = 0
            itemCount++
            analysisList.add(baziData)
        }


        // The teacher-suggest config's title, open flag and URL are applied below to every
        // jianYiContent, so one config entry controls all suggestion buttons; the default has
        // is_open false.
        val onlineSuggestKey = OnlineData.getInstance().getParam(
            "name_analysis_teacher_suggest",
            "{\"btn_name\":\"点击进一步查看名字好坏\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://hd.teacher-suggest.example/fengshuiluopan/daoliang/scqm?type=1\"}"
        )
        val onlineSuggestJson = JsonUtils.toJson(onlineSuggestKey)
        val onlineSuggestTitle = onlineSuggestJson.optString("btn_name")
        val onlineSuggestOpen = onlineSuggestJson.optBoolean("is_open")
        val onlineSuggestUrl = onlineSuggestJson.optString("content")


        val wordList = nameAnalysisDataBean.wordList
        nameWords.value = wordList

        // Needs at least three entries in scores: index 0 feeds nameYinLvScore, 1 feeds
        // nameJieGouScore and 2 feeds nameWuXingScore, and zongHeScore feeds the total.
        nameYinLvScore.value =
            nameAnalysisDataBean.xingMingDeFen.scores[0].dec.toInt()
        nameJieGouScore.value =
            nameAnalysisDataBean.xingMingDeFen.scores[1].dec.toInt()
        nameWuXingScore.value =
            nameAnalysisDataBean.xingMingDeFen.scores[2].dec.toInt()
        nameZongHeScore.value =
            nameAnalysisDataBean.xingMingDeFen.zongHeScore.toInt()


        // Worked trace with the BaZi item and three character entries: bazi is index 0, yuYi is 1
        // (ziXingYinYiPosition 1), the characters are 2 to 4, the verse is 5, the sound item 6,
        // the structure item 7, and the zodiac lands at 8 (shengXiaoPosition 8).
        ziXingYinYiPosition = itemCount
        itemCount++
        analysisList.add(nameAnalysisDataBean.ziXingYinYi.yuYi)

        // Entry 0 is always marked as a family-name character and wrapped together with paiMing in
        // a NameXingShiJieShiBean. Later entries below familyName.length are also family-name
        // characters, and the rest become clickable given-name characters.
        nameAnalysisDataBean.ziXingYinYi.hanZiJieShiContent
            .dec.indices.forEach { position ->
                if (position == 0) {
                    val firstName =
                        nameAnalysisDataBean.ziXingYinYi.hanZiJieShiContent
                            .dec.get(position)
                    firstName.isLastName = true
                    itemCount++
                    val paiMingDec =
                        nameAnalysisDataBean.ziXingYinYi.paiMing
                    analysisList.add(NameXingShiJieShiBean(paiMingDec, firstName))
                } else {
                    val bean =
                        nameAnalysisDataBean.ziXingYinYi.hanZiJieShiContent
                            .dec.get(position)
                    // With a two-character family name, index 1 is still marked as family name,
                    // and the recommend click starts at index 2.
                    if (position < familyName.length) {
                        //姓氏
                        bean.isLastName = true
                    } else {
                        // Tapping a given-name character opens the name list with that character
                        // as the recommended one; fromAnalysisRecommend is true only while super
                        // select is locked.
                        bean.containNameClick = { character ->

                            val nameParams = getNameParams(familyName)
                            nameParams.setHan_zi(character) // 推荐字
                            nameParams.setFromAnalysisRecommend(!UnlockManager.instance
                                .isUnlockSuperSelect())
                            startActivityCallback?.invoke(nameParams)
                            EventHandle.onEvent("V1_0_name_jiexiye_mingzituijian")

                        }

                    }
                    itemCount++
                    analysisList.add(bean)
                }
            }


        // The verse and sound items are only built outside AI-test mode.
        if (!isFromAiTest) {
            // The verse item is optional: when shiCiDianGuContent is null, nothing is added and
            // itemCount stays unchanged.
            nameAnalysisDataBean.ziXingYinYi
                .shiCiDianGuContent?.let { verseDianGu ->

                    verseDianGu.verseListClick = {
                        EventHandle.onEvent("V1_0_name_jiexiye_suoyoushici")
                        startVerseListActivityCallback?.invoke(verseDianGu)
                    }

                    verseDianGu.dec.shiCiDianGuList.forEach { dianGuBean ->

                        dianGuBean.originTextClick = {
                            EventHandle.onEvent("V1_0_name_jiexiye_shiciyuanwen")
                            startVerseDecActivityCallback?.invoke(dianGuBean)
                        }

                    }

                    // formatText runs after the click lambdas are attached and before the item
                    // joins the list.
                    verseDianGu.dec.formatText()
                    itemCount++
                    analysisList.add(verseDianGu)
                }

            nameAnalysisDataBean.ziXingYinYi
                .yinLvContent.let { yinLvContent ->

                    yinLvContent.dec.yinDiaoZuHeContent.dec
                        .jianYiContent.match = onlineSuggestTitle
                    yinLvContent.dec.yinDiaoZuHeContent.dec
                        .jianYiContent.isShow = onlineSuggestOpen
                    yinLvContent.dec.yinDiaoZuHeContent.dec
                        .jianYiContent.matchClick = {
                            EventHandle.onEvent("V637_analysis_click_rengong_explain")
                            goToTeacherH5(onlineSuggestUrl)
                        }

                    // The shengMu block gets syllableType 0 and the yunMu block gets 1; the tone
                    // block only receives the suggestion settings.
                    yinLvContent.dec.shengMuZuHeContent.dec
                        .syllableType = 0
                    yinLvContent.dec.shengMuZuHeContent.dec
                        .jianYiContent.match = onlineSuggestTitle
                    yinLvContent.dec.shengMuZuHeContent.dec
                        .jianYiContent.isShow = onlineSuggestOpen
                    yinLvContent.dec.shengMuZuHeContent.dec
                        .jianYiContent.matchClick = {
                            EventHandle.onEvent("V637_analysis_click_rengong_explain")
                            goToTeacherH5(onlineSuggestUrl)
                        }

                    yinLvContent.dec.yunMuZuHeContent.dec
                        .syllableType = 1
                    yinLvContent.dec.yunMuZuHeContent.dec
                        .jianYiContent.match = onlineSuggestTitle
                    yinLvContent.dec.yunMuZuHeContent.dec
                        .jianYiContent.isShow = onlineSuggestOpen
                    yinLvContent.dec.yunMuZuHeContent.dec
                        .jianYiContent.matchClick = {
                            EventHandle.onEvent("V637_analysis_click_rengong_explain")
                            goToTeacherH5(onlineSuggestUrl)
                        }


                    itemCount++
                    analysisList.add(yinLvContent)
                }
        }

        // Adds an AiTestNameBean holding the bottom config's btn_name and the raw JSON string.
        // itemCount is not advanced here, because no later position is recorded in this mode.
        if (isFromAiTest) {


            val key = OnlineData.getInstance().getParam(
                "ai_test_bottom_item",
                "{\"btn_name\":\"添加老师获取全部测名结果\",\"is_open\":true,\"img_url\":\"\",\"content_type\":\"model\",\"content\":{\"moduleName\":\"miniprogram\",\"data\":\"YOUR_MINIPROGRAM_ID###pages/tianciqiming/index?isType=9\"}}"
            )

            val jsonKeyContent = JsonUtils.toJson(key)
            jsonKeyContent.optString("btn_name")

            val title = jsonKeyContent.optString("btn_name")
            val aiTestNameBean = AiTestNameBean(title, key)
            analysisList.add(aiTestNameBean)
        }

        if (!isFromAiTest) {
            // The structure item reuses the same suggestion title, flag and teacher link as the
            // sound blocks.
            nameAnalysisDataBean.ziXingYinYi.ziXingJieGouContent.let {
                it.dec.jianYiContent.match = onlineSuggestTitle
                it.dec.jianYiContent.isShow = onlineSuggestOpen
                it.dec.jianYiContent.matchClick = {
                    EventHandle.onEvent("V637_analysis_click_rengong_explain")
                    goToTeacherH5(onlineSuggestUrl)
                }
                itemCount++
                analysisList.add(it)
            }


            // The zodiac item and its position exist only when nameBean is set; otherwise
            // shengXiaoPosition keeps its earlier value.
            if (nameBean != null) {

                //生肖
                shengXiaoPosition = itemCount
                itemCount++
                analysisList.add(shengXiaoData)
            }

        }
        // postValue delivers the list on the main thread later, so reading dataList.value right
        // after this call can still return the previous list.
        dataList.postValue(analysisList)

    }


    /**
     * Handles two content_type values from topAdJson: model opens the module named inside the
     * content object with its data string, and internal-url opens content as an online page; any
     * other type does nothing. activity comes from BaseViewModel.
     */
    fun clickTopAd(view: View) {
        val contentJson = JsonUtils.toJson(topAdJson)

        val contentType = contentJson.optString("content_type")
        if (contentType.equals("model")) {
            val dataContent = contentJson.optJSONObject("content")
            val moduleName = dataContent.getString("moduleName")
            val moduleParams = dataContent.optString("data", "")
            FunctionJumpController.instance.openModule(activity, moduleName, moduleParams)
        }

        if (contentType.equals("internal-url")) {
            val internalUrl = contentJson.optString("content")
            // The internal page is opened only while activity is non-null.
            activity?.let {
                FunctionJumpController.instance.goOnlinePage(it, internalUrl, "")

            }
        }
    }

    /**
     * 跳转到老师h5链接页
     */
    fun goToTeacherH5(url: String) {
        // Every suggestion button's matchClick ends up here; the URL is wrapped by
        // getWebIntentParams and opened in WebActivity.
        val webIntentParams = getWebIntentParams(url)
        WebActivity.openWeb(activity, webIntentParams)
    }

    /**
     * Builds name-list parameters sorted by selectPosition, then navigates if super select is
     * unlocked or asks the screen to show the buy dialog if it is not.
     */
    private fun checkSuperSelectUnlock(familyName: String, selectPosition: Int) {

        val nameParams = getNameParams(familyName)
        nameParams.setSort(selectPosition)

        if (UnlockManager.instance.isUnlockSuperSelect()) {

            startActivityCallback?.invoke(nameParams)
        } else {
            buyDialogShowCallback?.invoke()
        }
    }


    /**
     * 滑动传过来的position在滑动列表中的位置
     */
    fun getSmoothPosition(position: Int): Int {
        // Maps a tab index to the list index to scroll to. There are four tabs when nameBean is
        // set and two otherwise, and any other tab scrolls to index 0.
        return if (nameBean != null) {
            when (position) {
                0 -> guoXuePosition
                1 -> ziXingYinYiPosition
                2 -> shengXiaoPosition
                3 -> chongMingAnalyzePosition
                else -> 0
            }
        } else {
            when (position) {
                0 -> ziXingYinYiPosition
                1 -> chongMingAnalyzePosition
                else -> 0
            }
        }
    }

    /**
     * 滑动列表传过来的position在页面中的位置 用于设置tabLayout的tab位置
     */
    fun getTabIndex(position: Int): Int {
        // Inverse of getSmoothPosition for a list index. The when branches compare against
        // variables and are checked top to bottom, so when two positions hold the same value the
        // earlier tab wins; unmatched indices give tab 1 with nameBean and tab 0 without.
        return if (nameBean != null) {
            when (position) {
                guoXuePosition -> 0
                ziXingYinYiPosition -> 1
                shengXiaoPosition -> 2
                chongMingAnalyzePosition -> 3
                else -> 1
            }
        } else {
            when (position) {
                ziXingYinYiPosition -> 0
                chongMingAnalyzePosition -> 1
                else -> 0
            }
        }
    }


    /**
     * 需要跳转到名字列表时构造参数对象
     */
    fun getNameParams(familyName: String): NameListParamsBean {
        // Starts from defaultNameParams and overrides the family name, birthday, gender flag,
        // given-name length and type 1; callers then add a sort or a recommended character.
        return defaultNameParams().let {
            it.setFamily_name(familyName)
            it.setBirthday(birthday)
            it.setGender(genderType.getGenderFlag())
            it.setGiven_name_num(nameLength)
            it.setType(1)
            it
        }
    }


    /**
     * 设置收藏相关信息
     * @param isCollect 是否收藏
     */
    fun setIsCollectInfo(isCollect: Boolean) {
        // Both LiveData values are set with setValue, so this has to be called on the main thread.
        isNameCollected.value = isCollect
        if (isCollect) {
            nameCollectTip.value = getString(R.string.name_analysis_collect_already_collected)
        } else {
            nameCollectTip.value = getString(R.string.name_analysis_collect_title)
        }
    }

    /**
     * 添加收藏
     */
    fun addCollect(): Long {
        // familyName is fullName without its last nameLength characters, and givenName is
        // everything after familyName.
        val familyName = fullName.substring(0, fullName.length - nameLength)
        val givenName = fullName.substring(familyName.length)

        val userNameArch = UserNameArchiveBean(
            familyName,
            birthday.nameQiMingApiFormatTimeToLong(),
            CommonEnum.BirthdayType.SOLAR,
            genderType
        ).apply { realName = givenName }

        // Saves only when setNameAnalysisData has already filled nameWords; otherwise nothing is
        // stored and -1 is returned. The source tag is nameTianJiang when nameBean is set and
        // nameDetail when it is not.
        val collectId = nameWords.value?.let {

            val fullPingYin = getFullPinYin(it)
            val fullWuXing = getFullWuXing(it)

            val userInfo: UserInfo? = if (nameBean != null) {
                mCollectProvider.addCollect(
                    userNameArch,
                    fullPingYin,
                    fullWuXing,
                    "nameTianJiang"
                )
            } else {
                mCollectProvider.addCollect(userNameArch, fullPingYin, fullWuXing, "nameDetail")
            }
            setIsCollectInfo(true)
            // -1 is also returned when the provider gives back no UserInfo or no id.
            userInfo?.id?.toLong()
        }

        return collectId ?: -1L
    }

    /**
     * 删除收藏
     */
    fun deleteCollect() {
        // Deletes by fullName, the same key that setupNameDatas passes to isCollected.
        mCollectProvider.deleteCollect(fullName)
        setIsCollectInfo(false)
    }

    /**
     * Rebuilds the current list so that ChongMing and XingGe items reflect UnlockManager's present
     * state, leaving all other items in place and in order.
     */
    fun notifyUnlock() {
        val tempList = dataList.value
        val newNotify = ArrayList<Any>()
        tempList?.forEach { item ->
            when (item) {
                is ChongMingAnalysisBean -> {
                    // In AI-test mode, ChongMingAnalysisBean items are dropped from the rebuilt
                    // list.
                    if (!isFromAiTest) {
                        // A new bean with the copied fields replaces the old one, so the reposted
                        // list does not share the changed item with the previous value; its unlock
                        // flag then follows isUnlockRepeat.
                        val chongMingAnalysis = ChongMingAnalysisBean(
                            item.title,
                            item.graphList,
                            item.unlock,
                            item.unlockClick
                        )
                        chongMingAnalysis.unlock = UnlockManager.instance.isUnlockRepeat()
                        newNotify.add(chongMingAnalysis)
                    }
                }
                is XingGeAnalysisBean -> {
                    val xingGeAnalysisBean = XingGeAnalysisBean(
                        item.title,
                        item.content,
                        item.unlock,
                        item.unlockClick,
                        item.checkClick,
                        item.other
                    )
                    // The unlock flag for these items follows isUnlockNameDeepAnalysis.
                    xingGeAnalysisBean.unlock = UnlockManager.instance.isUnlockNameDeepAnalysis()

                    newNotify.add(xingGeAnalysisBean)
                }
                else -> {
                    newNotify.add(item)
                }
            }
        }
        dataList.postValue(newNotify)
    }


    fun useToolsCount(toolsType: String) {
        nameRepository.useToolsCount(toolsType)
    }

    /**
     * Same rebuild as notifyUnlock but for ChongMingAnalysisBean only, and it forces unlock to
     * true instead of asking UnlockManager; XingGeAnalysisBean and all other items pass through
     * unchanged.
     */
    fun notifyChongMingUnlock() {
        val tempList = dataList.value
        val newNotify = ArrayList<Any>()
        tempList?.forEach { item ->
            when (item) {
                is ChongMingAnalysisBean -> {
                    if (!isFromAiTest) {
                        val chongMingAnalysis = ChongMingAnalysisBean(
                            item.title,
                            item.graphList,
                            item.unlock,
                            item.unlockClick
                        )
                        chongMingAnalysis.unlock = true
                        newNotify.add(chongMingAnalysis)
                    }
                }
                else -> {
                    newNotify.add(item)
                }
            }
        }
        dataList.postValue(newNotify)
    }



    /**
     * Runs inside launchUI from BaseViewModel; finishCallback fires after
     * ShotUtil.shotRecyclerView returns for the given view.
     */
    fun share(view: RecyclerView, activity: Activity, finishCallback: (() -> Unit)) {

        view.run {
            launchUI {
                ShotUtil.shotRecyclerView(this@run)
                finishCallback.invoke()
            }
        }
    }

    /**
     * Joins each word's pinyin with "|" and removes the trailing separator, so "zhang" and "san"
     * give "zhang|san". The list must be non-empty, because deleteCharAt would otherwise receive
     * -1.
     */
    private fun getFullPinYin(wordList: List<NameWordBean>): String {
        val fullPingYin = StringBuffer()
        wordList.forEach {
            fullPingYin.append(it.pinyin).append("|")
        }
        fullPingYin.deleteCharAt(fullPingYin.length - 1)
        return fullPingYin.toString()
    }

    /**
     * Same joining as getFullPinYin, using each word's wuxing value; the result is stored by
     * addCollect.
     */
    private fun getFullWuXing(wordList: List<NameWordBean>): String {
        val fullWuXing = StringBuffer()
        wordList.forEach {
            fullWuXing.append(it.wuxing).append("|")
        }
        fullWuXing.deleteCharAt(fullWuXing.length - 1)
        return fullWuXing.toString()
    }

    /**
     * Sets every callback the screen assigned to null, so the cleared ViewModel no longer holds
     * the screen's lambdas; the LiveData fields are left as they are.
     */
    override fun onCleared() {

        startActivityCallback = null
        buyDialogShowCallback = null
        chongMingUnlockCallback = null
        xingGeAnalyzeUnlockCallback = null

        startVerseDecActivityCallback = null
        startVerseListActivityCallback = null
        startAnalysisInputActivityCallback = null

        super.onCleared()
    }


}
