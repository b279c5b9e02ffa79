/*
 * Receives the AppLovin SDK's initialization callback and only logs it; the manager passed to the
 * constructor is neither stored nor used.
 */
package app.ads;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {
    public AppLovinInitListener(AppLovinAdManager appLovinAdManager) {}

    @Override
    public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
        Log.i("LoadAds", "onSdkInitialized: sdk initialized");
    }
}
