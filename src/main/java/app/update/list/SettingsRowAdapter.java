/*
 * Builds the settings list rows from ReminderConfig entries and wires their switches to shared
 * preferences and the reminder alarm. Every position gets its own view type, so ListView only
 * hands back a row that already shows the same position. That lets getView bind a row once, at
 * inflate time, and return recycled rows untouched. A switch toggle writes its state through
 * AppController.editor and commits at once. The reminder row also either schedules the alarm
 * through AppAlarmReceiver or disables and cancels it.
 */
package app.update.list;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.controller.AppControllerHolder;
import app.model.PreferenceKey;
import app.model.ReminderConfig;

import com.software.upgrade.coderstudio.appupdate.AppController;
import com.software.upgrade.coderstudio.appupdate.services.AppAlarmReceiver;
import com.softwareupdate.phoneupdate.updateallapps.R;

import java.util.List;

public class SettingsRowAdapter extends ArrayAdapter<ReminderConfig> {

    public AppController appController = AppController.getInstance();
    /**
     * Replaced on each row inflate; the switch listeners read its context when toggled, so they
     * use the holder created last, which is built from the same adapter context.
     */
    public AppControllerHolder scheduler;
    public List<ReminderConfig> items;
    public Context context;

    public SettingsRowAdapter(final Context context, int textViewResourceId, List<ReminderConfig> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Together with getViewTypeCount this makes each position its own type; for example, five
        // configs give types 0 to 4, so recycled rows never move between positions.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowItem = convertView;

        // Recycled rows are returned as they are; their text and switch state were set at inflate
        // time and are kept current by the listener.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowItem = inflater.inflate(R.layout.row_settings, null);
            final ReminderConfig config = items.get(position);
            if (config != null) {
                TextView tvRowTitle = rowItem.findViewById(R.id.tvRowTitle);
                final TextView tvRowSubTitle = rowItem.findViewById(R.id.tvRowSubTitle);
                final ImageView ivRowImage = rowItem.findViewById(R.id.ivRowImage);
                final Switch swBtn = rowItem.findViewById(R.id.swBtn);
                scheduler = new AppControllerHolder(context);

                // Disabled configs hide the switch, so their listener is attached but cannot fire
                // from a tap.
                if (config.enabled) {
                    swBtn.setVisibility(View.VISIBLE);

                    if (config.status.equals(PreferenceKey.Reminder)) {
                        // Only the Reminder and AutoAppUpdate statuses set the switch state; other
                        // enabled rows keep the layout's default.
                        swBtn.setChecked(appController.isReminderEnabled());
                    }
                    if (config.status.equals(PreferenceKey.AutoAppUpdate)) {
                        // With no stored value, auto update counts as on.
                        swBtn.setChecked(AppController.preferences.getBoolean(PreferenceKey.AutoAppUpdate.name(), true));
                        tvRowSubTitle.setText(context.getResources().getString(swBtn.isChecked() ? R.string.setting_update_apps_subtitle_on : R.string.setting_update_apps_subtitle_off));
                    }
                } else {
                    swBtn.setVisibility(View.GONE);
                }

                // These run after the switch block, so reminderTime replaces any subtitle set
                // above; AppSetting gives each switch row the text of its stored state.
                tvRowTitle.setText(config.reminderDay);
                tvRowSubTitle.setText(config.reminderTime);
                // reminderTitle must hold a drawable resource id in decimal; any other text makes
                // parseInt throw and the row fails to build.
                ivRowImage.setImageResource(Integer.parseInt(config.reminderTitle));

                // The listener is attached after the setChecked calls above, so the initial state
                // does not trigger it; only later changes write preferences.
                swBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (config.status.equals(PreferenceKey.Reminder)) {
                            if (isChecked) {
                                ivRowImage.setImageResource(R.drawable.ic_notifications_on);
                                tvRowSubTitle.setText(context.getResources().getString(R.string.on));
                                AppController.editor.putBoolean(PreferenceKey.ReminderStatus.toString(), true);
                                AppController.editor.commit();
                                AppAlarmReceiver.setReminder(scheduler.context);
                            } else {
                                ivRowImage.setImageResource(R.drawable.ic_notifications_off);
                                tvRowSubTitle.setText(context.getResources().getString(R.string.off));

                                // Cancel the scheduled reminder alarm and disable its receiver
                                Context schedulerContext = scheduler.context;
                                Log.d("NotificationScheduler", "Cancel reminder");
                                // Disabling the receiver component without killing the app keeps
                                // it from receiving broadcasts while the reminder is off.
                                schedulerContext.getPackageManager().setComponentEnabledSetting(
                                        new ComponentName(schedulerContext, AppAlarmReceiver.class),
                                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                                // AlarmManager only cancels an alarm whose PendingIntent matches
                                // this one in request code and intent target; cancelling the
                                // PendingIntent as well drops it from the system.
                                PendingIntent broadcast = PendingIntent.getBroadcast(schedulerContext, 100,
                                        new Intent(schedulerContext, AppAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
                                ((AlarmManager) schedulerContext.getSystemService(Context.ALARM_SERVICE)).cancel(broadcast);
                                broadcast.cancel();

                                AppController.editor.putBoolean(PreferenceKey.ReminderStatus.toString(), false);
                                AppController.editor.commit();
                            }
                        }

                        if (config.status.equals(PreferenceKey.AutoAppUpdate)) {
                            if (isChecked) {
                                tvRowSubTitle.setText(context.getResources().getString(R.string.setting_update_apps_subtitle_on));
                                // Written under the enum's name, the same key read when the row
                                // was built.
                                AppController.editor.putBoolean(PreferenceKey.AutoAppUpdate.name(), true);
                            } else {
                                tvRowSubTitle.setText(context.getResources().getString(R.string.setting_update_apps_subtitle_off));
                                AppController.editor.putBoolean(PreferenceKey.AutoAppUpdate.name(), false);
                            }
                            AppController.editor.commit();
                        }
                    }
                });
            }
        }
        return rowItem;
    }
}
