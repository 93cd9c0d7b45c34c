/*
 * Fetches a full name analysis from the core name service and fills this tab with comment texts,
 * year tables, age, constellation and zodiac tables, and a gender ring. In onCreate the fragment
 * gets view models scoped to the activity and observes them, caching the name and the user case
 * into fields. initListeners then builds the request from those cached fields. The service
 * callback passes the reply's data to showNameAnalysis, which binds all views from it. The request
 * therefore depends on the observers having delivered values before initListeners runs.
 */
package com.talvavan.appqingmingjieming.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.talvavan.appqingmingjieming.R
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel
import com.talvavan.appqingmingjieming.ui.viewmodel.NameViewModel
import com.talvavan.appqingmingjieming.utils.DateFormatUtils
import com.talvavan.appqingmingjieming.view.FortuneTableView
import com.talvavan.appqingmingjieming.view.RoundProgressBar
import com.talvavan.lib.base.BaseSimpleFragment
import com.talvavan.lib.base.event.EventStats
import com.talvavan.lib.base.name.bean.NameBean
import com.talvavan.lib.base.name.bean.NameFullAnalysisBean
import com.talvavan.lib.base.name.bean.UserCaseBean
import com.talvavan.lib.base.widget.FontTextView
import com.talvavan.service.manager.ServiceManager
import com.talvavan.service.name.corename.DataCallBack
import java.util.ArrayList

class NameDetailPopularFragment : BaseSimpleFragment() {
    /**
     * 重名分析
     */

