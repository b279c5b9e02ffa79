/*
 * Holds process-wide state for the app: on start it stores itself in a static instance, opens the
 * private "MyPref" preferences with one shared static editor, and schedules the reminder alarm
 * unless the reminder flag is off. Other classes read and write the selected-screen number through
 * these shared static preferences.
 */
package com.software.upgrade.coderstudio.appupdate;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import app.model.PreferenceKey;
import com.software.upgrade.coderstudio.appupdate.services.AppAlarmReceiver;

public class AppController extends Application {

    public static AppController instance;
    public Gson gson = new Gson();
    public PackageManager packageManager;

    public boolean isReminderEnabled(){
        // Defaults to true, so a missing key counts as enabled and the first launch schedules the
        // reminder.
        return preferences.getBoolean(PreferenceKey.ReminderStatus.toString(),true);
    }
    public int getSelectedActivity() {
        return preferences.getInt("SelectedActivity", 0);
    }

    public void setSelectedActivity(int selectedActivity) {
        editor.putInt("SelectedActivity", selectedActivity);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * This function is used to get application context
     *
     * @return AppController instance
     */
    public static synchronized AppController getInstance() {
        return AppController.instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppController.instance = this;

        preferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = preferences.edit();
        packageManager = getPackageManager();
        // This check must come after the preferences assignment, because isReminderEnabled reads
        // them.
        if (isReminderEnabled()) {
            AppAlarmReceiver.setReminder(this);
        }
    }

}
