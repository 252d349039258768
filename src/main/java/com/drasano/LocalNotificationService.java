/*
 * Handles each start as one fired alarm. It rebuilds the notification from the bundle under
 * LocalNotification.BROAD_NAME, posts it so that a tap opens the class named in the intent, and
 * then stops.
 */
package com.drasano;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Started by the alarm that LocalNotification.sendAsAlarm sets: rebuilds the notification from
 * the intent and posts it.
 */
public class LocalNotificationService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LocalNotification notification = new LocalNotification(intent.getBundleExtra(LocalNotification.BROAD_NAME));
		try {
			// The class name comes from the "notifacationClass" extra. If it cannot be loaded,
			// forName throws before send runs, so nothing is posted and only a log line remains.
			notification.send(this, Class.forName(intent.getStringExtra("notifacationClass")));
		} catch (ClassNotFoundException e) {
			Log.e(LocalNotification.TAG, "no class to open", e);
		}
		// stopSelf(startId) stops the service only if no later start has arrived. START_NOT_STICKY
		// keeps Android from restarting a killed service with a null intent.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started and never bound, so binding yields no interface.
		return null;
	}
}
