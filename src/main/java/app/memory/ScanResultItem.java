/*
 * Serializable holder for one app's scan result. The constructor takes the name, package,
 * installed version and store version, in that order, although storeVersion is declared first.
 */
package app.memory;

import java.io.Serializable;

public class ScanResultItem implements Serializable {
    public String storeVersion;
    public String appName;
    public String packageName;
    public String installedVersion;

    public ScanResultItem(String appName, String packageName, String installedVersion, String storeVersion) {
        this.appName = appName;
        this.packageName = packageName;
        this.installedVersion = installedVersion;
        this.storeVersion = storeVersion;
    }
}
