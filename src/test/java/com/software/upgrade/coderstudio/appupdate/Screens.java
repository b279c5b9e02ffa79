/*
 * Test helpers that drive the app through its own entry points. launch builds the dashboard from
 * the package manager's launch intent. open clicks a view and hands off to start, which takes the
 * intent the click queued and builds that activity from it. idleUntil pumps the main looper while
 * background threads finish, and install registers fake packages with Robolectric's package
 * manager before a screen queries them.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.function.BooleanSupplier;

/** Starts the app as its users do and clicks through it. */
public final class Screens {

    /** The launcher activity that the manifest names, started from its launch intent. */
    public static DashboardActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A null intent means the manifest declares no MAIN/LAUNCHER activity for this package.
        assertNotNull(intent);
        return (DashboardActivity) Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    /** Clicks a view and starts the screen that it asked for. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return start(from, screen);
    }

    /**
     * Takes and removes the next queued start intent and asserts that it targets the expected
     * class. It then builds the activity with setup(), which carries it through create, start and
     * resume.
     */
    public static <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        org.junit.Assert.assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Runs the main looper until the condition holds (background tasks run on real threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds. A condition that
        // never holds ends the wait without failing here, leaving the caller's assertions to fail.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs whatever the last background result posted, even when the condition
        // already held on entry.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a package; with launcher true it gets a MAIN/LAUNCHER activity. */
    public static void install(String packageName, String label, String version, int flags, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = version;
        // Fixed install and update times, in epoch milliseconds, keep any time shown for these
        // packages the same on every run.
        info.firstInstallTime = 1600000000000L;
        info.lastUpdateTime = 1700000000000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.installPackage(info);
        if (launcher) {
            ComponentName main = new ComponentName(packageName, packageName + ".Main");
            // The activity is named after the package plus .Main, and the filter makes it answer a
            // launcher query.
            packageManager.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packageManager.addIntentFilterForActivity(main, filter);
        }
    }
}
