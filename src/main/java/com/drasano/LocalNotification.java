/*
 * Describes one local notification and either posts it at once through NotificationManager or
 * schedules it with AlarmManager for LocalNotificationService to post later. toBundle and
 * fromBundle turn the fields into a Bundle and back, and that Bundle is how a scheduled
 * notification travels inside the alarm Intent. Posting and scheduling both key on id: send posts
 * under tag BROAD_NAME with that id, and sendAsAlarm uses action BROAD_NAME + id with request code
 * id. Cancel can therefore rebuild the same PendingIntent and remove both.
 */
package com.drasano;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.util.Calendar;

public class LocalNotification {
	
	public static final String TAG = "LocalNotification";
	public static final String BROAD_NAME = "LocalNotification";
	
	/**
	 * Notification id, also used as the alarm request code and as the suffix of the alarm action,
	 * so two notifications sharing an id replace each other.
	 */
	int id = 0;
	
	int icon = 0;
	int iconNumber = 0;
	/**
	 * Trigger time in epoch milliseconds; send treats zero or less as the current time.
	 */
	long when = 0;
	/**
	 * Milliseconds between repeats; zero or less makes the alarm fire only once.
	 */
	long repeatInterval = 0;
	
	String title = null;
	String text = null;
	String ticker = null;
	Uri sound = null;
	
	Bundle extra = null;
	
	public LocalNotification () {
		this.title = "";
		this.text = "";
		this.ticker = "";
	}
	public LocalNotification (Bundle v) {
		fromBundle(v);
	}
	
	/**
	 * Sets when to now plus seconds; zero or negative seconds leave it at now, and 60 puts it one
	 * minute ahead.
	 */
	public void setSecondsAfter(int seconds) {
		Calendar cal=Calendar.getInstance(); 
		cal.setTimeInMillis(System.currentTimeMillis());
		if (seconds > 0) {
			cal.add(Calendar.SECOND, seconds);
		}
		
		this.when = cal.getTimeInMillis();
	}
	
	public Bundle toBundle () {
		Bundle v = new Bundle();
		v.putInt("id", this.id);
		v.putInt("icon", this.icon);
		v.putInt("iconNumber", this.iconNumber);
		v.putLong("when", this.when);
		v.putLong("repeatInterval", this.repeatInterval);
		
		v.putString("title", this.title);
		v.putString("text", this.text);
		v.putString("ticker", this.ticker);
		
		// The sound key is written only when a sound is set, so a default-sound notification
		// carries no sound entry.
		if (sound != null) {
			v.putString("sound", this.sound.toString());
		}
		
		v.putBundle("extra", this.extra);
		
		return v;
	}
	
	public void fromBundle(Bundle v) {
		this.id = v.getInt("id");
		this.icon = v.getInt("icon");
		this.iconNumber = v.getInt("iconNumber");
		this.when = v.getLong("when");
		this.repeatInterval = v.getLong("repeatInterval");
		
		this.title = v.getString("title");
		this.ticker = v.getString("ticker");
		this.text = v.getString("text");
		// Any NullPointerException while reading or parsing the sound is swallowed, leaving sound
		// at its previous value.
		try {
			this.sound = Uri.parse(v.getString("sound"));
		} catch (NullPointerException e) {
			
		}
		
		this.extra = v.getBundle("extra");
	}
	
	@SuppressWarnings("rawtypes")
	public void send (Context ctx, Class notifacationClass){
		
		Intent resultIntent = new Intent(ctx, notifacationClass);
		resultIntent.setFlags(  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(ctx);
		// Adds the back stack for the Intent (but not the Intent itself)
		stackBuilder.addParentStack(notifacationClass);
		// Adds the Intent that starts the Activity to the top of the stack
		stackBuilder.addNextIntent(resultIntent);
		PendingIntent resultPendingIntent =
		                stackBuilder.getPendingIntent(
		                    0,
		                    PendingIntent.FLAG_UPDATE_CURRENT
		                );
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx)
        		.setSmallIcon(this.icon)
        		.setContentTitle(this.title)
        		.setContentText(this.text)
        		.setContentIntent(resultPendingIntent)
        		.setTicker(this.ticker)
        		.setNumber(this.iconNumber)
        		.setWhen(this.when > 0 ? this.when : System.currentTimeMillis())
        		.setOnlyAlertOnce(true)
        		;
		// With no custom sound, all defaults (sound, vibration, lights) are applied; a custom
		// sound replaces only the sound.
		if (this.sound == null) {
			builder.setDefaults(NotificationCompat.DEFAULT_ALL);
		} else {
			builder.setSound(this.sound);
		}
		
		
		NotificationManager notiMGR = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		
		notiMGR.notify(BROAD_NAME, this.id, builder.build());
	}

	@SuppressWarnings("rawtypes")
	public void sendAsAlarm(Context ctx, Class notifacationClass) {
		
		Bundle bundle = toBundle();
		
		Intent intent = new Intent(BROAD_NAME + this.id);
		intent.setClass(ctx, LocalNotificationService.class);
		intent.putExtra(BROAD_NAME, bundle);
		intent.putExtra("notifacationClass", notifacationClass.getName());
    	// FLAG_UPDATE_CURRENT makes a second schedule with the same id reuse the PendingIntent
    	// with the new bundle rather than adding another alarm.
    	PendingIntent pendingIntent = PendingIntent.getService(ctx, this.id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    	
    	AlarmManager alarmMGR = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    	if (this.repeatInterval <= 0) {
    		alarmMGR.set(AlarmManager.RTC_WAKEUP, this.when, pendingIntent);
    	} else {
    		alarmMGR.setRepeating(AlarmManager.RTC_WAKEUP, this.when, this.repeatInterval, pendingIntent);
    	}
	}

	public static void Cancel(Context ctx, int id) {

		// Shown notifications are removed only for positive ids.
		if (id > 0) {
			NotificationManager notiMGR = (NotificationManager) ctx
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notiMGR.cancel(id);
			// send() posts with the BROAD_NAME tag, so the tagged one must be cancelled too
			notiMGR.cancel(BROAD_NAME, id);
		}

		// Action and target class match sendAsAlarm, and intent matching ignores extras, so this
		// finds the scheduled PendingIntent; FLAG_NO_CREATE yields null when none exists. For
		// example, id 5 gives action "LocalNotification5" with request code 5.
		Intent intent = new Intent(BROAD_NAME + id);
		intent.setClass(ctx, LocalNotificationService.class);

		PendingIntent pendingIntent = PendingIntent.getService(ctx, id, intent, PendingIntent.FLAG_NO_CREATE);
		if (pendingIntent != null) {
			AlarmManager alarmMGR = (AlarmManager) ctx
					.getSystemService(Context.ALARM_SERVICE);
			alarmMGR.cancel(pendingIntent);
		}

	}
	/**
	 * Clears every shown notification of the app, then cancels alarms for ids 1 through maxID;
	 * maxID 3 checks ids 1, 2 and 3.
	 */
	public static void CancelAll(Context ctx, int maxID) {
		
		NotificationManager notiMGR = (NotificationManager) ctx
		.getSystemService(Context.NOTIFICATION_SERVICE);
		notiMGR.cancelAll();
		
		for (int i = 1; i <= maxID; i++) {
			Cancel(ctx, i);
		}
	}
	
}
