/*
 * setReminder enables this receiver component and schedules a repeating RTC_WAKEUP broadcast to it
 * every day, starting one day from now. onReceive creates the notification channel on Android 8
 * and later, then posts a notification whose tap opens DashboardActivity. The channel creation and
 * the builder share CHANNEL_ID, and the tests look it up as well.
 */
package com.software.upgrade.coderstudio.appupdate.services;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;

/**
 * Daily reminder: posts a notification that asks the user to check their apps for updates.
 */
public class AppAlarmReceiver extends BroadcastReceiver {

    /**
     * The channel and the notification must use the same id; on API 26 and later a notification
     * for a channel that doesn't exist is not shown.
     */
    public static final String CHANNEL_ID = "reminder";

    /**
     * Enables this receiver and sets the daily alarm. Request code 100 and the explicit intent match
     * the ones that the settings' off switch cancels.
     */
    public static void setReminder(Context context) {
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, AppAlarmReceiver.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent, and AlarmManager replaces an alarm
        // set with the same one, so calling setReminder again leaves one alarm rather than two.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 100,
                new Intent(context, AppAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, broadcast);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with an existing id does not add a
        // second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, DashboardActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // With the fixed id 100, each daily alarm replaces the previous reminder instead of
        // stacking; setAutoCancel removes it once tapped.
        manager.notify(100, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notifications_on)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
