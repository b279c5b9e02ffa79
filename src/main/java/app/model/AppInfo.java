/*
 * Describes one installed app: its name, package, source path, version strings, icon, install and
 * update times, type and update status, with a comparator for sorting by name.
 */
package app.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.Comparator;

public class AppInfo implements Serializable {
    public String appName, packageName, sourceDir, version, updateVersion;
    public Drawable icon;
    public long installedDate, updateDate;
    public int appType;
    public int updateStatus;

    public static Comparator<Object> NAME_COMPARATOR = new NameComparator();

    public static class NameComparator implements Comparator<Object> {

        @Override
        public int compare(Object app, Object another) {

            // Compares uppercased names so case is ignored: "apple" and "Banana" become "APPLE"
            // and "BANANA", which puts apple first. Both arguments must be AppInfo objects with a
            // non-null appName.
            return ((AppInfo) app).appName.toUpperCase().compareTo(
                    ((AppInfo) another).appName.toUpperCase());
        }
    }

    public AppInfo() {

    }

    /**
     * Leaves updateVersion, appType and updateStatus at their defaults of null, 0 and 0.
     */
    public AppInfo(String appName, Drawable icon, String packageName, String sourceDir, String version, long installedDate, long updateDate) {
        this.appName = appName;
        this.icon = icon;
        this.packageName = packageName;
        this.sourceDir = sourceDir;
        this.version = version;
        this.installedDate = installedDate;
        this.updateDate = updateDate;
    }

}
