/*
 * Base activity that applies the saved app language before the screen's resources exist, and gives
 * subclasses shared helpers: a toolbar with a back arrow, two banner ads and the system uninstall
 * prompt. attachBaseContext reads the language chosen in settings, falls back to English or to the
 * device language, and wraps the base context in that locale.
 */
package app.memory;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.AppLovinAdManager;

import app.model.NamedValue;
import app.model.PreferenceKey;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.software.upgrade.coderstudio.appupdate.AppController;
import com.softwareupdate.phoneupdate.updateallapps.R;

import java.util.Locale;

public class LocaleActivity extends AppCompatActivity {

    public String TAG = LocaleActivity.class.getSimpleName();
    /**
     * attachBaseContext runs before onCreate, so the language lookup goes through the application
     * object instead of this activity.
     */
    public AppController appController = AppController.getInstance();

    public LocaleActivity() {
        try {
            getPackageName();
        } catch (Exception e) {
            Log.d(TAG, String.valueOf(e));
        }
        try {
            String versionName = appController.packageManager.getPackageInfo(
                    appController.getPackageManager().getApplicationInfo(appController.getPackageName(), 0).packageName,
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Stored language selection, English when nothing was saved yet
        NamedValue defaultLanguage = new NamedValue();
        defaultLanguage.text = appController.getString(R.string.lang_english);
        defaultLanguage.key = appController.getString(R.string.lang_english_short);
        appController.getString(R.string.lang_english_local);
        // The default is the English entry serialized to JSON, so on first launch fromJson still
        // gets a NamedValue to parse.
        String savedLanguage = AppController.preferences.getString(PreferenceKey.SelectedLanguage.toString(),
                appController.gson.toJson(defaultLanguage));
        String lang = appController.gson.fromJson(savedLanguage, NamedValue.class).key;

        // A stored entry without a key falls back to the device's current default language.
        if (lang == null) {
            lang = Locale.getDefault().getLanguage();
        }
        // A value already stored under this helper key wins over the app setting. lang is used
        // only when that key is absent, and the result is then written back.
        String selectedLanguage = PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", lang);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(newBase).edit();
        editor.putString("Locale.Helper.Selected.Language", selectedLanguage);
        editor.apply();
        // API 24 and up get a new context built from the changed configuration; older versions
        // update the existing resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = new Locale(selectedLanguage);
            // Also changes the JVM default locale, which affects formatting everywhere in the
            // process.
            Locale.setDefault(locale);
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);

            Context context = newBase.createConfigurationContext(configuration);
            newBase = context;
        } else {
            Locale locale = new Locale(selectedLanguage);
            Locale.setDefault(locale);
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            configuration.setLayoutDirection(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Runs last so the activity attaches to the localized context and not to the original one.
        super.attachBaseContext(newBase);
    }

    /**
     * Shows the layout's toolbar as the action bar, titled, with the back arrow that closes the
     * screen.
     */
    public void setUpToolbar(int titleResId) {
        // Needs the current layout to contain a view with id toolbar, so call this after
        // setContentView.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(titleResId);
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        setSupportActionBar(toolbar);
        // With home-as-up enabled, the arrow sends android.R.id.home, which onOptionsItemSelected
        // turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads an AppLovin banner and an AdMob banner into the two ad containers.
     */
    public void loadBanners(FrameLayout applovinAdLayout, FrameLayout bannerAdLayout) {
        AppLovinAdManager.getInstance(this).loadBanner(this, applovinAdLayout);
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
        bannerAdLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void uninstallPackage(String packageName) {
        // The package: URI tells the system which app the uninstall dialog is for; the user still
        // has to confirm.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        startActivity(intent);
    }

}
