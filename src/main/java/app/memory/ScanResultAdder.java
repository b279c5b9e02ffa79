package app.memory;

import com.software.upgrade.coderstudio.appupdate.activities.StartScanActivity;

public class ScanResultAdder implements Runnable {
    public final StartScanActivity.ScanTask host;
    public final String label;
    public final String packageName;
    public final String installedVersion;

    public ScanResultAdder(StartScanActivity.ScanTask host, String label, String packageName, String installedVersion) {
        this.host = host;
        this.label = label;
        this.packageName = packageName;
        this.installedVersion = installedVersion;
    }

    /**
     * Runs on the main thread. An app whose store version differs, or varies with device, raises
     * updateCount and is added to outdatedApps; an app with the same version is up to date.
     */
    public final void run() {
        StartScanActivity.ScanTask task = this.host;
        String label = this.label;
        String packageName = this.packageName;
        String ver = this.installedVersion;
        // Reads the version last stored on the activity, so this app's scrape must finish before
        // this runnable is posted.
        String scrapedVersion = task.activity.scrapedVersion;
        // scrapedVersion must not be null. Both comparisons ignore case.
        if (scrapedVersion.equalsIgnoreCase("varies with device")) {
            task.activity.updateCount++;
            task.activity.updateCountText.setText(new StringBuilder().append(task.activity.updateCount).toString());
            task.activity.outdatedApps.add(new ScanResultItem(label, packageName, ver, scrapedVersion));
        } else if (ver.equalsIgnoreCase(scrapedVersion)) {
            // Up to date: neither counted nor listed.
        } else {
            task.activity.updateCount++;
            task.activity.updateCountText.setText(new StringBuilder().append(task.activity.updateCount).toString());
            task.activity.outdatedApps.add(new ScanResultItem(label, packageName, ver, scrapedVersion));
        }
    }
}
