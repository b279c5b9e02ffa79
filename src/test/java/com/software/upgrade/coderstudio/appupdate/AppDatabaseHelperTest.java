/*
 * Checks AppDatabaseHelper against a Robolectric database. Rows are inserted into APPLIST with raw
 * SQL, then read back with getAppsByStatus and removed with deleteApp. The test pins down the
 * column-to-field mapping, ordering by name, and that deleting by package left the status-0 row of
 * that package in place.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import app.model.AppInfo;
import app.storage.AppDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {

    /**
     * Every row gets the same version, date and type values, so rows differ only in name, package,
     * source dir and status.
     */
    private static void insert(SQLiteDatabase db, String name, String packageName, int status) {
        db.execSQL("INSERT INTO APPLIST(AppName, AppPackageName, AppSourceDir, AppVersion, AppUpdateVersion,"
                + " AppInstalledDate, AppUpdateDate, AppType, AppUpdateStatus) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{name, packageName, "/data/" + packageName, "1.0", "2.0", "100", "200", 1, status});
    }

    @Test
    public void appsComeBackByStatusAndNameAndDeleteRemovesOnlyTheUpdatedRow() {
        AppDatabaseHelper helper = new AppDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        insert(db, "Zebra", "com.example.zebra", 1);
        insert(db, "Alpha", "com.example.alpha", 1);
        // The same package appears twice with different statuses, so the delete below shows which
        // row it takes.
        insert(db, "Alpha", "com.example.alpha", 0);

        List<AppInfo> updated = helper.getAppsByStatus(1);
        assertEquals(2, updated.size());
        AppInfo first = updated.get(0);
        // Alpha comes first although it was inserted after Zebra, so results are ordered by name,
        // not by insertion.
        assertEquals("Alpha", first.appName);
        assertEquals("com.example.alpha", first.packageName);
        assertEquals("/data/com.example.alpha", first.sourceDir);
        // Six fields are joined into one string so a single assertion covers them in column order;
        // the dates come back as the strings inserted.
        assertEquals("1.0 2.0 100 200 1 1", first.version + " " + first.updateVersion + " " + first.installedDate
                + " " + first.updateDate + " " + first.appType + " " + first.updateStatus);
        assertEquals("Zebra", updated.get(1).appName);

        helper.deleteApp("com.example.alpha");
        assertEquals(1, helper.getAppsByStatus(1).size());
        // Alpha's status-0 row is still there after deleteApp, while the status-1 list dropped
        // from 2 rows to 1.
        assertEquals("com.example.alpha", helper.getAppsByStatus(0).get(0).packageName);
        helper.close();
    }
}
