/*
 * Runnable that resets the scan screen's counter to zero over the item count, for example "( 0 /
 * 12 )" for twelve items.
 */
package app.memory;

import com.software.upgrade.coderstudio.appupdate.activities.StartScanActivity;

import java.util.List;

public class ScanCountUpdater implements Runnable {
    public final StartScanActivity.ScanTask host;
    public final List items;

    public ScanCountUpdater(StartScanActivity.ScanTask host, List items) {
        this.host = host;
        this.items = items;
    }

    public final void run() {
        this.host.activity.scanText.setText("( 0 / " + this.items.size() + " )");
    }
}
