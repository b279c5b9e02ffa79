/*
 * Shows a sorted list of installed apps that have a launcher entry, in a mode read from the stored
 * selected-activity number: 2 lists system apps, and any other value lists non-system apps.
 * onCreate sets up two banner ads and the toolbar, then starts AppLoadTask, which scans packages
 * off the main thread and hands the list to an AppListAdapter in onPostExecute. Row clicks come
 * back through onAppButtonClick, which opens details in modes 1 and 2 or starts an uninstall in
 * mode 3. The AdView is paused, resumed and destroyed along with the activity.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import app.ads.AppLovinAdManager;
import app.memory.LocaleActivity;
import app.model.AppInfo;
import app.storage.AppDatabaseHelper;
import app.update.list.AppListAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.software.upgrade.coderstudio.appupdate.AppController;
import com.softwareupdate.phoneupdate.updateallapps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListActivity extends LocaleActivity implements AppListAdapter.OnAppSelectedListener {
    public static final int defaultIndex = 0;


    public String tag = AppListActivity.class.getSimpleName();
    public AppListAdapter adapter;
    public ListView listView;
    public PackageManager packageManager;
    public LinearLayout bodyLayout;
    public RelativeLayout loadingLayout;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_list);

        // Two banners are set up: one through AppLovinAdManager into applovin_ad_layout, and a
        // Google AdView added to banner_ad_layout.
        AppLovinAdManager appLovinAdManager = AppLovinAdManager.getInstance(this);
        FrameLayout applovinAdLayout = findViewById(R.id.applovin_ad_layout);
        // Load the banner ad
        appLovinAdManager.loadBanner(this, applovinAdLayout);

        // Add an ad unit ID
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        FrameLayout adContainerView = findViewById(R.id.banner_ad_layout);

        // Add the adView to it
        adContainerView.addView(adView);

        // Initiate a generic request to load it with an ad
        adContainerView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        // post defers the load to a later turn of the main thread instead of
                        // loading during onCreate.
                        loadBanner();
                    }
                });

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);

        // The title follows the mode: 1 for user apps, 2 for system apps, 3 for uninstall. Any
        // other value leaves the title unchanged.
        if (appController.getSelectedActivity() == 1) {
            toolbar.setTitle(R.string.title_user_app_list);
        }
        if (appController.getSelectedActivity() == 3) {
            toolbar.setTitle(R.string.title_uninstall_app);
        }
        if (appController.getSelectedActivity() == 2) {
            toolbar.setTitle(R.string.title_system_app_list);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // AppLoadTask reads this field on its background thread, so it must be set before execute
        // below.
        packageManager = getPackageManager();

        AppDatabaseHelper appDBHelper = new AppDatabaseHelper(this);
        listView = findViewById(R.id.list);

        bodyLayout = findViewById(R.id.llBody);
        loadingLayout = findViewById(R.id.llLoading);
        // The loading panel stays visible until onPostExecute swaps the two layouts.
        bodyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        new AppLoadTask().execute();
    }


    @Override
    public void onAppButtonClick(AppInfo app) {
        Log.i(tag, "onButtonClickListener: 1");

        // Modes 1 and 2 pass only the package name to DetailsAppActivity under the "AppModel"
        // extra. Mode 3 passes it to uninstallPackage instead, and other modes do nothing beyond
        // the log line.
        if (appController.getSelectedActivity() == 1 || appController.getSelectedActivity() == 2) {
            Intent intent = new Intent(AppListActivity.this, DetailsAppActivity.class);
            intent.putExtra("AppModel", app.packageName);
            AppListActivity.this.startActivity(intent);
        }

        if (AppController.getInstance().getSelectedActivity() == 3) {
            uninstallPackage(app.packageName);
        }

    }


    @Override
    public void onDestroy() {
        // adView stays null only if onCreate stopped before creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called once from the posted runnable. The size must be set on the AdView before loadAd.
     */
    private void loadBanner() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the adaptive ad size
        AdSize adSize = getAdSize();

        // Set the adaptive ad size to the ad view
        adView.setAdSize(adSize);

        // Start loading the ad in the background
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width
        // Get the display metrics
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        // Converts pixels to density-independent units for the adaptive banner width. For example,
        // 1080 px at density 2.625 gives 411 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);

        // Return the adaptive ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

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

        // Returns true for every item, including ones not handled, so no menu click reaches the
        // default handling.
        return true;
    }


    /**
     * Each execute runs one scan. The icon field is overwritten for each app and keeps only the
     * last one loaded.
     */
    public class AppLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {
        public Drawable icon;


        @Override
        public List<AppInfo> doInBackground(Void... param) {
            List<AppInfo> appList = new ArrayList<AppInfo>();

            String aName;

            ArrayList<ApplicationInfo> nameList = new ArrayList<ApplicationInfo>();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            //get a list of installed apps.
            final List<ApplicationInfo> packageslist = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            // The first pass keeps only packages for which the package manager returns a launch
            // intent, dropping those with no launcher entry.
            for (int i = 0; i < packageslist.size(); i++) {
                // Keep only apps that have a launcher entry
                if (packageManager.getLaunchIntentForPackage(packageslist.get(i).packageName) != null) {
                    nameList.add(packageslist.get(i));
                }
            }
            for (ApplicationInfo data : nameList) {
                // A package that cannot be looked up, for instance one removed between the two
                // passes, is logged and skipped.
                try {
                    PackageInfo packageInfo = packageManager.getPackageInfo(data.packageName, 0);
                    aName = data.loadLabel(packageManager).toString();
                    icon = data.loadIcon(packageManager);

                    String pName = data.packageName;
                    String aPath = data.publicSourceDir;
                    String versionNumber = packageInfo.versionName;
                    long aDate = packageInfo.firstInstallTime;
                    long lastUpdateTime = packageInfo.lastUpdateTime;

                    // Either flag marks a system app, so updated system apps also appear in mode
                    // 2. All other apps are listed in every mode except 2.
                    if ((data.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                        if (appController.getSelectedActivity() == 2) {


                            AppInfo info = new AppInfo(aName, icon, pName, aPath, versionNumber, aDate, lastUpdateTime);
                            appList.add(info);
                        }
                    } else {
                        if (appController.getSelectedActivity() != 2) {
                            AppInfo info = new AppInfo(aName, icon, pName, aPath, versionNumber, aDate, lastUpdateTime);
                            appList.add(info);
                        }
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
            // Sorting happens off the main thread, before the list reaches the adapter.
            Collections.sort(appList, AppInfo.NAME_COMPARATOR);
            return appList;
        }

        @Override
        public void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(List<AppInfo> results) {
            bodyLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            adapter = new AppListAdapter(AppListActivity.this, R.layout.row_app_list, results);
            listView.setAdapter(adapter);
            // The listener is set after the adapter is attached, and rows report clicks through it
            // to onAppButtonClick.
            adapter.listener = AppListActivity.this;
            super.onPostExecute(results);
        }

        @Override
        public void onPreExecute() {
            bodyLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }
}
