/*
 * Drives the dashboard cards into AppListActivity with Robolectric and checks what each list mode
 * shows and what a row button does. installApps registers five fake packages through
 * Screens.install, then clears InterstitialManager.instance before launching the dashboard, so
 * each test starts with no ad manager left over. The tests cover the ad shown before the details
 * screen, the path with no ad, the uninstall intent, and the details screen's fields and ways to
 * close.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ads.InterstitialManager;
import app.model.AppInfo;

import com.software.upgrade.coderstudio.appupdate.activities.AppListActivity;
import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;
import com.software.upgrade.coderstudio.appupdate.activities.DetailsAppActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    private DashboardActivity dashboard;

    @Before
    public void installApps() {
        Screens.install("com.example.zebra", "zebra", "3.0", 0, true);
        Screens.install("com.example.alpha", "Alpha", "1.2", 0, true);
        Screens.install("com.example.service", "Service", "1.0", 0, false);
        Screens.install("com.example.camera", "Camera", "9", ApplicationInfo.FLAG_SYSTEM, true);
        Screens.install("com.example.browser", "Browser", "8", ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, true);
        // With the singleton cleared, the next getInstance call builds a new manager instead of
        // reusing the previous test's.
        InterstitialManager.instance = null;
        dashboard = Screens.launch();
    }

    private AppListActivity openList(int cardId) throws InterruptedException {
        final AppListActivity list = Screens.open(dashboard, cardId, AppListActivity.class);
        // The list fills asynchronously. Waiting for the adapter, then checking that the loading
        // layout is gone, confirms the load finished.
        Screens.idleUntil(() -> list.adapter != null);
        assertEquals(View.GONE, list.loadingLayout.getVisibility());
        return list;
    }

    private static List<String> names(AppListActivity list) {
        List<String> names = new ArrayList<>();
        for (AppInfo app : list.adapter.items) {
            names.add(app.appName);
        }
        return names;
    }

    private static Button rowButton(AppListActivity list, int position) {
        // Passing no recycled view builds a fresh row, so the button reflects the adapter's
        // current state for that position.
        return list.adapter.getView(position, null, list.listView).findViewById(R.id.rowBtn);
    }

    @Test
    public void userAppsAreSortedLauncherAppsAndARowOpensDetailsAfterTheAd() throws InterruptedException {
        AppListActivity list = openList(R.id.user_apps_cardview);
        assertEquals("User Apps", list.getSupportActionBar().getTitle().toString());
        // Service, installed with false as its last argument, and the two FLAG_SYSTEM packages are
        // absent; the three remaining names come in this order.
        assertEquals(List.of("Alpha", "App Update", "zebra"), names(list));
        Button button = rowButton(list, 0);
        assertEquals("Check Update", button.getText().toString());

        assertTrue(InterstitialManager.getInstance(list).isLoaded());
        button.performClick();
        // Nothing starts right away. With an ad loaded the click shows it first, and the details
        // screen starts only after the ad's callbacks run on the main looper, one task at a time.
        assertNull(shadowOf(list).getNextStartedActivity());
        while (shadowOf(list).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsAppActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("com.example.alpha", details.getStringExtra("AppModel"));
        // the dismissed ad is used up; a new one comes with the next load
        assertFalse(InterstitialManager.getInstance(list).isLoaded());
        Screens.idleUntil(() -> false);
        assertTrue(InterstitialManager.getInstance(list).isLoaded());

        DetailsAppActivity screen = Robolectric.buildActivity(DetailsAppActivity.class, details).setup().get();
        assertEquals("Alpha", ((TextView) screen.findViewById(R.id.detailsName)).getText().toString());
        assertEquals("com.example.alpha", ((TextView) screen.findViewById(R.id.detailsPackage)).getText().toString());
        assertEquals("Version: 1.2", ((TextView) screen.findViewById(R.id.detailsVersion)).getText().toString());
        // The expected text is built with the same pattern and default time zone, so it matches in
        // any zone; the two millisecond values must equal the fake package's install and update
        // times.
        assertEquals("Installed: " + new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date(1600000000000L)),
                ((TextView) screen.findViewById(R.id.detailsInstalled)).getText().toString());
        assertEquals("Last update: " + new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date(1700000000000L)),
                ((TextView) screen.findViewById(R.id.detailsUpdated)).getText().toString());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoAdLoadedTheRowActionRunsAtOnce() throws InterruptedException {
        AppListActivity list = openList(R.id.system_apps_cardview);
        assertEquals("System Apps", list.getSupportActionBar().getTitle().toString());
        assertEquals(List.of("Browser", "Camera"), names(list));
        // Clearing the static interstitial sends the click down the no-ad path, so the started
        // activity is checked right after the click without running the looper.
        InterstitialManager.interstitialAd = null;
        rowButton(list, 1).performClick();
        // Position 1 is Camera because Browser sorts before it.
        assertEquals("com.example.camera", shadowOf(list).getNextStartedActivity().getStringExtra("AppModel"));
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertTrue(list.isFinishing());
    }

    @Test
    public void uninstallSendsTheDeleteIntent() throws InterruptedException {
        AppListActivity list = openList(R.id.uninstall_app_cardview);
        assertEquals("Uninstall Apps", list.getSupportActionBar().getTitle().toString());
        // In uninstall mode, position 2 is zebra, the third user app in name order.
        Button button = rowButton(list, 2);
        assertEquals("Uninstall", button.getText().toString());
        assertEquals(list.getResources().getColor(R.color.RedPrimary), button.getCurrentTextColor());
        button.performClick();
        // Queued main-thread work is run before checking, since the intent may be started from a
        // posted task.
        Screens.idleUntil(() -> false);
        Intent delete = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The data is a package: URI naming the row's package, the form ACTION_DELETE takes.
        assertEquals("package:com.example.zebra", delete.getDataString());
    }

    @Test
    public void detailsOfAnUninstalledPackageCloseTheScreen() {
        Intent intent = new Intent(dashboard, DetailsAppActivity.class).putExtra("AppModel", "com.example.gone");
        // com.example.gone was never installed, so the NameNotFoundException branch finishes the
        // screen during setup.
        assertTrue(Robolectric.buildActivity(DetailsAppActivity.class, intent).setup().get().isFinishing());
    }
}
