/*
 * Re-arms a repeating wake-up alarm, aimed at the concrete receiver class, on every broadcast and
 * then calls the subclass's showNotice. The alarm first fires 5 seconds after each receipt and
 * then every intervalMillis, which is one hour (3,600,000 ms).
 */
package oms.mmc.fu.core.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbsNoticeReceiver extends BroadcastReceiver {
	private long intervalMillis = 1 * 60 * 60 * 1000;
	private boolean firstReceive = true;
	private AlarmManager alarmManager;
	private PendingIntent alarmIntent;

	/**
	 * Works only after onReceive has created alarmManager and alarmIntent; before that,
	 * alarmManager is null.
	 */
	protected final void cancelAlarm() {
		alarmManager.cancel(alarmIntent);
	}

	protected abstract void showNotice(Context context);

	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.print("dade_intent:" + intent.getAction());
		
		if (firstReceive) {
			firstReceive = false;
			intervalMillis = 1 * 60 * 60 * 1000;
			if (intervalMillis < 1000)
				intervalMillis = 1 * 60 * 60 * 1000;
		}
		String action = intent.getAction();
		if (!TextUtils.isEmpty(action)) {
			if (action.equals("oms.mmc.ACTION_NOTICE_WAKE")) {
			}
		}
		
		
		if (alarmManager == null || alarmIntent == null) {
			alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			Intent wintent = new Intent(context, this.getClass());
			wintent.setAction("oms.mmc.ACTION_NOTICE_STEP");
			// Request code 50 with FLAG_UPDATE_CURRENT gives one shared PendingIntent per receiver
			// class, so the cancel and setRepeating calls replace the earlier schedule instead of
			// adding another.
			alarmIntent = PendingIntent.getBroadcast(context, 50, wintent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		cancelAlarm();
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5 * 1000, intervalMillis, alarmIntent);
		showNotice(context);
	}
}
