/*
 * Alarm-driven receiver that re-arms itself for 06:00 the next day on every broadcast. It also
 * records in AppPrefs the time it fired, at most once per calendar day.
 */
package oms.mmc.app.eightcharacters.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvavan.lib.base.utils.AppPrefs;

import java.util.Calendar;

public class LiuYueYunChengNotifyReceiver extends BroadcastReceiver {

    /**
     * Stores the current instant rather than the start of the day; later checks compare only its
     * year, month and day fields.
     */
    private void recordCurrentDay(Context mContext) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        //记录当前提醒的时间
        AppPrefs.getInstance().setLiuyueLastNotifyTime(timeInMillis);
    }

    public void scheduleNextAlarm(Context mContext) {
        Calendar mCalendar = Calendar.getInstance();
        // Adding a day before setting the hour places the alarm tomorrow at 06:00:00 even when
        // this runs before 06:00 today; milliseconds keep their current value.
        mCalendar.add(Calendar.DATE, 1);
        mCalendar.set(Calendar.HOUR_OF_DAY, 6);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        long tomorrowMillis = mCalendar.getTimeInMillis();
        AlarmManager mAlarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent mIntent = new Intent(mContext, LiuYueYunChengNotifyReceiver.class);
        // The same request code and intent give an equal PendingIntent, so each set replaces the
        // pending alarm instead of adding a second one.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(mContext, 100, mIntent, 0);
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, tomorrowMillis,
                mPendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //启动闹钟
        scheduleNextAlarm(context);

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The same calendar is reused to read the stored time's date fields.
        calendar.setTimeInMillis(AppPrefs.getInstance().getLiuyueLastNotifyTime());
        int yearLast = calendar.get(Calendar.YEAR);
        int monthLast = calendar.get(Calendar.MONTH);
        int dayLast = calendar.get(Calendar.DAY_OF_MONTH);
        // A second broadcast on the same calendar day as the stored time, even hours later, leaves
        // it unchanged; any different year, month or day overwrites it.
        if (year != yearLast || month != monthLast || day != dayLast) {
            recordCurrentDay(context);
        }
    }
}
