/*
 * Supplies the rows of a widget list, where each row shows one festival in the displayed month.
 * The constructor stores two timestamps from the launching intent. The host's onDataSetChanged
 * rebuilds mFeastList through initData from AlmanacHelper month data. getCount and getViewAt then
 * turn that list into RemoteViews rows, and the row for the selected day gets a different text
 * colour.
 */
package oms.mmc.plug.widget.factory;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.velviria.core.log.LG;
import com.velviria.feast.core.Feast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.plug.widget.data.AlmanacData;
import oms.mmc.plug.widget.data.AlmanacHelper;
import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.util.TimeUtils;

/**日历widget*/
public class AlcWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
	private Context mContext;
	private String TAG = "[wdt factory]";
	private ArrayList<AlcFeast> mFeastList = new ArrayList<AlcFeast>();//每天的日期+节日
	/**
	 * Any day within the month to list; only its year and month matter to the isSameMonth filter.
	 */
	private Calendar currentMothCalendar = Calendar.getInstance();//日历中某月的某一天
	private Calendar selectCalendar = Calendar.getInstance();//点击的月日历中的某一天

	/**
	 * 能获取widget相对应的上下文，还可以获取intent传过来的值
	 * @param context
	 * @param intent
	 */
	public AlcWidgetFactory(Context context, Intent intent) {
		this.mContext = context;
		mFeastList.clear();
		long currentTime = System.currentTimeMillis();
		// Both extras fall back to the current time when the intent lacks them, which shows the
		// current month with today selected.
		long currentMothTime = intent.getLongExtra("CALENDAR_MOTH", currentTime);//日历中某月的某一天
		long selectTime =intent.getLongExtra("CALENDAR_TODAY", currentTime);//点击的月日历中的某一天

		this.currentMothCalendar.setTimeInMillis(currentMothTime);
		this.selectCalendar.setTimeInMillis(selectTime);
		LG.i(TAG + "currentMothTime" + currentMothTime);
		LG.i(TAG + " selectTime" + selectTime);
	}

	public void initData() {
		// The filter below on isSameMoth drops any returned day that falls outside
		// currentMothCalendar's month.
		List<AlmanacData> mothDates = AlmanacHelper.getMonthDatas(mContext, currentMothCalendar, true);
		mFeastList.clear();
		// Formats each row's date as zero-padded month and day joined by a dot.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");
		for (AlmanacData tempAlmanacData : mothDates) {
			List<Feast> tempFeastList = tempAlmanacData.festivalList;
			if (tempFeastList == null || tempFeastList.size() <= 0) {
				continue;
			}
			// Only the first festival of a day is listed; days with no festivals are skipped
			// above.
			Feast tempFeast = tempFeastList.get(0);//获得当天的第一个节日
			String tempFeastDate = dateFormat.format(tempAlmanacData.solar.getTimeInMillis());
			boolean isSelect = TimeUtils.isSameDay(tempAlmanacData.solar, selectCalendar);
			boolean isSameMoth = TimeUtils.isSameMonth(tempAlmanacData.solar, currentMothCalendar);
			// Festivals with an empty name are left out, so a day with a nameless first festival
			// gets no row at all.
			if(!TextUtils.isEmpty(tempFeast.name) && isSameMoth){
				LG.i(TAG + " tempFeast:" + tempFeast.name);
				mFeastList.add(new AlcFeast(tempFeast.name, tempFeastDate, isSelect));
			}
		}
	}

	//第一次创建时调用
	@Override
	public void onCreate() {
		LG.i(TAG + "AlcWidgetFactory onCreat.....");
	}

	// 当调用notifyAppWidgetViewDataChanged方法时，触发这个方法
	@Override
	public void onDataSetChanged() {
		LG.i(TAG + "AlcWidgetFactory onDataSetChanged.....");
		// The list is filled only here, not in the constructor or onCreate, so it stays empty
		// until the first data-set-change call.
		initData();
	}

	// 销毁这个列表所有的内容
	@Override
	public void onDestroy() {
		mFeastList.clear();
	}

	// 设置列表项的数目
	@Override
	public int getCount() {
		return mFeastList.size();
	}

	// 这里将样式和数据结合起来
	@Override
	public RemoteViews getViewAt(int position) {
		LG.i("[]getViewAt, position=" + position);
		// Positions outside the list return null instead of throwing.
		if (position < 0 ||position >=getCount())
			return null;
		LG.i("getViewAt, position=" + position);
		AlcFeast tempAlcFeast = mFeastList.get(position);
		RemoteViews remoteView = new RemoteViews(mContext.getPackageName(), R.layout.alc_wdt_list_item);
		remoteView.setTextViewText(R.id.alc_wdt_list_item_text, tempAlcFeast.feastName);
		remoteView.setTextViewText(R.id.alc_wdt_list_item_date, tempAlcFeast.feastDate);
		Resources resource = mContext.getResources();
		// The selected day uses the weekend text colour for both fields; other rows get the
		// festival colour for the name and white for the date.
		if(tempAlcFeast.isSelect){
			remoteView.setTextColor(R.id.alc_wdt_list_item_text, resource.getColor(R.color.alc_widget_calendar_weekend_text));
			remoteView.setTextColor(R.id.alc_wdt_list_item_date, resource.getColor(R.color.alc_widget_calendar_weekend_text));
		}else{
			remoteView.setTextColor(R.id.alc_wdt_list_item_text, resource.getColor(R.color.alc_widget_jieri_color));
			remoteView.setTextColor(R.id.alc_wdt_list_item_date, resource.getColor(android.R.color.white));
		}
		return remoteView;
	}

	@Override
	public boolean hasStableIds() {
		LG.i("hasStableIds");
		// Ids are list positions (see getItemId), which change whenever initData rebuilds the
		// list.
		return false;
	}

	// 使用默认实现view在加载完成之前，即Loading View
	@Override
	public RemoteViews getLoadingView() {
		// Null lets the host use its default loading view.
		return null;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the single alc_wdt_list_item layout that getViewAt inflates.
		return 1;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Holds one row: festival name, formatted date, and whether it is the selected day.
	 */
	public static class AlcFeast{
		public String feastName;
		public String feastDate;
		public boolean isSelect;

		public AlcFeast(String feastName, String feastDate, boolean isSelect) {
			this.feastName = feastName;
			this.feastDate = feastDate;
			this.isSelect = isSelect;
		}

		@Override
		public String toString() {
			return feastName + "#" + feastDate + "#" + isSelect;
		}
	}

}
