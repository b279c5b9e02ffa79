/*
 * Logs each AppLovin MAX interstitial callback under the "LoadAds" tag. Only a load failure
 * changes any state: it drops the manager's interstitial reference.
 */
package app.ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class AppLovinAdListener implements MaxAdListener {
    public final AppLovinAdManager manager;

    public AppLovinAdListener(AppLovinAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.i("LoadAds", "onAdLoaded: ");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.i("LoadAds", "onAdDisplayed: ");
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.i("LoadAds", "onAdHidden: ");
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.i("LoadAds", "onAdClicked: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.i("LoadAds", "onAdLoadFailed: ");
        // Clears the shared field so the manager keeps no ad object after a failed load; nothing
        // here requests another one.
        manager.interstitialAd = null;
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.i("LoadAds", "onAdDisplayFailed: ");
    }
}
