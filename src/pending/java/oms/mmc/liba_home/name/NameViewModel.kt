/*
 * Backs a home screen for naming: it holds the user's default name archive in LiveData, reads
 * remote switches for a teacher button, a teacher page, a banner and a list flag, and builds a
 * banner that shows a family-name tip and a count of names. Every archive change goes through
 * updateDefaultArchive, which recomputes the family-name banner. Archive loading and saving run
 * through NameRepository and need mCurrentContext to be set first. The host view learns about
 * results through the callback fields, which onCleared sets back to null.
 */
package oms.mmc.liba_home.name

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.talvavan.lib.base.BaseApplication
import com.talvavan.lib.base.bean.UserNameArchiveBean
import com.talvavan.lib.base.event.EventHandle
import com.talvavan.lib.base.ext.getColor
import com.talvavan.lib.base.ext.nameQiMingApiTimeFormat
import com.talvavan.lib.base.viewmodel.BaseViewModel

import javax.inject.Inject

import oms.mmc.liba_home.R
import oms.mmc.liba_home.main.dialog.DialogCheckManager
import oms.mmc.liba_name.db.NameArchiveManager
import oms.mmc.liba_name.ext.defaultNameParams
import oms.mmc.liba_name.repository.NameRepository
import oms.mmc.repository.dto.BCDataResp
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.tools.OnlineData
import oms.mmc.util.JsonUtils

import org.json.JSONObject

/**
 * The repository does all network and archive work; savedHandle is injected but never read here.
 */
