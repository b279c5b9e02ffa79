/*
 * Runnable that refreshes the scan screen for one step: the counter, the app name line, and the
 * icon Glide loads from AppIcons.iconFor with the launcher icon as second argument.
 */
package app.memory;

import com.bumptech.glide.Glide;
import com.software.upgrade.coderstudio.appupdate.activities.StartScanActivity;
import com.softwareupdate.phoneupdate.updateallapps.R;

import icons.AppIcons;

import java.util.List;

public class ScanProgressUpdater implements Runnable {
    public final StartScanActivity.ScanTask host;
    public final List items;
    public final String subtitle;
    public final String imageUrl;

    public ScanProgressUpdater(StartScanActivity.ScanTask host, List items, String subtitle, String imageUrl) {
        this.host = host;
        this.items = items;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }

    public final void run() {
        // Reads scannedCount when run, not when constructed, so it shows the count current at that
        // moment, e.g. "( 3 / 12 )".
        host.activity.scanText.setText("( " + host.activity.scannedCount + " / " + items.size() + " )");
        host.activity.appNameText.setText(subtitle);
        Glide.with(host.activity).load(AppIcons.iconFor(imageUrl, R.mipmap.ic_launcher)).into(host.activity.currentIcon);
    }
}
