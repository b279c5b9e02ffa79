/*
 * Runs the app's start for a person to watch rather than to assert on. It starts the local store
 * server on a port the system picks and points the app at it through the store.details.url
 * property. It then launches the dashboard and prints each card's label and the child counts of
 * both ad slots. Finally it opens the phone update scan, waits for its results, prints the scan
 * and update counts, and stops the server.
 */
package com.software.upgrade.coderstudio.appupdate;

import android.view.ViewGroup;
import android.widget.TextView;

import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;
import com.software.upgrade.coderstudio.appupdate.activities.StartScanActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import store.StoreServer;

/**
 * The start, doing the host's part: the store stand-in on a free loopback port, then the launcher
 * activity and the update scan. Run with mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        HttpServer store = StoreServer.start(0, Paths.get("stubs/store/pages.txt"));
        // Port 0 asks for any free port, so the real port is read back from the server's address.
        System.setProperty("store.details.url", "http://127.0.0.1:" + store.getAddress().getPort() + "/store/apps/details?id=");
        DashboardActivity dashboard = Screens.launch();
        System.out.println("Started " + dashboard.getClass().getSimpleName() + ", cards:");
        ViewGroup cards = (ViewGroup) dashboard.binding.userAppsCardView.getParent();
        for (int i = 0; i < cards.getChildCount(); i++) {
            // Each card's first child is taken to be its label TextView, as the dashboard test
            // also assumes.
            System.out.println("  " + ((TextView) ((ViewGroup) cards.getChildAt(i)).getChildAt(0)).getText());
        }
        System.out.println("ad banners: " + dashboard.binding.applovinAdLayout.getChildCount()
                + " + " + dashboard.binding.bannerAdLayout.getChildCount());

        StartScanActivity scan = Screens.open(dashboard, R.id.phone_update_cardview, StartScanActivity.class);
        // The scan's adapter is set only once its results are in, so waiting for it means the
        // counts printed next are final.
        Screens.idleUntil(() -> scan.resultList.getAdapter() != null);
        System.out.println("Phone update: scanned " + scan.scanText.getText() + ", updates " + scan.updateCountText.getText());
        store.stop(0);
    }
}
