/*
 * Robolectric tests for the help and about screens and the daily reminder. The screen tests click
 * real views and read the next started activity. The reminder tests start LogActivity to schedule
 * the alarm, or fake a running task, then deliver the alarm's intent to AlarmReceiver by hand and
 * look for notification id 9. click and next idle the main looper and pop started intents in
 * order.
 */
package com.brivira.car3d3.englishGP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.brivira.car3d3view.duihuan;
import com.brivira.car3d3view.help;
import com.brivira.car3d3view.index;
import com.jallatro.pay.PayCodes;
import com.jallatro.task.AlarmReceiver;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Help, about and the daily reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void helpShowsTheStoredExchangeCodeAndItsButtonsWork() {
		// With device id "AB12345678", the help text is expected to show "12345678", the code
		// stored by the redeem reward below.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("AB12345678");
		// applyReward is called here without any menu being built, so its static context is
		// assigned first.
		MainMenuRenderer.context = app;
		// Stores the exchange code before help is built, because help reads it when it is created.
		MainMenuRenderer.applyReward(PayCodes.redeemCodeItem, "");

		help screen = Robolectric.buildActivity(help.class).setup().get();
		assertEquals("6.Exchange code for your recharge card is:12345678",
				((TextView) screen.findViewById(R.id.duihuanCode)).getText().toString());
		click(screen, R.id.tech);
		// Each next call takes the following started intent, so tech's start is consumed before
		// Back's is checked.
		assertEquals(Moto3DTeachActivity.class.getName(), next(screen));
		click(screen, R.id.login_back);
		assertEquals(index.class.getName(), next(screen));
		// Back both starts index and finishes help.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aboutBackGoesHome() {
		duihuan screen = Robolectric.buildActivity(duihuan.class).setup().get();
		click(screen, R.id.login_back);
		assertEquals(index.class.getName(), next(screen));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void reminderIsScheduledAndPostsItsNotification() {
		// Starting LogActivity is what schedules the reminder.
		Robolectric.buildActivity(LogActivity.class).setup();
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		// Exactly one alarm is expected, repeating once a day.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The alarm's PendingIntent keeps the intent it would fire; that intent must target
		// AlarmReceiver.
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());

		// Alarms do not fire in the test, so the saved intent is delivered to a new receiver
		// directly.
		new AlarmReceiver().onReceive(app, fired);
		assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9));
	}

	@Test
	public void reminderStaysQuietWhileTheGameRuns() {
		// A running task with the game activity on top, built with LogActivity as its base.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, Moto3DActivity.class);
		task.baseActivity = new ComponentName(app, LogActivity.class);
		// With the game shown as running, the receiver is expected to post nothing under id 9.
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));

		new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
		assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9));
	}

	private static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling lets the click's started activity or finish take effect before the test reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String next(Activity screen) {
		// getNextStartedActivity removes the intent it returns, so repeated calls read successive
		// starts.
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}
}
