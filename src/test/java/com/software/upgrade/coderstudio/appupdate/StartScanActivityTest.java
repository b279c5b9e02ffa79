/*
 * Runs the phone update scan against a local store server that lists store versions for three of
 * four fake installed packages. The setup writes the store data to a temp file, starts the server
 * on a free port, publishes its URL in store.details.url and installs the packages. Teardown stops
 * the server and clears the property. The test checks the counts, which apps are listed as
 * outdated, the row text, that a row opens its store page, and the toast shown once the server is
 * gone.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.memory.ScanResultItem;

import com.software.upgrade.coderstudio.appupdate.activities.StartScanActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class StartScanActivityTest {

    private HttpServer server;
    private String storeUrl;

    @Before
    public void startStore() throws Exception {
        File data = File.createTempFile("store", ".txt");
        data.deleteOnExit();
        // Each line pairs a package with the version the store reports. newer differs from its
        // installed 1.0, equal matches 1.5, and varies gives a non-numeric text that still differs
        // from 3.1.
        Files.write(data.toPath(), List.of("com.example.newer 2.0", "com.example.equal 1.5",
                "com.example.varies Varies with device"));
        server = StoreServer.start(0, data.toPath());
        storeUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
        System.setProperty("store.details.url", storeUrl);
        Screens.install("com.example.newer", "Newer", "1.0", 0, false);
        Screens.install("com.example.equal", "Equal", "1.5", 0, false);
        Screens.install("com.example.varies", "Varies", "3.1", 0, false);
        // unlisted has no store line, so the scan must not count it as outdated.
        Screens.install("com.example.unlisted", "Unlisted", "1.0", 0, false);
    }

    @After
    public void stopStore() {
        server.stop(0);
        System.clearProperty("store.details.url");
    }

    @Test
    public void scanListsAppsWithAnotherStoreVersionAndARowOpensTheStorePage() throws Exception {
        final StartScanActivity scan = Screens.open(Screens.launch(), R.id.phone_update_cardview, StartScanActivity.class);
        Screens.idleUntil(() -> scan.resultList.getAdapter() != null);
        // the four apps and the app itself
        assertEquals("( 5 / 5 )", scan.scanText.getText().toString());
        // Two updates are expected: newer (1.0 against 2.0) and varies (3.1 against its text),
        // while equal and unlisted drop out.
        assertEquals("2", scan.updateCountText.getText().toString());
        List<String> listed = new ArrayList<>();
        for (ScanResultItem item : scan.outdatedApps) {
            listed.add(item.packageName + " " + item.installedVersion + " " + item.storeVersion);
        }
        // Sorting makes the check independent of the order in which the scan lists the apps.
        listed.sort(null);
        assertEquals(List.of("com.example.newer 1.0 2.0", "com.example.varies 3.1 Varies with device"), listed);

        RecyclerView list = scan.resultList;
        // The list is measured and laid out by hand so that its first row's view holder exists
        // before it is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ScanResultItem first = scan.outdatedApps.get(0);
        assertEquals("Ver." + first.installedVersion, ((TextView) row.itemView.findViewById(R.id.appSize)).getText().toString());
        assertEquals("New Ver." + first.storeVersion, ((TextView) row.itemView.findViewById(R.id.appVersion)).getText().toString());

        row.itemView.findViewById(R.id.nextArrow).performClick();
        // The main looper is pumped until the click has queued an intent; peek leaves that intent
        // in place for the get below.
        Screens.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent page = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(storeUrl + first.packageName, page.getDataString());

        // Once the server is stopped, the store page can no longer be reached, so a click on the
        // same row should end in the not-in-store toast.
        server.stop(0);
        row.itemView.findViewById(R.id.mainLayout).performClick();
        Screens.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry, this app is not in the store", ShadowToast.getTextOfLatestToast());
    }
}
