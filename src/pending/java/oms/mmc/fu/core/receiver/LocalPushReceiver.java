/*
 * Turns the hourly alarm into local reminder notifications about the user's fus. showNotice
 * cancels the alarm when the ps_enable preference is false. Otherwise, between 7:00 and 23:59, it
 * runs each reminder in its hour window at most once per calendar day, tracked by a stored
 * timestamp. The reminders rebuild fus from the stored fu data with FuCreator, keep those due
 * today as PushItems, and post either a single-fu or a grouped notification. updatePushDate moves
 * the last push time, and the free-fu reminder runs only when more than three days have passed
 * since that time.
 */
package oms.mmc.fu.core.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import oms.mmc.util.LogUtil;
import oms.mmc.fu.core.R;
import oms.mmc.fu.core.util.FuCreator;
import oms.mmc.fu.core.module.manager.FuManager;
import oms.mmc.fu.core.module.bean.LingFu;
import oms.mmc.fu.core.module.push.PushItem;
import oms.mmc.fu.core.module.push.PushSettings;
import oms.mmc.fu.core.ui.FyChoiceActivity;
import oms.mmc.fu.core.ui.FyLingFuActivity;
import oms.mmc.numerology.Lunar;

public class LocalPushReceiver extends AbsNoticeReceiver {

	/**
	 * This static counter is raised before each startPushActivity notice, so every PendingIntent
	 * gets its own request code (69, 70, and so on). It starts again at 68 whenever the class is
	 * loaded again.
	 */
	private static int requestCode = 68;
	
	private Random random = new Random();

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
	
	/**
	 * Posts under notification id type, so a new notice of the same type replaces the previous
	 * one. The callers use 0 for today's fus, 1 for fus not yet given kaiguang, 2 for lunar dates
	 * and 3 for free fus.
	 */
	private static void notifyUser(Context context, PendingIntent pIntent,
			String content, int type) {
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new NotificationCompat.Builder(context)
				.setContentIntent(pIntent)
				.setAutoCancel(true)
				.setLargeIcon(
						BitmapFactory.decodeResource(
								context.getResources(),
								R.drawable.ic_launcher_1))
				.setSmallIcon(R.drawable.localpushicon)
				.setContentTitle(
						context.getString(R.string.dade_app_name))
				.setContentText(content).build();
		nm.notify(type, notification);

	}

	private static void pushTodayLingFu(Context c, PushSettings ps) {
		PushSettings setting = PushSettings.getInstance(c);

		List<PushItem> pushItems = new ArrayList<PushItem>();

		// The three checks run in order, and a later match overwrites item. A fu with qingfu,
		// kaiguang and jiachi set gets 60; one with qingfu and kaiguang but no jiachi gets 45; one
		// with only qingfu gets 30. A fu with none of these gets no item.
		for (LingFu f : FuCreator.createFus(setting.fuData)) {
			PushItem item = null;
			boolean showPushText = false;
			if (f.isQingfu() && !f.isKaiguang()) {
				showPushText = true;
				item = PushSettings.createPushItem(f, 30);
			}
			if (f.isKaiguang() && !f.isJiachi()) {
				item = PushSettings.createPushItem(f, 45);
				showPushText = true;
			}
			if (f.isJiachi()) {
				item = PushSettings.createPushItem(f, 60);
				showPushText = true;
			}
			if (showPushText && item != null) {
				item.flags = f.getFlags();
				pushItems.add(item);
			}
		}

		new StringBuilder("[本地提醒][符退化的提醒]所有符合今天提醒的符集合").append(pushItems);

		Calendar calendar = Calendar.getInstance();
		int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
		int todayMonth = calendar.get(Calendar.MONTH) + 1;
		PushItem needPushItem = null;
		int count = 0;
		// needPushItem ends as the last item dated today. With two or more matches, its text
		// becomes the grouped message and the choice screen opens instead of a single fu.
		for (PushItem i : pushItems) {
			if (i.day == todayDay && i.month == todayMonth) {
				needPushItem = i;
				count++;
			}
		}

		if (count == 1 && needPushItem != null) {
			startPushActivity(c, needPushItem, false, 0);
			updatePushDate(ps, calendar);
		} else if (count > 1 && needPushItem != null) {
			needPushItem.text = c.getString(R.string.fy_push_kaiguangMany);
			startPushActivity(c, needPushItem, true, 0);
			updatePushDate(ps, calendar);
		}
	}

