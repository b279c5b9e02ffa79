package app.memory;

import java.io.Serializable;

/**
 * One scanned app. Because it is Serializable, every field must stay a serializable type.
 */
public class ScanResultItem implements Serializable {
    public String versionName;
    public String appName;
    public String packageName;
    public String sourceDir;

    public ScanResultItem(String appName, String packageName, String sourceDir, String versionName) {
        this.appName = appName;
        this.packageName = packageName;
        this.sourceDir = sourceDir;
        this.versionName = versionName;
    }
}
