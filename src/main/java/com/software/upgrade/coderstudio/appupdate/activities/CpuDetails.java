/*
 * Builds a device-info screen. onCreate reads /proc/cpuinfo once through readCpuFeatures and shows
 * the name/value pairs in a RecyclerView, then creates a MemoryMonitor with this activity and a
 * main-looper Handler. The monitor is posted in onStart and removed in onStop, so its updates are
 * only queued while the screen is visible.
 */
package com.software.upgrade.coderstudio.appupdate.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cpu.adapter.CpuFeatureAdapter;
import app.memory.LocaleActivity;
import app.memory.MemoryMonitor;
import app.model.FeatureItem;

import com.softwareupdate.phoneupdate.updateallapps.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Device info: the CPU's features from /proc/cpuinfo and the memory in use, which MemoryMonitor
 * keeps current in the progress bar memoryProgress.
 */
public class CpuDetails extends LocaleActivity {

    public ProgressBar memoryProgress;
    /**
     * Bound to the main looper, so whatever is posted here runs on the UI thread, where views such
     * as memoryProgress may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public MemoryMonitor memoryMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpu_details);
        setUpToolbar(R.string.title_device_info);
        memoryProgress = findViewById(R.id.memoryProgress);
        RecyclerView featureList = findViewById(R.id.cpuFeatureList);
        featureList.setLayoutManager(new LinearLayoutManager(this));
        featureList.setAdapter(new CpuFeatureAdapter(this, readCpuFeatures()));
        // Created after memoryProgress is assigned, and given the same handler that onStart posts
        // to and onStop clears.
        memoryMonitor = new MemoryMonitor(this, handler);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start posts the one monitor instance; onStop can remove it because removeCallbacks
        // matches on that same Runnable object.
        handler.post(memoryMonitor);
    }

    @Override
    public void onStop() {
        // Runs on the main thread, so the monitor can't be mid-run here; any pending post of it is
        // dropped before the activity stops.
        handler.removeCallbacks(memoryMonitor);
        super.onStop();
    }

    /**
     * One feature for each "name : value" line, split at the first colon and trimmed.
     */
    public ArrayList<FeatureItem> readCpuFeatures() {
        ArrayList<FeatureItem> features = new ArrayList<>();
        // Try-with-resources closes the reader even when readLine throws; an IOException,
        // including a missing file, keeps whatever lines were already parsed.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line like "processor : 0" gives ("processor", "0"). A blank separator line has
                // no colon and is skipped. A value that itself contains a colon keeps it, since
                // only the first colon splits.
                int colon = line.indexOf(':');
                if (colon >= 0) {
                    features.add(new FeatureItem(line.substring(0, colon).trim(), line.substring(colon + 1).trim()));
                }
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        }
        return features;
    }
}