	/** 限免符的提醒 */
	static void pushFreeLingFu(Context context, PushItem item) {
		Intent intent = new Intent(context, FyLingFuActivity.class);
		// Type and id are decoded from the item's flags; for example, 0x0000F205 gives type 2 and
		// id 5.
		int type = LingFu.getType(item.flags);
		int id = LingFu.getId(item.flags);
		intent.putExtra("", type);
		intent.putExtra("", id);
		intent.putExtra("", true);
		intent.putExtra("", 1);
		new StringBuilder("LocalPush:").append(LingFu.getType(item.flags)).append(",").append(LingFu.getId(item.flags));
		// Uses the fixed request code 67 and notification id 3, so each free-fu notice replaces
		// the previous one.
		notifyUser(context, PendingIntent.getActivity(context, 67, intent,
				PendingIntent.FLAG_UPDATE_CURRENT), item.text, 3);
	}

	private static void startPushActivity(Context c, PushItem item,
			boolean isMany, int int_type) {
		Intent intent;
		if (isMany) {
			intent = new Intent(c, FyChoiceActivity.class);
			intent.putExtra("", 5);
			intent.putExtra("", -1);
			intent.putExtra(int_type == 0 ? "" : "", 1);
		} else {
			intent = new Intent(c, FyLingFuActivity.class);
			intent.putExtra("", LingFu.getType(item.flags));
			intent.putExtra("", LingFu.getId(item.flags));
			intent.putExtra("", -1);
			intent.putExtra(int_type == 0 ? "" : "", 1);
		}
		requestCode++;
		notifyUser(c, PendingIntent.getActivity(c, requestCode, intent,
				PendingIntent.FLAG_UPDATE_CURRENT), item.text, int_type);
	}

	private static void pushLunarReminder(Context context, boolean morning,
			PushSettings settings, Calendar calendar) {

		List<PushItem> pushItems = PushSettings.getInstance(context)
				.getPushItems();
		Lunar lunar = Lunar.getInstance();
		int currentMonth = lunar.getLunarMonth();
		int currentDay = lunar.getLunarDay();

		new StringBuilder("").append(currentMonth).append("").append(currentDay).append("");

		for (PushItem item : pushItems) {
			item.toString();
			boolean isCorrectDayoffset = false;
			// 如果这个时间段是早上符合早上的offset
			if (item.maxDayOffset <= 11 && morning) {
				isCorrectDayoffset = true;
			} else if (item.minDayOffset >= 20 && !morning) {
				isCorrectDayoffset = true;
			}

			// The dates are compared with the lunar month and day from Lunar, not with the solar
			// calendar.
			if (isCorrectDayoffset && item.day == currentDay
					&& item.month == currentMonth) {
				Intent intent;
				// Id 255 fills the whole id field; it selects the choice screen and passes -1 as
				// the id.
				if (LingFu.getId(item.flags) == 255) {
					intent = new Intent(context, FyChoiceActivity.class);
				} else {
					intent = new Intent(context, FyLingFuActivity.class);
				}

				int ids = LingFu.getId(item.flags);
				intent.putExtra("", LingFu.getType(item.flags));
				intent.putExtra("", ids == 255 ? -1 : ids);
				intent.putExtra("", 1);
				// All matches share request code 65 and notification id 2, so when several items
				// match in one run, only the last one posted stays on screen.
				notifyUser(context, PendingIntent.getActivity(context, 65,
						intent, PendingIntent.FLAG_UPDATE_CURRENT), item.text,
						2);
				updatePushDate(settings, calendar);
			}
		}
	}

	private static void updatePushDate(PushSettings setting, Calendar calendar) {
		// A last push time of 0 is first set to two days before now. Then, if it lies more than
		// three days (259,200,000 ms) back, it moves forward one day (86,400,000 ms). For example,
		// a time five days old becomes four days old, which still passes the three-day check in
		// showNotice.
		if (setting.getLastPushTime() == 0) {
			// 设置为2天前，修改这里的时候注意，免符，3天提醒一次的算法
			setting.setLastPushTime(calendar.getTimeInMillis() - 1000 * 60 * 60
					* 24 * 2);
		}
		// 上一次提醒的时间已超过三天时，将其推后一天
		if (setting.getLastPushTime() + 259200000 < calendar.getTimeInMillis()) {
			setting.setLastPushTime(setting.getLastPushTime() + 86400000);
		}
	}


