/*
 * Builds notifications with fixed fields and checks them through Robolectric's shadow
 * NotificationManager and AlarmManager. It covers what send posts, what sendAsAlarm schedules,
 * what the service posts when the alarm's intent is replayed, and what Cancel and CancelAll
 * remove.
 */
package com.drasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.cpp.MobileActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

/** Local notifications, now, by alarm, and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
	private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

	private static LocalNotification notification(int id) {
		LocalNotification n = new LocalNotification();
		n.id = id;
		n.icon = android.R.drawable.ic_dialog_info;
		n.title = "Energy";
		n.text = "Full again";
		n.ticker = "Come back";
		n.iconNumber = 3;
		// A fixed instant in milliseconds, used both as the posted time and as the alarm's trigger
		// time.
		n.when = 1700000000000L;
		return n;
	}

	private static void assertPosted(Notification posted) {
		assertEquals("Energy", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Full again", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals("Come back", posted.tickerText.toString());
		assertEquals(3, posted.number);
		assertEquals(1700000000000L, posted.when);
	}

	@Test
	public void sendPostsUnderTheTagWithDefaultsOrTheSound() {
		notification(1).send(app, MobileActivity.class);
		// Notifications are posted under LocalNotification.TAG together with their id.
		Notification posted = notifications.getNotification(LocalNotification.TAG, 1);
		assertPosted(posted);
		// Without a sound, all defaults are set. With a sound, defaults become 0 and the given Uri
		// is used instead.
		assertEquals(Notification.DEFAULT_ALL, posted.defaults);

		LocalNotification withSound = notification(2);
		withSound.sound = Uri.parse("file:///sdcard/ding.ogg");
		withSound.send(app, MobileActivity.class);
		posted = notifications.getNotification(LocalNotification.TAG, 2);
		assertEquals(0, posted.defaults);
		assertEquals(withSound.sound, posted.sound);
	}

	@Test
	public void alarmFiresTheServiceWhichPostsTheSameNotification() {
		notification(7).sendAsAlarm(app, MobileActivity.class);
		// One-shot alarms use RTC_WAKEUP at the notification's time, with interval 0.
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(1700000000000L, alarm.getTriggerAtMs());
		assertEquals(0, alarm.getIntervalMs());

		// Starts the service with the intent saved in the alarm's PendingIntent, as if the alarm
		// had fired. startCommand(0, 1) gives flags 0 and startId 1.
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		Robolectric.buildService(LocalNotificationService.class, fired).create().startCommand(0, 1);
		assertPosted(notifications.getNotification(LocalNotification.TAG, 7));
	}

	@Test
	public void repeatIntervalSetsARepeatingAlarm() {
		LocalNotification n = notification(8);
		// A non-zero repeatInterval becomes the interval of a repeating alarm.
		n.repeatInterval = AlarmManager.INTERVAL_DAY;
		n.sendAsAlarm(app, MobileActivity.class);
		assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
	}

	@Test
	public void cancelRemovesOneIdAndCancelAllTheRestUpToMaxID() {
		// Leaves three notifications posted and three alarms scheduled, for ids 1 to 3.
		for (int id = 1; id <= 3; id++) {
			notification(id).send(app, MobileActivity.class);
			notification(id).sendAsAlarm(app, MobileActivity.class);
		}
		// Cancel removes both the notification and the alarm for id 2. Notification 1 and two
		// alarms remain.
		LocalNotification.Cancel(app, 2);
		assertNull(notifications.getNotification(LocalNotification.TAG, 2));
		assertNotNull(notifications.getNotification(LocalNotification.TAG, 1));
		assertEquals(2, alarms.getScheduledAlarms().size());

		// CancelAll with 2 clears every notification but only alarms with ids up to 2. The alarm
		// with request code 3 survives.
		LocalNotification.CancelAll(app, 2);
		assertEquals(0, notifications.size());
		assertEquals(1, alarms.getScheduledAlarms().size());
		assertEquals(3, shadowOf(alarms.getNextScheduledAlarm().operation).getRequestCode());
	}
}
