/*
 * Settings screen that builds three rows (reminder, notification period, automatic app updates)
 * each time it resumes and shows them through a SettingsRowAdapter. Row taps go to
 * SettingItemClickListener. The reminder and auto-update rows read their current state from the
 * shared preferences, so their icon and text match the stored values on every return to the
 * screen. onCreate only sets up the toolbar and the status bar colour.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.controller.ActivityHolder;
import app.memory.LocaleActivity;
import app.memory.SettingItemClickListener;
import app.model.PreferenceKey;
import app.model.ReminderConfig;
import app.update.list.SettingsRowAdapter;

import com.software.upgrade.coderstudio.appupdate.AppController;
import com.softwareupdate.phoneupdate.updateallapps.R;

import java.util.ArrayList;
import java.util.List;

public class AppSetting extends LocaleActivity {

    public List<ReminderConfig> items;

    public SettingsRowAdapter adapter;

    public ListView listView;

    public ActivityHolder settingsHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);


        FrameLayout adContainerView = findViewById(R.id.adLayout);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_settings);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        settingsHelper = new ActivityHolder(AppSetting.this);
        Window window = getWindow();
        // The primary dark colour resource is read as text and parsed, so it must resolve to a
        // string Color.parseColor accepts, such as #RRGGBB.
        int statusBarColor = Color.parseColor(settingsHelper.activity.getString(R.color.colorPrimaryDark));

        // System bar background drawing is turned off only when both the status colour and the
        // navigation bar colour are pure white. Any other pair, such as a dark status bar with a
        // white navigation bar, turns it on.
        if (statusBarColor == Color.WHITE &&
                window.getNavigationBarColor() == Color.WHITE) {
            window.clearFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);


        } else {
            window.addFlags(
                    WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        }
        window.setStatusBarColor(statusBarColor);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so changing the reminder or auto-update setting and
        // coming back shows the new icon and subtitle.
        listView = findViewById(R.id.lvSettings);

        List<ReminderConfig> config = new ArrayList<>();
        ReminderConfig reminderRow = new ReminderConfig();
        reminderRow.status = PreferenceKey.Reminder;
        // reminderTitle holds a drawable resource id as a string, reminderDay the row label and
        // reminderTime the subtitle. Both the icon and the On/Off text follow the reminder flag,
        // which defaults to on.
        reminderRow.reminderTitle = String.valueOf(appController.isReminderEnabled() ? R.drawable.ic_notifications_on : R.drawable.ic_notifications_off);
        reminderRow.reminderDay = getResources().getString(R.string.tvNotifications);
        reminderRow.reminderTime = String.valueOf(appController.isReminderEnabled() ? getResources().getString(R.string.on) : getResources().getString(R.string.off));
        reminderRow.enabled = true;
        config.add(reminderRow);

        ReminderConfig periodRow = new ReminderConfig();
        periodRow.status = PreferenceKey.NotifyDay;
        periodRow.reminderTitle = String.valueOf(R.drawable.ic_set_alarm_period);
        periodRow.reminderDay = getResources().getString(R.string.notifyPeriod);
        // The period row gets no subtitle and is marked not enabled.
        periodRow.enabled = false;
        config.add(periodRow);

        ReminderConfig autoUpdateRow = new ReminderConfig();
        autoUpdateRow.status = PreferenceKey.AutoAppUpdate;
        autoUpdateRow.reminderTitle = String.valueOf(R.drawable.ic_settings_update_app);
        autoUpdateRow.reminderDay = getResources().getString(R.string.setting_update_apps);
        // Reads the key by its enum name with a default of true, so a missing setting shows the
        // "on" subtitle.
        autoUpdateRow.reminderTime = getResources().getString(AppController.preferences.getBoolean(PreferenceKey.AutoAppUpdate.name(), true) ? R.string.setting_update_apps_subtitle_on : R.string.setting_update_apps_subtitle_off);
        autoUpdateRow.enabled = true;
        config.add(autoUpdateRow);

        items = config;
        adapter = new SettingsRowAdapter(this.getApplicationContext(), 0, items);
        listView.setAdapter(adapter);

        // Setting Items onClick
        listView.setOnItemClickListener(new SettingItemClickListener(AppSetting.this));


        Rect bounds = new Rect();
        TypedArray a = this.obtainStyledAttributes(new int[]{android.R.attr.listDivider});

        // A theme without listDivider only logs a warning. The app's own divider drawable below is
        // required, and its absence throws.
        if (a.getDrawable(0) == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this "
                    + "DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // recycle hands the TypedArray back after its single read, so it must not be used
        // afterwards.
        a.recycle();
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.divider);

        if (mDivider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void checkSelectedLanguage(int position) {
        items.get(position).status.equals(PreferenceKey.SelectedLanguage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                break;

            default:
                break;
        }


        // Consumes every menu item, whether handled or not.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
