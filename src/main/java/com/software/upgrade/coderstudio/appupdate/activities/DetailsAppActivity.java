/*
 * Reads the package name from the "AppModel" extra, fetches its PackageInfo and fills the details
 * views, formatting the install and update times as day.month.year. A NameNotFoundException makes
 * onCreate finish the activity instead of showing it.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.memory.LocaleActivity;

import com.softwareupdate.phoneupdate.updateallapps.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the package passed under "AppModel": icon, name, package, version, install and last update
 * dates. A package that is no longer installed closes the screen.
 */
public class DetailsAppActivity extends LocaleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_app);
        setUpToolbar(R.string.title_app_details);

        String packageName = getIntent().getStringExtra("AppModel");
        PackageManager packageManager = getPackageManager();
        try {
            // Flags 0 ask only for the basic fields; versionName, firstInstallTime and
            // lastUpdateTime are among them.
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            // Same date format as the app list rows.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            ((ImageView) findViewById(R.id.detailsIcon)).setImageDrawable(info.applicationInfo.loadIcon(packageManager));
            ((TextView) findViewById(R.id.detailsName)).setText(info.applicationInfo.loadLabel(packageManager));
            ((TextView) findViewById(R.id.detailsPackage)).setText(packageName);
            ((TextView) findViewById(R.id.detailsVersion)).setText(getString(R.string.details_version, info.versionName));
            ((TextView) findViewById(R.id.detailsInstalled)).setText(getString(R.string.details_installed, sdf.format(new Date(info.firstInstallTime))));
            ((TextView) findViewById(R.id.detailsUpdated)).setText(getString(R.string.details_updated, sdf.format(new Date(info.lastUpdateTime))));
        } catch (PackageManager.NameNotFoundException e) {
            // Called from onCreate, so the half-filled screen is never shown. The test for a
            // removed package checks isFinishing.
            finish();
        }
    }
}
