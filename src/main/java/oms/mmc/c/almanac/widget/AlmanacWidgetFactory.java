/*
 * Supplies the rows of an app widget list, one for each festival day in a given month. The
 * constructor fixes the month and a selected day from intent extras. Items stay empty until the
 * host calls onDataSetChanged, which rebuilds them through loadFestivals; getCount and getViewAt
 * then read that list, and onDestroy clears it again.
 */
package oms.mmc.c.almanac.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.velviria.feast.core.Feast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import core.common.base.log.Logger;
import oms.mmc.plug.widget.data.AlmanacData;
import oms.mmc.plug.widget.data.AlmanacDataSource;
import oms.mmc.plug.widget.modul.R;
import oms.mmc.plug.widget.util.DateUtil2;

public class AlmanacWidgetFactory implements RemoteViewsService.RemoteViewsFactory {
    private String logTag = "[wdt factory]";
    private ArrayList<FestivalItem> items = new ArrayList<>();
    private Context context;
    private Calendar monthCalendar;
    /**
     * The day whose row gets the weekend colors, matched by DateUtil2.isSameDay.
     */
    private Calendar todayCalendar;

    public AlmanacWidgetFactory(Context context, Intent intent) {
        this.monthCalendar = Calendar.getInstance();
        this.todayCalendar = Calendar.getInstance();
        this.context = context;
        this.items.clear();
        long currentTimeMillis = System.currentTimeMillis();
        // Both extras are epoch milliseconds and default to the current time when absent, so a
        // bare intent shows this month with today selected.
        long currentMothTime = intent.getLongExtra("CALENDAR_MOTH", currentTimeMillis);
        long selectTime = intent.getLongExtra("CALENDAR_TODAY", currentTimeMillis);
        this.monthCalendar.setTimeInMillis(currentMothTime);
        this.todayCalendar.setTimeInMillis(selectTime);
        Logger.log(this.logTag + "currentMothTime" + currentMothTime);
        Logger.log(this.logTag + " selectTime" + selectTime);
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host use its default loading view.
        return null;
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Logger.log("[]getViewAt, position=" + position);
        // A position out of range returns null instead of throwing, for example when the host asks
        // before items are loaded or after onDestroy.
        if (position >= 0 && position < this.getCount()) {
            Logger.log("getViewAt, position=" + position);
            FestivalItem item = this.items.get(position);
            RemoteViews views = new RemoteViews(this.context.getPackageName(), R.layout.alc_wdt_list_item);
            views.setTextViewText(R.id.alc_wdt_list_item_text, item.title);
            views.setTextViewText(R.id.alc_wdt_list_item_date, item.date);
            Resources resources = this.context.getResources();
            int color;
            // The weekend flag is set in loadFestivals and is true when the row's day is the
            // selected day. That row's title and date both use the weekend color; every other row
            // gets the festival color for the title and white for the date.
            if (item.weekend) {
                color = R.color.alc_widget_calendar_weekend_text;
                views.setTextColor(R.id.alc_wdt_list_item_text, resources.getColor(color));
            } else {
                views.setTextColor(R.id.alc_wdt_list_item_text, resources.getColor(R.color.alc_widget_jieri_color));
                color = android.R.color.white;
            }
            views.setTextColor(R.id.alc_wdt_list_item_date, resources.getColor(color));
            return views;
        } else {
            return null;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int id) {
        // The position is used as the id, so ids shift when the list is rebuilt, which matches
        // hasStableIds returning false.
        return (long) id;
    }

    @Override
    public boolean hasStableIds() {
        Logger.log("hasStableIds");
        return false;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public void onCreate() {
        Logger.log(this.logTag + "AlcWidgetFactory onCreat.....");
    }

    @Override
    public void onDataSetChanged() {
        Logger.log(this.logTag + "AlcWidgetFactory onDataSetChanged.....");
        // Runs when the host refreshes, so this is where the month's festivals are rebuilt.
        this.loadFestivals();
    }

    @Override
    public void onDestroy() {
        this.items.clear();
    }

    public void loadFestivals() {
        List<AlmanacData> list = AlmanacDataSource.getMonthAlmanacs(this.context, this.monthCalendar, true);
        this.items.clear();
        // Example: a day of 5 March is formatted as "03.05".
        SimpleDateFormat f = new SimpleDateFormat("MM.dd");
        for (AlmanacData data : list) {
            List<Feast> tempList = data.festivalList;
            if (tempList != null && tempList.size() > 0) {
                // Only a day's first festival becomes a row; a day with a null or empty list adds
                // nothing.
                Feast tempFeast = tempList.get(0);
                String date = f.format(data.solar.getTimeInMillis());
                boolean weekend = DateUtil2.isSameDay(data.solar, this.todayCalendar);
                boolean currentMonth = DateUtil2.isSameMonth(data.solar, this.monthCalendar);
                // A row needs a non-empty name and a day in the same month as monthCalendar.
                if (!TextUtils.isEmpty(tempFeast.name) && currentMonth) {
                    Logger.log(this.logTag + " tempFeast:" + tempFeast.name);
                    this.items.add(new AlmanacWidgetFactory.FestivalItem(tempFeast.name, date, weekend));
                }
            }
        }
    }

    /**
     * One list row: the title and date text, plus the flag that picks the highlight colors in
     * getViewAt.
     */
    public static class FestivalItem {
        public String date;
        public String title;
        public boolean weekend;

        public FestivalItem(String title, String date, boolean weekend) {
            this.title = title;
            this.date = date;
            this.weekend = weekend;
        }

        @Override
        public String toString() {
            // Joins the fields with '#': title A on 03.05, not selected, gives "A#03.05#false".
            return this.title + "#" + this.date + "#" + this.weekend;
        }
    }
}
