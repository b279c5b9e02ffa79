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
        // Reads the version last stored on the activity, so this app's scrape must finish before
        // this runnable is posted.
        String scrapedVersion = host.activity.scrapedVersion;
        // scrapedVersion must not be null. Both comparisons ignore case.
        if (scrapedVersion.equalsIgnoreCase("varies with device")) {
            host.activity.updateCount++;
            host.activity.updateCountText.setText(String.valueOf(host.activity.updateCount));
            host.activity.outdatedApps.add(new ScanResultItem(label, packageName, installedVersion, scrapedVersion));
        } else if (installedVersion.equalsIgnoreCase(scrapedVersion)) {
            // Up to date: neither counted nor listed.
        } else {
            host.activity.updateCount++;
            host.activity.updateCountText.setText(String.valueOf(host.activity.updateCount));
            host.activity.outdatedApps.add(new ScanResultItem(label, packageName, installedVersion, scrapedVersion));
        }
    }
}
