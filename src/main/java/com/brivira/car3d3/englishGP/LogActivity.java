/*
 * Entry activity that never shows a layout. onCreate registers it with MyApplication, sets the
 * repeating alarm, starts sign_in and finishes, so Back from sign-in does not return here.
 */
package com.brivira.car3d3.englishGP;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivira.car3d3view.GameConfig;
import com.brivira.car3d3view.sign_in;
import com.jallatro.task.AlarmReceiver;

/**
 * The launcher: schedules the daily reminder and goes on to the sign-in screen.
 */
public class LogActivity extends Activity {
	/** The channel this build is for; "3803" shows the other billboard texture on the road. */
	public static String channelId = String.valueOf(GameConfig.channelId);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		scheduleReminder();
		Intent intent = new Intent();
		intent.setClass(this, sign_in.class);
		startActivity(intent);
		finish();
	}

	/**
	 * AlarmReceiver runs once a day from a day after this start; each start moves it on.
	 */
	private void scheduleReminder() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each start, so
		// setRepeating replaces the earlier alarm instead of adding another.
		PendingIntent reminder = PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// The first trigger is 24 hours from now in wall-clock time, and it wakes the device.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, reminder);
	}
}