	private void scheduleDelayedPush(final Context context) {
		// Loads the FuManager data, then runs FreeFuPushTask after 3 seconds on a Handler bound to
		// the calling thread's looper.
		FuManager.getInstance(context).load();
		
		new Handler().postDelayed(new FreeFuPushTask(this, context), 3 * 1000);
	}
	

	/** 提示没有加持或开光的符 */
	private static void pushNoLingFuReminder(final Context context,
			PushSettings settings) {
		PushSettings setting = PushSettings.getInstance(context);
		List<PushItem> pilist = new ArrayList<PushItem>();
		for (LingFu f : FuCreator.createFus(setting.fuData)) {
			PushItem item = null;
			// Only fus that have qingfu but not kaiguang are checked. The reminder falls due
			// exactly three days after the request time lastTime, with Calendar.add rolling over
			// month and year ends; for example, a request on 30 January is due on 2 February.
			if (f.isQingfu() && !f.isKaiguang()) {
				Calendar todayCalendar = Calendar.getInstance();
				int todayYearZ = todayCalendar.get(Calendar.YEAR);
				int todayDayZ = todayCalendar.get(Calendar.DATE);
				int todayMonthZ = todayCalendar.get(Calendar.MONTH) + 1;
				int todayDaynumberZ = todayCalendar
						.getActualMaximum(Calendar.DAY_OF_MONTH);
				new StringBuilder("[本地提醒][请符但没开光和加持的提醒]今天是")
						.append(todayYearZ).append("").append(todayMonthZ).append("").append(todayDayZ)
						.append("号，这个月有").append(todayDaynumberZ).append("");
				Calendar calen = Calendar.getInstance();
				calen.setTimeInMillis(f.lastTime);
				new StringBuilder("[本地提醒][请符但没开光和加持的提醒]这个符的请符时间是")
						.append(calen.get(Calendar.YEAR)).append("").append(calen.get(Calendar.MONTH) + 1).append("")
						.append(calen.get(Calendar.DATE)).append("");
				calen.add(Calendar.DAY_OF_YEAR, 3);
				int qingfuMonth = calen.get(Calendar.MONTH) + 1;
				int qingfuDay = calen.get(Calendar.DATE);
				int qingfuYear = calen.get(Calendar.YEAR);
				if (qingfuYear == todayYearZ && qingfuMonth == todayMonthZ
						&& qingfuDay == todayDayZ) {
					item = new PushItem();
					item.text = context.getString(R.string.fy_push_kaiguang,
							f.fuName);
					item.day = todayDayZ;
					item.month = todayMonthZ;
					new StringBuilder("[本地提醒][请符但没开光和加持的提醒]符合今天提醒的符的信息是").append(item);

				}
			}
			if (item != null) {
				item.flags = f.getFlags();
				pilist.add(item);
			}
		}

		new StringBuilder("[本地提醒][请符但没开光和加持的提醒]所有符合今天提醒的符集合").append(pilist);

		Calendar calendar = Calendar.getInstance();
		int todayDay = calendar.get(Calendar.DAY_OF_MONTH);
		int todayMonth = calendar.get(Calendar.MONTH) + 1;
		PushItem needPushItem = null;
		int count = 0;
		for (PushItem i : pilist) {
			if (i.day == todayDay && i.month == todayMonth) {
				needPushItem = i;
				count++;
			}
		}

		// Makes the same single-or-grouped choice as pushTodayLingFu, but int_type 1 posts under
		// notification id 1.
		if (count == 1 && needPushItem != null) {
			startPushActivity(context, needPushItem, false, 1);
			updatePushDate(settings, calendar);
		} else if (count > 1 && needPushItem != null) {
			needPushItem.text = context
					.getString(R.string.fy_push_kaiguangMany);
			startPushActivity(context, needPushItem, true, 1);
			updatePushDate(settings, calendar);
		}
	}

