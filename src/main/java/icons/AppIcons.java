package icons;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.software.upgrade.coderstudio.appupdate.AppController;

public class AppIcons {

    /**
     * The installed app's icon, or the fallback drawable when the package is not installed.
     */
    public static Drawable iconFor(String packageName, int fallbackResId) {
        AppController app = AppController.getInstance();
        try {
            return app.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return ContextCompat.getDrawable(app, fallbackResId);
        }
    }
}
