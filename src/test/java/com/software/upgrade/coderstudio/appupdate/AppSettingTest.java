/*
 * Checks the AppSetting screen opened from its dashboard card. It covers the three rows, what the
 * reminder switch does to the preference, the alarm and the receiver's enabled state, and that the
 * auto-update switch is still off after reopening. It also checks the notification posted when the
 * alarm fires. Helpers read rows straight from the adapter and query Robolectric's shadow
 * AlarmManager and the component state in PackageManager.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.model.PreferenceKey;

import com.software.upgrade.coderstudio.appupdate.activities.AppSetting;
import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;
import com.software.upgrade.coderstudio.appupdate.services.AppAlarmReceiver;
import com.softwareupdate.phoneupdate.updateallapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    /**
     * The activities under test run in this same Robolectric application, so alarm and component
     * lookups through it see their changes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static View row(AppSetting setting, int position) {
        // Builds a new row view on each call, so the read reflects the adapter's state at that
        // moment.
        return setting.adapter.getView(position, null, setting.listView);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private ShadowAlarmManager.ScheduledAlarm alarm() {
        // Returns null once nothing is scheduled, which is how the tests see that turning the
        // reminder off cancelled the alarm.
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    }

    private int receiverState() {
        // Reads the explicit state that setComponentEnabledSetting writes for AppAlarmReceiver.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, AppAlarmReceiver.class));
    }

    @Test
    public void notificationsSwitchCancelsAndSetsTheReminderAlarm() {
        AppSetting setting = Screens.open(Screens.launch(), R.id.app_setting_cardview, AppSetting.class);
        assertEquals(3, setting.adapter.getCount());
        assertEquals("Notify Period", text(row(setting, 1), R.id.tvRowTitle));
        assertEquals(View.GONE, row(setting, 1).findViewById(R.id.swBtn).getVisibility());
        // A one-day alarm already exists before any toggle, so the reminder was scheduled just by
        // launching and opening these screens.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm().interval);

        View reminder = row(setting, 0);
        assertEquals("Notifications", text(reminder, R.id.tvRowTitle));
        Switch toggle = reminder.findViewById(R.id.swBtn);
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);
        // The default passed to getBoolean is the opposite of the expected value, so a missing key
        // would fail the check; the same holds after the switch goes back on.
        assertFalse(AppController.preferences.getBoolean(PreferenceKey.ReminderStatus.toString(), true));
        assertNull(alarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState());
        // The subtitle and icon change on the row view captured before the toggle, so the row is
        // updated in place.
        assertEquals("Off", text(reminder, R.id.tvRowSubTitle));
        assertEquals(R.drawable.ic_notifications_off,
                shadowOf(((ImageView) reminder.findViewById(R.id.ivRowImage)).getDrawable()).getCreatedFromResId());

        // Turning the switch back on has to restore a one-day alarm and an enabled receiver.
        toggle.setChecked(true);
        assertTrue(AppController.preferences.getBoolean(PreferenceKey.ReminderStatus.toString(), false));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm().interval);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState());
        assertEquals("On", text(reminder, R.id.tvRowSubTitle));
        assertEquals(R.drawable.ic_notifications_on,
                shadowOf(((ImageView) reminder.findViewById(R.id.ivRowImage)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void autoUpdateOffSurvivesReopeningTheScreen() {
        DashboardActivity dashboard = Screens.launch();
        AppSetting setting = Screens.open(dashboard, R.id.app_setting_cardview, AppSetting.class);
        View autoUpdate = row(setting, 2);
        assertEquals("Apps are updated automatically", text(autoUpdate, R.id.tvRowSubTitle));
        ((Switch) autoUpdate.findViewById(R.id.swBtn)).setChecked(false);
        assertEquals("Apps are not updated automatically", text(autoUpdate, R.id.tvRowSubTitle));
        // Closing through the home item and opening a new instance shows that the off state comes
        // from stored settings, not from the old activity.
        shadowOf(setting).clickMenuItem(android.R.id.home);
        assertTrue(setting.isFinishing());

        AppSetting reopened = Screens.open(dashboard, R.id.app_setting_cardview, AppSetting.class);
        View again = row(reopened, 2);
        assertFalse(((Switch) again.findViewById(R.id.swBtn)).isChecked());
        assertEquals("Apps are not updated automatically", text(again, R.id.tvRowSubTitle));
    }

    @Test
    public void theAlarmPostsANotificationThatOpensTheDashboard() throws Exception {
        Screens.launch();
        // Sends the alarm's PendingIntent directly instead of waiting a day; the looper then
        // delivers the broadcast to AppAlarmReceiver.
        alarm().operation.send();
        Screens.idleUntil(() -> false);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, since onReceive posts under a fixed id.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(manager.getNotificationChannel(AppAlarmReceiver.CHANNEL_ID));
        assertEquals("Check for updates", notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent must name DashboardActivity explicitly.
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