    private var userCaseViewModel: NameUserCaseViewModel? = null
    /**
     * Filled by the observers from observeLiveData; supplies the family and given name strings for
     * the request.
     */
    private var nameViewModel: NameViewModel? = null
    /**
     * Supplies the gender index for the request; while it or its gender is null, no request is
     * sent.
     */
    private var userCase: UserCaseBean? = null
    private var nameBean: NameBean? = null

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so switching back to this tab logs the event again.
        EventStats.track("V474_list_name_analysis_tab_chongming|姓名分析_重名分析")
    }

    override fun getLayoutId(): Int {
        return R.layout.name_fragment_name_detal_popular
    }

    override fun initView() {
    }

    /**
     * If nameBean is still null here, calling toString on the null value sends the literal text
     * "null" as both names.
     */
    override fun initListeners() {
        requestNameFullAnalysis(
            nameBean?.familyNamesString.toString(),
            nameBean?.givenNamesString.toString()
        )
    }

    fun showNameAnalysis(nameFullAnalysisBean: NameFullAnalysisBean.DataBean) {
        // The server reply comes back through a callback, so it is dropped if the fragment's view
        // is gone by then (tab detached or fragment removed).
        if (view == null) return
        prepareData(nameFullAnalysisBean)
        createCommentViews(nameFullAnalysisBean)
        createNameRepeatGraphs(nameFullAnalysisBean)
    }

    /**
     * Binds the year graphs first, then routes each repeat graph by a keyword in its title,
     * checked in the order age, constellation, zodiac, gender. A title containing several keywords
     * is handled only by the first that matches, and a title matching none is ignored.
     */
    private fun createNameRepeatGraphs(bean: NameFullAnalysisBean.DataBean) {
        val fashionAnalysis = bean.fashionAnalysis
        bindYearGraphs(fashionAnalysis)
        val nameRepeatGraph = bean.nameRepeatGraph
        for (sub in nameRepeatGraph) {
            val title = sub.title
            if (title.contains("年龄")) {
                createAgeGraph(sub)
                continue
            }
            if (sub.title.contains("星座")) {
                createConstellationGraph(sub)
                continue
            }
            if (sub.title.contains("生肖")) {
                createZodiacGraph(sub)
                continue
            }
            if (sub.title.contains("性别")) {
                gender(sub)
            }
        }
    }

    /**
     * A null or empty list leaves the year views as they are. With one entry, the second block is
     * hidden. With two or more, the second block is shown with the second entry, and entries
     * beyond the second are not shown.
     */
    private fun bindYearGraphs(fashionAnalysis: NameFullAnalysisBean.DataBean.FashionAnalysisBean) {
        val yearGraph = fashionAnalysis.yearGraph
        yearGraph?.let {
            if (it.isNotEmpty()) {
                val yearGraphBean = it[0]
                val tableYeas1 =
                    view?.findViewById<FortuneTableView>(R.id.DetailPopular_tableYeas1)
                tableYeas1?.setData(yearGraphBean.values, yearGraphBean.labels)
                val tvYearsName1 =
                    view?.findViewById<FontTextView>(R.id.DetailPopular_tvYearsName1)
                tvYearsName1?.text = yearGraphBean.title
                if (it.size > 1) {
                    val vDoubleNameLayout =
                        view?.findViewById<LinearLayout>(R.id.vDoubleNameLayout)
                    vDoubleNameLayout?.visibility = View.VISIBLE
                    val llNameYears2 =
                        view?.findViewById<LinearLayout>(R.id.DetailPopular_llNameYears2)
                    llNameYears2?.visibility = View.VISIBLE
                    val yearGraphBean2 = it[1]
                    val tableYeas2 =
                        view?.findViewById<FortuneTableView>(R.id.DetailPopular_tableYeas2)
                    tableYeas2?.setData(yearGraphBean2.values, yearGraphBean2.labels)
                    val tvYearsName2 =
                        view?.findViewById<FontTextView>(R.id.DetailPopular_tvYearsName2)
                    tvYearsName2?.text = yearGraphBean2.title
                } else {
                    val vDoubleNameLayout =
                        view?.findViewById<LinearLayout>(R.id.vDoubleNameLayout)
                    vDoubleNameLayout?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * requireView throws IllegalStateException when there is no view, which the early return in
     * showNameAnalysis prevents on this path.
     */
    private fun createZodiacGraph(nameRepeatGraphBean: NameFullAnalysisBean.DataBean.NameRepeatGraphBean) {
        val tvShengXiaoTitle =
            requireView().findViewById<TextView>(R.id.DetailPopular_tvShengXiaoTitle)
        tvShengXiaoTitle.text = nameRepeatGraphBean.title
        val newTable = requireView().findViewById<FortuneTableView>(R.id.DetailPopular_tableShengXiao)
        newTable.setData(nameRepeatGraphBean.values, nameRepeatGraphBean.labels)
    }

    /**
     * Only the title is set when fewer than two values arrive, so the ring keeps its previous
     * state.
     */
    private fun gender(nameRepeatGraphBean: NameFullAnalysisBean.DataBean.NameRepeatGraphBean) {
        val values = nameRepeatGraphBean.values
        val tvGenderTitle =
            requireView().findViewById<FontTextView>(R.id.DetailPopular_tvGenderTitle)
        tvGenderTitle.text = nameRepeatGraphBean.title
        // The ring's maximum is the sum of the first two values and its progress is the second,
        // e.g. values [60, 40] give max 100 and progress 40.
        if (values.size > 1) {
            val maleValue = values[0]
            val femaleValaue = values[1]
            requireView().findViewById<RoundProgressBar>(R.id.DetailPopular_pbGender)
                .setMaxProgress(maleValue + femaleValaue)
            requireView().findViewById<RoundProgressBar>(R.id.DetailPopular_pbGender)
                .setCurrentProgress(femaleValaue)
        }
    }

    private fun createConstellationGraph(nameRepeatGraphBean: NameFullAnalysisBean.DataBean.NameRepeatGraphBean) {
        val tvConstellationTitle =
            requireView().findViewById<TextView>(R.id.DetailPopular_tvConstellationTitle)
        tvConstellationTitle.text = nameRepeatGraphBean.title
        val newTable =
            requireView().findViewById<FortuneTableView>(R.id.DetailPopular_tableConstellation)
        newTable.setData(nameRepeatGraphBean.values, nameRepeatGraphBean.labels)
    }

    /**
     * Each text joins one analysis section's content list and parses it as HTML, so markup in the
     * contents is rendered rather than shown as text.
     */
    private fun createCommentViews(bean: NameFullAnalysisBean.DataBean) {
        val fashionAnalysis = bean.fashionAnalysis
        val tvUniqueComment =
            view?.findViewById<FontTextView>(R.id.DetailPopular_tvUniqueComment)
        tvUniqueComment?.text =
            Html.fromHtml(joinContents(fashionAnalysis.special.contents))
        val tvHearComment =
            view?.findViewById<FontTextView>(R.id.DetailPopular_tvHearComment)
        tvHearComment?.text =
            Html.fromHtml(joinContents(fashionAnalysis.euphony.contents))
        val tvPopularComment =
            view?.findViewById<FontTextView>(R.id.DetailPopular_tvPopularComment)
        tvPopularComment?.text =
            Html.fromHtml(joinContents(fashionAnalysis.fashion.contents))
        val tvGenderComment =
            view?.findViewById<FontTextView>(R.id.DetailPopular_tvGenderComment)
        tvGenderComment?.text =
            Html.fromHtml(joinContents(fashionAnalysis.gender.contents))

    }

    private fun createAgeGraph(nameRepeatGraphBean: NameFullAnalysisBean.DataBean.NameRepeatGraphBean) {
        val tvAgesTitle = requireView().findViewById<TextView>(R.id.DetailPopular_tvAgesTitle)
        tvAgesTitle.text = nameRepeatGraphBean.title
        // Shortens labels for the table: any label containing "2010" becomes exactly "2010". A
        // label longer than four characters loses its first two, e.g. "1980s" becomes "80s".
        // Labels of four or fewer characters are kept unchanged.
        val labelList: MutableList<String> = ArrayList(nameRepeatGraphBean.labels.size)
        for (label in nameRepeatGraphBean.labels) {
            if (label.contains("2010")) {
                labelList.add("2010")
            } else {
                if (label.length > 4) {
                    labelList.add(label.substring(2, label.length))
                } else {
                    labelList.add(label)
                }
            }
        }
        val newTable = requireView().findViewById<FortuneTableView>(R.id.DetailPopular_tableAges)
        newTable.setData(nameRepeatGraphBean.values, labelList)
    }

    private fun prepareData(bean: NameFullAnalysisBean.DataBean) {}
    /**
     * Appends two newlines after each entry, then removes the final character, so ["a", "b"]
     * becomes "a\n\nb\n" and an empty list gives "".
     */
    private fun joinContents(contentList: List<String>): String {
        val stringBuffer = StringBuffer()
        for (s in contentList) {
            stringBuffer.append(s)
            stringBuffer.append("\n")
            stringBuffer.append("\n")
        }
        if (stringBuffer.isNotEmpty()) {
            stringBuffer.deleteCharAt(stringBuffer.length - 1)
        }
        return stringBuffer.toString()
    }

    companion object {
        /**
         * Takes no arguments; the names and user case reach the fragment through the activity's
         * view models instead of a bundle.
         */
        fun create(): NameDetailPopularFragment {
            return NameDetailPopularFragment()
        }
    }

    private fun requestNameFullAnalysis(familyName: String, givenName: String) {
        // The current time is formatted only to the hour and sent with the request.
        val nowTimeStr: String = DateFormatUtils.formatDate("yyyy-MM-dd HH", System.currentTimeMillis())
        val coreNameService = ServiceManager.getInstance().getCoreNameService()
        // Nothing is sent when the user case, its gender or the gender index is null, or when the
        // service manager returns no core name service.
        userCase?.gender?.index?.let { genderIndex ->
            coreNameService?.getNameFullAnalysis(
                activity,
                familyName,
                givenName, nowTimeStr,
                genderIndex,
                object : DataCallBack {
                    override fun get(o: Any) {
                        // Replies of any other type are silently ignored, leaving the views
                        // unfilled.
                        if (o is NameFullAnalysisBean) {
                            val bean = o
                            showNameAnalysis(bean.data)
                        }
                    }
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Providers keyed on the activity return the same instances to every fragment of that
        // activity, which is how this tab sees the name and user case set elsewhere.
        userCaseViewModel = activity?.let { ViewModelProvider(it).get(NameUserCaseViewModel::class.java) }
        nameViewModel = activity?.let { ViewModelProvider(it).get(NameViewModel::class.java) }
        observeLiveData()
    }

    private fun observeLiveData() {
        activity?.let {
            // The observers are bound to the activity's lifecycle, not the fragment's, so they
            // keep updating the fields while the activity is started.
            userCaseViewModel?.getUserCaseLiveData()?.observe(it) { refreshUserCase() }
        }
        activity?.let {
            nameViewModel?.nameLiveData?.observe(it) { refreshNameBean() }
        }
    }

    private fun refreshNameBean() {
        // Overwrites the cached name even when the view model's value is null.
        nameBean = nameViewModel?.nameValue
    }

    private fun refreshUserCase() {
        // Unlike refreshNameBean, a null user case never replaces one already cached.
        if (userCaseViewModel?.getUserCase() != null) {
            userCase = userCaseViewModel?.getUserCase()
        }
    }
}
