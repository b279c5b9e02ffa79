/*
 * Launches the dashboard from the package's launch intent and checks its wiring: the binding
 * tagged on its root, the application object, a loaded interstitial and one view in each ad slot.
 * It then checks each of the seven cards' label and the activity its click starts. The three
 * app-list cards must also record which list was chosen in the shared application controller.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ads.InterstitialManager;

import com.software.upgrade.coderstudio.appupdate.activities.AppListActivity;
import com.software.upgrade.coderstudio.appupdate.activities.AppSetting;
import com.software.upgrade.coderstudio.appupdate.activities.CpuDetails;
import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;
import com.software.upgrade.coderstudio.appupdate.activities.SettingsActivity;
import com.software.upgrade.coderstudio.appupdate.activities.StartScanActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void launcherShowsSevenCardsThatOpenTheirScreens() {
        DashboardActivity dashboard = Screens.launch();
        assertSame(dashboard.binding, dashboard.binding.rootLayout.getTag(R.id.dataBinding));
        assertSame(dashboard.getApplication(), AppController.getInstance());
        // The ad classes used here load without a network, so the interstitial reports loaded and
        // each banner slot holds exactly one placeholder view.
        assertTrue(InterstitialManager.getInstance(dashboard).isLoaded());
        assertEquals(1, dashboard.binding.applovinAdLayout.getChildCount());
        assertEquals(1, dashboard.binding.bannerAdLayout.getChildCount());

        // The three arrays line up by index: card id, the text of its first child, and the
        // activity class its click should start.
        int[] cards = {R.id.user_apps_cardview, R.id.system_apps_cardview, R.id.uninstall_app_cardview,
                R.id.phone_update_cardview, R.id.app_setting_cardview, R.id.device_info_cardview, R.id.settings};
        String[] labels = {"User Apps", "System Apps", "Uninstall Apps", "Phone Update", "App Setting", "Device Info", "Settings"};
        Class<?>[] screens = {AppListActivity.class, AppListActivity.class, AppListActivity.class,
                StartScanActivity.class, AppSetting.class, CpuDetails.class, SettingsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            CardView card = dashboard.findViewById(cards[i]);
            assertEquals(labels[i], ((TextView) card.getChildAt(0)).getText().toString());
            card.performClick();
            // getNextStartedActivity removes the intent it returns, so each card is checked only
            // against the intent its own click queued.
            assertEquals(screens[i].getName(), org.robolectric.Shadows.shadowOf(dashboard)
                    .getNextStartedActivity().getComponent().getClassName());
            // The first three cards all open AppListActivity and differ only by the selection they
            // store: 1 for user apps, 2 for system apps, 3 for uninstall.
            if (i < 3) {
                assertEquals(i + 1, AppController.getInstance().getSelectedActivity());
            }
        }
    }
}