	@Override
	protected final void showNotice(Context context) {
		PushSettings setting = PushSettings.getInstance(context);

		
		// ps_enable defaults to true. When it is false, the alarm that onReceive has just re-armed
		// is cancelled again, so nothing fires until another broadcast reaches the receiver.
		boolean enable = setting.getPreferences().getBoolean("ps_enable", true);
		if (!enable) {
			cancelAlarm();
		} else {

			Calendar time = Calendar.getInstance();

			Calendar currentTime = Calendar.getInstance();

			final int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);

			if (currentHour >= 7 && currentHour <= 23) {

				new StringBuilder("[本地提醒] 开始处理推送。时间: ")
						.append(currentTime.getTime().toString()).append("").append(currentHour);

				// Each window compares the stored timestamp's year, month and day with today's, so
				// a window runs once per day however many alarms land in it. A missing timestamp
				// reads as 0, the epoch, which never matches today, so the first run always
				// passes.
				if (currentHour >= 7 && currentHour < 9) {
					time.setTimeInMillis(setting.getPreferences().getLong(
							"", 0));
					if (time.get(Calendar.YEAR) != currentTime.get(Calendar.YEAR) || time.get(Calendar.MONTH) != currentTime.get(Calendar.MONTH)
							|| time.get(Calendar.DAY_OF_MONTH) != currentTime.get(Calendar.DAY_OF_MONTH)) {
						pushTodayLingFu(context, setting);
						long currentDt = currentTime.getTimeInMillis();
						setting.getPreferences().edit().putLong("", currentDt).commit();
					}
				}

				if (currentHour >= 9 && currentHour < 11) {
					time.setTimeInMillis(setting.getPreferences().getLong("", 0));
					if (time.get(Calendar.YEAR) != currentTime.get(Calendar.YEAR) || time.get(Calendar.MONTH) != currentTime.get(Calendar.MONTH)
							|| time.get(Calendar.DAY_OF_MONTH) != currentTime.get(Calendar.DAY_OF_MONTH)) {
						pushLunarReminder(context, true, setting, currentTime);
						long currentDt = currentTime.getTimeInMillis();
						setting.getPreferences().edit().putLong("", currentDt).commit();
					}
				}

				if (currentHour >= 20 && currentHour < 23) {

					time.setTimeInMillis(setting.getPreferences().getLong("", 0));
					if (time.get(Calendar.YEAR) != currentTime.get(Calendar.YEAR) || time.get(Calendar.MONTH) != currentTime.get(Calendar.MONTH)
							|| time.get(Calendar.DAY_OF_MONTH) != currentTime.get(Calendar.DAY_OF_MONTH)) {
						pushLunarReminder(context, false, setting, currentTime);

						long currentDt = currentTime.getTimeInMillis();
						setting.getPreferences().edit().putLong("", currentDt).commit();
					}
				}
				
				// Shares the 7-9 window with pushTodayLingFu but keeps its own date under
				// ps_nojiachi_push_date, so both reminders can fire on the same morning.
				if (currentHour >= 7 && currentHour < 9) {
					//请符但没有开光提醒
					time.setTimeInMillis(setting.getPreferences().getLong(
							"ps_nojiachi_push_date", 0));
					if (time.get(Calendar.YEAR) != currentTime.get(Calendar.YEAR) || time.get(Calendar.MONTH) != currentTime.get(Calendar.MONTH)
							|| time.get(Calendar.DAY_OF_MONTH) != currentTime.get(Calendar.DAY_OF_MONTH)) {
						pushNoLingFuReminder(context, setting);
						long currentDt = currentTime.getTimeInMillis();
						setting.getPreferences().edit().putLong("ps_nojiachi_push_date", currentDt).commit();
					}
				}

				if (LogUtil.debug) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(setting.getLastPushTime());
					new StringBuilder("[本地提醒][限免符的提醒时间]是").append(cal.get(Calendar.YEAR)).append("")
							.append(cal.get(Calendar.MONTH) + 1).append("").append(cal.get(Calendar.DAY_OF_MONTH))
							.append("号注意，这里三天是根据毫秒来算的");
				}
												
				// Runs only once more than three days have passed since the last push time. On
				// Monday to Friday (DAY_OF_WEEK 2-6) it runs between 9 and 11; on weekends it runs
				// between 18 and 20.
				if (setting.getLastPushTime() + 259200000 < currentTime.getTimeInMillis()) {
					Calendar cal = Calendar.getInstance();
					int dayofWeek = cal.get(Calendar.DAY_OF_WEEK);
					int dayHour = cal.get(Calendar.HOUR_OF_DAY);
					if (dayofWeek >= 2 && dayofWeek <= 6) {
						if (dayHour >= 9 && dayHour < 11) {
							scheduleDelayedPush(context);
						}
					} else {
						if (dayHour >= 18 && dayHour < 20) {
							scheduleDelayedPush(context);
						}
					}
				} 
			}
		}
	}

}
