/*
 * onCreate binds the progress views and starts ScanTask. On a background thread, ScanTask collects
 * the non-system apps, fetches each one's version from its store page, and hands every UI change
 * to the main thread through runOnMainThread. State is shared through the activity's public
 * fields: the background thread writes scannedCount and scrapedVersion before each runnable runs,
 * and onPostExecute hands outdatedApps to AppUpdateAdapter. Each step blocks until its runnable
 * finishes, so UI updates happen in scan order.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.memory.LocaleActivity;
import app.memory.ScanCountUpdater;
import app.memory.ScanProgressUpdater;
import app.memory.ScanResultAdder;
import app.memory.ScanResultItem;
import app.update.list.AppUpdateAdapter;
import app.update.list.PlayStoreCheckTask;

import com.softwareupdate.phoneupdate.updateallapps.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Scans the installed user apps against the store, then lists the ones with another version there.
 */
public class StartScanActivity extends LocaleActivity {

    public TextView scanText;
    public TextView appNameText;
    public ImageView currentIcon;
    public TextView updateCountText;
    public RecyclerView resultList;
    public int scannedCount;
    public int updateCount;
    /**
     * Holds the result for the app being scanned right now; it is overwritten for every app and is
     * null when the store gave nothing.
     */
    public String scrapedVersion;
    /**
     * Created once per activity; this same list object is what the adapter receives at the end.
     */
    public List<ScanResultItem> outdatedApps = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_scan);
        setUpToolbar(R.string.title_phone_update);
        scanText = findViewById(R.id.scanText);
        appNameText = findViewById(R.id.appNameText);
        currentIcon = findViewById(R.id.currentIcon);
        updateCountText = findViewById(R.id.updateCountText);
        resultList = findViewById(R.id.resultList);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        new ScanTask(this).execute();
    }

    /**
     * Keeps a strong reference to the activity for the whole scan, and reads and writes all shared
     * state through it.
     */
    public static class ScanTask extends AsyncTask<Void, Void, Void> {
        public final StartScanActivity activity;

        public ScanTask(StartScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public Void doInBackground(Void... params) {
            PackageManager packageManager = activity.getPackageManager();
            List<ApplicationInfo> items = new ArrayList<>();
            // Flags 0 list every installed app. The bit test drops anything carrying FLAG_SYSTEM,
            // which includes updated system apps, since they keep that flag.
            for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    items.add(info);
                }
            }
            try {
                // Posted before the loop so the runnable has the full list before the first
                // network request.
                runOnMainThread(new ScanCountUpdater(this, items));
                for (ApplicationInfo info : items) {
                    String label = info.loadLabel(packageManager).toString();
                    // A blocking network call on the background thread; its result is stored
                    // before the progress runnable reads it.
                    activity.scrapedVersion = fetchStoreVersion(info.packageName);
                    // Counted even when the store gave no version, so with 3 user apps and 1 store
                    // miss the count still ends at 3.
                    activity.scannedCount++;
                    runOnMainThread(new ScanProgressUpdater(this, items, label, info.packageName));
                    if (activity.scrapedVersion != null) {
                        // The installed versionName is read only for apps the store answered for,
                        // and is passed to the adder with the label and package.
                        String installedVersion = packageManager.getPackageInfo(info.packageName, 0).versionName;
                        runOnMainThread(new ScanResultAdder(this, label, info.packageName, installedVersion));
                    }
                }
            } catch (Exception e) {
                // Any exception ends the whole loop, for example NameNotFoundException for an app
                // removed mid-scan, or an interrupted or failed wait. doInBackground still returns
                // normally, so onPostExecute shows what was collected.
                Log.e("ScanTask", e.toString());
            }
            return null;
        }

        /**
         * The runnables read scrapedVersion and scannedCount from the activity, so the scan waits
         * for each before it goes on to the next app.
         */
        private void runOnMainThread(Runnable runnable) throws Exception {
            // A FutureTask with a null result wraps the Runnable so that get() blocks until it has
            // run on the UI thread. get() rethrows the runnable's own exception as
            // ExecutionException.
            FutureTask<Void> task = new FutureTask<>(runnable, null);
            activity.runOnUiThread(task);
            task.get();
        }

        /**
         * The version that the store's details page shows after its "Current Version" label, or
         * null when the store has no page for the package or can't be reached.
         */
        public String fetchStoreVersion(String packageName) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(PlayStoreCheckTask.storeUrl() + packageName).openConnection();
                // Any status other than 200, for example a package the store doesn't list, returns
                // null before the body is read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                String page;
                try (InputStream in = connection.getInputStream()) {
                    // The whole page is read into memory and decoded as UTF-8 before matching.
                    page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // DOTALL lets the lazy .*? cross line breaks, and the group takes the trimmed text
                // between a '>' and the next '<'. For "Current Version</div><span> 1.4.2 </span>",
                // the first '>' is followed by '<' and fails, so the match moves on to the span
                // and returns "1.4.2".
                Matcher matcher = Pattern.compile("Current Version.*?>\\s*([^<>]+?)\\s*<", Pattern.DOTALL).matcher(page);
                return matcher.find() ? matcher.group(1) : null;
            } catch (Exception e) {
                Log.e("ScanTask", e.toString());
                return null;
            }
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground returns, so the adapter is set once
            // with everything collected, even after an early exception.
            activity.resultList.setAdapter(new AppUpdateAdapter(activity, activity.outdatedApps));
        }
    }
}
