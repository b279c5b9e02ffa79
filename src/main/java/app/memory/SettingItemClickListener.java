/*
 * Forwards a tap on a settings list row to AppSetting.checkSelectedLanguage with the row's
 * position, and ignores the view and row id.
 */
package app.memory;

import android.view.View;
import android.widget.AdapterView;

import com.software.upgrade.coderstudio.appupdate.activities.AppSetting;

public class SettingItemClickListener implements AdapterView.OnItemClickListener {
    public final AppSetting settings;

    public SettingItemClickListener(AppSetting settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        settings.checkSelectedLanguage(position);
    }
}
