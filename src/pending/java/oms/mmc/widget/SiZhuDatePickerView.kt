/*
 * Lets the user enter a four-pillar gan-zhi combination and then choose one of the matching dates.
 * The four pillar views are linked year → month → day → hour. A tap on a cell highlights it and
 * asks the host, through showGanZhiSelectCallback, to show a chooser, passing a selectDone lambda.
 * Each choice is stored, and the next cell opens automatically: gan, then zhi, then the next
 * pillar's gan. After the hour zhi, confirmSelectedGanZhiInfoAndGetTimeList asks BaZiDateUtil for
 * matching timestamps and swaps the pillar layout for a wheel that lists them. reset returns the
 * view to the picking state.
 */
package oms.mmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.talvavan.pay.ToastUtil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import oms.mmc.R
import oms.mmc.numerology.Lunar
import oms.mmc.numerology.LunarCalendarConvert
import oms.mmc.util.BaZiDateUtil
import oms.mmc.widget.wheel.AbstractWheelTextAdapter

class SiZhuDatePickerView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * Arguments are the pillar, its index in pickerViewList (0 year to 3 hour), whether the gan
     * cell is being chosen, and a lambda the host must call with the chosen text.
     */
    var showGanZhiSelectCallback: ((pickerView: SiZhuDateSingleZhuPickerView, level: Int, isGan: Boolean, selectDone: ((selectedText: String) -> Unit)) -> Unit)? = null
    var hideGanZhiSelectCallback: (() -> Unit)? = null

    private val mInflater: LayoutInflater
    private val pickerLayout: LinearLayout
    private val pickerYear: SiZhuDateSingleZhuPickerView
    private val pickerMonth: SiZhuDateSingleZhuPickerView
    private val pickerDay: SiZhuDateSingleZhuPickerView
    private val pickerHour: SiZhuDateSingleZhuPickerView
    private val timeListWheel: WheelView
    private val tvNext: TextView
    /**
     * Insertion order sets the level index passed to showGanZhiSelectCallback.
     */
    private val pickerViewList = ArrayList<SiZhuDateSingleZhuPickerView>()

    /**
     * Backs the wheel adapter; wheel positions index straight into this list.
     */
    private val baZiTimeList = ArrayList<Calendar>()
    private var baZiTimeWheelAdapter: TimeListWheelAdapter? = null

    init {
        mInflater = LayoutInflater.from(context)
        mInflater.inflate(R.layout.oms_mmc_date_time_sizhu_select, this, true)
        pickerYear = findViewById(R.id.SizhuSelectPickerYear)
        pickerMonth = findViewById(R.id.SizhuSelectPickerMonth)
        pickerDay = findViewById(R.id.SizhuSelectPickerDay)
        pickerHour = findViewById(R.id.SizhuSelectPickerHour)
        pickerLayout = findViewById(R.id.SiZhuSelectPickerLayout)
        timeListWheel = findViewById(R.id.SiZhuSelectTimeListWheel)
        tvNext = findViewById(R.id.SiZhuSelectPickerTvNext)

        pickerViewList.run {
            add(pickerYear)
            add(pickerMonth)
            add(pickerDay)
            add(pickerHour)
        }

        // Today's lunar gan-zhi is worked out once, at construction. Character [0] of each result
        // becomes the gan default and [1] the zhi default, so the defaults stay at the
        // construction date even if the view lives past midnight.
        val lunarCalendar = LunarCalendarConvert.solarToLundar(Calendar.getInstance())
        val lunarYearGanzhi = Lunar.getLunarYearGanzhi(context, lunarCalendar)
        val lunarMonthGanzhi = Lunar.getLunarMonthGanzhi(context, lunarCalendar)
        val lunarDayGanzhi = Lunar.getLunarDayGanzhi(context, lunarCalendar)
        val lunarTimeGanzhi = Lunar.getLunarTimeGanzhi(context, lunarCalendar)
        pickerYear.setupDefaultGanZhi(lunarYearGanzhi[0].toString(), lunarYearGanzhi[1].toString()).setNextHandlePicker(pickerMonth).setClickCallback { showTimeSelectView(pickerYear, it) }
        pickerMonth.setupDefaultGanZhi(lunarMonthGanzhi[0].toString(), lunarMonthGanzhi[1].toString()).setNextHandlePicker(pickerDay).setClickCallback { showTimeSelectView(pickerMonth, it) }
        pickerDay.setupDefaultGanZhi(lunarDayGanzhi[0].toString(), lunarDayGanzhi[1].toString()).setNextHandlePicker(pickerHour).setClickCallback { showTimeSelectView(pickerDay, it) }
        // The hour pillar has no next picker; handleClickGanZhiSelect deals with it separately.
        pickerHour.setupDefaultGanZhi(lunarTimeGanzhi[0].toString(), lunarTimeGanzhi[1].toString()).setClickCallback { showTimeSelectView(pickerHour, it) }

        //设置空的时间列表的滚轮适配器
        TimeListWheelAdapter(context).let {
            // The adapter starts with an empty baZiTimeList and is refreshed through update()
            // whenever that list changes.
            it.setTextSize(16)
            timeListWheel.viewAdapter = it
            baZiTimeWheelAdapter = it
        }

        tvNext.setOnClickListener { confirmSelectedGanZhiInfoAndGetTimeList() }
    }

    /**
     * Clears everything, then fills all eight cells with today's defaults. It does not look up
     * times; the user still has to confirm.
     */
    fun fillTodayData() {
        reset()

        pickerYear.fillDefaultGanZhiData()
        pickerMonth.fillDefaultGanZhiData()
        pickerDay.fillDefaultGanZhiData()
        pickerHour.fillDefaultGanZhiData()

        hideGanZhiSelectCallback?.invoke()
    }

    /**
     * Returns null when there is no result list yet or the wheel position is out of range.
     */
    fun getSelectedTime(): Calendar? {
        val curItem = timeListWheel.currentItem
        if (curItem in 0 until baZiTimeList.size) {
            return baZiTimeList[curItem]
        }
        return null
    }

    /**
     * The wheel is GONE from reset until a successful lookup, so GONE means the user is still
     * entering pillars.
     */
    fun isStillSelectBaZiStatus() = timeListWheel.visibility == View.GONE

    fun confirmSelectedGanZhiInfoAndGetTimeList() {
        //隐藏干支选择框
        hideGanZhiSelectCallback?.invoke()
        val yearGan = pickerYear.getSelectedGan()
        val yearZhi = pickerYear.getSelectedZhi()
        val monthGan = pickerMonth.getSelectedGan()
        val monthZhi = pickerMonth.getSelectedZhi()
        val dayGan = pickerDay.getSelectedGan()
        val dayZhi = pickerDay.getSelectedZhi()
        val hourGan = pickerHour.getSelectedGan()
        val hourZhi = pickerHour.getSelectedZhi()
        // All eight characters must be chosen. Otherwise a toast is shown and the current view and
        // list are left as they are.
        if (yearGan.isEmpty() || yearZhi.isEmpty() || monthGan.isEmpty() || monthZhi.isEmpty() || dayGan.isEmpty() || dayZhi.isEmpty() || hourGan.isEmpty() || hourZhi.isEmpty()) {
            //选择未完成
            Toast.makeText(context, R.string.oms_mmc_zhu_confirm_empty, Toast.LENGTH_SHORT).show()
            return
        }
        //找到能得到这个八字的时间段
        BaZiDateUtil.getBaZiTimeList(
            context, yearGan, yearZhi, monthGan, monthZhi, dayGan, dayZhi, hourGan, hourZhi
        ).map {
            // Each timestamp in milliseconds becomes its own Calendar.
            Calendar.getInstance().apply { timeInMillis = it }
        }.let {
            // When nothing matches, the previous list and the pillar layout stay in place.
            if (it.isEmpty()) {
                ToastUtil.show(context, R.string.oms_mmc_zhu_year_range_empty)
            } else {
                // Cleared first so the wheel shows only the latest lookup.
                baZiTimeList.clear()
                baZiTimeList.addAll(it)
                showTimeListWheel()
            }
        }
    }

    private fun showTimeListWheel() {
        timeListWheel.visibility = View.VISIBLE
        pickerLayout.visibility = View.GONE
        tvNext.visibility = View.GONE
        // Tells the wheel that its data changed so it reloads from baZiTimeList.
        baZiTimeWheelAdapter?.update()
    }

    private fun showTimeSelectView(pickerView: SiZhuDateSingleZhuPickerView, isGan: Boolean) {
        // The index found here is the level handed to the host.
        pickerViewList.indexOf(pickerView).let {
            // Redrawing every pillar first clears any earlier empty-cell highlight before the
            // tapped cell is highlighted.
            pickerViewList.forEach { picker ->
                picker.updateGanZhiUiShow()
            }
            pickerView.clickToSelectGanZhi(isGan)
            // Inside this lambda, it is the text chosen by the host, which shadows the outer
            // index.
            showGanZhiSelectCallback?.invoke(pickerView, it, isGan) {
                handleClickGanZhiSelect(it, isGan, pickerView)
            }
        }
    }

    /**
     * Picks the next step. After a gan, open the same pillar's zhi. After a zhi, open the next
     * pillar's gan. For example, picking the year zhi opens the month gan. The hour pillar has no
     * next picker, so the block below handles it: the hour gan opens the hour zhi, and the hour
     * zhi starts the lookup.
     */
    private fun handleClickGanZhiSelect(selectedText: String, isGan: Boolean, pickerView: SiZhuDateSingleZhuPickerView) {
        //隐藏干支选择框
        hideGanZhiSelectCallback?.invoke()

        if (isGan) pickerView.setSelectedGan(selectedText)
        else pickerView.setSelectedZhi(selectedText)

        pickerView.getNextHandlePicker()?.run {
            //天干选完接着选当前地支，地支选完接着选下一柱天干
            showTimeSelectView(if (isGan) pickerView else this, !isGan)
        }

        if (pickerView == pickerHour) {
            //最后一个，完成并通知
            if (isGan) {
                //时柱天干
                showTimeSelectView(pickerView, false)
            } else {
                //时柱地支
                confirmSelectedGanZhiInfoAndGetTimeList()
            }
        }
    }

    /**
     * Shows the pillar layout and Next button again, hides the wheel, empties the result list and
     * clears all eight selections.
     */
    fun reset() {
        timeListWheel.visibility = View.GONE
        pickerLayout.visibility = View.VISIBLE
        tvNext.visibility = View.VISIBLE
        baZiTimeList.clear()
        baZiTimeWheelAdapter?.update()
        pickerYear.resetGanZhi()
        pickerMonth.resetGanZhi()
        pickerDay.resetGanZhi()
        pickerHour.resetGanZhi()
    }

    fun updateGanZhiUiShow() {
        pickerViewList.forEach { it.updateGanZhiUiShow() }
    }

    /**
     * An inner class that reads the outer baZiTimeList directly, so the item count always follows
     * the current list.
     */
    inner class TimeListWheelAdapter(context: Context) : AbstractWheelTextAdapter(context) {
        /**
         * Formats each matching Calendar as year, month, day and hour text for one wheel row.
         */
        private val sdf = SimpleDateFormat("yyyy年MM月dd日 HH时", Locale.CHINA)
        override fun getItemsCount() = baZiTimeList.size

        override fun getItemText(index: Int): CharSequence {
            return sdf.format(baZiTimeList[index].time)
        }

        fun update() {
            notifyDataInvalidatedEvent()
        }
    }

}
