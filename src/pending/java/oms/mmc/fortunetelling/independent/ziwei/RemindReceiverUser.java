/*
 * Broadcast receiver that runs a reminder schedule. On each alarm it loads the saved persons,
 * checks whether any unarchived one holds a paid item, and from that and a stored notify time
 * decides whether to post a reminder and when the next alarm fires. scheduleAlarm, cancelAlarm and
 * onReceive share one alarm identity, this receiver with request code 100, so each new schedule
 * replaces the previous one. The notify time in NotifyPreferences is the baseline that day offsets
 * are added to, so calling setNotifyTime before scheduleAlarm changes where the next alarm lands.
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
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.fortunetelling.independent.ziwei.ui.AnalysisActivity;
import oms.mmc.fortunetelling.independent.ziwei.ui.ChartActivity;
import oms.mmc.fortunetelling.independent.ziwei.ui.MainActivity;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonDataLoader;
import oms.mmc.numerology.CalendarUtils;
import oms.mmc.util.LogConfig;
import oms.mmc.util.RandomUtils;

public class RemindReceiverUser extends BroadcastReceiver {

    private static void cancelAlarm(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent rIntent = new Intent(context, RemindReceiverUser.class);
        // Request code 100 and an explicit intent with no extras match scheduleAlarm's
        // PendingIntent, which is what lets cancel find the pending alarm.
        PendingIntent rSender = PendingIntent.getBroadcast(context, 100, rIntent, 0);
        am.cancel(rSender);
    }

    /**
     * Schedules the next alarm day days after the stored notify time, not after now. For example,
     * a notify time of noon on the 5th with day 3 gives a first fire at noon on the 8th.
     */
    private static void scheduleAlarm(Context mContext, int day) {
        long notifyTime = NotifyPreferences.getNotifyTime(mContext);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(notifyTime);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        long next = calendar.getTimeInMillis();

        // Clearing the old alarm first keeps only one repeating schedule alive for this receiver.
        cancelAlarm(mContext);
        if (LogConfig.debug) {
            StringBuilder builder = new StringBuilder();
            builder.append("用户下次通知时间::");
            Calendar nextTime = Calendar.getInstance();
            nextTime.setTimeInMillis(next);

            int y = calendar.get(Calendar.YEAR);
            int m = calendar.get(Calendar.MONTH) + 1;
            int d = calendar.get(Calendar.DAY_OF_MONTH);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            int mi = calendar.get(Calendar.MINUTE);
            int s= calendar.get(Calendar.SECOND);
            String nt = String.format("下次通知时间:%d-%d-%d %d:%d:%d", y, m, d, h, mi, s);
            builder.append(nt);
        }

        // Fires hourly starting at the computed day
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent rIntent = new Intent(mContext, RemindReceiverUser.class);
        PendingIntent rSender = PendingIntent.getBroadcast(mContext, 100, rIntent, 0);
        // Because the alarm repeats, onReceive runs many times after the start point, so its own
        // day checks decide whether a given run shows anything.
        am.setRepeating(AlarmManager.RTC_WAKEUP, next, 3600000L, rSender);
    }

    private static void showNotification(Context mContext, Intent intent, String notifyDesc) {
        // Request code 111 with FLAG_UPDATE_CURRENT makes each call reuse one activity
        // PendingIntent and overwrite its extras with those of the new intent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling the fixed id before notifying leaves at most one reminder from this method in
        // the tray, the newest.
        mNotificationManager.cancel(2014113019);
        Notification mNotification = new Notification();
        long when = System.currentTimeMillis();
        mNotification.when = when;
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.icon = R.drawable.ziwei_plug_ic_launcher;
        mNotification.contentIntent = mPendingIntent;
        // The text is set through RemoteViews on a custom layout rather than through a standard
        // title or text field.
        mNotification.contentView = new RemoteViews(mContext.getPackageName(), R.layout.ziwei_plug_yuncheng_notify_layout);
        mNotification.contentView.setTextViewText(R.id.push_content, notifyDesc);
        mNotificationManager.notify(2014113019, mNotification);
    }

    /**
     * Runs on each alarm. It picks the paid or unpaid path, may stop early once per day, then
     * compares the day gap against fixed offsets to choose a message and the next alarm.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Resources rs = context.getResources();
        String[] words = rs.getStringArray(R.array.ziwei_push_words_part1);
        String[] zhuijiaWords = rs.getStringArray(R.array.ziwei_push_words_part2);
        List<PersonData> personlist = new ArrayList<PersonData>();
        personlist.addAll(PersonDataLoader.loadPersons(context));

        Calendar today = Calendar.getInstance();
        boolean isUserMoreThanOne = false;
        // With two or more persons, the unpaid messages switch to the second word array and open a
        // specific person's screen.
        if (personlist.size() > 1) {
            isUserMoreThanOne = true;
        }
        Calendar targetDate = Calendar.getInstance();
        int year = targetDate.get(Calendar.YEAR);
        int month = targetDate.get(Calendar.MONTH);
        int day = targetDate.get(Calendar.DAY_OF_MONTH);
        int hour = targetDate.get(Calendar.HOUR_OF_DAY);
        int minute = targetDate.get(Calendar.MINUTE);

        // Any non-archived person holding a paid item
        boolean hasKey = false;
        // The loop does not break on a match. The result is true if any unarchived person has any
        // key in PAY_KEY_ITEMS, and false for an empty list.
        for (PersonData person : personlist) {
            if (!person.archived) {
                for (int i = 0; i < PayData.PAY_KEY_ITEMS.length; i++) {
                    String key = PayData.PAY_KEY_ITEMS[i];
                    if (person.hasPayKey(key)) {
                        hasKey = true;
                    }
                }
            }
        }

        // Without a paid item, the stored notify time is replaced on every run from one of two
        // preference keys, chosen by person count. A missing key gives -1.
        if (!hasKey && isUserMoreThanOne) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            long first = sp.getLong("yuncheng_notify_add_user", -1);
            NotifyPreferences.setNotifyTime(context, first);
        } else if (!hasKey) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            long first = sp.getLong("yuncheng_notify_first", -1);
            NotifyPreferences.setNotifyTime(context, first);
        }


        // nextTime is read here, before the branches below can reset the notify time, so
        // betweenDay measures from the value current at this point.
        Calendar nextTime = Calendar.getInstance();
        long notifyTime = NotifyPreferences.getNotifyTime(context);
        nextTime.setTimeInMillis(notifyTime);

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing last time gives -1, which the calendar turns into a date near the epoch; the
        // -1 check below handles that case instead of the date fields.
        long last = sp.getLong("yuncheng_notify_lasttime", -1);
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTimeInMillis(last);
        int todayYear = todayCal.get(Calendar.YEAR);
        int todayMonth = todayCal.get(Calendar.MONTH);
        int todayDay = todayCal.get(Calendar.DAY_OF_MONTH);

        if (last != -1) {
            // Unpaid users stop here when the last time falls on today's date, which limits the
            // repeating alarm to one unpaid check per day.
            if (todayYear == year && todayMonth == month && todayDay == day && !hasKey) {
                return;
            }
        } else {
            // On a first run with no last time, the baseline becomes now and the alarm is set one
            // day ahead, yet this run continues with the older nextTime.
            long time = System.currentTimeMillis();
            NotifyPreferences.setNotifyTime(context, time);
            scheduleAlarm(context, 1);
        }

        // Day gap from the baseline to now as CalendarUtils.daysBetween counts it; only the exact
        // values 7, 1, 3 and 10 lead to a message.
        long betweenDay = CalendarUtils.daysBetween(nextTime, targetDate);
        if (hasKey) {
            // Paid path: if the last time is today, only the alarm is renewed, seven days after
            // the baseline.
            if (todayYear == year && todayMonth == month && todayDay == day) {
                scheduleAlarm(context, 7);
            } else {
                // The issetnotify flag makes the first paid run start a fresh seven-day cycle from
                // now without posting anything.
                if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("issetnotify", false)) {
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("issetnotify", true).apply();
                    NotifyPreferences.setNotifyTime(context, System.currentTimeMillis());
                    scheduleAlarm(context, 7);
                } else {
                    // Exactly seven days after the baseline, the analysis reminder is shown and
                    // the cycle restarts seven days from now.
                    if (betweenDay == 7) {
                        cancelAlarm(context);
                        String content4 = context.getString(R.string.ziwei_plug_analysis_push_words);
                        Intent intent4 = IntentBuilder.build(context, MainActivity.class, null, -1);
                        showNotification(context, intent4, content4);
                        NotifyPreferences.setNotifyTime(context, System.currentTimeMillis());
                        scheduleAlarm(context, 7);
                        NotifyPreferences.markNotified(context);
                    }
                }
            }
        } else if (!hasKey) {
            // Unpaid path. The baseline here came from the preference read above, so the offsets
            // count from that fixed time. Example: a baseline at day D gives a message at D+1 and
            // an alarm at D+3. At D+3 the notify time is set to now and the alarm to about D+10,
            // which matches the third message.
            if (betweenDay == 1) {
                String content1;
                Intent intent1;
                if (isUserMoreThanOne) {
                    // Index 1 is the second person, present because isUserMoreThanOne means at
                    // least two.
                    PersonData personData = personlist.get(1);
                    Bundle bundle = ChartActivity.argsFor(personData.personId);
                    content1 = zhuijiaWords[0];
                    intent1 = IntentBuilder.build(context, ChartActivity.class, bundle, -1);
                } else {
                    content1 = words[0];
                    intent1 = IntentBuilder.build(context, MainActivity.class, null, -1);
                }
                showNotification(context, intent1, content1);
                NotifyPreferences.markNotified(context);
                // The notify time was not reset in this branch, so this alarm starts three days
                // after the baseline, not after now.
                scheduleAlarm(context, 3);
            } else if (betweenDay == 3) {
                String content2;
                Intent intent2;
                if (isUserMoreThanOne) {
                    // Any person may be picked, archived ones included, with the index from
                    // RandomUtils.nextInt over the list size.
                    PersonData personData2 = personlist.get(RandomUtils.nextInt(personlist.size()));
                    content2 = zhuijiaWords[1];
                    Bundle bundle = AnalysisActivity.argsFor(personData2.personId);
                    intent2 = IntentBuilder.build(context, AnalysisActivity.class, bundle, -1);
                } else {
                    content2 = words[1];
                    intent2 = IntentBuilder.build(context, MainActivity.class, null, -1);
                }
                showNotification(context, intent2, content2);
                NotifyPreferences.markNotified(context);
                // Resetting the baseline to now before scheduling puts the next alarm seven days
                // from now; the next unpaid run overwrites the baseline again from the preference.
                NotifyPreferences.setNotifyTime(context, System.currentTimeMillis());
                scheduleAlarm(context, 7);
            } else if (betweenDay == 10) {
                String content3;
                Intent intent3;
                if (isUserMoreThanOne) {
                    PersonData personData2 = personlist.get(1);
                    content3 = zhuijiaWords[2];
                    Bundle bundle = ChartActivity.argsFor(personData2.personId);
                    intent3 = IntentBuilder.build(context, ChartActivity.class, bundle, -1);
                } else {
                    content3 = words[2];
                    intent3 = IntentBuilder.build(context, MainActivity.class, null, -1);
                }
                // The ten-day message sets no new alarm, so later runs come only from the
                // repeating alarm already in place.
                showNotification(context, intent3, content3);
                NotifyPreferences.markNotified(context);
            } else {
                // Any other gap posts nothing but still records the run through markNotified.
                NotifyPreferences.markNotified(context);
            }
        }
    }
}
