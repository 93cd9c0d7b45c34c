/*
 * Fires the daily fortune reminder and reschedules its own alarm. onReceive does nothing if
 * reminders are turned off in preferences or no person id is stored. If a notification was already
 * sent on today's calendar date, it moves the alarm to tomorrow. Otherwise it compares the current
 * time with the preferred hour and minute, and either notifies now, schedules for tomorrow, or
 * schedules for later today. sendNotification records the send time, posts a notification with
 * five scores for the person, and always ends by scheduling the next day. The alarm repeats hourly
 * from its trigger time, so the receiver keeps waking until a run reschedules it.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.RemoteViews;

import java.util.Calendar;

import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonDataLoader;
import oms.mmc.fortunetelling.independent.ziwei.util.FortuneScoreCalculator;
import oms.mmc.log.LogConfig;

public class RemindReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prff = PreferenceManager.getDefaultSharedPreferences(context);
        // Reminders are on unless the preference has been set to false.
        if (!prff.getBoolean("yuncheng_notify_enable_key", true)) {
            return;
        }

        String personId = PreferenceManager.getDefaultSharedPreferences(context).getString("yuncheng_notify_person_id_key", null);
        if (personId != null) {
            int hour = NotifyPreferences.getHour(context);
            int minute = NotifyPreferences.getMinute(context);

            Calendar now = Calendar.getInstance();
            int nowyear = now.get(Calendar.YEAR);
            int nowmonth = now.get(Calendar.MONTH);
            int nowday = now.get(Calendar.DAY_OF_MONTH);
            int nowhour = now.get(Calendar.HOUR_OF_DAY);
            int nowminute = now.get(Calendar.MINUTE);
            if (LogConfig.DEBUG) {
                new StringBuilder("***************setting time hour:minute ").append(hour).append(":").append(minute)
                        .append(" personid = ").append(personId)
                        .append(" --> now time:").append(nowhour).append(":").append(nowminute);
            }

            long lastNotifyTime = PreferenceManager.getDefaultSharedPreferences(context).getLong("last_notify_time", -1);
            boolean first = LogConfig.DEBUG;
            // -1 means no notification has been sent yet, so the same-day check is skipped.
            if (lastNotifyTime != -1) {
                Calendar isTimeToNotify = Calendar.getInstance();
                isTimeToNotify.setTimeInMillis(lastNotifyTime);
                int lastYear = isTimeToNotify.get(Calendar.YEAR);
                int lastMonth = isTimeToNotify.get(Calendar.MONTH);
                int lastDay = isTimeToNotify.get(Calendar.DAY_OF_MONTH);
                // Only the calendar date is compared, so one notification per day at most. With a
                // repeating hourly alarm, later wake-ups that day just push the alarm to tomorrow.
                if (nowyear == lastYear && nowmonth == lastMonth && nowday == lastDay) {
                    //今日已经提醒过了，就把时间设到明天去
                    scheduleNextDay(context);
                    return;
                }
            }

            // The reminder is sent at the preferred minute, or later within the same hour. For
            // example, with 8:30 set, a wake-up at 8:30 or 8:45 sends it.
            if (nowhour == hour && nowminute == minute) {
                sendNotification(context, personId);
            } else if (nowhour == hour && nowminute > minute) {
                sendNotification(context, personId);
            } else if (nowhour >= hour && !(nowhour == hour && nowminute < minute)) {
                //如果超过设定的时间，明天再设置alarm
                scheduleNextDay(context);
            } else {
                // Before the preferred time today, for example 8:10 with 8:30 set, the alarm is
                // set for 8:30 today with seconds zeroed.
                int todayHour = NotifyPreferences.getHour(context);
                int todayMinute = NotifyPreferences.getMinute(context);
                Calendar today = Calendar.getInstance();
                today.set(Calendar.HOUR_OF_DAY, todayHour);
                today.set(Calendar.MINUTE, todayMinute);
                today.set(Calendar.SECOND, 0);
                scheduleAlarm(context, today.getTimeInMillis());
            }
        }
    }

    /**
     * Tomorrow's date with the preferred hour and minute and zero seconds. Milliseconds are left
     * as they are in the current time.
     */
    private static void scheduleNextDay(Context context) {
        int hour = NotifyPreferences.getHour(context);
        int minute = NotifyPreferences.getMinute(context);
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_MONTH, 1);//设置为明天
        now.set(Calendar.HOUR_OF_DAY, hour);
        now.set(Calendar.MINUTE, minute);
        now.set(Calendar.SECOND, 0);
        scheduleAlarm(context, now.getTimeInMillis());
    }

    /**
     * Request code 100 and the same intent identify a single PendingIntent, so cancel removes any
     * earlier alarm and only one schedule is active.
     */
    private static void scheduleAlarm(Context context, long triggerAtTime) {
        int requestCode = 100;
        Intent intent = new Intent(context, RemindReceiver.class);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent sender = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        am.cancel(sender);

        if (LogConfig.DEBUG) {
            new StringBuilder("下次通知时间:").append(formatNextTime(triggerAtTime));
        }
        new StringBuilder("下次通知时间:").append(formatNextTime(triggerAtTime));
        am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm repeats every hour from the trigger time. Each wake-up runs onReceive, which
        // either notifies or reschedules.
        am.setRepeating(AlarmManager.RTC_WAKEUP,
                triggerAtTime,
                AlarmManager.INTERVAL_HOUR,
                PendingIntent.getBroadcast(context, requestCode, intent, 0));
    }

    private static String formatNextTime(long triggerAtTime) {
        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.setTimeInMillis(triggerAtTime);
        int nextyear = nextCalendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, so 1 is added to show the usual month number.
        int nextmonth = nextCalendar.get(Calendar.MONTH) + 1;
        int nextday = nextCalendar.get(Calendar.DAY_OF_MONTH);
        int nexthour = nextCalendar.get(Calendar.HOUR_OF_DAY);
        int nextminute = nextCalendar.get(Calendar.MINUTE);
        int nextsecond = nextCalendar.get(Calendar.SECOND);
        return String.format("下次通知时间:%d-%d-%d %d:%d:%d", nextyear, nextmonth, nextday, nexthour, nextminute, nextsecond);
    }

    private static void sendNotification(Context context, String personId) {
        long t = System.currentTimeMillis();

        // The time is saved before the person is loaded, so even a missing person counts as
        // notified for today.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("last_notify_time", t).apply();

        final PersonData personInfo = PersonDataLoader.load(context, personId);
        if (personInfo != null) {
            final Intent intent = new Intent(context, YunchengNotifyActivity.class);
            intent.putExtra("notification", true);
            intent.putExtra("yuncheng_notify_person_id_key", personId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Adding an empty string turns a null name into the text "null" instead of failing.
            String name = personInfo.name + "";
            final FortuneScoreCalculator fortuneCalculator = new FortuneScoreCalculator(context, personInfo.birthDate, personInfo.birthTime, Calendar.getInstance());

            int hunyin = fortuneCalculator.getMarriageScore();
            int shiye = fortuneCalculator.getCareerScore();
            int caiyun = fortuneCalculator.getWealthScore();
            int jiankang = fortuneCalculator.getHealthScore();
            int sengsongguanch = fortuneCalculator.getSpiritScore();

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            String title = context.getString(R.string.ziwei_plug_yuncheng_notify_title, name);
            String hunyinStr = context.getString(R.string.ziwei_plug_yuncheng_notify_content1);
            String shiyeStr = context.getString(R.string.ziwei_plug_yuncheng_notify_content2);
            String caiyunStr = context.getString(R.string.ziwei_plug_yuncheng_notify_content3);
            String jiankangStr = context.getString(R.string.ziwei_plug_yuncheng_notify_content4);
            String sengsongguanchaStr = context.getString(R.string.ziwei_plug_yuncheng_notify_content5);
            // The message is the title in one colour, then five labels, each followed by its score
            // as a percentage in green. They are separated by "、", with no separator after the
            // last.
            ssb.append(highlight(title, 0xffc16847));
            ssb.append(hunyinStr).append(highlight(hunyin + "%", 0xff6abb00)).append("、");
            ssb.append(shiyeStr).append(highlight(shiye + "%", 0xff6abb00)).append("、");
            ssb.append(caiyunStr).append(highlight(caiyun + "%", 0xff6abb00)).append("、");
            ssb.append(jiankangStr).append(highlight(jiankang + "%", 0xff6abb00)).append("、");
            ssb.append(sengsongguanchaStr).append(highlight(sengsongguanch + "%", 0xff6abb00));

            // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 111 carry this
            // intent's person id extra.
            PendingIntent cont = PendingIntent.getActivity(context, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            int notifyId = 2013113019;
            // A fixed id means each reminder replaces the previous one instead of stacking.
            nMgr.cancel(notifyId);

            Notification notification = new Notification();
            notification.when = System.currentTimeMillis();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.icon = R.drawable.ziwei_plug_ic_launcher;
            notification.contentIntent = cont;

            notification.contentView = new RemoteViews(context.getPackageName(), R.layout.ziwei_plug_yuncheng_notify_layout);
            notification.contentView.setTextViewText(R.id.push_content, ssb);
            nMgr.notify(notifyId, notification);
        }
        // Runs whether or not the person was found, so the alarm always moves to tomorrow after an
        // attempt.
        scheduleNextDay(context);
    }

    /**
     * Wraps the whole string in one colour span. Exclusive bounds keep text appended later from
     * picking up the colour.
     */
    private static SpannableString highlight(String str, int color) {
        SpannableString spanStr1 = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);//设置文字颜色
        spanStr1.setSpan(colorSpan, 0, spanStr1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr1;
    }
}