class NameViewModel @Inject constructor(
    private val nameRepository: NameRepository,
    @Suppress("unused") private val savedHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Must be set by the host before addNameArchiveRecord or getNameArchiveRecord, otherwise both
     * return without doing anything; onCleared resets it to null.
     */
    var mCurrentContext: Context? = null
    var mCurrentActivity: Activity? = null

    var defaultArchive = MutableLiveData<UserNameArchiveBean?>()
    var isShowTeacherWx = MutableLiveData<Boolean?>()
    var teacherQiMingUrl: String? = null
    var isShowGuoXueBanner = MutableLiveData<Boolean?>()
    var guoXueJsonObject: JSONObject? = null
    var guoXueBannerUrl = MutableLiveData<String?>()
    var isShowTianJiang = MutableLiveData<Boolean?>()
    var teacherWxBtnName = MutableLiveData<String?>()
    var isShowTeacherH5 = MutableLiveData<Boolean?>()
    var teacherQiMingH5Url: String? = null

    //family_name

    var bannerRecommendFamilyNameTip = MutableLiveData<String?>()
    var bannerRecommendFamilyNameCountStr = MutableLiveData<SpannableString?>()

    /**
     * Runs once at construction: the archive starts as null, which clears the tip, and then both
     * online-config reads fill their LiveData synchronously, using defaults when a key has no
     * remote value.
     */
    init {
        updateDefaultArchive(null)
        updateOnlineData()
        updateTeacherH5OnlineData()
    }

    /**
     * Setting the value before calling updateFamilyName matters, because that method reads
     * defaultArchive.value back.
     */
    fun updateDefaultArchive(archive: UserNameArchiveBean?) {
        defaultArchive.value = archive
        updateFamilyName()
    }

    /**
     * Each key falls back to the JSON literal passed as its default; optBoolean yields false and
     * optString yields an empty string when a field is absent.
     */
    private fun updateOnlineData() {
        JsonUtils.toJson(
            OnlineData.getInstance().getKey(
                "name_home_input_teacher_btn",
                "{\"btn_name\":\"\u8001\u5e08\u4e00\u5bf9\u4e00\u8d77\u540d\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://hd.teacher.example/fengshuiluopan/daoliang/scqm?type=0\"}"
            )
        ).apply {
            isShowTeacherWx.value = optBoolean("is_open")
            teacherWxBtnName.value = optString("btn_name")
            teacherQiMingUrl = optString("content")
        }

        JsonUtils.toJson(
            OnlineData.getInstance().getKey(
                "home_guoxue_banner",
                "{\"btn_name\":\"\",\"is_open\":true,\"img_url\":\"https://img.cdn.example/image/47f409da4f7bff-690x172.png\",\"content_type\":\"model\",\"content\":{\"moduleName\":\"guoxue_goodname\",\"data\":\"\"}}"
            )
        ).apply {
            // The whole parsed object is kept, and the two banner LiveData values are read from
            // it.
            guoXueJsonObject = this
            isShowGuoXueBanner.value = guoXueJsonObject?.optBoolean("is_open")
            guoXueBannerUrl.value = guoXueJsonObject?.optString("img_url")
        }

        OnlineData.getInstance().getKey(
            "name_list_is_show_tianjiang",
            "false"
        ).apply {
            // Only the exact string "true" turns the flag on; "True", "1" or any other value leave
            // it false.
            isShowTianJiang.value = this == "true"
        }
    }

    private fun updateTeacherH5OnlineData() {
        JsonUtils.toJson(
            OnlineData.getInstance().getKey(
                "name_home_input_teacher_h5",
                "{\"btn_name\":\"\",\"is_open\":false,\"img_url\":\"\",\"content_type\":\"internal-url\",\"content\":\"https://hd.teacher.example/fengshuiluopan/daoliang/scqm?type=0\"}"
            )
        ).apply {
            isShowTeacherH5.value = optBoolean("is_open")
            teacherQiMingH5Url = optString("content")
        }
    }

    /**
     * With an archive present, the tip string is set at once, while the count arrives later in the
     * repository callback. A null archive clears the tip but leaves the last count string in
     * place.
     */
    private fun updateFamilyName() {
        val currentArchive = defaultArchive.value
        if (currentArchive != null) {
            val params = defaultNameParams().apply {
                family_name = currentArchive.familyName
                birthday = currentArchive.birthday.nameQiMingApiTimeFormat()
                gender = currentArchive.genderType.genderFlag
                // Every request uses the archive's surname, birthday and gender, with
                // given_name_num fixed at 2 and type fixed at 0.
                given_name_num = 2
                type = 0
            }

            // 调用API获取姓名列表
            nameRepository.getNameList(params, true, { response ->
                bannerRecommendFamilyNameCountStr.value =
                    getBannerNameCountStr(response.count.toString())
            })

            bannerRecommendFamilyNameTip.value = BaseApplication.getApplication().resources.getString(
                R.string.home_name_banner_family_name_tip,
                currentArchive.familyName
            )

        } else {
            bannerRecommendFamilyNameTip.value = null
        }
    }

    /**
     * The count is coloured by searching the formatted text for its digits. For example, with
     * countStr "128" the span covers the first "128" it finds, so an earlier match in the template
     * text would be coloured instead.
     */
    private fun getBannerNameCountStr(countStr: String): SpannableString {
        val totalStr = BaseApplication.getApplication().resources.getString(
            R.string.home_name_banner_family_name_count_tip,
            countStr
        )
        val str = SpannableString(totalStr)
        val startIndex = totalStr.indexOf(countStr)
        val endIndex = startIndex + countStr.length
        str.setSpan(
            ForegroundColorSpan(getColor(R.color.base_main_color_red)), startIndex, endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    var showGuideCallback: (() -> Unit)? = null
    var addRecordHandleCallback: (() -> Unit)? = null
    var goNameListCallback: (() -> Unit)? = null
    var updateViewCallback: (() -> Unit)? = null

    /**
     * Only the confirm button is handled: it logs an event and hands control to the host through
     * addRecordHandleCallback. Clicks on any other view are ignored.
     */
    fun handleNormalClick(view: View) {
        when (view.id) {
            R.id.NameIndex_tvInputUserInfoConfirm -> {
                EventHandle.onEvent("V100_homepage_qiming_name_name")
                addRecordHandleCallback?.invoke()
            }
        }
    }

    //============================ 姓名档案 ===========================================//

    fun addNameArchiveRecord(userNameArchiveBean: UserNameArchiveBean) {
        // On success the new record is stored locally and made the default person, the LiveData is
        // updated, and only then does navigation to the name list run.
        mCurrentContext?.let { currentActivityNonNull ->
            nameRepository.addArchiveInfo(
                currentActivityNonNull, userNameArchiveBean
            ) { successBean ->
                EventHandle.onEvent("V100_xinzengdangan_success")
                NameArchiveManager().apply {
                    insertContact(successBean)
                    setDefaultPerson(successBean.id)
                }
                updateDefaultArchive(successBean)
                goNameListCallback?.invoke()
            }
        }
    }

    /**
     * The locally stored default archive is shown first, so the screen fills before the remote
     * reply arrives. The remote reply then overrides it.
     */
    fun getNameArchiveRecord(activity: FragmentActivity?, isNeedShowBCDialog: Boolean) {
        mCurrentContext?.let {
            val localArchive = NameArchiveManager().defaultArchive
            if (localArchive != null) {
                updateDefaultArchive(localArchive)
            }
            nameRepository.getArchiveInfo(
                it,
                { userNameArchive ->
                    updateDefaultArchive(userNameArchive)

                    // The dialog is only requested after a successful fetch; activity may be null.
                    if (isNeedShowBCDialog) {
                        DialogCheckManager.instance.showDialogFunc(activity)
                    }

                    updateViewCallback?.invoke()
                },
                {
                },
                {
                    // 显示guide并清空档案
                    showGuideCallback?.invoke()
                    updateDefaultArchive(null)
                    updateViewCallback?.invoke()
                }
            )
        }
    }

    /**
     * Releases the context and all host callbacks so the view model no longer holds references to
     * the screen after it is cleared.
     */
    override fun onCleared() {
        mCurrentContext = null
        showGuideCallback = null
        goNameListCallback = null
        addRecordHandleCallback = null
        updateViewCallback = null
        super.onCleared()
    }

    //============================ 首页功能（BC通道） ===========================================//

    fun getIndexFunctionConfig(callback: (List<AdContentModel>) -> Unit) {
        val bcSectionId = "118"
        BCDataResp.getBCSectionData(
            false,
            bcSectionId,
            "home_index_navigation",
            ""
        ) {
            // A null response or null data means the callback never runs; a list that is present
            // is passed in reversed order.
            it?.data?.let { list ->
                callback(list.asReversed())
            }
        }
    }

}
